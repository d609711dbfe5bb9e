/*
 * Finds the views of a GoodsActivity layout by resource id, casts them into the activity's fields,
 * and sends clicks on six of them through debounced listeners to the activity's single onClick
 * method. The constructor fills the fields and attaches the listeners. unbind reverses this by
 * clearing the fields and detaching every listener, and it may run only once. The six private view
 * fields keep the clickable views so their listeners can still be removed after the target
 * reference is dropped.
 */
package com.veltanix.youde.app.mvp.goods.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.frame.library.tablayout.SlidingTabLayout;
import com.veltanix.youde.app.R;

public class GoodsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind sets it to null, so a second unbind call hits the
   * guard and throws.
   */
  private GoodsActivity target;

  /**
   * Holds the customer-service view so unbind can detach its listener; the five view fields below
   * do the same for collect, cart, add-to-cart, buy and back.
   */
  private View view7f09009a;

  private View view7f090098;

  private View view7f090096;

  private View view7f09008f;

  private View view7f090093;

  private View view7f090091;

  @UiThread
  public GoodsActivity_ViewBinding(GoodsActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // window, and the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsActivity_ViewBinding(final GoodsActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at bind time if the id is absent or the view has the wrong type,
    // instead of leaving a null field to fail later.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.activity_goods_tab, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.activity_goods_vp, "field 'viewPager'", ViewPager.class);
    // The description names both the field and the method, so a failed lookup reports everything
    // that depended on this id.
    view = Utils.findRequiredView(source, R.id.activity_goods_cs_tv, "field 'tvCustomerServices' and method 'onClick'");
    target.tvCustomerServices = Utils.castView(view, R.id.activity_goods_cs_tv, "field 'tvCustomerServices'", TextView.class);
    // Stored before the listener is attached, so unbind always has the view whose listener it must
    // clear.
    view7f09009a = view;
    // Every listener in this constructor forwards to the same target.onClick, which must tell the
    // clicked view apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vCollect = Utils.findRequiredView(source, R.id.activity_goods_collect_ll, "field 'vCollect'");
    view = Utils.findRequiredView(source, R.id.activity_goods_collect_cb, "field 'cbCollect' and method 'onClick'");
    target.cbCollect = Utils.castView(view, R.id.activity_goods_collect_cb, "field 'cbCollect'", CheckBox.class);
    view7f090098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vCart = Utils.findRequiredView(source, R.id.activity_goods_cart_fl, "field 'vCart'");
    view = Utils.findRequiredView(source, R.id.activity_goods_cart_tv, "field 'tvCart' and method 'onClick'");
    target.tvCart = Utils.castView(view, R.id.activity_goods_cart_tv, "field 'tvCart'", TextView.class);
    view7f090096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAddToCart = Utils.findRequiredViewAsType(source, R.id.activity_goods_addtocart_tv, "field 'tvAddToCart'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_goods_addtocart_ll, "field 'vAddToCart' and method 'onClick'");
    // Bound as a plain View with no cast; the add-to-cart text inside it is bound separately above
    // without a listener.
    target.vAddToCart = view;
    view7f09008f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.activity_goods_buy_tv, "field 'tvBuy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_goods_buy_ll, "field 'vBuy' and method 'onClick'");
    target.vBuy = view;
    view7f090093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvOwnPrice = Utils.findRequiredViewAsType(source, R.id.activity_goods_ownprice_tv, "field 'tvOwnPrice'", TextView.class);
    target.tvSpellPrice = Utils.findRequiredViewAsType(source, R.id.activity_goods_spellprice_tv, "field 'tvSpellPrice'", TextView.class);
    target.tvCartNum = Utils.findRequiredViewAsType(source, R.id.activity_goods_cartnum_tv, "field 'tvCartNum'", TextView.class);
    // The back button has no field on the activity, so view7f090091 is the only reference kept to
    // it.
    view = Utils.findRequiredView(source, R.id.activity_goods_back_iv, "method 'onClick'");
    view7f090091 = view;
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
    // A local copy lets the fields be cleared after this.target is nulled.
    GoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.tvCustomerServices = null;
    target.vCollect = null;
    target.cbCollect = null;
    target.vCart = null;
    target.tvCart = null;
    target.tvAddToCart = null;
    target.vAddToCart = null;
    target.tvBuy = null;
    target.vBuy = null;
    target.tvOwnPrice = null;
    target.tvSpellPrice = null;
    target.tvCartNum = null;

    // Each anonymous listener captures the final target, so removing them stops these views from
    // keeping the activity reachable.
    view7f09009a.setOnClickListener(null);
    view7f09009a = null;
    view7f090098.setOnClickListener(null);
    view7f090098 = null;
    view7f090096.setOnClickListener(null);
    view7f090096 = null;
    view7f09008f.setOnClickListener(null);
    view7f09008f = null;
    view7f090093.setOnClickListener(null);
    view7f090093 = null;
    view7f090091.setOnClickListener(null);
    view7f090091 = null;
  }
}
