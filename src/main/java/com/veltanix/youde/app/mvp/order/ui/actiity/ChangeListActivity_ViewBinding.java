/*
 * Binds ChangeListActivity's own views on top of those bound by ListBaseActivity_ViewBinding. The
 * constructor lets the parent bind first, then sets the title container, list view and title text
 * and routes back clicks to onClick. unbind clears these fields and the back listener before
 * handing off to the parent's unbind.
 */
package com.veltanix.youde.app.mvp.order.ui.actiity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltanix.youde.app.R;
import com.veltanix.youde.app.mvp.base.ListBaseActivity_ViewBinding;

public class ChangeListActivity_ViewBinding extends ListBaseActivity_ViewBinding {
  private ChangeListActivity target;

  private View view2131296606;

  @UiThread
  public ChangeListActivity_ViewBinding(ChangeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeListActivity_ViewBinding(final ChangeListActivity target, View source) {
    // The parent binding runs first, so its fields exist before this class adds its own; any
    // missing parent view fails here.
    super(target, source);

    this.target = target;

    View view;
    target.vTitle = Utils.findRequiredView(source, R.id.common_listview_title, "field 'vTitle'");
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    // Stored so unbind can remove this listener, which captures target.
    view2131296606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeListActivity target = this.target;
    // A repeated unbind fails here before the parent's unbind is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTitle = null;
    target.listView = null;
    target.tvTitle = null;

    view2131296606.setOnClickListener(null);
    view2131296606 = null;

    // Called last so the parent clears its own fields only after this class has finished with its
    // own.
    super.unbind();
  }
}
