/*
 * Binds the prize screen's views and click handlers onto a MyPrizaActivity, on top of the bindings
 * made by ListBaseActivity_ViewBinding. The constructor finds each required view by id inside the
 * source view and stores it in the activity's fields. It routes clicks on the back, substance and
 * seckilling views to the activity's single OnClick method. unbind may run only once; it clears
 * this class's state and then the base binding's.
 */
package com.veltanix.youde.app.mvp.mine.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltanix.youde.app.R;
import com.veltanix.youde.app.mvp.base.ListBaseActivity_ViewBinding;

public class MyPrizaActivity_ViewBinding extends ListBaseActivity_ViewBinding {
  private MyPrizaActivity target;

  private View viewSubstance;

  private View viewBack;

  private View viewSeckilling;

  @UiThread
  public MyPrizaActivity_ViewBinding(MyPrizaActivity target) {
    // With no source view given, the window's decor view is searched, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPrizaActivity_ViewBinding(final MyPrizaActivity target, View source) {
    // Runs first, so the base list screen's views are bound before this subclass fills in its own
    // fields.
    super(target, source);

    this.target = target;

    View view;
    // A missing id, or a view of the wrong type, raises an IllegalStateException that names the
    // field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.vSubstance = Utils.findRequiredView(source, R.id.activity_mypriza_substance_v, "field 'vSubstance'");
    target.tvSubstance = Utils.findRequiredViewAsType(source, R.id.activity_mypriza_substance_tv, "field 'tvSubstance'", TextView.class);
    target.tvSeckilling = Utils.findRequiredViewAsType(source, R.id.activity_mypriza_seckilling_tv, "field 'tvSeckilling'", TextView.class);
    target.vSeckilling = Utils.findRequiredView(source, R.id.activity_mypriza_seckilling_v, "field 'vSeckilling'");
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    viewBack = view;
    // The debouncing listener drops repeated clicks that come in quick succession. All three click
    // sources call the same OnClick, which receives the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_mypriza_substance_ll, "method 'OnClick'");
    viewSubstance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_mypriza_seckilling_ll, "method 'OnClick'");
    viewSeckilling = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MyPrizaActivity target = this.target;
    // target is nulled before anything else, so a second unbind throws instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.vSubstance = null;
    target.tvSubstance = null;
    target.tvSeckilling = null;
    target.vSeckilling = null;
    target.listView = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSubstance.setOnClickListener(null);
    viewSubstance = null;
    viewSeckilling.setOnClickListener(null);
    viewSeckilling = null;

    // The base binding is released last, the reverse of the constructor's order.
    super.unbind();
  }
}
