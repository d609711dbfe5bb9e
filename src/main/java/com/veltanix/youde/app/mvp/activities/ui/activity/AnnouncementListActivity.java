/*
 * Lists announcement titles and opens AnnouncementActivity with the tapped item. initData sets the
 * screen title, attaches a QuickTypeAdapter over annountcementBeans, turns off pull-to-refresh and
 * load-more, and asks the presenter for the list once. The presenter's result comes back through
 * load, which replaces the list's contents and notifies the adapter. Because the adapter holds
 * this same list object, load changes it in place instead of assigning a new list.
 */
package com.veltanix.youde.app.mvp.activities.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.frame.library.commonadapter.QuickTypeAdapter;
import com.frame.library.commonadapter.ViewHolder;
import com.frame.library.refreshloadmore.RefreshLoadMoreLayout;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.veltanix.youde.app.R;
import com.veltanix.youde.app.mvp.activities.contract.ActionContract;
import com.veltanix.youde.app.mvp.activities.di.component.DaggerActionComponent;
import com.veltanix.youde.app.mvp.activities.di.module.ActionModule;
import com.veltanix.youde.app.mvp.activities.model.entity.AnnountcementBean;
import com.veltanix.youde.app.mvp.activities.presenter.ActionPresenter;

import java.util.ArrayList;
import java.util.List;

public class AnnouncementListActivity extends BaseActivity<ActionPresenter> implements ActionContract.View {
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.refreshLayout)
    RefreshLoadMoreLayout refreshLayout;
    @BindView(R.id.listView)
    ListView listView;
    private QuickTypeAdapter<AnnountcementBean.Item> adapter;
    /**
     * The adapter keeps this same instance, so it must be mutated, never reassigned.
     */
    private List<AnnountcementBean.Item> annountcementBeans = new ArrayList<>();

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
        tvTitle.setText("文章公告");
        // The adapter is created and attached before the presenter request is sent.
        adapter = new QuickTypeAdapter<AnnountcementBean.Item>(getActivity(), annountcementBeans, R.layout.item_announcement) {
            @Override
            public void bindData4View(ViewHolder holder, final AnnountcementBean.Item data,
                                      int position, int viewType) {
                holder.setText(R.id.item_announcement_title_tv, data.getTitle());
                // The listener is reset on every bind because ListView reuses row views. Capturing
                // the final data makes each row open its own item.
                holder.getParentView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passes the whole item, so the detail screen shows it without another
                        // request.
                        AnnouncementActivity.startActivity(AnnouncementListActivity.this.getActivity(), data);
                    }
                });
            }
        };
        listView.setAdapter(adapter);
        // With both gestures off, the list is requested only from initData.
        refreshLayout.setCanLoadMore(false);
        refreshLayout.setCanRefresh(false);
        mPresenter.getAnnouncementList();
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
        // Clearing first makes each result replace the previous one rather than append to it. A
        // null result leaves the list empty.
        annountcementBeans.clear();
        if (obj != null) {
            // This is an unchecked cast. A non-List throws here, while wrong element types only
            // fail later, when bindData4View receives them.
            annountcementBeans.addAll((List<AnnountcementBean.Item>) obj);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @OnClick({R.id.back})
    public void onClick(View view) {
        // Only back is bound, but the id check keeps other views from closing the screen if more
        // are added to the annotation.
        if (view.getId() == R.id.back) {
            finish();
        }
    }

}
