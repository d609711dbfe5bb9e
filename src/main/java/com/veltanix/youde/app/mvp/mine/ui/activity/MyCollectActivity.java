/*
 * Gets its presenter from the goods component, asks for the first page in initData, and receives
 * each page in load, which appends to collectBeans and rebuilds the groups. Paging state (page,
 * page_size, total_page) and refreshLoadMoreLayout come from ListBaseActivity. load sets page to
 * one past the page the server reports, and both loadData and loadMore request whatever page then
 * holds. Deletes go from the adapter's callback to setCollectStatus, and only a reply other than
 * "error" removes the row locally.
 */
package com.veltanix.youde.app.mvp.mine.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.veltanix.youde.app.R;
import com.veltanix.youde.app.mvp.base.ListBaseActivity;
import com.veltanix.youde.app.mvp.common.entity.ListBean;
import com.veltanix.youde.app.mvp.common.entity.RequestCallBack;
import com.veltanix.youde.app.mvp.goods.contract.GoodsContract;
import com.veltanix.youde.app.mvp.goods.di.component.DaggerGoodsCompoment;
import com.veltanix.youde.app.mvp.goods.di.module.GoodsModule;
import com.veltanix.youde.app.mvp.goods.presenter.GoodsPresenter;
import com.veltanix.youde.app.mvp.mine.model.entity.CollectBean;
import com.veltanix.youde.app.mvp.mine.model.entity.ExpandableBean;
import com.veltanix.youde.app.mvp.mine.ui.adapter.MyExpandableAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * My favourites, paged and grouped by the day they were added. "编辑" switches the rows to delete
 * icons; a delete toggles the goods' collection off on the server and drops the row.
 */
public class MyCollectActivity extends ListBaseActivity<GoodsPresenter> implements GoodsContract.View {

    @BindView(R.id.title)
    TextView tvTitle;

    @BindView(R.id.right)
    TextView tvRight;

    @BindView(R.id.activity_mycollect_elv)
    ExpandableListView expandableListView;
    private MyExpandableAdapter adapter;
    /**
     * Every page received so far; the groups are rebuilt from it after each change.
     */
    private List<CollectBean> collectBeans = new ArrayList<>();
    /**
     * Only ever cleared and refilled, never reassigned, so the list object handed to the adapter
     * in initData stays the one showGroups updates.
     */
    private List<ExpandableBean> expandableBeans = new ArrayList<>();
    /**
     * Edit mode starts off; onClick flips it and relabels the right button to match.
     */
    private boolean isCompile = false;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The goods component, not MyComponent, injects this screen, so mPresenter is a
        // GoodsPresenter built with this activity as its view.
        DaggerGoodsCompoment
                .builder()
                .appComponent(appComponent)
                .goodsModule(new GoodsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_mycollect;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("我的收藏");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("编辑");
        adapter = new MyExpandableAdapter(expandableBeans, getActivity());
        adapter.setCallBack(new MyExpandableAdapter.DeleteCallBack() {
            @Override
            public void listener(final Object o) {
                // The adapter hands back the row item as an Object; the cast expects a
                // CollectBean, and any other type throws ClassCastException here.
                mPresenter.setCollectStatus(((CollectBean) o).getGoods_id(), new RequestCallBack() {
                    @Override
                    public void callBack(Object object) {
                        // Only a reply equal to the string "error" counts as failure; any other
                        // object, null included, removes the row. Calling equals on the literal
                        // keeps a null reply from throwing.
                        if (!"error".equals(object)) {
                            // Only collectBeans changes; page and total_page stay as they were, so
                            // the next loadMore still asks for the page after the last one
                            // received.
                            collectBeans.remove(o);
                            showGroups();
                        }
                    }
                });
            }
        });
        // A null indicator hides the default expand arrow on each group.
        expandableListView.setGroupIndicator(null);
        expandableListView.setAdapter(adapter);
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;//点击不要折叠起来
            }
        });
        // The presenter sends its first argument as page_size and its second as page.
        mPresenter.myCollectList(page_size + "", page + "");
    }

    @Override
    public void load(Object object) {
        // page still holds the number that was requested, because it is advanced only further
        // down; when it is 1, this reply starts the list over and earlier rows are dropped.
        if (page == 1) {
            collectBeans.clear();
        }
        // Unchecked cast: every reply routed to load must be a ListBean of CollectBean, or reading
        // it fails here or when its items are read.
        ListBean<CollectBean> listBean = (ListBean<CollectBean>) object;
        // A null list adds nothing, yet page still advances and the groups are still rebuilt.
        if (listBean.getList() != null) {
            collectBeans.addAll(listBean.getList());
        }
        // page follows the server's filter, not a local counter: a reply for page 2 sets page to
        // 3, which the next loadMore requests.
        page = listBean.getFilter().getPage() + 1;
        // Each reply overwrites total_page, so the latest page count wins.
        total_page = listBean.getPage_count();
        showGroups();
    }

    /**
     * Rebuilds every group from the whole of collectBeans instead of patching, so deletions and
     * appended pages take the same path.
     */
    private void showGroups() {
        expandableBeans.clear();
        expandableBeans.addAll(CollectBean.getCollectList(collectBeans));
        adapter.notifyDataSetChanged();
        // Groups of an ExpandableListView start collapsed, and clicks on groups are swallowed, so
        // each group is expanded after every rebuild.
        for (int i = 0; i < expandableBeans.size(); i++) {
            expandableListView.expandGroup(i);
        }
    }

    /**
     * loadData and loadMore send the same request; which page comes back depends only on the
     * current value of page.
     */
    @Override
    public void loadData() {
        mPresenter.myCollectList(page_size + "", page + "");
    }

    @Override
    public void loadMore() {
        mPresenter.myCollectList(page_size + "", page + "");
    }

    @OnClick({R.id.back, R.id.right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.right:
                // The new state goes to the adapter, which decides how each row is drawn.
                isCompile = !isCompile;
                tvRight.setText(isCompile ? "完成" : "编辑");
                adapter.setCompile(isCompile);
                break;
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        // One hideLoading serves refresh and load-more alike, so both indicators are stopped
        // whichever request ended.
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
    public RxPermissions getRxPermissions() {
        // Returns null, so any caller of getRxPermissions on this view must cope with null.
        return null;
    }
}
