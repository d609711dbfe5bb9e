/*
 * Binds OrderItemFragment's list, title bar and empty-state fields to views found in the inflated
 * layout, after the base class binding has run, and clears them again on unbind.
 */
package com.veltanix.youde.app.mvp.order.ui.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.veltanix.youde.app.R;
import com.veltanix.youde.app.mvp.base.ListBaseFragment_ViewBinding;

public class OrderItemFragment_ViewBinding extends ListBaseFragment_ViewBinding {
  private OrderItemFragment target;

  @UiThread
  public OrderItemFragment_ViewBinding(OrderItemFragment target, View source) {
    super(target, source);

    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.view = Utils.findRequiredView(source, R.id.common_listview_title, "field 'view'");
    target.vNodata = Utils.findRequiredView(source, R.id.common_listview_nodata_ll, "field 'vNodata'");
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.common_listview_nodata_tv, "field 'tvNodata'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderItemFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.view = null;
    target.vNodata = null;
    target.tvNodata = null;

    // The subclass fields are cleared before the base binding is released.
    super.unbind();
  }
}
