/*
 * Connects SeckillingItemListActivity's annotated fields and handlers to views in its layout. The
 * constructor first lets the parent binding handle inherited views. It then looks up each required
 * view by id, failing with the quoted field name if one is missing, and wires the back button and
 * the time strip to onClick and OnItemClick. unbind reverses this: it nulls the fields, removes
 * both listeners, then calls the parent's unbind.
 */
package com.veltanix.youde.app.mvp.activities.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.frame.library.widget.HorizontalListView;
import com.veltanix.youde.app.R;
import com.veltanix.youde.app.mvp.activities.ui.views.TimerView;
import com.veltanix.youde.app.mvp.base.ListBaseActivity_ViewBinding;

public class SeckillingItemListActivity_ViewBinding extends ListBaseActivity_ViewBinding {
  /**
   * Cleared by unbind; a null here marks the bindings as already released.
   */
  private SeckillingItemListActivity target;

  /**
   * Kept so that unbind can detach the listeners set on these views.
   */
  private View backView;

  private View horizontalView;

  @UiThread
  public SeckillingItemListActivity_ViewBinding(SeckillingItemListActivity target) {
    // Binds against the window's decor view, so every id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeckillingItemListActivity_ViewBinding(final SeckillingItemListActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.timerView = Utils.findRequiredViewAsType(source, R.id.activity_seckillinglist_timerview, "field 'timerView'", TimerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.back, "field 'ivBack'", ImageView.class);
    backView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.activity_seckillinglist_lv, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.activity_seckillinglist_hlv, "field 'horizontalListView' and method 'OnItemClick'");
    target.horizontalListView = Utils.castView(view, R.id.activity_seckillinglist_hlv, "field 'horizontalListView'", HorizontalListView.class);
    horizontalView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the item position is forwarded; the clicked view and the row id are dropped.
        target.OnItemClick(p2);
      }
    });
  }

  @Override
  public void unbind() {
    SeckillingItemListActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.timerView = null;
    target.ivBack = null;
    target.listView = null;
    target.horizontalListView = null;

    backView.setOnClickListener(null);
    backView = null;
    ((AdapterView<?>) horizontalView).setOnItemClickListener(null);
    horizontalView = null;

    super.unbind();
  }
}
