/*
 * Shows the goods list for one group-buy activity, whose id comes from the launching Intent's "id"
 * extra, in either a grid or a list that share one backing list. initData picks the layout and
 * asks GoodsPresenter for the first page. The presenter answers through load, which fills
 * goodsBeanList, advances page and records total_page. Pull-to-refresh, load-more and the sort
 * headers all call spellOrderGoodsList again with the current act_id, sortType, sortOrder, page
 * and page_size. Each of them resets page to 1 when the list must start over.
 */
package com.veltanix.youde.app.mvp.shoppingcart.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.frame.library.commonadapter.QuickTypeAdapter;
import com.frame.library.commonadapter.ViewHolder;
import com.frame.library.refreshloadmore.RefreshLoadMoreLayout;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.utils.ArmsUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.veltanix.youde.app.R;
import com.veltanix.youde.app.mvp.common.entity.ListBean;
import com.veltanix.youde.app.mvp.goods.contract.GoodsContract;
import com.veltanix.youde.app.mvp.goods.di.component.DaggerGoodsCompoment;
import com.veltanix.youde.app.mvp.goods.di.module.GoodsModule;
import com.veltanix.youde.app.mvp.goods.model.entity.GoodsBean;
import com.veltanix.youde.app.mvp.goods.presenter.GoodsPresenter;
import com.veltanix.youde.app.mvp.goods.ui.activity.GoodsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 拼团商品列表
 */

public class SpellOrderListActivity extends BaseActivity<GoodsPresenter> implements GoodsContract.View, RefreshLoadMoreLayout.CallBack {

    private static final int TV_TIME_ID = R.id.activity_goodslist_time_tv, TV_SALES_ID = R.id.activity_goodslist_sales_tv, LL_PRICE_ID = R.id.activity_goodslist_price_ll, CB_STYLE_ID = R.id.activity_goodslist_style_cb;
    @BindView(TV_TIME_ID)
    TextView tvTime;
    @BindView(TV_SALES_ID)
    TextView tvSales;
    @BindView(R.id.activity_goodslist_price_iv)
    ImageView ivPrice;
    @BindView(R.id.activity_goodslist_price_tv)
    TextView tvPrice;
    @BindView(CB_STYLE_ID)
    CheckBox cbListStyle;
    @BindView(R.id.activity_goodslist_gv)
    GridView gridView;
    @BindView(R.id.activity_goodslist_lv)
    ListView listView;
    @BindView(R.id.activity_goodslist_gridview_refreshlayout)
    RefreshLoadMoreLayout refreshLoadMoreLayoutForGridView;
    @BindView(R.id.activity_goodslist_listview_refreshlayout)
    RefreshLoadMoreLayout refreshLoadMoreLayoutForListView;

    @BindView(R.id.activity_goodslist_title_v)
    View vTitle;
    @BindView(R.id.activity_goodslist_nodata_v)
    View vNodata;

    /**
     * Activity id, read once in initData and sent with every list request.
     */
    private String act_id;
    private QuickTypeAdapter<GoodsBean> adapter;
    /**
     * Sort field and direction sent with every request; the defaults match what the time header
     * sets, goods_id descending.
     */
    private String sortType = "goods_id";
    /**
     * Price-header toggle: true means the next price tap sends "desc", false means it sends "asc".
     */
    private boolean isAsc = true;
    private String sortOrder = "desc";
    /**
     * page is the next page to request, not the last one shown; total_page stays 0 until the first
     * answer arrives, so a load-more before then requests nothing and only shows the end-of-list
     * toast.
     */
    protected int page_size = 10, page = 1,total_page = 0;

