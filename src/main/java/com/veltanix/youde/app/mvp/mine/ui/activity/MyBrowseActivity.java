/*
 * Shows the browse history kept in the local database as an expandable list grouped by browse
 * time, with every group expanded, and clears it on request. initData fills the title bar, puts
 * the adapter in browse mode, takes the goods DAO from the AppDatabase instance and runs
 * getAsyncTask. That task reads all rows off the main thread and builds the groups in
 * onPostExecute. The right-hand button runs deleteAsyncTask, which removes the stored rows and
 * empties the shown list. expandableBeans is the list the adapter draws, so it is changed in
 * place.
 */
package com.veltanix.youde.app.mvp.mine.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.veltanix.youde.app.R;
import com.veltanix.youde.app.app.AppDatabase;
import com.veltanix.youde.app.mvp.goods.model.entity.GoodsBean;
import com.veltanix.youde.app.mvp.mine.contract.MyContract;
import com.veltanix.youde.app.mvp.mine.di.component.DaggerMyComponent;
import com.veltanix.youde.app.mvp.mine.di.module.MyModule;
import com.veltanix.youde.app.mvp.mine.model.dao.GoodsBeanDao;
import com.veltanix.youde.app.mvp.mine.model.entity.ExpandableBean;
import com.veltanix.youde.app.mvp.mine.presenter.MyPresenter;
import com.veltanix.youde.app.mvp.mine.ui.adapter.MyExpandableAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyBrowseActivity extends BaseActivity<MyPresenter> implements MyContract.View {

    @BindView(R.id.title)
    TextView tvTitle;

    @BindView(R.id.right)
    TextView tvRight;

    @BindView(R.id.activity_mycollect_record_tv)
    TextView tvRecord;

    @BindView(R.id.activity_mycollect_elv)
    ExpandableListView expandableListView;
    /**
     * Set in initData before either task runs; both tasks read it on a background thread.
     */
    private GoodsBeanDao dao;
    private MyExpandableAdapter adapter;
    private List<ExpandableBean> expandableBeans = new ArrayList<>();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMyComponent
                .builder()
                .appComponent(appComponent)
                .myModule(new MyModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_mycollect;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("浏览记录");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("清空");
        tvRecord.setVisibility(View.VISIBLE);
        adapter = new MyExpandableAdapter(expandableBeans, getActivity());
        adapter.setBrowse(true);
        expandableListView.setGroupIndicator(null);
        expandableListView.setAdapter(adapter);
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;//点击不要折叠起来
            }
        });

        // Must be assigned before execute, since doInBackground reads it at once.
        dao = AppDatabase.getInstance(getActivity()).goodsBeanDao();
        getAsyncTask.execute();
    }

    @Override
    public void load(Object object) {

    }

    /**
     * A single task object is made with the activity. An AsyncTask can run only once, and this one
     * is started only from initData.
     */
    private AsyncTask<String, Void, List<GoodsBean>> getAsyncTask = new AsyncTask<String, Void, List<GoodsBean>>() {
        private SVProgressHUD svProgressHUD;

        @Override
        protected List<GoodsBean> doInBackground(String... strings) {
            return dao.getAllBrownseBean();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The progress HUD is created here on the main thread and dismissed in onPostExecute
            // whatever the result.
            svProgressHUD = new SVProgressHUD(getActivity());
            svProgressHUD.showGifLoading();
        }

        @Override
        protected void onPostExecute(List<GoodsBean> goodsBeans) {
            super.onPostExecute(goodsBeans);
            svProgressHUD.dismiss();
            // A null or empty result skips grouping and the count text, and then nothing is
            // expanded.
            if (goodsBeans != null && goodsBeans.size() > 0) {

                List<GoodsBean> goodsBeanList = new ArrayList<>();
                // The first group is seeded with the first row's time. The loop then adds that
                // first row to it as well, since its time matches.
                ExpandableBean bean = new ExpandableBean();
                bean.setTime(goodsBeans.get(0).getBrowse_time());
                bean.setExpandableItems(goodsBeanList);
                expandableBeans.add(bean);

                for (GoodsBean dateBean : goodsBeans) {

                    boolean isHave = false;
                    int index = 0;
                    // Each row is compared with the time of the current group, the last one added,
                    // so index ends at the last position. As a result, only runs of equal adjacent
                    // times share a group. For times A, A, B, A the result is a group A with two
                    // rows, then B with one and A with one.
                    for (int i = 0; i < expandableBeans.size(); i++) {
                        if (dateBean.getBrowse_time().equals(bean.getTime())) {
                            isHave = true;
                            index = i;
                        }
                    }

                    if (isHave) {
                        bean = expandableBeans.get(index);
                        goodsBeanList = bean.getExpandableItems();
                        if (goodsBeanList == null) {
                            goodsBeanList = new ArrayList<>();
                        }
                        goodsBeanList.add(dateBean);
                        bean.setExpandableItems(goodsBeanList);
                        expandableBeans.set(index, bean);
                    } else {
                        bean = new ExpandableBean();
                        bean.setTime(dateBean.getBrowse_time());
                        goodsBeanList = new ArrayList<>();
                        goodsBeanList.add(dateBean);
                        bean.setExpandableItems(goodsBeanList);
                        expandableBeans.add(bean);
                    }
                }

                // The count is of rows, not groups; in that example it reads 4.
                tvRecord.setText("浏览记录共" + goodsBeans.size() + "条");

            }

            if (expandableBeans != null && expandableBeans.size() > 0) {
                adapter.notifyDataSetChanged();

                // Every group is expanded once, and group clicks are swallowed above, so the
                // groups stay open.
                for (int i = 0; i < expandableBeans.size(); i++) {
                    expandableListView.expandGroup(i);
                }
            }
        }

    };

    @OnClick({R.id.back, R.id.right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.right:
                deleteAsyncTask().execute();
                break;
        }
    }

    /**
     * Deletes the items of every shown group from the database in the background. After that it
     * clears the list and resets the count on the main thread. A task runs once, so each tap gets
     * a new one.
     */
    private AsyncTask<String, Void, String> deleteAsyncTask() { return new AsyncTask<String, Void, String>() {
        @Override
        protected String doInBackground(String... strings) {
            // The rows are read from the database here, so the shown list is touched only on the
            // main thread.
            List<GoodsBean> rows = dao.getAllBrownseBean();
            // A null or empty read issues no delete.
            if (rows != null && rows.size() > 0) {
                dao.delete(rows);
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            tvRecord.setText("浏览记录共0条");
            // Cleared in place because the adapter holds this same list.
            expandableBeans.clear();
            adapter.notifyDataSetChanged();
        }
    }; }

    /**
     * The view callbacks below do nothing, so presenter requests to show loading or messages have
     * no visible effect here.
     */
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
    public Activity getActivity() {
        return this;
    }
}
