/*
 * Binds the goods-service screen's views to fields on a GoodsServiceActivity and wires clicks from
 * eight views to its onClick method, following Butter Knife's Unbinder contract. The constructor
 * looks up every view under a root view, stores each one in the activity's matching field, and
 * keeps its own reference to each clickable view. unbind reverses this by clearing the activity's
 * fields and removing each listener. It may run only once per binding, and afterwards the
 * activity's view fields are null.
 */
package com.veltanix.youde.app.mvp.order.ui.actiity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltanix.youde.app.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class GoodsServiceActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in. unbind sets this to null, and that null is how a second unbind
   * call is detected.
   */
  private GoodsServiceActivity target;

  /**
   * Holds the returns-and-refund radio button so unbind can remove its click listener. The other
   * view fields below do the same for their own views.
   */
  private View view2131296575;

  private View view2131296563;

  private View view2131296574;

  private View view2131296606;

  private View view2131296578;

  private View view2131296576;

  private View view2131296561;

  private View view2131296565;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content must already be
   * set, or the required lookups below throw.
   */
  @UiThread
  public GoodsServiceActivity_ViewBinding(GoodsServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsServiceActivity_ViewBinding(final GoodsServiceActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found once, cast for the activity field when
    // there is one, remembered in its own field, then given a listener.
    View view;
    // Each findRequired call throws IllegalStateException naming the quoted field if the id is
    // absent under source. The AsType form also fails when the view is not of the given class, so
    // a layout mismatch surfaces here at bind time rather than as a later null.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.viewParent = Utils.findRequiredView(source, R.id.activity_service_parent_ll, "field 'viewParent'");
    target.ivGoodIcon = Utils.findRequiredViewAsType(source, R.id.item_order_goods_icon_iv, "field 'ivGoodIcon'", ImageView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.item_order_goods_name_tv, "field 'tvGoodName'", TextView.class);
    target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.item_order_goods_specification_tfl, "field 'tagFlowLayout'", TagFlowLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.common_money_tv, "field 'tvMoney'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.common_money_integral_tv, "field 'tvIntegral'", TextView.class);
    target.tvGoodNum = Utils.findRequiredViewAsType(source, R.id.item_order_goods_num_tv, "field 'tvGoodNum'", TextView.class);
    target.vAttr = Utils.findRequiredView(source, R.id.activity_service_attr_ll, "field 'vAttr'");
    target.lvSpecification = Utils.findRequiredViewAsType(source, R.id.activity_service_attr_lv, "field 'lvSpecification'", ListView.class);
    target.tvCauseLabel = Utils.findRequiredViewAsType(source, R.id.activity_service_cause_label_tv, "field 'tvCauseLabel'", TextView.class);
    target.spinnerType = Utils.findRequiredViewAsType(source, R.id.activity_service_cause_spinner, "field 'spinnerType'", Spinner.class);
    target.vGoodNum = Utils.findRequiredView(source, R.id.activity_service_goonum_ll, "field 'vGoodNum'");
    target.tvModifyNum = Utils.findRequiredViewAsType(source, R.id.activity_service_modifynum_tv, "field 'tvModifyNum'", TextView.class);
    target.vRefund = Utils.findRequiredView(source, R.id.activity_service_refund_ll, "field 'vRefund'");
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.activity_service_money_et, "field 'etMoney'", EditText.class);
    target.etIntegral = Utils.findRequiredViewAsType(source, R.id.activity_service_integral_et, "field 'etIntegral'", EditText.class);
    target.etDescribe = Utils.findRequiredViewAsType(source, R.id.activity_service_describe_et, "field 'etDescribe'", EditText.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.activity_order_evaluate_gv, "field 'gridView'", GridView.class);
    target.vUserInfo = Utils.findRequiredView(source, R.id.activity_service_userinfo_ll, "field 'vUserInfo'");
    target.etName = Utils.findRequiredViewAsType(source, R.id.activity_service_name_et, "field 'etName'", EditText.class);
    target.etIphone = Utils.findRequiredViewAsType(source, R.id.activity_service_iphone_et, "field 'etIphone'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.activity_service_address_et, "field 'etAddress'", EditText.class);
    target.etLeave = Utils.findRequiredViewAsType(source, R.id.activity_service_leave_et, "field 'etLeave'", EditText.class);
    // The three radio buttons are both stored in fields and clickable, so the description string
    // names both the field and the method.
    view = Utils.findRequiredView(source, R.id.activity_service_returns_refund_rb, "field 'rbReturnsRefund' and method 'onClick'");
    target.rbReturnsRefund = Utils.castView(view, R.id.activity_service_returns_refund_rb, "field 'rbReturnsRefund'", RadioButton.class);
    view2131296575 = view;
    // Every listener forwards the clicked view to the single target.onClick, which has to tell the
    // sources apart by id. The debouncing base drops further clicks until the current one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_service_exchange_rb, "field 'rbExchange' and method 'onClick'");
    target.rbExchange = Utils.castView(view, R.id.activity_service_exchange_rb, "field 'rbExchange'", RadioButton.class);
    view2131296563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_service_refund_rb, "field 'rbRefund' and method 'onClick'");
    target.rbRefund = Utils.castView(view, R.id.activity_service_refund_rb, "field 'rbRefund'", RadioButton.class);
    view2131296574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The back, upload, submit, decrease and increase views have no field on the activity. They
    // are looked up only to attach the click forwarder.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_service_upload_tv, "method 'onClick'");
    view2131296578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_service_submit_tv, "method 'onClick'");
    view2131296576 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_service_decrease_iv, "method 'onClick'");
    view2131296561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_service_increase_iv, "method 'onClick'");
    view2131296565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Releases this binding. A second call throws because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    GoodsServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call hits the check above.
    this.target = null;

    // Nulling the fields drops the activity's references to its views once the bindings are
    // released.
    target.tvTitle = null;
    target.viewParent = null;
    target.ivGoodIcon = null;
    target.tvGoodName = null;
    target.tagFlowLayout = null;
    target.tvMoney = null;
    target.tvIntegral = null;
    target.tvGoodNum = null;
    target.vAttr = null;
    target.lvSpecification = null;
    target.tvCauseLabel = null;
    target.spinnerType = null;
    target.vGoodNum = null;
    target.tvModifyNum = null;
    target.vRefund = null;
    target.etMoney = null;
    target.etIntegral = null;
    target.etDescribe = null;
    target.gridView = null;
    target.vUserInfo = null;
    target.etName = null;
    target.etIphone = null;
    target.etAddress = null;
    target.etLeave = null;
    target.rbReturnsRefund = null;
    target.rbExchange = null;
    target.rbRefund = null;

    // Each stored view loses its listener, which reaches the activity through target, and then the
    // reference itself is dropped.
    view2131296575.setOnClickListener(null);
    view2131296575 = null;
    view2131296563.setOnClickListener(null);
    view2131296563 = null;
    view2131296574.setOnClickListener(null);
    view2131296574 = null;
    view2131296606.setOnClickListener(null);
    view2131296606 = null;
    view2131296578.setOnClickListener(null);
    view2131296578 = null;
    view2131296576.setOnClickListener(null);
    view2131296576 = null;
    view2131296561.setOnClickListener(null);
    view2131296561 = null;
    view2131296565.setOnClickListener(null);
    view2131296565 = null;
  }
}
