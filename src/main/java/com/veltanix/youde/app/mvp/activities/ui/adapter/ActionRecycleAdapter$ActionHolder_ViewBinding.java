/*
 * Connects an ActionHolder to its item layout. The constructor looks up the required ImageView by
 * id in the given source view and stores it in the holder's field. unbind clears that field and
 * drops the held target.
 */
package com.veltanix.youde.app.mvp.activities.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltanix.youde.app.R;

public class ActionRecycleAdapter$ActionHolder_ViewBinding implements Unbinder {
  private ActionRecycleAdapter.ActionHolder target;

  @UiThread
  public ActionRecycleAdapter$ActionHolder_ViewBinding(ActionRecycleAdapter.ActionHolder target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.item_action_iv, "field 'imageView'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ActionRecycleAdapter.ActionHolder target = this.target;
    // A second unbind fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
