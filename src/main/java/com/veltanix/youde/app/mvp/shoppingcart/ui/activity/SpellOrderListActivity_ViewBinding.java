/*
 * Connects SpellOrderListActivity to its inflated layout. The constructor looks up each view named
 * by the activity's @BindView fields, checks its type and stores it in that field. It also routes
 * taps on the time, sales, style, back and price views to OnClick. unbind must be called once
 * afterwards; it clears those fields and detaches the listeners, so the activity stops holding
 * views.
 */
package com.veltanix.youde.app.mvp.shoppingcart.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.frame.library.refreshloadmore.RefreshLoadMoreLayout;
import com.veltanix.youde.app.R;

/**
 * Holds the activity only between construction and unbind; target becomes null after that, which
 * unbind uses to refuse a second call.
 */
public class SpellOrderListActivity_ViewBinding implements Unbinder {
  private SpellOrderListActivity target;

  /**
   * Each of these five fields keeps one clickable view so unbind can detach its listener; the back
   * button and price row have no activity field, so these are their only references.
   */
  private View view2131296427;

  private View view2131296425;

  private View view2131296426;

  private View view2131296606;

  private View view2131296423;

  @UiThread
  public SpellOrderListActivity_ViewBinding(SpellOrderListActivity target) {
    // Without an explicit root, views are searched from the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpellOrderListActivity_ViewBinding(final SpellOrderListActivity target, View source) {
    this.target = target;

    View view;
    // The description names the field and method that need this view and goes into the error
    // raised when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.activity_goodslist_time_tv, "field 'tvTime' and method 'OnClick'");
    target.tvTime = Utils.castView(view, R.id.activity_goodslist_time_tv, "field 'tvTime'", TextView.class);
    view2131296427 = view;
    // DebouncingOnClickListener drops a tap that comes right after one it has just handled, so a
    // double tap does not send two identical requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_goodslist_sales_tv, "field 'tvSales' and method 'OnClick'");
    target.tvSales = Utils.castView(view, R.id.activity_goodslist_sales_tv, "field 'tvSales'", TextView.class);
    view2131296425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // ivPrice and tvPrice get no listener; price taps are handled through the
    // activity_goodslist_price_ll view bound further down.
    target.ivPrice = Utils.findRequiredViewAsType(source, R.id.activity_goodslist_price_iv, "field 'ivPrice'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.activity_goodslist_price_tv, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_goodslist_style_cb, "field 'cbListStyle' and method 'OnClick'");
    target.cbListStyle = Utils.castView(view, R.id.activity_goodslist_style_cb, "field 'cbListStyle'", CheckBox.class);
    view2131296426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.gridView = Utils.findRequiredViewAsType(source, R.id.activity_goodslist_gv, "field 'gridView'", GridView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.activity_goodslist_lv, "field 'listView'", ListView.class);
    target.refreshLoadMoreLayoutForGridView = Utils.findRequiredViewAsType(source, R.id.activity_goodslist_gridview_refreshlayout, "field 'refreshLoadMoreLayoutForGridView'", RefreshLoadMoreLayout.class);
    target.refreshLoadMoreLayoutForListView = Utils.findRequiredViewAsType(source, R.id.activity_goodslist_listview_refreshlayout, "field 'refreshLoadMoreLayoutForListView'", RefreshLoadMoreLayout.class);
    target.vTitle = Utils.findRequiredView(source, R.id.activity_goodslist_title_v, "field 'vTitle'");
    target.vNodata = Utils.findRequiredView(source, R.id.activity_goodslist_nodata_v, "field 'vNodata'");
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    view2131296606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_goodslist_price_ll, "method 'OnClick'");
    view2131296423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SpellOrderListActivity target = this.target;
    // A second unbind fails fast instead of touching listeners and fields that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvSales = null;
    target.ivPrice = null;
    target.tvPrice = null;
    target.cbListStyle = null;
    target.gridView = null;
    target.listView = null;
    target.refreshLoadMoreLayoutForGridView = null;
    target.refreshLoadMoreLayoutForListView = null;
    target.vTitle = null;
    target.vNodata = null;

    // Removing the listeners drops the views' references to the activity held through the click
    // callbacks.
    view2131296427.setOnClickListener(null);
    view2131296427 = null;
    view2131296425.setOnClickListener(null);
    view2131296425 = null;
    view2131296426.setOnClickListener(null);
    view2131296426 = null;
    view2131296606.setOnClickListener(null);
    view2131296606 = null;
    view2131296423.setOnClickListener(null);
    view2131296423 = null;
  }
}
