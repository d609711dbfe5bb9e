package com.veltanix.youde.app.mvp.mine.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.veltanix.youde.app.R;
import com.veltanix.youde.app.mvp.address.ui.actiity.AddressListActivity;
import com.veltanix.youde.app.mvp.login.ui.actiity.CaptchaActvity;
import com.veltanix.youde.app.mvp.login.ui.actiity.LoginActivity;
import com.veltanix.youde.app.mvp.login.ui.actiity.PwdActivity;
import com.veltanix.youde.app.mvp.mine.contract.MyContract;
import com.veltanix.youde.app.mvp.mine.di.component.DaggerMyComponent;
import com.veltanix.youde.app.mvp.mine.di.module.MyModule;
import com.veltanix.youde.app.mvp.mine.model.entity.UserBean;
import com.veltanix.youde.app.mvp.mine.presenter.MyPresenter;

/**
 * Personal info: nickname and phone from the UserBean in the "data" extra, read again on every
 * resume so a changed nickname shows on return. Rows open the nickname, phone, password and
 * address screens; the last one logs out.
 */
public class MyInfoActivity extends BaseActivity<MyPresenter> implements MyContract.View {
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.activity_myinfo_nikename_tv)
    TextView tvNikename;
    @BindView(R.id.activity_myinfo_iphone_tv)
    TextView tvIphone;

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
        return R.layout.activity_myinfo;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("个人信息");
        // Null when MineFragment had no user info yet; onResume fills the rows then.
        load(getIntent().getSerializableExtra("data"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getUserInfo();
    }

    @Override
    public void load(Object data) {
        if (data instanceof UserBean) {
            UserBean bean = (UserBean) data;
            tvNikename.setText(bean.getNick_name());
            tvIphone.setText(bean.getMobile());
        }
    }

    @OnClick({R.id.back, R.id.activity_myinfo_nikename_rl, R.id.activity_myinfo_iphone_rl, R.id.activity_myinfo_modifypwd_rl,
            R.id.activity_myinfo_address_rl, R.id.activity_myinfo_logout_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.activity_myinfo_nikename_rl:
                SetActivity.startActivity(this);
                break;
            case R.id.activity_myinfo_iphone_rl:
                // Any type but "findPwd" binds a new mobile.
                CaptchaActvity.startActivity(this, "bind");
                break;
            case R.id.activity_myinfo_modifypwd_rl:
                // Any type but "findPwd" changes the password.
                PwdActivity.startActivity(this, "modifyPwd");
                break;
            case R.id.activity_myinfo_address_rl:
                // "from" 1 is the address book with the default-address box.
                Intent intent = new Intent(this, AddressListActivity.class);
                intent.putExtra("from", 1);
                startActivity(intent);
                break;
            case R.id.activity_myinfo_logout_tv:
                // Clears the stored user_id and token and leaves only the login screen.
                LoginActivity.startActivityForTokenOverdue(this);
                break;
        }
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

    @Override
    public Activity getActivity() {
        return this;
    }
}
