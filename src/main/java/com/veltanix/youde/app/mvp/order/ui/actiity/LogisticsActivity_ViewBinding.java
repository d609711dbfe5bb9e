/*
 * Binds LogisticsActivity's eleven view fields from a root view and sends clicks on the back view
 * to the activity's onClick, following Butter Knife's Unbinder contract. unbind clears those
 * fields and the back view's listener, and may run only once.
 */
package com.veltanix.youde.app.mvp.order.ui.actiity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltanix.youde.app.R;

public class LogisticsActivity_ViewBinding implements Unbinder {
  private LogisticsActivity target;

  /**
   * Keeps the back view so unbind can detach its listener; the view itself is not stored on the
   * activity.
   */
  private View view2131296606;

  /**
   * Looks views up under the window's decor view, so the activity's layout has to be in place
   * first.
   */
  @UiThread
  public LogisticsActivity_ViewBinding(LogisticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticsActivity_ViewBinding(final LogisticsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field if the id is missing or the view
    // has the wrong class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.tvWhichPeriod = Utils.findRequiredViewAsType(source, R.id.activity_logistics_which_tv, "field 'tvWhichPeriod'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.activity_logistics_status_tv, "field 'tvStatus'", TextView.class);
    target.tvCalendar = Utils.findRequiredViewAsType(source, R.id.activity_logistics_calendar_tv, "field 'tvCalendar'", TextView.class);
    target.gallery = Utils.findRequiredViewAsType(source, R.id.activity_logistics_gallery, "field 'gallery'", Gallery.class);
    target.tvData = Utils.findRequiredViewAsType(source, R.id.activity_logistics_data_tv, "field 'tvData'", TextView.class);
    target.vLogisticsInfo = Utils.findRequiredView(source, R.id.activity_logistics_info_ll, "field 'vLogisticsInfo'");
    target.tvLogisticsNum = Utils.findRequiredViewAsType(source, R.id.activity_logistics_num_tv, "field 'tvLogisticsNum'", TextView.class);
    target.tvLogisticsEvolve = Utils.findRequiredViewAsType(source, R.id.activity_logistics_evolve_tv, "field 'tvLogisticsEvolve'", TextView.class);
    target.lvLogisticsInfo = Utils.findRequiredViewAsType(source, R.id.activity_logistics_progress_lv, "field 'lvLogisticsInfo'", ListView.class);
    target.gvCalander = Utils.findRequiredViewAsType(source, R.id.activity_logistics_calander_gv, "field 'gvCalander'", GridView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296606 = view;
    // The debouncing listener forwards to target.onClick, whose switch finishes the activity for
    // the back id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvWhichPeriod = null;
    target.tvStatus = null;
    target.tvCalendar = null;
    target.gallery = null;
    target.tvData = null;
    target.vLogisticsInfo = null;
    target.tvLogisticsNum = null;
    target.tvLogisticsEvolve = null;
    target.lvLogisticsInfo = null;
    target.gvCalander = null;

    // Removing the listener drops the anonymous class's hold on the activity through target.
    view2131296606.setOnClickListener(null);
    view2131296606 = null;
  }
}
