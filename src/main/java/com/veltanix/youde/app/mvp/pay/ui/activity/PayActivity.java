/*
 * Shows a payment dialog for one OrderBean passed in the intent under "data", lets the user pick
 * one of three methods, and starts the chosen payment. Confirm calls the injected OrderPresenter's
 * pay for WeChat or Alipay and hands the returned object to PayUtils, or calls PayUtils.reapal
 * directly for any other choice. The Alipay outcome comes back as a Message to the handler, which
 * opens PayStatusActivity and closes this screen. mPresenter must be injected by
 * setupActivityComponent, and bean must be set by initData, before confirm is tapped.
 */
package com.veltanix.youde.app.mvp.pay.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.veltanix.youde.app.R;
import com.veltanix.youde.app.app.config.StaticValue;
import com.veltanix.youde.app.mvp.common.entity.RequestCallBack;
import com.veltanix.youde.app.mvp.order.contract.OrderContact;
import com.veltanix.youde.app.mvp.order.di.component.DaggerOrderComponent;
import com.veltanix.youde.app.mvp.order.di.module.OrderModule;
import com.veltanix.youde.app.mvp.order.model.entity.OrderBean;
import com.veltanix.youde.app.mvp.order.presenter.OrderPresenter;
import com.veltanix.youde.app.mvp.pay.model.PayBean;
import com.veltanix.youde.app.utils.PayResult;
import com.veltanix.youde.app.utils.PayUtils;
import com.veltanix.youde.app.wxapi.beans.WxPayBean;

import java.util.Map;

public class PayActivity extends BaseActivity<OrderPresenter> implements OrderContact.View {
    @BindView(R.id.dialog_commit_pay_money_iv)
    TextView tvMoney;
    @BindView(R.id.dialog_commit_pay_integral_iv)
    TextView tvIntegral;
    @BindView(R.id.dialog_commit_pay_wechat_cb)
    CheckBox cbWechat;
    @BindView(R.id.dialog_commit_pay_alipay_cb)
    CheckBox cbAlipay;
    @BindView(R.id.dialog_commit_pay_bank_cb)
    CheckBox cvBank;

    /**
     * Read from the intent in initData; its order number goes with every payment path, and its fee
     * and points fill the two labels.
     */
    private OrderBean bean;

    /**
     * The handler is passed to PayUtils.alipay. msg.obj is cast to a Map, so any other object
     * posted here throws ClassCastException.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String result = payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                PayStatusActivity.startActivity(PayActivity.this.getActivity(),0);
            } else {
                PayStatusActivity.startActivity(PayActivity.this.getActivity(),1);
            }
           // Closing here ends the Alipay path, because its pay callback leaves the dialog open
           // while the payment runs.
           PayActivity.this.finish();
        }
    };

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerOrderComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .orderModule(new OrderModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.dialog_commit_pay; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The cast expects the extra stored by startActivity below, which only starts this screen
        // when the bean is non-null.
        bean = (OrderBean) getIntent().getSerializableExtra("data");
        tvMoney.setText(bean.getTotal_fee());
        tvIntegral.setText(bean.getTotal_integral());
    }



    @OnClick({R.id.dialog_commit_pay_cancel_iv,
            R.id.dialog_commit_pay_bg,
            R.id.dialog_commit_pay_confirm_tv,
            R.id.dialog_commit_pay_wechat_cb,
            R.id.dialog_commit_pay_alipay_cb,
            R.id.dialog_commit_pay_bank_cb})
    public void OnClick(View view){
        switch(view.getId()){
            case R.id.dialog_commit_pay_cancel_iv:
                finish();
                break;
            case R.id.dialog_commit_pay_bg:
                finish();
                break;
            case R.id.dialog_commit_pay_confirm_tv:
                // Checkbox order sets the priority: WeChat is tested first, then Alipay. Every
                // other state, with the bank box checked or with none checked, falls to the Reapal
                // branch.
                if(cbWechat.isChecked()){
                    // The second argument differs by path: "17" here and "9" for Alipay.
                    mPresenter.pay(bean.getOrder_sn(), "17", new RequestCallBack() {
                        @Override
                        public void callBack(Object o) {
                            // A null result skips the WeChat call, but finish runs either way, so
                            // the dialog closes even when no pay request was sent.
                            if(o != null){
                                // The WeChat SDK needs the app registered before PayUtils.wxPay
                                // sends its request.
                                IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), null);
                                api.registerApp(StaticValue.APPID_WX);
                                PayUtils.wxPay(api, (WxPayBean) o);
                            }
                            finish();
                        }
                    });
                }else if (cbAlipay.isChecked()){
                    mPresenter.pay(bean.getOrder_sn(), "9", new RequestCallBack() {
                        @Override
                        public void callBack(Object o) {
                            if(o != null){
                                // This local bean shadows the OrderBean field inside the callback.
                                PayBean bean = (PayBean)o;
                                // Passing handler routes the Alipay result to handleMessage, which
                                // closes this screen, so no finish is called here.
                                PayUtils.alipay(getActivity(),handler,bean.getData());
                            }
                        }
                    });
                }else{
                    // Reapal needs only the order number. The next step is started directly and
                    // this dialog closes at once.
                    PayUtils.reapal(getActivity(),bean.getOrder_sn());
                    finish();
                }
                break;
            // The three checkbox cases make the boxes act as one group. After a tap on any box,
            // only that box is checked, even if the tap itself had just unchecked it.
            case R.id.dialog_commit_pay_wechat_cb:
                cbWechat.setChecked(true);
                cbAlipay.setChecked(false);
                cvBank.setChecked(false);
                break;
            case R.id.dialog_commit_pay_alipay_cb:
                cbWechat.setChecked(false);
                cbAlipay.setChecked(true);
                cvBank.setChecked(false);
                break;
            case R.id.dialog_commit_pay_bank_cb:
                cbWechat.setChecked(false);
                cbAlipay.setChecked(false);
                cvBank.setChecked(true);
                break;
        }
    }

    /**
     * The OrderContact.View callbacks are empty. This screen reacts to payment only through the
     * RequestCallBack objects and the handler.
     */
    @Override
    public void load(Object jsonArray) {

    }

    /**
     * The intent is built first but only started when bean is non-null, so a null order makes this
     * call do nothing. The dialog_open animation pairs with dialog_close in finish.
     */
    public static void startActivity(Activity context, OrderBean bean){
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra("data",bean);
        if(bean != null) {
            context.startActivity(intent);
            context.overridePendingTransition(R.anim.dialog_open, 0);
        }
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
     * Every close in this class, including the callbacks and the handler, goes through this
     * override, so each one gets the dialog_close exit animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0,R.anim.dialog_close);
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
