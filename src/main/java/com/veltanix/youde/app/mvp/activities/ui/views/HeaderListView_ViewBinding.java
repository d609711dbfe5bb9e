package com.veltanix.youde.app.mvp.activities.ui.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltanix.youde.app.R;

/**
 * Fills HeaderListView's four header fields from a source view and clears them on unbind.
 */
public class HeaderListView_ViewBinding implements Unbinder {
  private HeaderListView target;

  @UiThread
  public HeaderListView_ViewBinding(HeaderListView target) {
    // With no separate source, the lookups run against the list itself.
    this(target, target);
  }

  @UiThread
  public HeaderListView_ViewBinding(HeaderListView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type.
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.fullgiveaway_head_banner_iv, "field 'ivBanner'", ImageView.class);
    target.tvAction = Utils.findRequiredViewAsType(source, R.id.fullgiveaway_head_action_tv, "field 'tvAction'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.fullgiveaway_head_time_tv, "field 'tvTime'", TextView.class);
    target.lvAction = Utils.findRequiredViewAsType(source, R.id.fullgiveaway_head_action_lv, "field 'lvAction'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeaderListView target = this.target;
    // Unbinding twice throws. The fields are null afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBanner = null;
    target.tvAction = null;
    target.tvTime = null;
    target.lvAction = null;
  }
}
