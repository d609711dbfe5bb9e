/*
 * Signs a user in with a phone number and password and then sends them back to where they came
 * from. The "from" extra, set by the static starters and read in initData, decides the return
 * target. The login button checks that both fields are filled, then calls the injected presenter.
 * The answer comes back through load, which stores user_id and token in shared preferences, may
 * reopen a MainActivity tab, and closes this screen. The checkbox switches the password field
 * between hidden and visible text.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.frame.library.utils.ClearManager;
import com.frame.library.utils.SPUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.veltanix.youde.app.R;
import com.veltanix.youde.app.mvp.api.BaseResponse;
import com.veltanix.youde.app.mvp.login.contract.LoginContact;
import com.veltanix.youde.app.mvp.login.di.component.DaggerLoginComponent;
import com.veltanix.youde.app.mvp.login.di.module.LoginModule;
import com.veltanix.youde.app.mvp.login.presenter.LoginPresenter;
import com.veltanix.youde.app.mvp.main.ui.activity.MainActivity;
import com.veltanix.youde.app.mvp.mine.model.entity.UserBean;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContact.View {

    @BindView(R.id.activity_login_iphone_et)
    EditText etIphone;
    @BindView(R.id.activity_login_pwd_et)
    EditText etPwd;
    @BindView(R.id.activity_login_isvisible_cb)
    CheckBox cbPwdVisible;


    /**
     * Return target read from the "from" extra: "main_mine", "main_shopping" and "main" each
     * choose a MainActivity tab in load, and any other value, such as "other", only closes this
     * screen.
     */
    private String from;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Passes this activity into LoginModule and injects the result, which supplies the
        // mPresenter that onClick uses for login.
        DaggerLoginComponent
                .builder()
                .appComponent(appComponent)
                .loginModule(new LoginModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Layout that holds the views the @BindView fields point to.
        return R.layout.activity_login;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        from = getIntent().getStringExtra("from");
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

    public static void startActivity(Context context, String from) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // "other" matches no branch in load, so after login the user just returns to the calling
        // screen.
        intent.putExtra("from", "other");
        context.startActivity(intent);
    }

    public static void startActivityForTokenOverdue(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // "main" makes load reopen MainActivity on tab 0 once the user signs in again.
        intent.putExtra("from", "main");
        // NEW_TASK lets a non-activity context start this screen, and together with CLEAR_TASK it
        // removes the task's existing activities, so login becomes the only screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        // Clears shared preferences, the store where load writes user_id and token; this runs
        // after the start request has been sent.
        ClearManager.cleanSharedPreference(context);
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
        // Expects a BaseResponse whose payload is a UserBean, and the casts throw if it is not.
        BaseResponse response = (BaseResponse) data;
        // With a null payload nothing is stored, but navigation and finish still run.
        if (response.getData() != null) {
            SPUtils.put(getActivity(), "user_id", ((UserBean) response.getData()).getUser_id());
            SPUtils.put(getActivity(), "token", ((UserBean) response.getData()).getToken());
        }
        // Maps the origin to a tab index, for example "main_shopping" gives tab 3 and "main_mine"
        // gives tab 4.
        if (from.equals("main_mine")) {
            MainActivity.startActivity(getActivity(), 4);
        } else if (from.equals("main_shopping")) {
            MainActivity.startActivity(getActivity(), 3);
        } else if (from.equals("main")) {
            MainActivity.startActivity(getActivity(), 0);
        }

        // Runs on every path, so the login screen never stays behind the screen it opens.
        finish();
    }

    @OnClick({R.id.activity_login_find_tv, R.id.activity_login_isvisible_cb, R.id.activity_login_login_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_login_find_tv:
                CaptchaActvity.startActivity(getActivity(), "findPwd");
                break;
            case R.id.activity_login_isvisible_cb:
                // The checkbox has already changed state when the click arrives, so checked means
                // the password is shown as plain text.
                if (cbPwdVisible.isChecked()) {
                    etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                break;
            case R.id.activity_login_login_tv:
                // Only checks for empty fields, with no format or length check on the phone
                // number, before the presenter is called.
                if (TextUtils.isEmpty(etIphone.getText().toString()) || TextUtils.isEmpty(etPwd.getText().toString())) {
                    ArmsUtils.makeText(getActivity(), "用户名和密码不能为空");
                    return;
                }
                // The presenter reports the result back through load.
                mPresenter.login(etIphone.getText().toString(), etPwd.getText().toString());
                break;
        }
    }
}
