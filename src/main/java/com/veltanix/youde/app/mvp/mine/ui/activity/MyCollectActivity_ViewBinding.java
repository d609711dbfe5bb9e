/*
 * Calls the parent binding with the same target and root first, then looks up the title, right
 * text and expandable list and routes back and right clicks to onClick. unbind clears this class's
 * fields and listeners before calling super.unbind, the reverse of construction, and a second call
 * throws.
 */
package com.veltanix.youde.app.mvp.mine.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltanix.youde.app.R;
import com.veltanix.youde.app.mvp.base.ListBaseActivity_ViewBinding;

/**
 * Binds the views and click handlers of MyCollectActivity on top of the bindings of
 * ListBaseActivity.
 */
public class MyCollectActivity_ViewBinding extends ListBaseActivity_ViewBinding {
  /**
   * Holds the target with its own type; null after unbind marks this level as cleared.
   */
  private MyCollectActivity target;

  /**
   * The clicked views are kept so unbind can remove their listeners.
   */
  private View view2131296606;

  private View view2131296741;

  @UiThread
  public MyCollectActivity_ViewBinding(MyCollectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectActivity_ViewBinding(final MyCollectActivity target, View source) {
    // super runs first and gets the same root, so both levels look up views in one hierarchy.
    super(target, source);

    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.right, "field 'tvRight'", TextView.class);
    view2131296741 = view;
    // Both listeners call target.onClick, which tells back from right by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.activity_mycollect_elv, "field 'expandableListView'", ExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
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
    MyCollectActivity target = this.target;
    // A second unbind throws here, before super.unbind is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.expandableListView = null;

    view2131296741.setOnClickListener(null);
    view2131296741 = null;
    view2131296606.setOnClickListener(null);
    view2131296606 = null;

    // The parent level is cleared last, after this level has dropped its references.
    super.unbind();
  }
}
