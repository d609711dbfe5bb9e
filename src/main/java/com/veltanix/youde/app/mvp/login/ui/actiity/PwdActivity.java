/*
 * Lets the user set a new password, either to recover a forgotten one or to change the current
 * one. The "type" extra chooses the title and the presenter call: "findPwd" sends the mobile and
 * code extras with the new password to findPwd, and any other type sends only the password to
 * modifyPwd. Before either call, onClick checks both fields: not empty, equal, and at least six
 * characters. It uses the same LoginPresenter and injection setup as the login screen, but load
 * here does nothing.
 */
package com.veltanix.youde.app.mvp.login.ui.actiity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.veltanix.youde.app.R;
import com.veltanix.youde.app.mvp.login.contract.LoginContact;
import com.veltanix.youde.app.mvp.login.di.component.DaggerLoginComponent;
import com.veltanix.youde.app.mvp.login.di.module.LoginModule;
import com.veltanix.youde.app.mvp.login.presenter.LoginPresenter;

public class PwdActivity extends BaseActivity<LoginPresenter> implements LoginContact.View {

    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.activity_pwd_new_et)
    EditText etPwd;
    @BindView(R.id.activity_pwd_again_et)
    EditText etAgainPwd;
    @BindView(R.id.activity_pwd_complete_tv)
    TextView tvComplete;
    @BindView(R.id.activity_pwd_new_isvisible_cb)
    CheckBox cbNewPwd;
    @BindView(R.id.activity_pwd_again_isvisible_cb)
    CheckBox cbAgainPwd;

    /**
     * Read from the "type" extra, and "findPwd" selects the recovery path in initData and onClick.
     */
    private String activityType;
    /**
     * Named aliases for the two checkbox ids, used as switch labels in onClick.
     */
    private final static int NEW_PWD_CB = R.id.activity_pwd_new_isvisible_cb;
    private final static int AGAIN_PWD_CB = R.id.activity_pwd_again_isvisible_cb;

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
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_pwd;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        activityType = getIntent().getStringExtra("type");
        // Any type other than "findPwd" gets the change-password title.
        if (activityType.equals("findPwd")) {
            tvTitle.setText("找回密码");
        } else {
            tvTitle.setText("密码修改");
        }
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    public static void startActivity(Context context, String type) {
        Intent intent = new Intent(context, PwdActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Only this starter sets mobile and code, which the findPwd path reads back later.
     */
    public static void startActivity(Context context, String type, String mobile, String code) {
        Intent intent = new Intent(context, PwdActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("mobile", mobile);
        intent.putExtra("code", code);
        context.startActivity(intent);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void load(Object data) {

    }

    @OnClick({R.id.back, R.id.activity_pwd_complete_tv, R.id.activity_pwd_new_isvisible_cb, R.id.activity_pwd_again_isvisible_cb})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // Each checkbox shows or hides only its own field.
            case NEW_PWD_CB:
                if (cbNewPwd.isChecked()) {
                    etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                break;
            case AGAIN_PWD_CB:
                if (cbAgainPwd.isChecked()) {
                    etAgainPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    etAgainPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                break;
            case R.id.activity_pwd_complete_tv:
                // The checks run in order: empty, then mismatch, then length. With "abc" in both
                // fields the first two pass and the length check stops it (3 < 6). With "abcdef"
                // and "abcdeg" the mismatch check stops it first.
                if (TextUtils.isEmpty(etPwd.getText())) {
                    ArmsUtils.makeText(getActivity(), "密码不能为空");
                    return;
                }
                // A filled first field with an empty confirm field fails here as a mismatch.
                if (!etPwd.getText().toString().equals(etAgainPwd.getText().toString())) {
                    ArmsUtils.makeText(getActivity(), "密码不一致");
                    return;
                }
                // Counts characters, so "abcdef" (6) passes.
                if (etPwd.getText().toString().length() < 6) {
                    ArmsUtils.makeText(getActivity(), "密码长度不能低于6个字符");
                    return;
                }
                if (activityType.equals("findPwd")) {
                    // Mobile and code come from the intent, so recovery depends on the
                    // four-argument starter.
                    mPresenter.findPwd(getIntent().getStringExtra("mobile"), getIntent().getStringExtra("code"), etPwd.getText().toString());
                } else {
                    mPresenter.modifyPwd(etPwd.getText().toString());
                }
                break;
        }
    }
}
