/*
 * Binds the single date TextView of a MyExpandableAdapter group header into its GroupViewHolder
 * and nulls it on unbind. A second unbind throws IllegalStateException.
 */
package com.veltanix.youde.app.mvp.mine.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltanix.youde.app.R;

public class MyExpandableAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private MyExpandableAdapter.GroupViewHolder target;

  @UiThread
  public MyExpandableAdapter$GroupViewHolder_ViewBinding(MyExpandableAdapter.GroupViewHolder target,
      View source) {
    this.target = target;

    // Throws IllegalStateException if the header layout lacks this id or the view is not a
    // TextView.
    target.textView = Utils.findRequiredViewAsType(source, R.id.expandable_time_tv, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyExpandableAdapter.GroupViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
