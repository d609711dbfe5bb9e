/*
 * Wires MyInfoActivity's layout to the activity by storing three text views in its fields and
 * attaching click listeners to six views, each of which forwards to the activity's single onClick.
 * The one-argument constructor searches the window's decor view, so the activity's content must
 * already be set or the required lookups throw. Each clickable view is kept in its own field so
 * that unbind can detach exactly the listener set here. unbind works once, and a second call
 * throws.
 */
package com.veltanix.youde.app.mvp.mine.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltanix.youde.app.R;

public class MyInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private MyInfoActivity target;

  /**
   * Each view field holds a view whose listener was set in the constructor, kept only so unbind
   * can remove that listener.
   */
  private View view2131296606;

  private View view2131296470;

  private View view2131296466;

  private View view2131296469;

  private View view2131296465;

  private View view2131296468;

  @UiThread
  public MyInfoActivity_ViewBinding(MyInfoActivity target) {
    // The window's decor view is the search root, so any id in the activity's current layout can
    // be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInfoActivity_ViewBinding(final MyInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a TextView, and the
    // quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.tvNikename = Utils.findRequiredViewAsType(source, R.id.activity_myinfo_nikename_tv, "field 'tvNikename'", TextView.class);
    target.tvIphone = Utils.findRequiredViewAsType(source, R.id.activity_myinfo_iphone_tv, "field 'tvIphone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296606 = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has finished
    // with the previous one, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so onClick can tell the six sources apart by id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_myinfo_nikename_rl, "method 'onClick'");
    view2131296470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_myinfo_iphone_rl, "method 'onClick'");
    view2131296466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_myinfo_modifypwd_rl, "method 'onClick'");
    view2131296469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_myinfo_address_rl, "method 'onClick'");
    view2131296465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_myinfo_logout_tv, "method 'onClick'");
    view2131296468 = view;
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
    MyInfoActivity target = this.target;
    // A null target means the bindings were already cleared, so this call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call hits the guard above.
    this.target = null;

    // Drops the activity's references to views of this layout.
    target.tvTitle = null;
    target.tvNikename = null;
    target.tvIphone = null;

    // Each listener's anonymous class holds the activity, so it is removed before the reference is
    // dropped; otherwise the view would keep the activity reachable.
    view2131296606.setOnClickListener(null);
    view2131296606 = null;
    view2131296470.setOnClickListener(null);
    view2131296470 = null;
    view2131296466.setOnClickListener(null);
    view2131296466 = null;
    view2131296469.setOnClickListener(null);
    view2131296469 = null;
    view2131296465.setOnClickListener(null);
    view2131296465 = null;
    view2131296468.setOnClickListener(null);
    view2131296468 = null;
  }
}
