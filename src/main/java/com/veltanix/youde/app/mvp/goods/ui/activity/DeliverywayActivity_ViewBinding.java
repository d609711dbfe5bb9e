/*
 * Connects DeliverywayActivity's list field and click handlers to its layout views, and undoes
 * that on unbind. The constructor looks up the list view, failing if it is absent, stores it in
 * listView, and routes item clicks to OnItemClick with the row position. Clicks on the cancel
 * image go through a debouncing listener to OnClick. unbind clears the target, the field and both
 * listeners, and works only once.
 */
package com.veltanix.youde.app.mvp.goods.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltanix.youde.app.R;

public class DeliverywayActivity_ViewBinding implements Unbinder {
  private DeliverywayActivity target;

  private View listViewView;
  private View cancelView;

  @UiThread
  public DeliverywayActivity_ViewBinding(DeliverywayActivity target) {
    // Without an explicit root the activity's window decor view is searched, so the layout must
    // already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliverywayActivity_ViewBinding(final DeliverywayActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.activity_deliveryway_lv, "field 'listView' and method 'OnItemClick'");
    target.listView = Utils.castView(view, R.id.activity_deliveryway_lv, "field 'listView'", ListView.class);
    listViewView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position is forwarded; the row view and row id are dropped.
        target.OnItemClick(p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_deliveryway_cancel_iv, "method 'OnClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliverywayActivity target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;

    ((AdapterView<?>) listViewView).setOnItemClickListener(null);
    listViewView = null;
    // Listeners are removed so the views no longer hold the activity.
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
