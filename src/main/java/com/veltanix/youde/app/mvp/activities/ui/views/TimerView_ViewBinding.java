/*
 * Fills the TimerView's five text fields and its time block view with required views found by id
 * in a source view, and clears all six on unbind.
 */
package com.veltanix.youde.app.mvp.activities.ui.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltanix.youde.app.R;

public class TimerView_ViewBinding implements Unbinder {
  private TimerView target;

  @UiThread
  public TimerView_ViewBinding(TimerView target) {
    // TimerView binds with itself as the source, so the views are looked up among its own
    // children.
    this(target, target);
  }

  @UiThread
  public TimerView_ViewBinding(TimerView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing, and the typed lookups also throw if the view is not
    // a TextView.
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.common_countdown_end_tv, "field 'tvEnd'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.common_countdown_day_tv, "field 'tvDay'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.common_countdown_hour_tv, "field 'tvHour'", TextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.common_countdown_minute_tv, "field 'tvMinute'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.common_countdown_second_tv, "field 'tvSecond'", TextView.class);
    target.vTimeModule = Utils.findRequiredView(source, R.id.common_countdown_time_ll, "field 'vTimeModule'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TimerView target = this.target;
    // A second unbind fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEnd = null;
    target.tvDay = null;
    target.tvHour = null;
    target.tvMinute = null;
    target.tvSecond = null;
    target.vTimeModule = null;
  }
}
