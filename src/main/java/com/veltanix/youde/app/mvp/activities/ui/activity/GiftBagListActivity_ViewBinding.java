/*
 * Binding runs in two stages: the parent binding fills refreshLoadMoreLayout first, then this
 * class fills the title, list and empty-state fields and hooks the back view. unbind undoes the
 * stages in reverse, clearing this class's fields and listener before the parent clears its own.
 */
package com.veltanix.youde.app.mvp.activities.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltanix.youde.app.R;
import com.veltanix.youde.app.mvp.base.ListBaseActivity_ViewBinding;

/**
 * Binds this screen's views on top of the base class bindings, and routes the back view's clicks
 * to onClick.
 */
public class GiftBagListActivity_ViewBinding extends ListBaseActivity_ViewBinding {
  /**
   * Held only so unbind can clear the activity's fields; it is null once unbind has run.
   */
  private GiftBagListActivity target;

  private View backView;

  @UiThread
  public GiftBagListActivity_ViewBinding(GiftBagListActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftBagListActivity_ViewBinding(final GiftBagListActivity target, View source) {
    // Must come first, since the parent's constructor binds the refresh layout these screens
    // share.
    super(target, source);

    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.vNodata = Utils.findRequiredView(source, R.id.common_listview_nodata_ll, "field 'vNodata'");
    // The description string is only used in the exception thrown when R.id.back is absent from
    // the layout.
    backView = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    // The debouncing listener drops clicks that arrive in quick succession, so one quick double
    // tap reaches onClick once.
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GiftBagListActivity target = this.target;
    // A second unbind call fails here, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.listView = null;
    target.vNodata = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    backView.setOnClickListener(null);
    backView = null;

    super.unbind();
  }
}
