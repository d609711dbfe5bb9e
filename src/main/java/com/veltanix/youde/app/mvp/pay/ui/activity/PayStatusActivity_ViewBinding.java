/*
 * Binds PayStatusActivity's image, description, order-number views and button under a root view,
 * and routes button clicks to OnClick. Only the button gets a listener, so it alone is kept in a
 * field for unbind to detach.
 */
package com.veltanix.youde.app.mvp.pay.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltanix.youde.app.R;

public class PayStatusActivity_ViewBinding implements Unbinder {
  private PayStatusActivity target;

  private View view2131296533;

  @UiThread
  public PayStatusActivity_ViewBinding(PayStatusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayStatusActivity_ViewBinding(final PayStatusActivity target, View source) {
    this.target = target;

    View view;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.activity_paystatus_iv, "field 'imageView'", ImageView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.activity_paystatus_describe_tv, "field 'tvDescribe'", TextView.class);
    // vOrdersn is a plain View, so findRequiredView is enough and no type check is made. A missing
    // id still throws.
    target.vOrdersn = Utils.findRequiredView(source, R.id.activity_paystatus_ordersn_ll, "field 'vOrdersn'");
    target.tvOrdersn = Utils.findRequiredViewAsType(source, R.id.activity_paystatus_ordersn_tv, "field 'tvOrdersn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_paystatus_tv, "field 'tvButton' and method 'OnClick'");
    target.tvButton = Utils.castView(view, R.id.activity_paystatus_tv, "field 'tvButton'", TextView.class);
    view2131296533 = view;
    // The debouncing listener drops taps that arrive before its posted re-enable runs, so a quick
    // double tap does not run OnClick twice.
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
    PayStatusActivity target = this.target;
    // A second unbind throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.tvDescribe = null;
    target.vOrdersn = null;
    target.tvOrdersn = null;
    target.tvButton = null;

    view2131296533.setOnClickListener(null);
    view2131296533 = null;
  }
}
