/*
 * Binds a PresaleListActivity's title, banner and grid views and sends taps on the back view to
 * its onClick. This sits on top of the bindings made by ListBaseActivity_ViewBinding. unbind
 * clears this class's fields and listener, then hands off to the parent.
 */
package com.veltanix.youde.app.mvp.activities.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltanix.youde.app.R;
import com.veltanix.youde.app.mvp.base.ListBaseActivity_ViewBinding;

public class PresaleListActivity_ViewBinding extends ListBaseActivity_ViewBinding {
  private PresaleListActivity target;

  private View backView;

  @UiThread
  public PresaleListActivity_ViewBinding(PresaleListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PresaleListActivity_ViewBinding(final PresaleListActivity target, View source) {
    // The parent binds its views first, before these lookups run.
    super(target, source);

    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.common_gridview_banner_iv, "field 'imageView'", ImageView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridView'", GridView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    // The description names onClick, so a missing back view reports which method needed it.
    backView = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    // The debouncing wrapper filters rapid repeated taps before they reach onClick.
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PresaleListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.gridView = null;
    target.tvTitle = null;

    // The listener is removed before the reference is dropped, so the back view no longer holds
    // the activity.
    backView.setOnClickListener(null);
    backView = null;

    // The parent is cleared last; calling unbind a second time throws at the null check above.
    super.unbind();
  }
}
