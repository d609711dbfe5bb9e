/*
 * Binds PayActivity's two labels and three checkboxes to views found under a root view. Clicks on
 * those checkboxes and on the confirm, cancel and background views are routed to
 * PayActivity.OnClick. Each clickable view is kept in a field so unbind can remove its listener.
 * unbind clears the activity's bound fields and may run only once.
 */
package com.veltanix.youde.app.mvp.pay.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltanix.youde.app.R;

public class PayActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here marks the binding as already released.
   */
  private PayActivity target;

  /**
   * These six fields hold the clickable views only so that unbind can detach their listeners. The
   * two labels need no such field.
   */
  private View view2131296696;

  private View view2131296689;

  private View view2131296690;

  private View view2131296693;

  private View view2131296692;

  private View view2131296691;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    // With no explicit root, lookups search the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.dialog_commit_pay_money_iv, "field 'tvMoney'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.dialog_commit_pay_integral_iv, "field 'tvIntegral'", TextView.class);
    // Each checkbox is looked up once and used both as the bound field and as a click source, so
    // the message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.dialog_commit_pay_wechat_cb, "field 'cbWechat' and method 'OnClick'");
    target.cbWechat = Utils.castView(view, R.id.dialog_commit_pay_wechat_cb, "field 'cbWechat'", CheckBox.class);
    view2131296696 = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks from any of its listeners
    // until a re-enable posted to the main thread runs. Taps that arrive before that point are
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_commit_pay_alipay_cb, "field 'cbAlipay' and method 'OnClick'");
    target.cbAlipay = Utils.castView(view, R.id.dialog_commit_pay_alipay_cb, "field 'cbAlipay'", CheckBox.class);
    view2131296689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_commit_pay_bank_cb, "field 'cvBank' and method 'OnClick'");
    target.cvBank = Utils.castView(view, R.id.dialog_commit_pay_bank_cb, "field 'cvBank'", CheckBox.class);
    view2131296690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Confirm, cancel and background have no field in PayActivity, so only their listeners are
    // set.
    view = Utils.findRequiredView(source, R.id.dialog_commit_pay_confirm_tv, "method 'OnClick'");
    view2131296693 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_commit_pay_cancel_iv, "method 'OnClick'");
    view2131296692 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_commit_pay_bg, "method 'OnClick'");
    view2131296691 = view;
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
    PayActivity target = this.target;
    // Calling unbind a second time throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.tvIntegral = null;
    target.cbWechat = null;
    target.cbAlipay = null;
    target.cvBank = null;

    // Removing the listeners stops the views from holding a reference back to the activity through
    // target.OnClick.
    view2131296696.setOnClickListener(null);
    view2131296696 = null;
    view2131296689.setOnClickListener(null);
    view2131296689 = null;
    view2131296690.setOnClickListener(null);
    view2131296690 = null;
    view2131296693.setOnClickListener(null);
    view2131296693 = null;
    view2131296692.setOnClickListener(null);
    view2131296692 = null;
    view2131296691.setOnClickListener(null);
    view2131296691 = null;
  }
}
