/*
 * Finds the four required views of a GiveawayListActivity inside a source view and stores them in
 * its fields, then clears them again on unbind. The one-argument constructor uses the activity
 * window's decor view as the source. unbind may run only once per binding.
 */
package com.veltanix.youde.app.mvp.activities.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.frame.library.widget.SwipeRefreshView;
import com.veltanix.youde.app.R;

public class GiveawayListActivity_ViewBinding implements Unbinder {
  private GiveawayListActivity target;

  @UiThread
  public GiveawayListActivity_ViewBinding(GiveawayListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiveawayListActivity_ViewBinding(GiveawayListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another type; the quoted text names
    // the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.common_gridview_banner_iv, "field 'ivBanner'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshView.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiveawayListActivity target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBanner = null;
    target.refreshLayout = null;
    target.gridview = null;
  }
}
