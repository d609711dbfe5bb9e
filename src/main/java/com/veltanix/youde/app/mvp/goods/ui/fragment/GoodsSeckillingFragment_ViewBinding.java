/*
 * Connects GoodsSeckillingFragment to its inflated layout. The constructor finds each annotated
 * view in the source view by id, casts it to the field's type and stores it in the fragment. It
 * then attaches click listeners that forward to the fragment's OnClick. unbind reverses this by
 * clearing every view field and detaching the three click listeners. The constructor is marked to
 * run on the UI thread, and unbind can succeed only once per binding.
 */
package com.veltanix.youde.app.mvp.goods.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.frame.library.bannar.Banner;
import com.veltanix.youde.app.R;
import com.veltanix.youde.app.mvp.activities.ui.views.TimerView;

public class GoodsSeckillingFragment_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind, so a second unbind call finds null and throws.
   */
  private GoodsSeckillingFragment target;

  /**
   * The three clickable views are kept so unbind can remove their listeners later.
   */
  private View viewDescribe;

  private View viewReduceDescribe;

  private View viewAddressEnter;

  @UiThread
  public GoodsSeckillingFragment_ViewBinding(final GoodsSeckillingFragment target, View source) {
    this.target = target;

    // Reused as a temporary for each of the three clickable views found below.
    View view;
    // Each lookup is required: a missing id or a view of the wrong type fails here instead of
    // leaving a null field. The quoted text names the field in that error.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.fragment_seckilling_goods_scrollview, "field 'scrollView'", ScrollView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.fragment_seckilling_goods_icon_banner, "field 'banner'", Banner.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.common_money_tv, "field 'tvMoney'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.common_money_integral_tv, "field 'tvIntegral'", TextView.class);
    target.tvOriginal = Utils.findRequiredViewAsType(source, R.id.fragment_seckilling_goods_original_tv, "field 'tvOriginal'", TextView.class);
    target.timerView = Utils.findRequiredViewAsType(source, R.id.fragment_seckilling_goods_timerview, "field 'timerView'", TimerView.class);
    target.tvTimerLabel = Utils.findRequiredViewAsType(source, R.id.fragment_seckilling_goods_timer_label, "field 'tvTimerLabel'", TextView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.fragment_seckilling_goods_name_tv, "field 'tvGoodName'", TextView.class);
    target.tvGoodStock = Utils.findRequiredViewAsType(source, R.id.fragment_seckilling_goods_stock_tv, "field 'tvGoodStock'", TextView.class);
    target.tvGoodSales = Utils.findRequiredViewAsType(source, R.id.fragment_seckilling_goods_sales_tv, "field 'tvGoodSales'", TextView.class);
    target.tvLimit = Utils.findRequiredViewAsType(source, R.id.fragment_seckilling_goods_limit_tv, "field 'tvLimit'", TextView.class);
    // These fields are typed as plain View, so the lookup needs no class and no cast.
    target.vPresaleModule = Utils.findRequiredView(source, R.id.fragment_seckilling_goods_presale_ll, "field 'vPresaleModule'");
    target.tvGoodEarnest = Utils.findRequiredViewAsType(source, R.id.fragment_seckilling_goods_earnest_tv, "field 'tvGoodEarnest'", TextView.class);
    target.tvGoodPayment = Utils.findRequiredViewAsType(source, R.id.fragment_seckilling_goods_payment_tv, "field 'tvGoodPayment'", TextView.class);
    target.tvSendTime = Utils.findRequiredViewAsType(source, R.id.fragment_seckilling_goods_sendtime_tv, "field 'tvSendTime'", TextView.class);
    target.vReduce = Utils.findRequiredView(source, R.id.fragment_seckilling_goods_reduce_ll, "field 'vReduce'");
    target.tvReduce = Utils.findRequiredViewAsType(source, R.id.fragment_seckilling_goods_reduce_tv, "field 'tvReduce'", TextView.class);
    target.vProgress = Utils.findRequiredView(source, R.id.fragment_seckilling_goods_progress_ll, "field 'vProgress'");
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.fragment_seckilling_goods_progressbar, "field 'progressBar'", ProgressBar.class);
    target.tvAlreadySales = Utils.findRequiredViewAsType(source, R.id.fragment_seckilling_goods_alreadysales_tv, "field 'tvAlreadySales'", TextView.class);
    target.tvCurrentPricelabel = Utils.findRequiredViewAsType(source, R.id.fragment_seckilling_goods_currentprice_tv, "field 'tvCurrentPricelabel'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.fragment_seckilling_goods_address_tv, "field 'tvAddress'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.fragment_seckilling_goods_freight_tv, "field 'tvFreight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_seckilling_goods_describe_iv, "method 'OnClick'");
    viewDescribe = view;
    // The debouncing listener filters rapid repeated clicks and passes the clicked view to
    // OnClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Second description icon; OnClick sends it to the same dialog as the first.
    view = Utils.findRequiredView(source, R.id.fragment_seckilling_goods_reduce_describe_iv, "method 'OnClick'");
    viewReduceDescribe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Address row; OnClick opens the address screen from it for a result.
    view = Utils.findRequiredView(source, R.id.fragment_seckilling_goods_address_enter_ll, "method 'OnClick'");
    viewAddressEnter = view;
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
    GoodsSeckillingFragment target = this.target;
    // A second unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound view field is set to null, so the fragment keeps no references to the layout's
    // views after unbinding.
    target.scrollView = null;
    target.banner = null;
    target.tvMoney = null;
    target.tvIntegral = null;
    target.tvOriginal = null;
    target.timerView = null;
    target.tvTimerLabel = null;
    target.tvGoodName = null;
    target.tvGoodStock = null;
    target.tvGoodSales = null;
    target.tvLimit = null;
    target.vPresaleModule = null;
    target.tvGoodEarnest = null;
    target.tvGoodPayment = null;
    target.tvSendTime = null;
    target.vReduce = null;
    target.tvReduce = null;
    target.vProgress = null;
    target.progressBar = null;
    target.tvAlreadySales = null;
    target.tvCurrentPricelabel = null;
    target.tvAddress = null;
    target.tvFreight = null;

    // Each anonymous listener captured the fragment, so removing the listeners drops the views'
    // references back to it before the stored views are cleared.
    viewDescribe.setOnClickListener(null);
    viewDescribe = null;
    viewReduceDescribe.setOnClickListener(null);
    viewReduceDescribe = null;
    viewAddressEnter.setOnClickListener(null);
    viewAddressEnter = null;
  }
}
