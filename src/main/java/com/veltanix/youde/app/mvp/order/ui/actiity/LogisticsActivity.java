/*
 * Shows a logistics screen for an order, built on the app's MVP base activity: a list of progress
 * entries, a grid of calendar cells, and a title and back control. setupActivityComponent injects
 * an OrderPresenter through the order Dagger component, and initView names the layout. initData
 * attaches both adapters to their views and then fills the progress list. Other screens open it
 * through the static startActivity helper, passing an id extra.
 */
package com.veltanix.youde.app.mvp.order.ui.actiity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.frame.library.commonadapter.QuickAdapter;
import com.frame.library.commonadapter.QuickTypeAdapter;
import com.frame.library.commonadapter.ViewHolder;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.veltanix.youde.app.R;
import com.veltanix.youde.app.mvp.order.contract.OrderContact;
import com.veltanix.youde.app.mvp.order.di.component.DaggerOrderComponent;
import com.veltanix.youde.app.mvp.order.di.module.OrderModule;
import com.veltanix.youde.app.mvp.order.model.entity.LogisticsBean;
import com.veltanix.youde.app.mvp.order.presenter.OrderPresenter;

import java.util.ArrayList;
import java.util.List;

public class LogisticsActivity extends BaseActivity<OrderPresenter> implements OrderContact.View {

    /**
     * The fields below are assigned by LogisticsActivity_ViewBinding from the ids given, and set
     * back to null by its unbind.
     */
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.activity_logistics_which_tv)
    TextView tvWhichPeriod;
    @BindView(R.id.activity_logistics_status_tv)
    TextView tvStatus;
    @BindView(R.id.activity_logistics_calendar_tv)
    TextView tvCalendar;
    @BindView(R.id.activity_logistics_gallery)
    Gallery gallery;
    @BindView(R.id.activity_logistics_data_tv)
    TextView tvData;
    @BindView(R.id.activity_logistics_info_ll)
    View vLogisticsInfo;
    @BindView(R.id.activity_logistics_num_tv)
    TextView tvLogisticsNum;
    @BindView(R.id.activity_logistics_evolve_tv)
    TextView tvLogisticsEvolve;
    @BindView(R.id.activity_logistics_progress_lv)
    ListView lvLogisticsInfo;
    @BindView(R.id.activity_logistics_calander_gv)
    GridView gvCalander;

    /**
     * Both adapters wrap the lists declared just after, so those lists are changed in place and
     * the adapter is then notified.
     */
    private QuickTypeAdapter<LogisticsBean> adapter;
    private QuickAdapter adapterCalander;

    private List<LogisticsBean> logisticsBeanList = new ArrayList<>();
    private List<String> calanders = new ArrayList<>();

    /**
     * Builds the order component from the app-wide component and an OrderModule for this view,
     * then injects this activity; the presenter is set as in LogisticsActivity_MembersInjector.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerOrderComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .orderModule(new OrderModule(this))
                .build()
                .inject(this);
    }

    /**
     * Returns the layout resource id for this screen instead of inflating it here.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_logistics;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        adapter = new QuickTypeAdapter<LogisticsBean>(getActivity(), logisticsBeanList, R.layout.item_logistics_progress) {
            @Override
            public void bindData4View(ViewHolder holder, LogisticsBean logisticsBean, int type, int position) {

            }
        };
        lvLogisticsInfo.setAdapter(adapter);

        // Every calendar cell gets the same fixed text, whatever its position or item.
        adapterCalander = new QuickAdapter(getActivity(), R.layout.item_calendar, calanders) {
            @Override
            public void bindData4View(ViewHolder holder, Object o, int position) {
                holder.setText(R.id.item_calendar_tv, "2018-09-30");
            }
        };
        gvCalander.setAdapter(adapterCalander);

        // Adds five empty LogisticsBean objects to the list the progress adapter already wraps,
        // then notifies the adapter once after the loop rather than per item.
        for (int i = 0; i < 5; i++) {
            logisticsBeanList.add(new LogisticsBean());
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Bound to the back view only; any other id falls through the switch and does nothing.
     */
    @OnClick({R.id.back})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * Starts this screen from the given Context, passing id under the extra key "id".
     */
    public static void startActivity(Context context,String id){
        Intent intent = new Intent(context,LogisticsActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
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

    /**
     * Returns the activity itself; initData uses it as the Context for both adapters.
     */
    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void load(Object orderType) {

    }
}
