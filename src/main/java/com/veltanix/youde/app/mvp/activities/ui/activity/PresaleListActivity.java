/*
 * Shows a paged grid of presale goods. initData wires the adapter and asks the presenter for the
 * current page, and the presenter answers through load, which adds that page's PresaleBean items
 * and advances the page counter. page, page_size, total_page and refreshLoadMoreLayout come from
 * ListBaseActivity, whose loadData and loadMore hooks both request the page held in page.
 * hideLoading stops both the refresh and load-more indicators. Tapping a cell opens the goods
 * screen for that item.
 */
package com.veltanix.youde.app.mvp.activities.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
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
import com.veltanix.youde.app.mvp.activities.model.entity.PresaleBean;
import com.veltanix.youde.app.mvp.activities.presenter.ActionPresenter;
import com.veltanix.youde.app.mvp.base.ListBaseActivity;
import com.veltanix.youde.app.mvp.common.entity.ListBean;
import com.veltanix.youde.app.mvp.goods.ui.activity.GoodsActivity;

import java.util.ArrayList;
import java.util.List;

public class PresaleListActivity extends ListBaseActivity<ActionPresenter> implements ActionContract.View {

    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.common_gridview_banner_iv)
    ImageView imageView;
    @BindView(R.id.gridview)
    GridView gridView;
    private List<PresaleBean> beanList = new ArrayList<>();
    private QuickTypeAdapter<PresaleBean> adapter;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerActionComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .actionModule(new ActionModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.common_gridview;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("预售");
        imageView.setImageResource(R.drawable.ic_presale_banner);
        adapter = new QuickTypeAdapter<PresaleBean>(getActivity(), beanList, R.layout.item_presale) {
            @Override
            public void bindData4View(ViewHolder holder, final PresaleBean data, int parentPosition, int itemViewType) {
                // If the thumbnail fails to load, the default goods image is shown; the cast
                // requires item_presale_icon_iv to be an ImageView.
                GlideArms.with(getActivity()).load(data.getGoods_thumb())
                        .error(R.drawable.ic_default_good)
                        .into((ImageView) holder.getView(R.id.item_presale_icon_iv));
                holder.setText(R.id.item_presale_name_tv, data.getGoods_name());
                holder.setText(R.id.common_money_tv, data.getWarehouse_price());
                holder.setText(R.id.common_money_integral_tv, data.getShop_integral());
                // Appends 人 to getPre_num, so 12 is shown as 12人.
                holder.setText(R.id.item_presale_peoplenum_tv, data.getPre_num() + "人");
                // A fresh listener is set on each bind, so a recycled cell opens the item it now
                // shows; 5 is passed to GoodsActivity unchanged.
                holder.getParentView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GoodsActivity.startActivity(getActivity(), data, 5);
                    }
                });
            }
        };
        gridView.setAdapter(adapter);
        // Page values go to the presenter as strings; this first request uses whatever page the
        // base class starts with.
        mPresenter.getPresaleList(page + "", page_size + "");
    }

    @Override
    public void load(Object object) {
        // Page 1 means a fresh load, so old rows are dropped before new ones are added; later
        // pages append.
        if (page == 1)
            beanList.clear();
        if (object != null) {
            ListBean<PresaleBean> bean = (ListBean<PresaleBean>) object;
            if (bean != null && bean.getList() != null) {
                beanList.addAll(bean.getList());
            }
            // The next page is taken from the page echoed in the reply's filter, not counted
            // locally: a reply for page 2 makes the next request ask for 3.
            page = bean.getFilter().getPage() + 1;
            total_page = bean.getPage_count();
        }
        // Runs even when object is null, so a first-page clear still empties the grid.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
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

    @OnClick(R.id.back)
    public void onClick(View view){
        if(view.getId() == R.id.back){
            finish();
        }
    }

    @Override
    public void loadData() {
        // loadData and loadMore send the same request; which page is fetched depends only on page
        // as last set by load.
        mPresenter.getPresaleList(page + "", page_size + "");
    }

    @Override
    public void loadMore() {
        mPresenter.getPresaleList(page + "", page_size + "");
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
