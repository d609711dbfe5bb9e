/*
 * Links PwdActivity's view fields to views found under a root view and sends clicks to
 * PwdActivity.onClick through debouncing listeners. The constructor looks everything up at once,
 * so the layout must be in place first. unbind nulls the fields, removes each listener, and can
 * run only once.
 */
package com.veltanix.youde.app.mvp.login.ui.actiity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltanix.youde.app.R;

/**
 * Binds six fields. Click listeners go on the complete and back views and on the two checkboxes.
 */
public class PwdActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a later unbind then throws.
   */
  private PwdActivity target;

  /**
   * The clicked views are kept so unbind can remove their listeners.
   */
  private View view2131296537;

  private View view2131296606;

  private View view2131296540;

  private View view2131296538;

  @UiThread
  public PwdActivity_ViewBinding(PwdActivity target) {
    // Uses the decor view as the search root, so this depends on the content view having been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PwdActivity_ViewBinding(final PwdActivity target, View source) {
    this.target = target;

    View view;
    // Missing ids or wrong view types throw here, and the message names the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.activity_pwd_new_et, "field 'etPwd'", EditText.class);
    target.etAgainPwd = Utils.findRequiredViewAsType(source, R.id.activity_pwd_again_et, "field 'etAgainPwd'", EditText.class);
    // Views that are both a field and a click target are found once and then cast to their type.
    view = Utils.findRequiredView(source, R.id.activity_pwd_complete_tv, "field 'tvComplete' and method 'onClick'");
    target.tvComplete = Utils.castView(view, R.id.activity_pwd_complete_tv, "field 'tvComplete'", TextView.class);
    view2131296537 = view;
    // The debouncing listener drops a quick repeat click, so the complete button does not send the
    // request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_pwd_new_isvisible_cb, "field 'cbNewPwd' and method 'onClick'");
    target.cbNewPwd = Utils.castView(view, R.id.activity_pwd_new_isvisible_cb, "field 'cbNewPwd'", CheckBox.class);
    view2131296540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_pwd_again_isvisible_cb, "field 'cbAgainPwd' and method 'onClick'");
    target.cbAgainPwd = Utils.castView(view, R.id.activity_pwd_again_isvisible_cb, "field 'cbAgainPwd'", CheckBox.class);
    view2131296538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back view gets a listener but has no field in the activity.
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
    PwdActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer holds these views.
    target.tvTitle = null;
    target.etPwd = null;
    target.etAgainPwd = null;
    target.tvComplete = null;
    target.cbNewPwd = null;
    target.cbAgainPwd = null;

    // Removing listeners breaks the link from each view back to the activity.
    view2131296537.setOnClickListener(null);
    view2131296537 = null;
    view2131296606.setOnClickListener(null);
    view2131296606 = null;
    view2131296540.setOnClickListener(null);
    view2131296540 = null;
    view2131296538.setOnClickListener(null);
    view2131296538 = null;
  }
}
