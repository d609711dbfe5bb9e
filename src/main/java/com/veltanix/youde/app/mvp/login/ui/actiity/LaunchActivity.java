/*
 * Shows a splash layout and, once injection is done, asks the presenter to schedule the jump.
 * After one second the presenter's timer starts the main screen and finishes this activity. The
 * remaining view callbacks do nothing because this screen makes no requests.
 */
package com.veltanix.youde.app.mvp.login.ui.actiity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.veltanix.youde.app.R;
import com.veltanix.youde.app.mvp.login.contract.LoginContact;
import com.veltanix.youde.app.mvp.login.di.component.DaggerLoginComponent;
import com.veltanix.youde.app.mvp.login.di.module.LoginModule;
import com.veltanix.youde.app.mvp.login.presenter.LoginPresenter;

import java.util.Timer;

public class LaunchActivity extends BaseActivity<LoginPresenter> implements LoginContact.View {
    private Timer timer;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_launch;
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
        // Passes this activity, which the timer task finishes after starting MainActivity.
        mPresenter.getTimer(getActivity());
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

    /**
     * Returns this activity. The presenter uses it both for its timer task and for toasts.
     */
    @Override
    public Activity getActivity() {
        return this;
    }
}
