/*
 * Links SpellMemberActivity's title and list fields and its back handler to views in the layout,
 * and undoes those links in unbind. The one-argument constructor searches the window's decor view.
 * A missing required view makes Utils throw at bind time.
 */
package com.veltanix.youde.app.mvp.spell.ui.actiity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltanix.youde.app.R;

public class SpellMemberActivity_ViewBinding implements Unbinder {
  private SpellMemberActivity target;

  /**
   * Held so that unbind can take the click listener off the back view.
   */
  private View view2131296606;

  @UiThread
  public SpellMemberActivity_ViewBinding(SpellMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpellMemberActivity_ViewBinding(final SpellMemberActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296606 = view;
    // Debounced, so clicks that follow too closely reach onClick only once.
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
    SpellMemberActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.listView = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    view2131296606.setOnClickListener(null);
    view2131296606 = null;
  }
}
