/*
 * Connects the activity's views to its fields and its back button to onClick, and undoes both in
 * unbind. The one-argument constructor looks views up in the window's decor view. The field
 * holding the back view is kept so unbind can remove its listener later.
 */
package com.veltanix.youde.app.mvp.order.ui.actiity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltanix.youde.app.R;

public class ApplyForActivity_ViewBinding implements Unbinder {
  private ApplyForActivity target;

  private View view2131296606;

  @UiThread
  public ApplyForActivity_ViewBinding(ApplyForActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyForActivity_ViewBinding(final ApplyForActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted text names the field in the error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.activity_applyfor_ordernum_tv, "field 'tvOrderNum'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.activity_applyfor_time_tv, "field 'tvTime'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.activity_applyfor_lv, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296606 = view;
    // The debouncing listener drops a click that follows another too closely, then forwards the
    // view to the activity's onClick.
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
    ApplyForActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvOrderNum = null;
    target.tvTime = null;
    target.listView = null;

    view2131296606.setOnClickListener(null);
    view2131296606 = null;
  }
}
