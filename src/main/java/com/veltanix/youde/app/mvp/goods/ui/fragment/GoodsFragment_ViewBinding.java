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

/**
 * Connects the goods detail fragment to its inflated layout. The constructor looks up the scroll
 * view, banner and text views, assigns them to the fragment, and attaches click listeners to four
 * rows that all forward to the fragment's OnClick. Two of those rows are also fragment fields,
 * while the address and specification entry rows are held only here. Unbind clears every fragment
 * field it set and removes the four listeners, and it can run only once; the fragment's pager
 * field is never touched here.
 */
public class GoodsFragment_ViewBinding implements Unbinder {
  /**
   * Set for the binding's lifetime and null after unbind, which is how a second unbind is
   * detected.
   */
  private GoodsFragment target;

  /**
   * References to the four clickable rows, kept so unbind can remove their listeners even for rows
   * the fragment has no field for.
   */
  private View viewFullLl;
  private View viewCouponLl;
  private View viewAddressEnterLl;
  private View viewSpecificationsEnterLl;

  @UiThread
  public GoodsFragment_ViewBinding(final GoodsFragment target, View source) {
    this.target = target;

    View view;
    // Lookups throw an IllegalStateException naming the field or method if the id is absent, and
    // the AsType variants also fail if the view is not of the expected class.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.fragment_goods_scrollView, "field 'scrollView'", ScrollView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.fragment_goods_icon_banner, "field 'banner'", Banner.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.fragment_goods_name_tv, "field 'tvGoodName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.common_money_tv, "field 'tvMoney'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.common_money_integral_tv, "field 'tvIntegral'", TextView.class);
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.fragment_goods_stock_tv, "field 'tvStock'", TextView.class);
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.fragment_goods_sales_tv, "field 'tvSales'", TextView.class);
    target.tvLimit = Utils.findRequiredViewAsType(source, R.id.fragment_goods_limit_tv, "field 'tvLimit'", TextView.class);
    // One lookup serves both roles: the same view becomes the fragment's vFull field and a click
    // source, and is also kept here for unbind.
    view = Utils.findRequiredView(source, R.id.fragment_goods_full_ll, "field 'vFull' and method 'OnClick'");
    target.vFull = view;
    viewFullLl = view;
    // Every row forwards to the one OnClick, which switches on the view id; the debouncing base
    // ignores a click that arrives before the main thread runs the re-enable step posted by the
    // previous click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvFullInfo = Utils.findRequiredViewAsType(source, R.id.fragment_goods_full_tv, "field 'tvFullInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_goods_coupon_ll, "field 'vCoupon' and method 'OnClick'");
    target.vCoupon = view;
    viewCouponLl = view;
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
    // Click-only rows: the fragment gets no field for these, so this binding holds the only
    // reference used to detach them.
    view = Utils.findRequiredView(source, R.id.fragment_goods_address_enter_ll, "method 'OnClick'");
    viewAddressEnterLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_goods_specifications_enter_ll, "method 'OnClick'");
    viewSpecificationsEnterLl = view;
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
    GoodsFragment target = this.target;
    // Nulling target first turns a second call into this exception rather than a run over cleared
    // state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.banner = null;
    target.tvGoodName = null;
    target.tvMoney = null;
    target.tvIntegral = null;
    target.tvStock = null;
    target.tvSales = null;
    target.tvLimit = null;
    target.vFull = null;
    target.tvFullInfo = null;
    target.vCoupon = null;
    target.tvCoupon = null;
    target.tvSpecifications = null;
    target.tvAddress = null;
    target.tvFreight = null;

    // Detaching the listeners drops the references the views hold back to the fragment through the
    // anonymous listeners.
    viewFullLl.setOnClickListener(null);
    viewFullLl = null;
    viewCouponLl.setOnClickListener(null);
    viewCouponLl = null;
    viewAddressEnterLl.setOnClickListener(null);
    viewAddressEnterLl = null;
    viewSpecificationsEnterLl.setOnClickListener(null);
    viewSpecificationsEnterLl = null;
  }
}
