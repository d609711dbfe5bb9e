/*
 * Fills FullGiveawayListActivity's title, refresh layout and list view fields from a source view,
 * and sends back-button clicks to the activity's onClick. The constructor does all the lookups up
 * front, and Utils.findRequiredView throws if any id is missing from the layout. unbind reverses
 * this once: it nulls the fields and detaches the click listener.
 */
package com.veltanix.youde.app.mvp.activities.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.frame.library.refreshloadmore.RefreshLoadMoreLayout;
import com.veltanix.youde.app.R;

public class FullGiveawayListActivity_ViewBinding implements Unbinder {
  private FullGiveawayListActivity target;

  private View view2131296606;

  @UiThread
  public FullGiveawayListActivity_ViewBinding(FullGiveawayListActivity target) {
    // Searches the whole window, so the activity's content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FullGiveawayListActivity_ViewBinding(final FullGiveawayListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLoadMoreLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296606 = view;
    // The debouncing listener ignores further clicks until the main looper has run, so a quick
    // double tap on back reaches onClick only once.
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
    FullGiveawayListActivity target = this.target;
    // A second unbind fails here instead of touching an activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.refreshLayout = null;
    target.listView = null;

    // Detaching the listener drops its captured reference to the activity.
    view2131296606.setOnClickListener(null);
    view2131296606 = null;
  }
}
