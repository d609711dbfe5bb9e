/*
 * Lets the user enter a verification code to confirm either a signing step or a payment for the
 * ReapalBean handed over by startActivity. The status field chooses which presenter call the
 * confirm and resend taps make. When signing returns a non-null result, the screen switches itself
 * to payment mode, so one visit can cover both steps. A one-minute countdown on the resend label
 * controls resending, and load restarts that countdown whenever it gets a non-null object. onStop
 * cancels the countdown and onRestart starts it again if it had not finished.
 */
package com.veltanix.youde.app.mvp.pay.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.veltanix.youde.app.R;
import com.veltanix.youde.app.mvp.common.entity.RequestCallBack;
import com.veltanix.youde.app.mvp.pay.contract.PayContract;
import com.veltanix.youde.app.mvp.pay.di.component.DaggerPayComponent;
import com.veltanix.youde.app.mvp.pay.di.module.PayModule;
import com.veltanix.youde.app.mvp.pay.model.ReapalBean;
import com.veltanix.youde.app.mvp.pay.presenter.PayPresenter;

/**
 * 融宝支付(签约/支付)验证码确认
 */

public class ReapalVerifyActivity extends BaseActivity<PayPresenter> implements PayContract.View {

    private static final int PAY_ID = R.id.activity_verify_pay_tv;
    private static final int REPLAY_ID = R.id.activity_verify_replay_tv;

    @BindView(R.id.title)
    TextView tvTitle;

    @BindView(R.id.activity_verify_iphone_tv)
    TextView tvIphone;

    @BindView(R.id.activity_verify_replay_tv)
    TextView tvReplay;

    @BindView(R.id.activity_verify_pay_tv)
    TextView tvPay;

    @BindView(R.id.activity_verify_code_tv)
    EditText etVerifyCode;

    /**
     * Read from the "object" extra. It is null when that extra is missing, and then the phone
     * label and the resend requests are skipped.
     */
    private ReapalBean bean;
    private CountDownTimer timer;

    /**
     * Read from the "type" extra with 0 as the default, and set to 1 after a successful sign so
     * that later taps confirm payment.
     */
    private int status = 0;//0确认签约  1确认支付

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The component injects the presenter into mPresenter, and PayModule receives this
        // activity as its PayContract.View.
        DaggerPayComponent
                .builder()
                .appComponent(appComponent)
                .payModule(new PayModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_verify;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        status = getIntent().getIntExtra("type", 0);
        bean = (ReapalBean) getIntent().getSerializableExtra("object");
        tvTitle.setText("融宝支付");
        if (bean != null) {
            tvIphone.setText(bean.getPhone());
        }

        if(status == 0){
            tvPay.setText("立即签约");
        } else {
            tvPay.setText("确认支付");
        }

        // Counts down 60 s in 1 s ticks and shows whole seconds left: for example, 42500 ms
        // remaining gives 42500 / 1000 = 42, shown as "42s". On finish the label shows the resend
        // text that onClick and onRestart compare against.
        timer = new CountDownTimer(1 * 60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvReplay.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                tvReplay.setText("重新发送");
            }
        };
        timer.start();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    /**
     * Any non-null object restarts the countdown from the full minute. A null object leaves the
     * label as it is.
     */
    @Override
    public void load(Object object) {
        if (object != null) {
            timer.start();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @OnClick({R.id.back, PAY_ID, REPLAY_ID})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case PAY_ID:
                // The emptiness check uses the trimmed text, so input made only of whitespace
                // counts as empty.
                if (TextUtils.isEmpty(etVerifyCode.getText().toString().trim())) {
                    ArmsUtils.makeText(getActivity(), "请输入验证码");
                } else {
                    if(status == 0){
                        mPresenter.confirmSign(bean.getOrder_sn(), bean.getOrder_no(), etVerifyCode.getText().toString(), new RequestCallBack() {
                            @Override
                            public void callBack(Object result) {
                                // A null result leaves status at 0, so the next tap tries signing
                                // again. A non-null result moves the screen to the payment step
                                // and clears the field for the next code.
                                if(result != null){
                                    status = 1;
                                    tvPay.setText("确认支付");
                                    etVerifyCode.setText("");

                                }
                            }
                        });
                    } else {
                        mPresenter.confirmPay(bean.getOrder_sn(), bean.getOrder_no(), etVerifyCode.getText().toString());
                    }

                }
                break;
            case REPLAY_ID:
                // Resending works only once the countdown has finished and set this exact label.
                // While the label still shows seconds, taps do nothing.
                if (tvReplay.getText().toString().equals("重新发送")) {
                    if (bean != null) {
                        if(status == 0){
                            mPresenter.reapalSendInfoForSign(bean.getOrder_sn(), bean.getOrder_no());
                        } else {
                            mPresenter.reapalSendInfoForPay(bean.getOrder_sn(), bean.getOrder_no());
                        }

                    }
                }
                break;
        }
    }

    /**
     * Returns without starting anything when bean is null. Type 0 opens the signing flow and any
     * other value opens the payment flow.
     */
    public static void startActivity(Activity activity, ReapalBean bean, int type) {
        Intent intent = new Intent(activity, ReapalVerifyActivity.class);
        intent.putExtra("object", bean);
        intent.putExtra("type", type);
        if (bean != null) {
            activity.startActivity(intent);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Calling start again begins the full 60 s over instead of resuming the time that was left
        // when onStop cancelled it.
        if (timer != null && !tvReplay.getText().toString().equals("重新发送")) {
            timer.start();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancelling stops the ticks from updating the label while the screen is not visible.
        if (timer != null) {
            timer.cancel();
        }
    }
}
