/*
 * Fills a MyExpandableAdapter.ChildViewHolder with the seven views of one goods row, found by id
 * inside that row's view. unbind clears all seven fields again. The adapter creates one holder per
 * inflated child row, so each recycled row keeps its own bound fields.
 */
package com.veltanix.youde.app.mvp.mine.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltanix.youde.app.R;

public class MyExpandableAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private MyExpandableAdapter.ChildViewHolder target;

  @UiThread
  public MyExpandableAdapter$ChildViewHolder_ViewBinding(MyExpandableAdapter.ChildViewHolder target, View source) {
    this.target = target;

    // Each typed lookup throws IllegalStateException if the view is missing or is not the expected
    // ImageView or TextView.
    target.ivGoodIcon = Utils.findRequiredViewAsType(source, R.id.expandable_child_iv, "field 'ivGoodIcon'", ImageView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.expandable_child_name_tv, "field 'tvGoodName'", TextView.class);
    target.tvGoodMoneyLable = Utils.findRequiredViewAsType(source, R.id.common_money_lable_tv, "field 'tvGoodMoneyLable'", TextView.class);
    target.tvGoodMoney = Utils.findRequiredViewAsType(source, R.id.common_money_tv, "field 'tvGoodMoney'", TextView.class);
    target.tvGoodIntegral = Utils.findRequiredViewAsType(source, R.id.common_money_integral_tv, "field 'tvGoodIntegral'", TextView.class);
    target.ivGoodShopping = Utils.findRequiredViewAsType(source, R.id.expandable_child_shopping_iv, "field 'ivGoodShopping'", ImageView.class);
    // The invalid overlay is bound as a plain View, because the adapter only toggles its
    // visibility.
    target.vInvalid = Utils.findRequiredView(source, R.id.expandable_child_invalid_ll, "field 'vInvalid'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyExpandableAdapter.ChildViewHolder target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind fails fast instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoodIcon = null;
    target.tvGoodName = null;
    target.tvGoodMoneyLable = null;
    target.tvGoodMoney = null;
    target.tvGoodIntegral = null;
    target.ivGoodShopping = null;
    target.vInvalid = null;
  }
}
