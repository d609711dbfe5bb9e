/*
 * Binds the views of AddressInfoActivity from a root view. It looks up a list, three clickable
 * rows (province, city and district), a text view and a plain view per row, and a back control,
 * and stores them into the activity's fields. Taps on the three rows and the back control all go
 * to the activity's single onClick, which tells them apart by the view passed in. The clickable
 * views are also kept in this binder's own fields so that unbind can remove their listeners.
 * unbind may run only once per binder; a second call throws.
 */
package com.veltanix.youde.app.mvp.address.ui.actiity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltanix.youde.app.R;

/**
 * View binder for {@link AddressInfoActivity}
 *
 */
public class AddressInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, so null here means the bindings were already released.
   */
  private AddressInfoActivity target;

  /**
   * The activity field is nulled in unbind, so this copy is the only way left to reach the view
   * and remove its listener.
   */
  private View provinceLlView;

  private View cityLlView;

  private View districtLlView;

  private View backView;

  @UiThread
  public AddressInfoActivity_ViewBinding(final AddressInfoActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set,
    // or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressInfoActivity_ViewBinding(final AddressInfoActivity target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    // findRequiredView throws if the id is missing, and the quoted text names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.activity_address_info_province_ll, "field 'llProvince' and method 'onClick'");
    target.llProvince = Utils.castView(view, R.id.activity_address_info_province_ll, "field 'llProvince'", LinearLayout.class);
    provinceLlView = view;
    // Butter Knife's debouncing listener drops further taps until the main thread has moved on, so
    // a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_address_info_city_ll, "field 'llCity' and method 'onClick'");
    target.llCity = Utils.castView(view, R.id.activity_address_info_city_ll, "field 'llCity'", LinearLayout.class);
    cityLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_address_info_district_ll, "field 'llDistrict' and method 'onClick'");
    target.llDistrict = Utils.castView(view, R.id.activity_address_info_district_ll, "field 'llDistrict'", LinearLayout.class);
    districtLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvProvince = Utils.findRequiredViewAsType(source, R.id.activity_address_info_province_tv, "field 'tvProvince'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.activity_address_info_city_tv, "field 'tvCity'", TextView.class);
    target.tvDistrict = Utils.findRequiredViewAsType(source, R.id.activity_address_info_district_tv, "field 'tvDistrict'", TextView.class);
    target.vProvince = Utils.findRequiredView(source, R.id.activity_address_info_province_v, "field 'vProvince'");
    target.vCity = Utils.findRequiredView(source, R.id.activity_address_info_city_v, "field 'vCity'");
    target.vDistrict = Utils.findRequiredView(source, R.id.activity_address_info_district_v, "field 'vDistrict'");
    // The back control has no activity field; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressInfoActivity target = this.target;
    // Guards against a second unbind, which would otherwise fail on the already-nulled view fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.llProvince = null;
    target.llCity = null;
    target.llDistrict = null;
    target.tvProvince = null;
    target.tvCity = null;
    target.tvDistrict = null;
    target.vProvince = null;
    target.vCity = null;
    target.vDistrict = null;

    // Removing the listener drops the anonymous class's reference to the activity, so a view that
    // outlives it does not keep it alive.
    provinceLlView.setOnClickListener(null);
    provinceLlView = null;
    cityLlView.setOnClickListener(null);
    cityLlView = null;
    districtLlView.setOnClickListener(null);
    districtLlView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
