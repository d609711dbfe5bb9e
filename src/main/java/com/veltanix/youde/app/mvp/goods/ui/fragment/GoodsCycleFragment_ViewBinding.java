/*
 * Connects the fragment's annotated fields to views in the inflated layout and sends clicks on
 * four rows to the fragment's OnClick. The constructor looks up each id in source, checks its
 * type, and keeps the four clickable views in fields. unbind then detaches their listeners and
 * nulls every bound field, and it may run only once per binding.
 */
package com.veltanix.youde.app.mvp.goods.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.frame.library.bannar.Banner;
import com.veltanix.youde.app.R;

public class GoodsCycleFragment_ViewBinding implements Unbinder {
  private GoodsCycleFragment target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View view2131296817;

  private View view2131296812;

  private View view2131296809;

  private View view2131296824;

  @UiThread
  public GoodsCycleFragment_ViewBinding(final GoodsCycleFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class throws at once, with a message naming the field.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.fragment_goods_scrollView, "field 'scrollView'", ScrollView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.fragment_goods_icon_banner, "field 'banner'", Banner.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.fragment_goods_name_tv, "field 'tvGoodName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.common_money_tv, "field 'tvMoney'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.common_money_integral_tv, "field 'tvIntegral'", TextView.class);
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.fragment_goods_stock_tv, "field 'tvStock'", TextView.class);
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.fragment_goods_sales_tv, "field 'tvSales'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_goods_full_ll, "field 'vFull' and method 'OnClick'");
    target.vFull = view;
    view2131296817 = view;
    // The debouncing listener drops a click that arrives while an earlier click is still pending,
    // so quick repeat taps call OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvFullInfo = Utils.findRequiredViewAsType(source, R.id.fragment_goods_full_tv, "field 'tvFullInfo'", TextView.class);
    // The coupon row is bound for clicks even though initData hides it.
    view = Utils.findRequiredView(source, R.id.fragment_goods_coupon_ll, "field 'vCoupon' and method 'OnClick'");
    target.vCoupon = view;
    view2131296812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.fragment_goods_coupon_tv, "field 'tvCoupon'", TextView.class);
    target.tvSpecifications = Utils.findRequiredViewAsType(source, R.id.fragment_goods_specifications_tv, "field 'tvSpecifications'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.fragment_goods_address_tv, "field 'tvAddress'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.fragment_goods_freight_tv, "field 'tvFreight'", TextView.class);
    // The address and spec entry rows are wired only for clicks; the fragment keeps no field for
    // them.
    view = Utils.findRequiredView(source, R.id.fragment_goods_address_enter_ll, "method 'OnClick'");
    view2131296809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_goods_specifications_enter_ll, "method 'OnClick'");
    view2131296824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsCycleFragment target = this.target;
    // A second call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.banner = null;
    target.tvGoodName = null;
    target.tvMoney = null;
    target.tvIntegral = null;
    target.tvStock = null;
    target.tvSales = null;
    target.vFull = null;
    target.tvFullInfo = null;
    target.vCoupon = null;
    target.tvCoupon = null;
    target.tvSpecifications = null;
    target.tvAddress = null;
    target.tvFreight = null;

    // Removing the listeners stops the views from holding a path back to the fragment through the
    // click callbacks.
    view2131296817.setOnClickListener(null);
    view2131296817 = null;
    view2131296812.setOnClickListener(null);
    view2131296812 = null;
    view2131296809.setOnClickListener(null);
    view2131296809 = null;
    view2131296824.setOnClickListener(null);
    view2131296824 = null;
  }
}
