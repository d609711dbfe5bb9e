/*
 * Connects AddreassEditActivity's view fields and click handler to the views in its layout, and
 * undoes that in unbind. The constructor looks up each required view by id under the given root
 * and writes the five view fields on the activity. It then attaches a listener that forwards to
 * the activity's onClick to each of the back, save and area views.
 */
package com.veltanix.youde.app.mvp.address.ui.actiity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltanix.youde.app.R;

public class AddreassEditActivity_ViewBinding implements Unbinder {
  private AddreassEditActivity target;

  /**
   * Holds the back view so unbind can remove its listener; the next two fields do the same for the
   * save and area views.
   */
  private View view2131296606;

  private View view2131296300;

  private View view2131296294;

  @UiThread
  public AddreassEditActivity_ViewBinding(AddreassEditActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddreassEditActivity_ViewBinding(final AddreassEditActivity target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of the wrong type, throws an exception naming the field instead of
    // leaving the field null.
    target.etName = Utils.findRequiredViewAsType(source, R.id.activity_address_edit_name_et, "field 'etName'", EditText.class);
    target.etIphone = Utils.findRequiredViewAsType(source, R.id.activity_address_edit_iphone_et, "field 'etIphone'", EditText.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.activity_address_edit_area_tv, "field 'tvArea'", TextView.class);
    target.etDetail = Utils.findRequiredViewAsType(source, R.id.activity_address_edit_detail_et, "field 'etDetail'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296606 = view;
    // The debouncing listener drops further clicks until a posted reset runs on the main thread,
    // so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_address_edit_save_tv, "method 'onClick'");
    view2131296300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_address_edit_area_iv, "method 'onClick'");
    view2131296294 = view;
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
    AddreassEditActivity target = this.target;
    // A second call to unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etIphone = null;
    target.tvArea = null;
    target.etDetail = null;
    target.tvTitle = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    view2131296606.setOnClickListener(null);
    view2131296606 = null;
    view2131296300.setOnClickListener(null);
    view2131296300 = null;
    view2131296294.setOnClickListener(null);
    view2131296294 = null;
  }
}
