/*
 * Shows a list of delivery options passed in through the launching Intent and returns the one the
 * user taps. initData reads the "data" list and the current choice under "object", then builds a
 * single-layout adapter that ticks the row whose shipping id matches that choice. OnItemClick puts
 * the tapped option back under "data" on the same Intent and finishes with RESULT_OK. The cancel
 * image finishes without setting a result, and every finish plays the dialog close animation.
 */
package com.veltanix.youde.app.mvp.goods.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.frame.library.commonadapter.QuickTypeAdapter;
import com.frame.library.commonadapter.ViewHolder;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.veltanix.youde.app.R;
import com.veltanix.youde.app.mvp.goods.contract.GoodsContract;
import com.veltanix.youde.app.mvp.goods.di.component.DaggerGoodsCompoment;
import com.veltanix.youde.app.mvp.goods.di.module.GoodsModule;
import com.veltanix.youde.app.mvp.goods.presenter.GoodsPresenter;
import com.veltanix.youde.app.mvp.order.model.entity.LogisticsBean;

import java.util.List;

public class DeliverywayActivity extends BaseActivity<GoodsPresenter> implements GoodsContract.View {

    @BindView(R.id.activity_deliveryway_lv)
    ListView listView;

    private QuickTypeAdapter<LogisticsBean> adapter;

    /**
     * Options supplied by the caller; OnItemClick indexes into it with the ListView position, so
     * rows and list entries match one to one.
     */
    private List<LogisticsBean> deliveryway;

    /**
     * The option chosen before this screen opened; when it is null, no row is ticked.
     */
    private LogisticsBean logisticsBean;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerGoodsCompoment
                .builder()
                .appComponent(appComponent)
                .goodsModule(new GoodsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_deliveryway;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        deliveryway= (List<LogisticsBean>) getIntent().getSerializableExtra("data");
        logisticsBean= (LogisticsBean) getIntent().getSerializableExtra("object");
        // With a null or empty list no adapter is set, so the list shows nothing and no item click
        // can reach deliveryway.
        if (deliveryway== null||deliveryway.size()==0) return;
        adapter=new QuickTypeAdapter<LogisticsBean>(getActivity(),deliveryway,R.layout.item_deliveryway) {
            @Override
            public void bindData4View(ViewHolder vh, LogisticsBean data, int viewType, int position) {
                // The checkbox is set in both branches so a recycled row view cannot keep a tick
                // from another option; shipping ids are compared with equals, so ids "3" and "3"
                // tick that row.
                if (logisticsBean!=null&&data.getShipping_id().equals(logisticsBean.getShipping_id())){
                    vh.setChecked(R.id.item_deliveryway_cb,true);
                }else {
                    vh.setChecked(R.id.item_deliveryway_cb,false);
                }
                vh.setText(R.id.item_deliveryway_name_tv,data.getShipping_name());
            }
        };
        listView.setAdapter(adapter);
    }

    @Override
    public void load(Object object) {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        startActivity(intent);
    }

    @Override
    public void showMessage(@NonNull String message) {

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
        return null;
    }

    @Override
    public void hideLoading() {

    }

    @OnClick({R.id.activity_deliveryway_cancel_iv})
    public void OnClick(){
        finish();
    }

    @OnItemClick({R.id.activity_deliveryway_lv})
    public void OnItemClick(int position){
        // The result reuses the launching Intent, so its original "data" list extra is replaced by
        // the single chosen option.
        Intent intent=getIntent();
        intent.putExtra("data",deliveryway.get(position));
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so the exit animation replaces the default transition; an enter
        // animation of 0 means none.
        this.overridePendingTransition(0, R.anim.dialog_close);
    }

}
