/*
 * Connects the verification screen's views to fields on ReapalVerifyActivity and sends clicks on
 * the resend label, confirm button and back button to its onClick. The constructor does every
 * lookup at once and fails straight away if an id is missing or holds the wrong type. unbind
 * clears the fields and listeners and may run only once.
 */
package com.veltanix.youde.app.mvp.pay.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltanix.youde.app.R;

public class ReapalVerifyActivity_ViewBinding implements Unbinder {
  private ReapalVerifyActivity target;

  /**
   * These views are held so unbind can remove their listeners after the activity's fields are set
   * to null.
   */
  private View replayView;
  private View payView;
  private View backView;

  @UiThread
  public ReapalVerifyActivity_ViewBinding(ReapalVerifyActivity target) {
    // Uses the decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReapalVerifyActivity_ViewBinding(final ReapalVerifyActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.tvIphone = Utils.findRequiredViewAsType(source, R.id.activity_verify_iphone_tv, "field 'tvIphone'", TextView.class);
    // The field and the click handler share one lookup, and castView then checks that the view is
    // a TextView.
    view = Utils.findRequiredView(source, R.id.activity_verify_replay_tv, "field 'tvReplay' and method 'onClick'");
    target.tvReplay = Utils.castView(view, R.id.activity_verify_replay_tv, "field 'tvReplay'", TextView.class);
    replayView = view;
    // The listener is debounced, so a rapid double tap on resend cannot reach onClick twice before
    // the main thread's next pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_verify_pay_tv, "field 'tvPay' and method 'onClick'");
    target.tvPay = Utils.castView(view, R.id.activity_verify_pay_tv, "field 'tvPay'", TextView.class);
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.activity_verify_code_tv, "field 'etVerifyCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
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
    ReapalVerifyActivity target = this.target;
    // A second unbind fails here instead of dereferencing view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvIphone = null;
    target.tvReplay = null;
    target.tvPay = null;
    target.etVerifyCode = null;

    // Detaching the listeners drops the references the views hold to the activity.
    replayView.setOnClickListener(null);
    replayView = null;
    payView.setOnClickListener(null);
    payView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
