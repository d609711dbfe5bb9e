/*
 * An activity on the ActionPresenter contract whose methods hold no logic. It builds no component,
 * so nothing injects its presenter, and its only non-empty method returns the activity itself.
 */
package com.veltanix.youde.app.mvp.activities.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.veltanix.youde.app.mvp.activities.contract.ActionContract;
import com.veltanix.youde.app.mvp.activities.presenter.ActionPresenter;

/**
 * Named only by ActionComponent; nothing starts it and nothing says what it shows.
 */
public class GiveawayDetailActivity extends BaseActivity<ActionPresenter> implements ActionContract.View {

    /**
     * Empty, so no component is built and mPresenter is never set through this class.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // A layout id of 0 names no layout resource.
        return 0;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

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
    public void load(Object obj) {

    }

    @Override
    public Activity getActivity() {
        // Gives the presenter side this activity wherever the contract asks for an Activity.
        return this;
    }
}