    /**
     * Shared by whichever adapter setListData builds, so switching between grid and list keeps the
     * loaded items.
     */
    private List<GoodsBean> goodsBeanList = new ArrayList<>();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the goods component with this activity as the view and injects it, which supplies
        // the mPresenter that initData calls.
        DaggerGoodsCompoment
                .builder()
                .appComponent(appComponent)
                .goodsModule(new GoodsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_goodslist;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        vTitle.setVisibility(View.GONE);
        act_id = getIntent().getStringExtra("id");
        // Both layouts get this activity as callback, so a pull on either one reaches onRefresh or
        // onLoadMore.
        refreshLoadMoreLayoutForGridView.init(new RefreshLoadMoreLayout.Config(this));
        refreshLoadMoreLayoutForListView.init(new RefreshLoadMoreLayout.Config(this));
        // Creates the adapter before the first request, because load calls notifyDataSetChanged on
        // it when the answer arrives.
        setListData();
        mPresenter.spellOrderGoodsList(act_id, sortType, sortOrder, page, page_size);
    }

    @Override
    public void load(Object d) {

        // A null answer shows the no-data view only for page 1; a null for a later page hides it
        // and leaves the list as it is.
        if (page == 1 && d == null) {
            vNodata.setVisibility(View.VISIBLE);
        }else{
            vNodata.setVisibility(View.GONE);
        }
        if (d == null) {
            return;
        }
        ListBean bean = (ListBean) d;
        // Page 1 means a refresh or a new sort, so old items are dropped before the new page is
        // appended.
        if (page == 1) {
            goodsBeanList.clear();
        }

        goodsBeanList.addAll(bean.getList());
        // The next page comes from the page the server echoes back, not from the request: an
        // answer for page 2 with page_count 3 sets page to 3 and total_page to 3.
        page = bean.getFilter().getPage() + 1;
        total_page = bean.getPage_count();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        // Restarting at page 1 makes load clear the old items when the answer arrives.
        page = 1;
        mPresenter.spellOrderGoodsList(act_id,sortType,sortOrder,page,page_size);
    }

    @Override
    public void onLoadMore() {
        // Worked case: after page 3 of 3 loads, page is 4, so the request is skipped and the
        // branch below stops the spinner of the visible layout and shows the end-of-list toast.
        if(page <= total_page){
            mPresenter.spellOrderGoodsList(act_id,sortType,sortOrder,page,page_size);
        }


        if (page > total_page){
            if (refreshLoadMoreLayoutForListView.getVisibility() == View.VISIBLE) {
                refreshLoadMoreLayoutForListView.stopLoadMore();
            }
            if (refreshLoadMoreLayoutForGridView.getVisibility() == View.VISIBLE) {
                refreshLoadMoreLayoutForGridView.stopLoadMore();
            }
            ArmsUtils.makeText(getActivity(), "已经是最后一条");
        }
    }

