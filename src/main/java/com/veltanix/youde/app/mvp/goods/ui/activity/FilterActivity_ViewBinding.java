/*
 * Binds FilterActivity's two price fields and brand grid to their layout views. It sends clicks on
 * the cancel, reset and confirm views to the one onClick handler, which tells them apart by view
 * id. Each click goes through a debouncing listener that passes the clicked view along. unbind
 * nulls the fields, removes the three listeners and throws if called a second time.
 */
package com.veltanix.youde.app.mvp.goods.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltanix.youde.app.R;

public class FilterActivity_ViewBinding implements Unbinder {
  private FilterActivity target;

  private View cancelView;
  private View resetView;
  private View confirmView;

  @UiThread
  public FilterActivity_ViewBinding(FilterActivity target) {
    // Without an explicit root the window decor view is searched, so the layout must already be
    // set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FilterActivity_ViewBinding(final FilterActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the given description if the id is missing or the view is not of the
    // expected type.
    target.etMin = Utils.findRequiredViewAsType(source, R.id.activity_filter_min_et, "field 'etMin'", EditText.class);
    target.etMax = Utils.findRequiredViewAsType(source, R.id.activity_filter_max_et, "field 'etMax'", EditText.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.activity_filter_gv, "field 'gridView'", GridView.class);
    view = Utils.findRequiredView(source, R.id.activity_filter_cancel_iv, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed so onClick can switch on its id; the reset and confirm
        // listeners do the same.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_filter_reset_tv, "method 'onClick'");
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_filter_confirm_tv, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterActivity target = this.target;
    // target is nulled by the first unbind, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMin = null;
    target.etMax = null;
    target.gridView = null;

    // Listeners are removed so the three views no longer hold the activity.
    cancelView.setOnClickListener(null);
    cancelView = null;
    resetView.setOnClickListener(null);
    resetView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
