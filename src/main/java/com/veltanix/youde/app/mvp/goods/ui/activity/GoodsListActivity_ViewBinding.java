/*
 * Looks up the goods list screen's views in a root view, stores them in the activity's fields and
 * sends clicks from seven views to the activity's single OnClick method, which tells them apart by
 * the view passed in. The constructor does all binding at once; unbind undoes it by clearing those
 * fields and removing each listener. The private View fields exist so unbind can reach every view
 * that got a listener, three of which have no field in the activity. One instance binds one
 * activity and can be unbound once.
 */
package com.veltanix.youde.app.mvp.goods.ui.activity;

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
 * Binds the list, grid, sort bar and search title of GoodsListActivity; their clicks go to target.OnClick.
 */
public class GoodsListActivity_ViewBinding implements Unbinder {
    private GoodsListActivity target;
    private View activityGoodslistPriceLlView;
    private View activityGoodslistSalesTvView;
    private View activityGoodslistTimeTvView;
    private View backView;
    private View activityGoodslistStyleCbView;
    private View searchTitleSearchTvView;
    private View searchTitleKeywordTvView;

    @UiThread
    public GoodsListActivity_ViewBinding(GoodsListActivity target) {
        // Uses the window's decor view as root, so every id is looked up across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodsListActivity_ViewBinding(final GoodsListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id
        // is missing or the view has another class, so a layout mismatch fails here rather than
        // later in the activity.
        target.listView = Utils.findRequiredViewAsType(source, R.id.activity_goodslist_lv, "field 'listView'", ListView.class);
        target.gridView = Utils.findRequiredViewAsType(source, R.id.activity_goodslist_gv, "field 'gridView'", GridView.class);
        target.refreshLoadMoreLayoutForListView = Utils.findRequiredViewAsType(source, R.id.activity_goodslist_listview_refreshlayout, "field 'refreshLoadMoreLayoutForListView'", RefreshLoadMoreLayout.class);
        target.refreshLoadMoreLayoutForGridView = Utils.findRequiredViewAsType(source, R.id.activity_goodslist_gridview_refreshlayout, "field 'refreshLoadMoreLayoutForGridView'", RefreshLoadMoreLayout.class);
        target.vNodata = Utils.findRequiredView(source, R.id.activity_goodslist_nodata_v, "field 'vNodata'");
        // For a view that both fills a field and takes a click, it is found once, cast for the
        // field, saved for unbind and then given its listener.
        view = Utils.findRequiredView(source, R.id.activity_goodslist_time_tv, "field 'tvTime' and method 'OnClick'");
        target.tvTime = Utils.castView(view, R.id.activity_goodslist_time_tv, "field 'tvTime'", TextView.class);
        activityGoodslistTimeTvView = view;
        // ButterKnife's DebouncingOnClickListener shares one enabled flag among all its listeners
        // and resets it on the next main-thread pass, so a second tap on any of these views within
        // that window is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_goodslist_sales_tv, "field 'tvSales' and method 'OnClick'");
        target.tvSales = Utils.castView(view, R.id.activity_goodslist_sales_tv, "field 'tvSales'", TextView.class);
        activityGoodslistSalesTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // tvPrice and ivPrice are bound without a listener; the click for that area is bound on
        // activity_goodslist_price_ll below.
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.activity_goodslist_price_tv, "field 'tvPrice'", TextView.class);
        target.ivPrice = Utils.findRequiredViewAsType(source, R.id.activity_goodslist_price_iv, "field 'ivPrice'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.activity_goodslist_style_cb, "field 'cbListStyle' and method 'OnClick'");
        target.cbListStyle = Utils.castView(view, R.id.activity_goodslist_style_cb, "field 'cbListStyle'", CheckBox.class);
        activityGoodslistStyleCbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_title_search_tv, "field 'tvFilter' and method 'OnClick'");
        target.tvFilter = Utils.castView(view, R.id.search_title_search_tv, "field 'tvFilter'", TextView.class);
        searchTitleSearchTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // Bound only for its click, so the view is kept here and not in the activity.
        view = Utils.findRequiredView(source, R.id.activity_goodslist_price_ll, "method 'OnClick'");
        activityGoodslistPriceLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_title_keyword_tv, "method 'OnClick'");
        searchTitleKeywordTvView = view;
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
        GoodsListActivity target = this.target;
        // A second unbind throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so the binding counts as released even if a later
        // line throws.
        this.target = null;

        // Nulling the activity's fields drops its references to the views, so any later use of
        // them in the activity meets null.
        target.listView = null;
        target.gridView = null;
        target.refreshLoadMoreLayoutForListView = null;
        target.refreshLoadMoreLayoutForGridView = null;
        target.vNodata = null;
        target.tvTime = null;
        target.tvSales = null;
        target.tvPrice = null;
        target.ivPrice = null;
        target.cbListStyle = null;
        target.tvFilter = null;

        // Each listener is removed before its reference is dropped, because the anonymous
        // listeners hold the final target and would still call its OnClick on a later tap.
        activityGoodslistPriceLlView.setOnClickListener(null);
        activityGoodslistPriceLlView = null;
        activityGoodslistSalesTvView.setOnClickListener(null);
        activityGoodslistSalesTvView = null;
        activityGoodslistTimeTvView.setOnClickListener(null);
        activityGoodslistTimeTvView = null;
        backView.setOnClickListener(null);
        backView = null;
        activityGoodslistStyleCbView.setOnClickListener(null);
        activityGoodslistStyleCbView = null;
        searchTitleSearchTvView.setOnClickListener(null);
        searchTitleSearchTvView = null;
        searchTitleKeywordTvView.setOnClickListener(null);
        searchTitleKeywordTvView = null;
    }
}
