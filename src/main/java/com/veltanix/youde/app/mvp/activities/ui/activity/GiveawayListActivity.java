/*
 * Shows a titled grid screen with its banner made visible, backed by a local list of goods items.
 * setupActivityComponent wires in the presenter, but initData never asks it for data. Instead the
 * list is filled locally and the adapter is refreshed once. The view-contract callbacks, load
 * included, leave the screen unchanged.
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

import com.frame.library.commonadapter.QuickTypeAdapter;
import com.frame.library.commonadapter.ViewHolder;
import com.frame.library.widget.SwipeRefreshView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.veltanix.youde.app.R;
import com.veltanix.youde.app.mvp.activities.contract.ActionContract;
import com.veltanix.youde.app.mvp.activities.di.component.DaggerActionComponent;
import com.veltanix.youde.app.mvp.activities.di.module.ActionModule;
import com.veltanix.youde.app.mvp.activities.presenter.ActionPresenter;
import com.veltanix.youde.app.mvp.goods.model.entity.GoodsBean;

import java.util.ArrayList;
import java.util.List;

public class GiveawayListActivity extends BaseActivity<ActionPresenter> implements ActionContract.View {
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.common_gridview_banner_iv)
    ImageView ivBanner;
    @BindView(R.id.refreshLayout)
    SwipeRefreshView refreshLayout;
    @BindView(R.id.gridview)
    GridView gridview;
    /**
     * Handed to the adapter in initData and only filled afterwards, which is why the adapter is
     * notified after the loop.
     */
    private List<GoodsBean> goodsBeans = new ArrayList<>();
    private QuickTypeAdapter<GoodsBean> adapter;
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the action component from the app-wide component plus a module that wraps this
        // activity as the contract view, then injects this instance.
        DaggerActionComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .actionModule(new ActionModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The layout must hold every id bound by the view binding (title, banner, refresh layout
        // and grid), because each required lookup throws if its view is missing.
        return R.layout.common_gridview;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("赠品");
        ivBanner.setVisibility(View.VISIBLE);
        // Cells are inflated from item_presale, but bindData4View writes nothing from GoodsBean
        // into them, so each cell keeps the layout's own content.
        adapter = new QuickTypeAdapter<GoodsBean>(getActivity(), goodsBeans, R.layout.item_presale) {
            @Override
            public void bindData4View(ViewHolder holder, GoodsBean data, int parentPosition, int itemViewType) {

            }
        };
        gridview.setAdapter(adapter);
        // Fills the grid with empty placeholder items
        for (int i = 0; i < 10; i++) {
            goodsBeans.add(new GoodsBean());
        }
        // Needed because the items were added after setAdapter; the grid goes from 0 cells to 10.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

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
    public void load(Object object) {

    }

    @Override
    public Activity getActivity() {
        // Gives the adapter and contract callers this activity as their context.
        return this;
    }
}
