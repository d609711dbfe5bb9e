/*
 * Connects AnnouncementActivity's fields to its views with Butter Knife. The constructor finds the
 * content and title TextViews and the back view under the given root, and sends back clicks
 * through a debouncing listener to the activity's onClick. unbind undoes all of this once, and a
 * second call throws IllegalStateException.
 */
package com.veltanix.youde.app.mvp.activities.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltanix.youde.app.R;

public class AnnouncementActivity_ViewBinding implements Unbinder {
  private AnnouncementActivity target;

  private View view2131296606;

  @UiThread
  public AnnouncementActivity_ViewBinding(AnnouncementActivity target) {
    // Searches the window's decor view, so it must run after the activity's content view has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnnouncementActivity_ViewBinding(final AnnouncementActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // string names the field in that error message.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.activity_announcement_detail_content_tv, "field 'tvContent'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    // Kept so that unbind can detach the click listener later.
    view2131296606 = view;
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
    AnnouncementActivity target = this.target;
    // A null target means unbind already ran, and it is reported instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvTitle = null;

    view2131296606.setOnClickListener(null);
    view2131296606 = null;
  }
}
