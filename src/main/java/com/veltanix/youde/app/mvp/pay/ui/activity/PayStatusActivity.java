/*
 * Shows the outcome of a payment, chosen by the int extra "type", and sends the user to
 * OrderListActivity from its single button. startActivity stores the type, and initData reads it
 * into status and adjusts the image and text. OnClick reads status again to pick the argument for
 * the order list. The back key is disabled, so in this class the button is the only way out.
 */
package com.veltanix.youde.app.mvp.pay.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.veltanix.youde.app.R;
import com.veltanix.youde.app.mvp.order.ui.actiity.OrderListActivity;
import com.veltanix.youde.app.mvp.pay.contract.PayContract;
import com.veltanix.youde.app.mvp.pay.di.component.DaggerPayComponent;
import com.veltanix.youde.app.mvp.pay.di.module.PayModule;
import com.veltanix.youde.app.mvp.pay.presenter.PayPresenter;

public class PayStatusActivity extends BaseActivity<PayPresenter> implements PayContract.View {

    @BindView(R.id.activity_paystatus_iv)
    ImageView imageView;
    @BindView(R.id.activity_paystatus_describe_tv)
    TextView tvDescribe;
    @BindView(R.id.activity_paystatus_ordersn_ll)
    View vOrdersn;
    @BindView(R.id.activity_paystatus_ordersn_tv)
    TextView tvOrdersn;
    @BindView(BUTTON_ID)
    TextView tvButton;

    private static final int BUTTON_ID = R.id.activity_paystatus_tv;

    /**
     * Read once in initData and reused by OnClick. It is also 0 when the intent has no "type"
     * extra.
     */
    private int status = 0;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerPayComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .payModule(new PayModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_paystatus; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        status = getIntent().getIntExtra("type",0);
        // Only 1, 2 and 3 change the screen; 0 or any other value keeps the layout's own image and
        // text. For example, PayActivity passes 0 after Alipay status 9000 and 1 for anything
        // else.
        if(status  == 1){//失败
            imageView.setBackgroundResource(R.drawable.ic_error_status);
            tvDescribe.setText(getResources().getString(R.string.pay_error_status));
        }else if(status == 2){
            imageView.setBackgroundResource(R.drawable.ic_money);
            tvDescribe.setText("应付金额:0.00");
        }else if(status == 3){//支付处理中
            tvDescribe.setText("支付处理中...");
        }
    }

    @OnClick(BUTTON_ID)
    public void OnClick(View view){
        // Type 1 opens the order list with argument 1. Every other type, including 2 and 3, opens
        // it with 0.
        if(status == 1) {
            OrderListActivity.startActivity(getActivity(),1);
        }else{
            OrderListActivity.startActivity(getActivity(),0);
        }
        // Finishing after the start removes this screen from the back stack.
        finish();
    }

    @Override
    public void load(Object jsonArray) {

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
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * The type is passed on without checks; initData treats unknown values like 0.
     */
    public static void startActivity(Activity activity, int type){
        Intent intent = new Intent(activity, PayStatusActivity.class);
        intent.putExtra("type",type);
        activity.startActivity(intent);
    }

    /**
     * Left empty so the back key does nothing; the user leaves through the button.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
