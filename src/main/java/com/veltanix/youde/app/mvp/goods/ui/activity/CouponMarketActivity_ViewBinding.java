/*
 * Connects CouponMarketActivity's annotated fields and click handler to views in its layout. The
 * constructor lets the base binding bind its views first, then looks up each view by id, casts it
 * where the field has a concrete type, and routes taps on the two tabs and the back button to
 * onClick. unbind reverses this and works only once.
 */
package com.veltanix.youde.app.mvp.goods.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltanix.youde.app.R;
import com.veltanix.youde.app.mvp.base.ListBaseActivity_ViewBinding;

public class CouponMarketActivity_ViewBinding extends ListBaseActivity_ViewBinding {
  private CouponMarketActivity target;

  private View view2131296385;

  private View view2131296384;

  private View view2131296606;

  @UiThread
  public CouponMarketActivity_ViewBinding(CouponMarketActivity target) {
    // With only the activity given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponMarketActivity_ViewBinding(final CouponMarketActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.vNodata = Utils.findRequiredView(source, R.id.common_listview_nodata_ll, "field 'vNodata'");
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    // The view is looked up once and reused for both the field cast and the click listener; a
    // missing id throws rather than leaving the field null.
    view = Utils.findRequiredView(source, R.id.activity_coupon_market_well_tv, "field 'tvWell' and method 'onClick'");
    target.tvWell = Utils.castView(view, R.id.activity_coupon_market_well_tv, "field 'tvWell'", TextView.class);
    view2131296385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_coupon_market_task_tv, "field 'tvTask' and method 'onClick'");
    target.tvTask = Utils.castView(view, R.id.activity_coupon_market_task_tv, "field 'tvTask'", TextView.class);
    view2131296384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CouponMarketActivity target = this.target;
    // A second unbind fails here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.vNodata = null;
    target.listView = null;
    target.tvWell = null;
    target.tvTask = null;

    // The views are kept only so their listeners can be detached here.
    view2131296385.setOnClickListener(null);
    view2131296385 = null;
    view2131296384.setOnClickListener(null);
    view2131296384 = null;
    view2131296606.setOnClickListener(null);
    view2131296606 = null;

    // The base binding is released last, after this class has cleared its own fields.
    super.unbind();
  }
}
