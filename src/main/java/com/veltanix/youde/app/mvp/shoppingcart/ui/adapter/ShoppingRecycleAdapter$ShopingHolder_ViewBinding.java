/*
 * Looks up the six child views of one cart row by resource id and stores them in the holder's
 * fields, and unbind clears those fields again. The constructor and unbind share the target
 * reference, which also records whether the bindings are still live.
 */
package com.veltanix.youde.app.mvp.shoppingcart.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltanix.youde.app.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ShoppingRecycleAdapter$ShopingHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. The constructor sets it and unbind nulls it, so null means the bindings
   * were already cleared.
   */
  private ShoppingRecycleAdapter.ShopingHolder target;

  @UiThread
  public ShoppingRecycleAdapter$ShopingHolder_ViewBinding(ShoppingRecycleAdapter.ShopingHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if source lacks the id or the view has
    // another type, so a layout change fails here rather than later.
    target.cbAllSelect = Utils.findRequiredViewAsType(source, R.id.item_cart_cb, "field 'cbAllSelect'", CheckBox.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.item_cart_icon_iv, "field 'ivIcon'", ImageView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.item_cart_name_tv, "field 'tvDescribe'", TextView.class);
    // tvCapacity is bound as a TagFlowLayout, so code using it must treat it as a tag layout, not
    // a TextView.
    target.tvCapacity = Utils.findRequiredViewAsType(source, R.id.item_cart_specification_tfl, "field 'tvCapacity'", TagFlowLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.common_money_tv, "field 'tvMoney'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.common_money_integral_tv, "field 'tvIntegral'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingRecycleAdapter.ShopingHolder target = this.target;
    // A second call throws instead of doing nothing, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later call hits the check above even though the fields
    // are reset after it.
    this.target = null;

    target.cbAllSelect = null;
    target.ivIcon = null;
    target.tvDescribe = null;
    target.tvCapacity = null;
    target.tvMoney = null;
    target.tvIntegral = null;
  }
}
