/*
 * Runs a phone verification screen for two flows, chosen by the "type" extra: "findPwd" resets a
 * password and any other value binds a new mobile number. Tapping send checks the number and
 * starts a 60-second countdown shown on the send button. It then asks the presenter for a "reset"
 * or "bind" captcha and keeps the returned code in captcha. Tapping next compares the typed code
 * with that value. For "findPwd" it opens PwdActivity; otherwise it asks the presenter to bind the
 * mobile, and the presenter closes this screen on success.
 */
package com.veltanix.youde.app.mvp.login.ui.actiity;

import android.app.Activity;
import android.content.Context;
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

import com.frame.library.utils.VerifyUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.veltanix.youde.app.R;
import com.veltanix.youde.app.mvp.login.contract.LoginContact;
import com.veltanix.youde.app.mvp.login.di.component.DaggerLoginComponent;
import com.veltanix.youde.app.mvp.login.di.module.LoginModule;
import com.veltanix.youde.app.mvp.login.presenter.LoginPresenter;
import com.veltanix.youde.app.mvp.mine.model.entity.UserBean;

public class CaptchaActvity extends BaseActivity<LoginPresenter> implements LoginContact.View {

    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.activity_captcha_iphone_et)
    EditText etIhpone;
    @BindView(R.id.activity_captcha_send_tv)
    TextView tvSendCaptcha;
    @BindView(R.id.activity_captcha_next_tv)
    TextView tvNext;
    @BindView(R.id.activity_captcha_et)
    EditText etCaptcha;
    /**
     * Read from the intent in initData and compared with "findPwd" there and in onClick, so the
     * "type" extra must be present; startActivity always supplies it.
     */
    private String activityType;//启动类型
    /**
     * Kept so onDestroy can cancel it. Each accepted send replaces it with a new timer.
     */
    private CountDownTimer downTimer;
    /**
     * Holds the captcha value taken from a successful send response. It stays null until then, so
     * next reports a wrong code until a response arrives.
     */
    private String captcha;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_captcha;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerLoginComponent
            .builder()
            .appComponent(appComponent)
            .loginModule(new LoginModule(this))
            .build()
            .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
       activityType= getIntent().getStringExtra("type");
        // Any type other than "findPwd" relabels the screen for changing the phone number and
        // renames the next button to finish.
        if(!activityType.equals("findPwd")){
            tvTitle.setText("修改手机号");
            tvNext.setText("完成");
        }else{
            tvTitle.setText("手机验证");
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

    @Override
    public void load(Object load) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from touching views after the activity is destroyed.
        if(downTimer!=null){
            downTimer.cancel();
        }
    }

    @OnClick({R.id.back, R.id.activity_captcha_next_tv,R.id.activity_captcha_send_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.activity_captcha_send_tv:
                // Only acts while the button shows one of the two idle labels. During the
                // countdown it shows digits, so taps are ignored and no second request is sent.
                if(tvSendCaptcha.getText().toString().equals("发送验证码")||tvSendCaptcha.getText().toString().equals("重新发送")){
                    if(!TextUtils.isEmpty(etIhpone.getText().toString())&&VerifyUtils.isPhone(etIhpone.getText().toString())){
                        String type="";
                        if(activityType.equals("findPwd")){
                            type="reset";
                        }else{
                            type="bind";
                        }
                        // Counts down 60000 ms in steps of 1000 ms. For example, a tick at 59000
                        // ms remaining shows "59", and onFinish restores the resend label.
                        downTimer=new CountDownTimer(60000,1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // Integer division: at 999 ms remaining, second is 0, so the
                                // resend label appears on that last tick.
                                long second=millisUntilFinished/1000;
                                if(second==0){
                                    tvSendCaptcha.setText("重新发送");
                                }else{
                                    tvSendCaptcha.setText(second+"");
                                }
                            }

                            @Override
                            public void onFinish() {
                                cancel();
                                tvSendCaptcha.setText("重新发送");
                            }
                        };
                        downTimer.start();
                        // The countdown is already running when the request goes out, so it keeps
                        // running even if the server refuses the number.
                        mPresenter.sendCaptcha(type,etIhpone.getText().toString(), new LoginContact.CaptchaCallBack() {
                            @Override
                            public void callback(Object load) {
                                // The callback's data is cast to UserBean and its code field
                                // carries the captcha. A value of "0" is not stored.
                                UserBean userBean=(UserBean)load;
                                if(!userBean.getCode().equals("0")){
                                    captcha=userBean.getCode();
                                }
                            }
                        });

                    }else{
                        ArmsUtils.makeText(getActivity(),"手机号为空或手机号错误");
                        break;
                    }
                }
                break;
            case R.id.activity_captcha_next_tv:
                if(!TextUtils.isEmpty(etIhpone.getText().toString())&& VerifyUtils.isPhone(etIhpone.getText().toString())){
                    // Next needs a non-empty, valid phone number and a typed code equal to the
                    // stored captcha. Otherwise it shows the matching error toast.
                    if(!TextUtils.isEmpty(etCaptcha.getText().toString())&&etCaptcha.getText().toString().equals(captcha)){
                        if(activityType.equals("findPwd")){//找回密码
                            // Hands the phone and code to PwdActivity and closes this screen, so
                            // going back skips it.
                            PwdActivity.startActivity(getActivity(),"findPwd",etIhpone.getText().toString(),etCaptcha.getText().toString());
                            finish();
                        }else{//绑定手机号
                            // Stays open while binding; the presenter finishes the activity on
                            // code 0 or opens login on code 2.
                            mPresenter.bindMobile(etIhpone.getText().toString(),etCaptcha.getText().toString());
                        }

                    }else{
                        ArmsUtils.makeText(getActivity(),"验证码错误");
                        break;
                    }
                }else{
                    ArmsUtils.makeText(getActivity(),"手机号为空或手机号错误");
                    break;
                }
                break;
        }
    }

    /**
     * Pass "findPwd" for the password-reset flow; any other string opens the bind-mobile flow.
     */
    public static void startActivity(Context context,String type){
        Intent intent=new Intent(context,CaptchaActvity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
