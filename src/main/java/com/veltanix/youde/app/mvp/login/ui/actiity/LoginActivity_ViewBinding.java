/*
 * Links LoginActivity's three view fields to views under a root view and sends clicks on the
 * checkbox, the find link and the login button to LoginActivity.onClick. Each click goes through a
 * debouncing listener, and onClick tells them apart by view id. The constructor looks the views up
 * right away, so the layout must already be set. unbind clears the fields and listeners and works
 * only once.
 */
package com.veltanix.youde.app.mvp.login.ui.actiity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltanix.youde.app.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which marks this binding as cleared.
   */
  private LoginActivity target;

  /**
   * The clicked views are kept so that unbind can remove their listeners.
   */
  private View view2131296444;

  private View view2131296447;

  private View view2131296446;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type, and the text names the field in
    // the error.
    target.etIphone = Utils.findRequiredViewAsType(source, R.id.activity_login_iphone_et, "field 'etIphone'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.activity_login_pwd_et, "field 'etPwd'", EditText.class);
    // The checkbox is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.activity_login_isvisible_cb, "field 'cbPwdVisible' and method 'onClick'");
    target.cbPwdVisible = Utils.castView(view, R.id.activity_login_isvisible_cb, "field 'cbPwdVisible'", CheckBox.class);
    view2131296446 = view;
    // DebouncingOnClickListener ignores a click that comes right after another one, which blocks a
    // double submit of the login.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_login_find_tv, "method 'onClick'");
    view2131296444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_login_login_tv, "method 'onClick'");
    view2131296447 = view;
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
    LoginActivity target = this.target;
    // A second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etIphone = null;
    target.etPwd = null;
    target.cbPwdVisible = null;

    // Listeners are removed so that these views no longer hold a reference to the activity.
    view2131296446.setOnClickListener(null);
    view2131296446 = null;
    view2131296444.setOnClickListener(null);
    view2131296444 = null;
    view2131296447.setOnClickListener(null);
    view2131296447 = null;
  }
}
