/*
 * Connects the order detail screen's layout views to fields of OrderDetailActivity and sends
 * clicks on six views to the activity's single onClick(View) handler. The constructor looks up
 * each id under a source view, checks the view's type, stores it on the target and, for clickable
 * views, attaches a debouncing listener. It also keeps each clickable view in a field of its own.
 * unbind() undoes this: it clears the target, nulls every bound field on the activity and detaches
 * the six listeners. It can run only once for each binding object.
 */
package com.veltanix.youde.app.mvp.order.ui.actiity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltanix.youde.app.R;

/**
 * Holds the activity and its clickable views from construction until unbind, and implements
 * Unbinder so the owner can release them through that interface.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is set in the constructor and set to null by unbind, which uses that
   * null to detect a second call.
   */
  private OrderDetailActivity target;

  /**
   * This field and the five like it each keep one view that gets a click listener below, so unbind
   * can call setOnClickListener(null) on exactly those views.
   */
  private View view2131296487;

  private View view2131296482;

  private View view2131296483;

  private View view2131296485;

  private View view2131296506;

  private View view2131296606;

  /**
   * Binds against the activity's window decor view, so the activity's content view must already be
   * set; otherwise every required lookup fails.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Main constructor. Every id is searched for under source, and target receives all the results.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // Reused temporary for the views that need both a field and a listener, or only a listener.
    View view;
    // findRequiredViewAsType finds the id under source and casts the view to the given class. A
    // missing view or a wrong type throws, and the quoted field text names the culprit in the
    // message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.activity_myorder_state_tv, "field 'tvOrderState'", TextView.class);
    target.tvTopTime = Utils.findRequiredViewAsType(source, R.id.activity_myorder_toptime_tv, "field 'tvTopTime'", TextView.class);
    target.tvPeriod = Utils.findRequiredViewAsType(source, R.id.activity_myorder_period_tv, "field 'tvPeriod'", TextView.class);
    // Fields declared as plain View need no cast, so findRequiredView is used on its own.
    target.vPresaleState = Utils.findRequiredView(source, R.id.activity_myorder_presale_state_fl, "field 'vPresaleState'");
    target.cbEarnest = Utils.findRequiredViewAsType(source, R.id.activity_myorder_earnest_cb, "field 'cbEarnest'", CheckBox.class);
    target.vLineEarnest = Utils.findRequiredView(source, R.id.activity_myorder_earnest_line, "field 'vLineEarnest'");
    target.vLinePayment = Utils.findRequiredView(source, R.id.activity_myorder_payment_line, "field 'vLinePayment'");
    target.cbPayment = Utils.findRequiredViewAsType(source, R.id.activity_myorder_payment_cb, "field 'cbPayment'", CheckBox.class);
    target.cbSend = Utils.findRequiredViewAsType(source, R.id.activity_myorder_send_cb, "field 'cbSend'", CheckBox.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.activity_myorder_name_tv, "field 'tvName'", TextView.class);
    target.tvIphone = Utils.findRequiredViewAsType(source, R.id.activity_myorder_iphone_tv, "field 'tvIphone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.activity_myorder_address_tv, "field 'tvAddress'", TextView.class);
    target.vSingleGoods = Utils.findRequiredView(source, R.id.activity_myorder_single_ll, "field 'vSingleGoods'");
    target.ivSingleGoodsIcon = Utils.findRequiredViewAsType(source, R.id.activity_myorder_single_goodsicon_iv, "field 'ivSingleGoodsIcon'", ImageView.class);
    target.tvSingleGoodsName = Utils.findRequiredViewAsType(source, R.id.activity_myorder_single_name_tv, "field 'tvSingleGoodsName'", TextView.class);
    // The price and integral views use ids from the shared common_money layout rather than the
    // activity_myorder prefix, so that layout must be included under source.
    target.tvSingleGoodsPrice = Utils.findRequiredViewAsType(source, R.id.common_money_tv, "field 'tvSingleGoodsPrice'", TextView.class);
    target.tvSingleGoodsIntegral = Utils.findRequiredViewAsType(source, R.id.common_money_integral_tv, "field 'tvSingleGoodsIntegral'", TextView.class);
    target.tvSingleGoodsNum = Utils.findRequiredViewAsType(source, R.id.activity_myorder_single_num_tv, "field 'tvSingleGoodsNum'", TextView.class);
    target.vMultipleGoods = Utils.findRequiredView(source, R.id.activity_myorder_multiple_ll, "field 'vMultipleGoods'");
    target.vMultiplePreview = Utils.findRequiredView(source, R.id.activity_myorder_multiple_preview_ll, "field 'vMultiplePreview'");
    target.gvMultipleGoods = Utils.findRequiredViewAsType(source, R.id.activity_myorder_multiple_gv, "field 'gvMultipleGoods'", GridView.class);
    target.tvMultipleGoodsNum = Utils.findRequiredViewAsType(source, R.id.activity_myorder_multiple_num_tv, "field 'tvMultipleGoodsNum'", TextView.class);
    // A view that is both a field and a click target is looked up once. castView then checks its
    // type, the view is saved for unbind, and the listener is attached.
    view = Utils.findRequiredView(source, R.id.activity_myorder_multiple_cb, "field 'cbMultipleGoods' and method 'onClick'");
    target.cbMultipleGoods = Utils.castView(view, R.id.activity_myorder_multiple_cb, "field 'cbMultipleGoods'", CheckBox.class);
    view2131296487 = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable posted to the main thread
    // has run, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same target.onClick, so the activity has to tell the
        // sources apart by view id.
        target.onClick(p0);
      }
    });
    target.lvMultipleGoods = Utils.findRequiredViewAsType(source, R.id.activity_myorder_multiple_lv, "field 'lvMultipleGoods'", ListView.class);
    target.lvGifbagGoods = Utils.findRequiredViewAsType(source, R.id.activity_myorder_gifbag_lv, "field 'lvGifbagGoods'", ListView.class);
    // The apply-for and contact views are plain TextViews, yet they take clicks through the same
    // listener pattern.
    view = Utils.findRequiredView(source, R.id.activity_myorder_evaluate_applyfor_tv, "field 'tvApplyfor' and method 'onClick'");
    target.tvApplyfor = Utils.castView(view, R.id.activity_myorder_evaluate_applyfor_tv, "field 'tvApplyfor'", TextView.class);
    view2131296482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_myorder_evaluate_contactcs_tv, "field 'tvEvaluateContactCS' and method 'onClick'");
    target.tvEvaluateContactCS = Utils.castView(view, R.id.activity_myorder_evaluate_contactcs_tv, "field 'tvEvaluateContactCS'", TextView.class);
    view2131296483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.activity_myorder_ordernum_tv, "field 'tvOrderNum'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.activity_myorder_ordertime_tv, "field 'tvOrderTime'", TextView.class);
    target.tvPayway = Utils.findRequiredViewAsType(source, R.id.activity_myorder_payway_tv, "field 'tvPayway'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.activity_myorder_paytime_tv, "field 'tvPayTime'", TextView.class);
    target.tvSerialnum = Utils.findRequiredViewAsType(source, R.id.activity_myorder_serialnum_tv, "field 'tvSerialnum'", TextView.class);
    target.tvSendWay = Utils.findRequiredViewAsType(source, R.id.activity_myorder_sendway_tv, "field 'tvSendWay'", TextView.class);
    target.tvGoodTotalMoney = Utils.findRequiredViewAsType(source, R.id.activity_myorder_totalmoney_tv, "field 'tvGoodTotalMoney'", TextView.class);
    target.vPresalePrice = Utils.findRequiredView(source, R.id.activity_myorder_presale_ll, "field 'vPresalePrice'");
    target.tvGoodEarnestState = Utils.findRequiredViewAsType(source, R.id.activity_myorder_earnest_state_tv, "field 'tvGoodEarnestState'", TextView.class);
    target.tvGoodEarnest = Utils.findRequiredViewAsType(source, R.id.activity_myorder_earnest_tv, "field 'tvGoodEarnest'", TextView.class);
    target.tvPaymentState = Utils.findRequiredViewAsType(source, R.id.activity_myorder_payment_state_tv, "field 'tvPaymentState'", TextView.class);
    target.tvPayment = Utils.findRequiredViewAsType(source, R.id.activity_myorder_payment_tv, "field 'tvPayment'", TextView.class);
    target.tvPaymentPaytime = Utils.findRequiredViewAsType(source, R.id.activity_myorder_payment_paytime_tv, "field 'tvPaymentPaytime'", TextView.class);
    target.tvActuallyMoney = Utils.findRequiredViewAsType(source, R.id.activity_myorder_actually_money_tv, "field 'tvActuallyMoney'", TextView.class);
    // btonLeft and btonRight are cast to Button. For btonRight the id ends in _tv, so the element
    // in the layout under that id must still be a Button or a subclass, or castView throws.
    view = Utils.findRequiredView(source, R.id.activity_myorder_glod_bton, "field 'btonLeft' and method 'onClick'");
    target.btonLeft = Utils.castView(view, R.id.activity_myorder_glod_bton, "field 'btonLeft'", Button.class);
    view2131296485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_myorder_red_tv, "field 'btonRight' and method 'onClick'");
    target.btonRight = Utils.castView(view, R.id.activity_myorder_red_tv, "field 'btonRight'", Button.class);
    view2131296506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back view gets a listener but no field, so unbind detaches its listener and has no field
    // to clear.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296606 = view;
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
    // The target is copied to a local and the field nulled before any other work. A second unbind
    // then hits the check and throws instead of touching fields that are already cleared.
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block every bound field on the activity is null, so any activity code that reads
    // these views after unbind gets a NullPointerException.
    target.tvTitle = null;
    target.tvOrderState = null;
    target.tvTopTime = null;
    target.tvPeriod = null;
    target.vPresaleState = null;
    target.cbEarnest = null;
    target.vLineEarnest = null;
    target.vLinePayment = null;
    target.cbPayment = null;
    target.cbSend = null;
    target.tvName = null;
    target.tvIphone = null;
    target.tvAddress = null;
    target.vSingleGoods = null;
    target.ivSingleGoodsIcon = null;
    target.tvSingleGoodsName = null;
    target.tvSingleGoodsPrice = null;
    target.tvSingleGoodsIntegral = null;
    target.tvSingleGoodsNum = null;
    target.vMultipleGoods = null;
    target.vMultiplePreview = null;
    target.gvMultipleGoods = null;
    target.tvMultipleGoodsNum = null;
    target.cbMultipleGoods = null;
    target.lvMultipleGoods = null;
    target.lvGifbagGoods = null;
    target.tvApplyfor = null;
    target.tvEvaluateContactCS = null;
    target.tvOrderNum = null;
    target.tvOrderTime = null;
    target.tvPayway = null;
    target.tvPayTime = null;
    target.tvSerialnum = null;
    target.tvSendWay = null;
    target.tvGoodTotalMoney = null;
    target.vPresalePrice = null;
    target.tvGoodEarnestState = null;
    target.tvGoodEarnest = null;
    target.tvPaymentState = null;
    target.tvPayment = null;
    target.tvPaymentPaytime = null;
    target.tvActuallyMoney = null;
    target.btonLeft = null;
    target.btonRight = null;

    // Listeners are detached before the references are dropped. Each listener captures target, so
    // a view left holding one would keep the activity reachable.
    view2131296487.setOnClickListener(null);
    view2131296487 = null;
    view2131296482.setOnClickListener(null);
    view2131296482 = null;
    view2131296483.setOnClickListener(null);
    view2131296483 = null;
    view2131296485.setOnClickListener(null);
    view2131296485 = null;
    view2131296506.setOnClickListener(null);
    view2131296506 = null;
    view2131296606.setOnClickListener(null);
    view2131296606 = null;
  }
}
