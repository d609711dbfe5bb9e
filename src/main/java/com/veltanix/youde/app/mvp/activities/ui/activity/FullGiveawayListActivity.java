/*
 * Shows every full-giveaway promotion as one unpaged list. initData builds the adapter over
 * giveawayBeans, turns off refresh and load-more, and asks ActionPresenter for the list. The
 * presenter answers through load, which replaces the rows. mPresenter comes from the injection in
 * setupActivityComponent, so that must run before initData. Tapping a row opens
 * FullGiveawayActivity, and back finishes the screen.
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
import com.frame.library.refreshloadmore.RefreshLoadMoreLayout;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.veltanix.youde.app.R;
import com.veltanix.youde.app.mvp.activities.contract.ActionContract;
import com.veltanix.youde.app.mvp.activities.di.component.DaggerActionComponent;
import com.veltanix.youde.app.mvp.activities.di.module.ActionModule;
import com.veltanix.youde.app.mvp.activities.model.entity.FullGiveawayListBean;
import com.veltanix.youde.app.mvp.activities.presenter.ActionPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * All full-giveaway promotions as a single page; a row opens FullGiveawayActivity with its id.
 */
public class FullGiveawayListActivity extends BaseActivity<ActionPresenter> implements ActionContract.View {
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.refreshLayout)
    RefreshLoadMoreLayout refreshLayout;
    @BindView(R.id.listView)
    ListView listView;
    private QuickTypeAdapter<FullGiveawayListBean> adapter;
    /**
     * Shared with the adapter, so load changes this list in place and then notifies; assigning a
     * new list would leave the adapter showing the old one.
     */
    private List<FullGiveawayListBean> giveawayBeans = new ArrayList<>();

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
        // The layout must hold the title, refreshLayout, listView and back ids that the bindings
        // look up.
        return R.layout.common_listview;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("满减送");
        adapter = new QuickTypeAdapter<FullGiveawayListBean>(getActivity(), giveawayBeans, R.layout.item_fullgiveaway) {
            @Override
            public void bindData4View(ViewHolder holder, final FullGiveawayListBean data, int position, int viewType) {
                GlideArms.with(getActivity()).load(data.getAct_thumb()).placeholder(R.drawable.ic_action_default).into((ImageView) holder.getView(R.id.item_fullgiveaway_banner_iv));
                holder.setText(R.id.item_fullgiveaway_name_tv, data.getAct_name());
                // A null time shows as "null", because string concatenation writes null that way.
                holder.setText(R.id.item_fullgiveaway_time_tv, "活动时间:" + data.getBegin_time() + "至" + data.getEnd_time());
                // Set again on each bind because rows are recycled, so the listener captures this
                // row's data and not a previous row's.
                holder.getParentView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), FullGiveawayActivity.class);
                        // The detail screen must read the same "id" extra.
                        intent.putExtra("id", data.getAct_id());
                        startActivity(intent);
                    }
                });
            }
        };
        listView.setAdapter(adapter);
        // The whole list comes in one call, so neither gesture has anything to load.
        refreshLayout.setCanLoadMore(false);
        refreshLayout.setCanRefresh(false);
        mPresenter.getFullGiveawayList();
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
    public void load(Object obj) {
        // Clearing first makes a repeated load replace the rows rather than append to them; a null
        // result leaves the list empty.
        giveawayBeans.clear();
        if (obj != null) {
            // obj must be a List of FullGiveawayListBean. The cast checks only List, so a wrong
            // element type fails later, when a row is bound.
            giveawayBeans.addAll((List<FullGiveawayListBean>) obj);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @OnClick({R.id.back})
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        }
    }
}
