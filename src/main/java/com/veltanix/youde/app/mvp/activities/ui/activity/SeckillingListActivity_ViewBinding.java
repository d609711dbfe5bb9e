/*
 * Connects SeckillingListActivity's list and title to their views by id, and wires list taps to
 * OnItemClick and back-button taps to onClick. A missing view fails at bind time with the quoted
 * field or method name. unbind nulls the fields, detaches both listeners, and throws if it runs
 * twice.
 */
package com.veltanix.youde.app.mvp.activities.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltanix.youde.app.R;

public class SeckillingListActivity_ViewBinding implements Unbinder {
  private SeckillingListActivity target;

  /**
   * Held so that unbind can remove the listeners set on these views.
   */
  private View listItemView;

  private View backView;

  @UiThread
  public SeckillingListActivity_ViewBinding(SeckillingListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeckillingListActivity_ViewBinding(final SeckillingListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.listView, "field 'listView' and method 'OnItemClick'");
    target.listView = Utils.castView(view, R.id.listView, "field 'listView'", ListView.class);
    listItemView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.OnItemClick(p2);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    // The back button is bound only for its click and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    SeckillingListActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.tvTitle = null;

    ((AdapterView<?>) listItemView).setOnItemClickListener(null);
    listItemView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