    @OnClick({R.id.back, R.id.activity_goodslist_time_tv, R.id.activity_goodslist_sales_tv, R.id.activity_goodslist_price_ll, R.id.activity_goodslist_style_cb})
    public void OnClick(View v) {
        switch (v.getId()) {
            // Time and sales reset isAsc, so a later price tap starts again from "desc"; each
            // header sets page to 1 so the answer replaces the list.
            case R.id.activity_goodslist_time_tv:
                tvTime.setTextColor(getResources().getColor(R.color.textcolor_black));
                tvSales.setTextColor(getResources().getColor(R.color.textcolor_gray));
                tvPrice.setTextColor(getResources().getColor(R.color.textcolor_gray));
                sortType = "goods_id";
                ivPrice.setImageResource(R.drawable.ic_default_price);
                isAsc = true;
                sortOrder = "desc";
                page = 1;
                mPresenter.spellOrderGoodsList(act_id, sortType, sortOrder, page, page_size);
                break;
            case R.id.activity_goodslist_sales_tv:
                tvTime.setTextColor(getResources().getColor(R.color.textcolor_gray));
                tvSales.setTextColor(getResources().getColor(R.color.textcolor_black));
                tvPrice.setTextColor(getResources().getColor(R.color.textcolor_gray));
                sortType = "sales_volume";
                sortOrder = "desc";
                ivPrice.setImageResource(R.drawable.ic_default_price);
                isAsc = true;
                page = 1;
                mPresenter.spellOrderGoodsList(act_id, sortType, sortOrder, page, page_size);
                break;
            case R.id.activity_goodslist_price_ll:
                tvTime.setTextColor(getResources().getColor(R.color.textcolor_gray));
                tvSales.setTextColor(getResources().getColor(R.color.textcolor_gray));
                tvPrice.setTextColor(getResources().getColor(R.color.textcolor_black));
                page = 1;
                // Each price tap flips the direction: the first tap after another header sends
                // "desc", the next "asc", then "desc" again.
                if (isAsc) {
                    isAsc = false;
                    sortOrder = "desc";
                    ivPrice.setImageResource(R.drawable.ic_price_asc);
                } else {
                    isAsc = true;
                    sortOrder = "asc";
                    ivPrice.setImageResource(R.drawable.ic_price_desc);
                }
                sortType = "shop_price";

                mPresenter.spellOrderGoodsList(act_id, sortType, sortOrder, page, page_size);
                break;
            // Only swaps layout and adapter; the items already loaded stay and no request is sent.
            case R.id.activity_goodslist_style_cb:
                setListData();
                break;
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Checked shows the grid, unchecked the list, and the other refresh container goes GONE, which
     * onLoadMore checks to pick the spinner to stop. A new adapter is built each time over
     * goodsBeanList and set on the matching view, so load always notifies the newest one.
     */
    private void setListData() {
        if (cbListStyle.isChecked()) {
            refreshLoadMoreLayoutForGridView.setVisibility(View.VISIBLE);
            refreshLoadMoreLayoutForListView.setVisibility(View.GONE);
            adapter = new QuickTypeAdapter<GoodsBean>(getActivity(), goodsBeanList, R.layout.item_goodsgird) {
                @Override
                public void bindData4View(ViewHolder viewHolder, GoodsBean data, int position, int imgPos) {
                    SpellOrderListActivity.this.fillData(viewHolder, data);
                    // Tapping an item opens GoodsActivity for the bean bound to that row.
                    viewHolder.getParentView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            GoodsActivity.startActivity(SpellOrderListActivity.this.getActivity(), data,0);
                        }
                    });
                }
            };
            gridView.setAdapter(adapter);

        } else {
            refreshLoadMoreLayoutForGridView.setVisibility(View.GONE);
            refreshLoadMoreLayoutForListView.setVisibility(View.VISIBLE);
            adapter = new QuickTypeAdapter<GoodsBean>(getActivity(), goodsBeanList, R.layout.item_goodslist) {
                @Override
                public void bindData4View(ViewHolder viewHolder, GoodsBean data, int position, int imgPos) {
                    SpellOrderListActivity.this.fillData(viewHolder, data);
                    viewHolder.getParentView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            GoodsActivity.startActivity(SpellOrderListActivity.this.getActivity(), data,0);
                        }
                    });
                }
            };
            listView.setAdapter(adapter);
        }
    }

    /**
     * Both row layouts share these view ids; stock and sales are hidden, and a thumbnail that
     * fails to load shows ic_default_good instead.
     */
    public void fillData(ViewHolder viewHolder, GoodsBean data) {
        ((TextView) viewHolder.getView(R.id.item_goods_name_tv)).setText(data.getGoods_name());
        viewHolder.setVisibility(R.id.item_goods_stock_tv, View.GONE);
        viewHolder.setVisibility(R.id.item_goods_sales_tv, View.GONE);
        ((TextView) viewHolder.getView(R.id.common_money_tv)).setText(data.getShop_price());
        ((TextView) viewHolder.getView(R.id.common_money_integral_tv)).setText(data.getShop_integral());
        GlideArms.with(getActivity()).load(data.getGoods_thumb()).error(R.drawable.ic_default_good).into((ImageView) viewHolder.getView(R.id.item_goods_icon_iv));
        viewHolder.setLis(R.id.item_goods_cart_tv, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Stops the pull and load-more spinners after each answer, as GoodsListActivity does.
        refreshLoadMoreLayoutForListView.stopRefresh();
        refreshLoadMoreLayoutForListView.stopLoadMore();
        refreshLoadMoreLayoutForGridView.stopRefresh();
        refreshLoadMoreLayoutForGridView.stopLoadMore();
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    /**
     * Returns this activity; the adapters, Glide calls and toasts use it as their context.
     */
    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public RxPermissions getRxPermissions() {
        return null;
    }

}
