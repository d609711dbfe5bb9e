/*
 * Connects CaptchaActvity's annotated fields to views in its layout and sends clicks on the send,
 * next and back views to its onClick. unbind reverses both steps. The one-argument constructor
 * searches the window's decor view. Each lookup throws if the id is missing or the view has the
 * wrong type, so the layout must contain every bound id.
 */
package com.veltanix.youde.app.mvp.login.ui.actiity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltanix.youde.app.R;

public class CaptchaActvity_ViewBinding implements Unbinder {
  private CaptchaActvity target;

  /**
   * These views are kept only so unbind can remove the click listeners set on them.
   */
  private View view2131296319;

  private View view2131296318;

  private View view2131296606;

  @UiThread
  public CaptchaActvity_ViewBinding(CaptchaActvity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaptchaActvity_ViewBinding(final CaptchaActvity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.etIhpone = Utils.findRequiredViewAsType(source, R.id.activity_captcha_iphone_et, "field 'etIhpone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.activity_captcha_send_tv, "field 'tvSendCaptcha' and method 'onClick'");
    target.tvSendCaptcha = Utils.castView(view, R.id.activity_captcha_send_tv, "field 'tvSendCaptcha'", TextView.class);
    view2131296319 = view;
    // DebouncingOnClickListener collapses rapid repeated clicks across bound views, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_captcha_next_tv, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.activity_captcha_next_tv, "field 'tvNext'", TextView.class);
    view2131296318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.etCaptcha = Utils.findRequiredViewAsType(source, R.id.activity_captcha_et, "field 'etCaptcha'", EditText.class);
    // The back view has no field and is bound only for its click.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CaptchaActvity target = this.target;
    // target is cleared on the first call, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etIhpone = null;
    target.tvSendCaptcha = null;
    target.tvNext = null;
    target.etCaptcha = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // listeners.
    view2131296319.setOnClickListener(null);
    view2131296319 = null;
    view2131296318.setOnClickListener(null);
    view2131296318 = null;
    view2131296606.setOnClickListener(null);
    view2131296606 = null;
  }
}
