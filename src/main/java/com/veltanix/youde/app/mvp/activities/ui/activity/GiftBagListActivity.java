/*
 * Pages through gift packages using page, page_size, total_page and refreshLoadMoreLayout from
 * ListBaseActivity. initData builds the adapter and requests the current page, and loadData and
 * loadMore request the current page too. So load, which advances page, decides what comes next.
 * load resets the rows and the no-data view on page 1, then appends, and hideLoading stops both
 * spinners.
 */
package com.veltanix.youde.app.mvp.activities.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.frame.library.commonadapter.QuickTypeAdapter;
import com.frame.library.commonadapter.ViewHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.veltanix.youde.app.R;
import com.veltanix.youde.app.mvp.activities.contract.ActionContract;
import com.veltanix.youde.app.mvp.activities.di.component.DaggerActionComponent;
import com.veltanix.youde.app.mvp.activities.di.module.ActionModule;
import com.veltanix.youde.app.mvp.activities.model.entity.GiftbagBean;
import com.veltanix.youde.app.mvp.activities.presenter.ActionPresenter;
import com.veltanix.youde.app.mvp.base.ListBaseActivity;
import com.veltanix.youde.app.mvp.common.entity.ListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼包: paged list of gift packages; "buy" adds one package to the cart and the presenter moves on
 * to the cart tab.
 */
public class GiftBagListActivity extends ListBaseActivity<ActionPresenter> implements ActionContract.View {

    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.common_listview_nodata_ll)
    View vNodata;
    private QuickTypeAdapter<GiftbagBean> adapter;
    /**
     * The adapter reads this same list, so the list is changed in place and followed by
     * notifyDataSetChanged.
     */
    private List<GiftbagBean> giftbagBeans = new ArrayList<>();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerActionComponent.builder()
                .appComponent(appComponent)
                .actionModule(new ActionModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.common_listview;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("礼包");
        adapter = new QuickTypeAdapter<GiftbagBean>(getActivity(), giftbagBeans, R.layout.item_giftbag) {
            @Override
            public void bindData4View(ViewHolder holder, final GiftbagBean data, int type, int position) {
                GlideArms.with(getActivity()).load(data.getGoods_thumb()).placeholder(R.drawable.ic_default_good).into((ImageView) holder.getView(R.id.item_giftbag_icon_iv));
                holder.setText(R.id.item_giftbag_name_tv, data.getGoods_name());
                // For example, warehouse_price "199.00" and shop_integral "20" give
                // "套餐价：¥199.00+20积分".
                holder.setText(R.id.item_giftbag_price_tv, "套餐价：¥" + data.getWarehouse_price() + "+" + data.getShop_integral() + "积分");
                holder.setText(R.id.item_giftbag_welfare_tv, "(已优惠：" + data.getFormat_package_list_saving() + ")");
                // Set again on every bind because rows are recycled, so each button sends its
                // current row's package_id.
                holder.setLis(R.id.item_giftbag_buy_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.addCartAndOrder(data.getPackage_id());
                    }
                });
            }
        };
        listView.setAdapter(adapter);
        // page and page_size are ints turned into strings, so 1 and 10 become "1" and "10".
        mPresenter.getGifbagList(page + "", page_size + "");
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Both are stopped because this method cannot tell whether a refresh or a load-more was
        // running.
        refreshLoadMoreLayout.stopRefresh();
        refreshLoadMoreLayout.stopLoadMore();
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

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void load(Object obj) {
        // The presenter only calls this with a non-null page.
        ListBean<GiftbagBean> listBean = (ListBean<GiftbagBean>) obj;
        // Only the first page replaces the rows and decides the empty view; later pages append.
        if (page == 1) {
            giftbagBeans.clear();
            // An empty or null first page shows the no-data view, and any row hides it.
            vNodata.setVisibility(listBean.getList() != null && listBean.getList().size() > 0 ? View.GONE : View.VISIBLE);
        }
        if (listBean.getList() != null) {
            giftbagBeans.addAll(listBean.getList());
        }
        // The next page comes from the page the server echoes back, not from a local counter, so a
        // reply for page 2 sets page to 3. getFilter() must not be null here.
        page = listBean.getFilter().getPage() + 1;
        total_page = listBean.getPage_count();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadData() {
        // Requests whatever page currently holds; load is what moves it forward.
        mPresenter.getGifbagList(page + "", page_size + "");
    }

    @Override
    public void loadMore() {
        mPresenter.getGifbagList(page + "", page_size + "");
    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        }
    }
}
