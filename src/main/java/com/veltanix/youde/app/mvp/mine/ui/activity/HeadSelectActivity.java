/*
 * Shows the dialog_head layout as a dialog-style screen in which every click only closes it with
 * the dialog_close animation. This holds for cancel, the background layout, photograph and camara
 * alike. No component is built in setupActivityComponent, and initData and the view callbacks are
 * empty, so nothing is loaded or shown beyond the layout.
 */
package com.veltanix.youde.app.mvp.mine.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.veltanix.youde.app.R;
import com.veltanix.youde.app.mvp.mine.contract.MyContract;
import com.veltanix.youde.app.mvp.mine.presenter.MyPresenter;

public class HeadSelectActivity extends BaseActivity<MyPresenter> implements MyContract.View {

    /**
     * The background layout shares the cancel handler, so a tap outside the buttons also closes
     * the screen.
     */
    @OnClick({R.id.activity_head_cancel_tv, R.id.activity_head_ll})
    public void OnClickCancel(View view) {
        finish();
    }

    @OnClick(R.id.activity_head_photograph_tv)
    public void OnClickPhotograph(View view) {
        finish();
    }

    @OnClick(R.id.activity_head_camara_tv)
    public void OnClickCamara(View view) {
        finish();
    }

    /**
     * Each click handler ends here, so the exit animation plays on every path.
     */
    @Override
    public void finish() {
        super.finish();
        this.overridePendingTransition(0, R.anim.dialog_close);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.dialog_head;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void load(Object object) {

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
        return null;
    }
}
