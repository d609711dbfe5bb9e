/*
 * Finds the refresh layout by R.id.refreshLayout in the given view tree and stores it into a
 * ListBaseActivity's field. unbind clears the field and throws if it is called twice.
 */
package com.veltanix.youde.app.mvp.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.frame.library.refreshloadmore.RefreshLoadMoreLayout;
import com.veltanix.youde.app.R;

public class ListBaseActivity_ViewBinding implements Unbinder {
  private ListBaseActivity target;

  @UiThread
  public ListBaseActivity_ViewBinding(ListBaseActivity target) {
    // Uses the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListBaseActivity_ViewBinding(ListBaseActivity target, View source) {
    this.target = target;

    // Throws if no view with R.id.refreshLayout exists or if it is not a RefreshLoadMoreLayout.
    target.refreshLoadMoreLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLoadMoreLayout'", RefreshLoadMoreLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListBaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field makes a second unbind hit the check above.
    this.target = null;

    target.refreshLoadMoreLayout = null;
  }
}
