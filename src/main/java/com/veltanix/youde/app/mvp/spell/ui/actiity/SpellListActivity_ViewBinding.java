/*
 * Links SpellListActivity's own @BindView fields and its back handler to views in the layout, on
 * top of the fields bound by ListBaseActivity_ViewBinding. Construction binds the base class first
 * and then this class. unbind clears this class's fields and listener first and then calls the
 * base unbind. A missing required view makes Utils throw at bind time.
 */
package com.veltanix.youde.app.mvp.spell.ui.actiity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltanix.youde.app.R;
import com.veltanix.youde.app.mvp.base.ListBaseActivity_ViewBinding;

public class SpellListActivity_ViewBinding extends ListBaseActivity_ViewBinding {
  private SpellListActivity target;

  /**
   * Held so that unbind can take the click listener off the back view.
   */
  private View view2131296606;

  @UiThread
  public SpellListActivity_ViewBinding(SpellListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpellListActivity_ViewBinding(final SpellListActivity target, View source) {
    // The base binding runs first, so the inherited fields are already set before this class binds
    // its own.
    super(target, source);

    this.target = target;

    View view;
    // vTitle is bound as a plain View, since the activity only changes its visibility.
    target.vTitle = Utils.findRequiredView(source, R.id.common_listview_title, "field 'vTitle'");
    target.imageView = Utils.findRequiredViewAsType(source, R.id.common_listview_banner_iv, "field 'imageView'", ImageView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296606 = view;
    // Debounced, so clicks that follow too closely reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SpellListActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTitle = null;
    target.imageView = null;
    target.listView = null;
    target.tvTitle = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    view2131296606.setOnClickListener(null);
    view2131296606 = null;

    // The base unbind runs last, after this class's own fields and listener are cleared.
    super.unbind();
  }
}
