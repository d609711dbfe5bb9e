/*
 * Fills OrderListActivity's tab layout, view pager and title fields from a source view, and sends
 * back-button clicks to the activity's onClick. A missing id makes the constructor throw rather
 * than leave a field null. unbind clears the fields and the back listener, and throws if it is
 * called a second time.
 */
package com.veltanix.youde.app.mvp.order.ui.actiity;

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

public class OrderListActivity_ViewBinding implements Unbinder {
  private OrderListActivity target;

  private View view2131296606;

  @UiThread
  public OrderListActivity_ViewBinding(OrderListActivity target) {
    // The decor view covers the whole window, so the activity's layout must be set before this
    // binding is made.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderListActivity_ViewBinding(final OrderListActivity target, View source) {
    this.target = target;

    View view;
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296606 = view;
    // Clicks that arrive before the main looper runs again are ignored, so a double tap on back
    // calls onClick only once.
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
    OrderListActivity target = this.target;
    // Bindings can be cleared only once; a repeated call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTabLayout = null;
    target.viewPager = null;
    target.tvTitle = null;

    // Removing the listener releases the activity it captured.
    view2131296606.setOnClickListener(null);
    view2131296606 = null;
  }
}
