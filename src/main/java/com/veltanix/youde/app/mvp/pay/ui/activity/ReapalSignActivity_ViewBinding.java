/*
 * Connects the views of the signing layout to fields on ReapalSignActivity, and sends clicks from
 * its two radio buttons, back button and commit button to the one onClick method. That method must
 * tell the four apart by view id. The constructor does every lookup at once and fails straight
 * away if a required id is missing or holds the wrong widget type. unbind then clears the fields
 * and listeners, and it may run only once per binding.
 */
package com.veltanix.youde.app.mvp.pay.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltanix.youde.app.R;

public class ReapalSignActivity_ViewBinding implements Unbinder {
  private ReapalSignActivity target;

  /**
   * The clickable views are kept here, apart from the activity's fields, so unbind can still
   * detach their listeners after those fields are set to null.
   */
  private View jjCardRbView;
  private View djCardRbView;
  private View backView;
  private View commitView;

  @UiThread
  public ReapalSignActivity_ViewBinding(ReapalSignActivity target) {
    // With no explicit root, ids are searched from the window's decor view, so the activity's
    // content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReapalSignActivity_ViewBinding(final ReapalSignActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the hierarchy. The description string only names
    // the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.activity_reapal_jjcard_rb, "field 'rbJJCard' and method 'onClick'");
    target.rbJJCard = Utils.castView(view, R.id.activity_reapal_jjcard_rb, "field 'rbJJCard'", RadioButton.class);
    jjCardRbView = view;
    // The debouncing listener drops a repeat click that arrives before the main thread's next
    // pass, so a quick double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_reapal_djcard_rb, "field 'rbDjCard' and method 'onClick'");
    target.rbDjCard = Utils.castView(view, R.id.activity_reapal_djcard_rb, "field 'rbDjCard'", RadioButton.class);
    djCardRbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.activity_reapal_name_et, "field 'etName'", EditText.class);
    target.etIphone = Utils.findRequiredViewAsType(source, R.id.activity_reapal_iphone_et, "field 'etIphone'", EditText.class);
    target.etCardno = Utils.findRequiredViewAsType(source, R.id.activity_reapal_cardno_et, "field 'etCardno'", EditText.class);
    target.etBank = Utils.findRequiredViewAsType(source, R.id.activity_reapal_bank_et, "field 'etBank'", EditText.class);
    // These two are bound as plain View with no cast, so any widget type at these ids is accepted.
    target.vJJCardno = Utils.findRequiredView(source, R.id.activity_reapal_jjcardno_ll, "field 'vJJCardno'");
    target.vExpiry = Utils.findRequiredView(source, R.id.activity_reapal_expiry_ll, "field 'vExpiry'");
    target.etJJCardno = Utils.findRequiredViewAsType(source, R.id.activity_reapal_jjcardno_et, "field 'etJJCardno'", EditText.class);
    target.etVerify = Utils.findRequiredViewAsType(source, R.id.activity_reapal_verify_et, "field 'etVerify'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    // Back and commit have a click handler but no field on the activity, so their views are held
    // only by this class.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_reapal_commit_tv, "method 'onClick'");
    commitView = view;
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
    ReapalSignActivity target = this.target;
    // A second unbind fails here instead of dereferencing view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to the view tree.
    target.rbJJCard = null;
    target.rbDjCard = null;
    target.etName = null;
    target.etIphone = null;
    target.etCardno = null;
    target.etBank = null;
    target.vJJCardno = null;
    target.vExpiry = null;
    target.etJJCardno = null;
    target.etVerify = null;
    target.tvTitle = null;

    // Removing each listener breaks the link from the view back to target that runs through the
    // anonymous listener.
    jjCardRbView.setOnClickListener(null);
    jjCardRbView = null;
    djCardRbView.setOnClickListener(null);
    djCardRbView = null;
    backView.setOnClickListener(null);
    backView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
