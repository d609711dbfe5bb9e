/*
 * Binds MyIntegralActivity's tab strip, pager, title and total views into its fields and sends
 * clicks on the back view to the activity's onClick. unbind clears those fields and the listener,
 * and it throws if called twice. The one-argument constructor searches the window's decor view, so
 * the layout must already be set.
 */
package com.veltanix.youde.app.mvp.mine.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.frame.library.tablayout.SlidingTabLayout;
import com.veltanix.youde.app.R;

public class MyIntegralActivity_ViewBinding implements Unbinder {
  private MyIntegralActivity target;

  /**
   * Kept only so unbind can remove the listener attached to the back view.
   */
  private View view2131296606;

  @UiThread
  public MyIntegralActivity_ViewBinding(MyIntegralActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyIntegralActivity_ViewBinding(final MyIntegralActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another class, and the quoted text names the
    // field in that message.
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.activity_myintegral_tab, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.activity_myintegral_vp, "field 'viewPager'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.tvTotalIntegral = Utils.findRequiredViewAsType(source, R.id.activity_myintegral_total_tv, "field 'tvTotalIntegral'", TextView.class);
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
    MyIntegralActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTabLayout = null;
    target.viewPager = null;
    target.tvTitle = null;
    target.tvTotalIntegral = null;

    // The listener's anonymous class holds the activity, so it is removed to stop the view from
    // keeping the activity reachable.
    view2131296606.setOnClickListener(null);
    view2131296606 = null;
  }
}
