/*
 * Binds the views of the change-detail screen into fields of a ChangeDetailActivity and routes
 * clicks on three of those views to its single onClick method. The two-argument constructor does
 * all lookups under one root view and stores each clickable view in a field of its own. unbind
 * later walks the same set in reverse: it nulls every activity field and detaches each listener
 * through those stored views. The target field doubles as the bound or cleared state, so unbind
 * may succeed only once per binding.
 */
package com.veltanix.youde.app.mvp.order.ui.actiity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltanix.youde.app.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ChangeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind, which sets it to null and then treats null as "already
   * cleared".
   */
  private ChangeDetailActivity target;

  /**
   * Kept only so unbind can detach the click listener from the cancel view, which is also bound to
   * tvBottomButton.
   */
  private View view2131296321;

  /**
   * Kept so unbind can detach the listener on the back view, which has no activity field of its
   * own.
   */
  private View view2131296606;

  /**
   * Kept so unbind can detach the listener on the express-confirm view, which has no activity
   * field.
   */
  private View view2131296328;

  /**
   * Uses the window's decor view as the lookup root, so every id is searched across the whole
   * activity window; the content view must already be set or each required lookup fails.
   */
  @UiThread
  public ChangeDetailActivity_ViewBinding(ChangeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeDetailActivity_ViewBinding(final ChangeDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent under source or the view is not of the
    // given class; the quoted description names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.ivGoodIcon = Utils.findRequiredViewAsType(source, R.id.item_order_goods_icon_iv, "field 'ivGoodIcon'", ImageView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.item_order_goods_name_tv, "field 'tvGoodName'", TextView.class);
    target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.item_order_goods_specification_tfl, "field 'tagFlowLayout'", TagFlowLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.common_money_tv, "field 'tvMoney'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.common_money_integral_tv, "field 'tvIntegral'", TextView.class);
    target.tvGoodNum = Utils.findRequiredViewAsType(source, R.id.item_order_goods_num_tv, "field 'tvGoodNum'", TextView.class);
    target.tvSerialnum = Utils.findRequiredViewAsType(source, R.id.activity_change_detail_serialnum_tv, "field 'tvSerialnum'", TextView.class);
    target.tvApplyTime = Utils.findRequiredViewAsType(source, R.id.activity_change_detail_time_tv, "field 'tvApplyTime'", TextView.class);
    target.tvServiceType = Utils.findRequiredViewAsType(source, R.id.activity_change_detail_type_tv, "field 'tvServiceType'", TextView.class);
    target.tvCurrentStatus = Utils.findRequiredViewAsType(source, R.id.activity_change_detail_status_tv, "field 'tvCurrentStatus'", TextView.class);
    target.tvProblemDescribe = Utils.findRequiredViewAsType(source, R.id.activity_change_detail_describe_tv, "field 'tvProblemDescribe'", TextView.class);
    target.tvCause = Utils.findRequiredViewAsType(source, R.id.activity_change_detail_cause_tv, "field 'tvCause'", TextView.class);
    target.tvExpectMoney = Utils.findRequiredViewAsType(source, R.id.activity_change_detail_expect_money_tv, "field 'tvExpectMoney'", TextView.class);
    target.tvExpectIntegral = Utils.findRequiredViewAsType(source, R.id.activity_change_detail_expect_integral_tv, "field 'tvExpectIntegral'", TextView.class);
    target.tvGoodsRefund = Utils.findRequiredViewAsType(source, R.id.activity_change_detail_refund_tv, "field 'tvGoodsRefund'", TextView.class);
    target.tvGoodsRefundIntegral = Utils.findRequiredViewAsType(source, R.id.activity_change_detail_refund_integral_tv, "field 'tvGoodsRefundIntegral'", TextView.class);
    target.tvRefundFeight = Utils.findRequiredViewAsType(source, R.id.activity_change_detail_refund_feight_tv, "field 'tvRefundFeight'", TextView.class);
    target.tvRelityMoney = Utils.findRequiredViewAsType(source, R.id.activity_change_detail_reality_tv, "field 'tvRelityMoney'", TextView.class);
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.vIamges = Utils.findRequiredView(source, R.id.activity_change_detail_images_ll, "field 'vIamges'");
    target.gridView = Utils.findRequiredViewAsType(source, R.id.activity_change_detail_gv, "field 'gridView'", GridView.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.activity_change_detail_contact_tv, "field 'tvContact'", TextView.class);
    target.tvIphone = Utils.findRequiredViewAsType(source, R.id.activity_change_detail_iphone_tv, "field 'tvIphone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.activity_change_detail_address_tv, "field 'tvAddress'", TextView.class);
    target.vEditExpressInfo = Utils.findRequiredView(source, R.id.activity_change_detail_edit_expressinfo_ll, "field 'vEditExpressInfo'");
    target.etExpressName = Utils.findRequiredViewAsType(source, R.id.activity_change_detail_expressname_et, "field 'etExpressName'", EditText.class);
    target.etExpressNum = Utils.findRequiredViewAsType(source, R.id.activity_change_detail_expressnum_et, "field 'etExpressNum'", EditText.class);
    target.vUserExpressInfo = Utils.findRequiredView(source, R.id.activity_change_detail_user_expressinfo_ll, "field 'vUserExpressInfo'");
    target.tvUserExpressName = Utils.findRequiredViewAsType(source, R.id.activity_change_detail_user_expressname_tv, "field 'tvUserExpressName'", TextView.class);
    target.tvUserExpressNum = Utils.findRequiredViewAsType(source, R.id.activity_change_detail_user_expressnum_tv, "field 'tvUserExpressNum'", TextView.class);
    target.vShopsExpressInfo = Utils.findRequiredView(source, R.id.activity_change_detail_shops_expressinfo_ll, "field 'vShopsExpressInfo'");
    target.tvShopsExpressName = Utils.findRequiredViewAsType(source, R.id.activity_change_detail_shops_expressname_tv, "field 'tvShopsExpressName'", TextView.class);
    target.tvShopsExpressNum = Utils.findRequiredViewAsType(source, R.id.activity_change_detail_shops_expressnum_tv, "field 'tvShopsExpressNum'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.activity_change_detail_hint_tv, "field 'tvHint'", TextView.class);
    // Looked up once as a plain View so the same instance serves both as tvBottomButton and as a
    // click source; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.activity_change_detail_cancel_tv, "field 'tvBottomButton' and method 'onClick'");
    target.tvBottomButton = Utils.castView(view, R.id.activity_change_detail_cancel_tv, "field 'tvBottomButton'", TextView.class);
    view2131296321 = view;
    // The debouncing listener drops a click that arrives before an earlier debounced click has
    // re-enabled clicking, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same target.onClick, so the activity must tell them apart
        // by the clicked view's id.
        target.onClick(p0);
      }
    });
    // Bound for its click only; the activity gets no field for this view.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_change_detail_express_confirm_tv, "method 'onClick'");
    view2131296328 = view;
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
    ChangeDetailActivity target = this.target;
    // A second unbind, or one on a binding whose target was already cleared, fails here before any
    // field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as cleared even though the remaining steps still run
    // on the local copy.
    this.target = null;

    // Every bound field is nulled so the activity no longer refers to its views after unbinding.
    target.tvTitle = null;
    target.ivGoodIcon = null;
    target.tvGoodName = null;
    target.tagFlowLayout = null;
    target.tvMoney = null;
    target.tvIntegral = null;
    target.tvGoodNum = null;
    target.tvSerialnum = null;
    target.tvApplyTime = null;
    target.tvServiceType = null;
    target.tvCurrentStatus = null;
    target.tvProblemDescribe = null;
    target.tvCause = null;
    target.tvExpectMoney = null;
    target.tvExpectIntegral = null;
    target.tvGoodsRefund = null;
    target.tvGoodsRefundIntegral = null;
    target.tvRefundFeight = null;
    target.tvRelityMoney = null;
    target.vIamges = null;
    target.gridView = null;
    target.tvContact = null;
    target.tvIphone = null;
    target.tvAddress = null;
    target.vEditExpressInfo = null;
    target.etExpressName = null;
    target.etExpressNum = null;
    target.vUserExpressInfo = null;
    target.tvUserExpressName = null;
    target.tvUserExpressNum = null;
    target.vShopsExpressInfo = null;
    target.tvShopsExpressName = null;
    target.tvShopsExpressNum = null;
    target.tvHint = null;
    target.tvBottomButton = null;

    // Each listener captures target, so removing it stops the view from keeping the activity
    // reachable through its click handler.
    view2131296321.setOnClickListener(null);
    view2131296321 = null;
    view2131296606.setOnClickListener(null);
    view2131296606 = null;
    view2131296328.setOnClickListener(null);
    view2131296328 = null;
  }
}
