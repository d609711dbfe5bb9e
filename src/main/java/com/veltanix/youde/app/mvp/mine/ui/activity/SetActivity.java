/*
 * Lets the user change their nickname through an edit box and a save button; saving hands the
 * typed text to MyPresenter. setupActivityComponent builds the Dagger component that injects the
 * presenter. initView supplies the layout, and initData sets the title once the views are bound.
 * Clicks on back and on save both arrive at OnClick.
 */
package com.veltanix.youde.app.mvp.mine.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import com.veltanix.youde.app.mvp.mine.contract.MyContract;
import com.veltanix.youde.app.mvp.mine.di.component.DaggerMyComponent;
import com.veltanix.youde.app.mvp.mine.di.module.MyModule;
import com.veltanix.youde.app.mvp.mine.model.entity.UserBean;
import com.veltanix.youde.app.mvp.mine.presenter.MyPresenter;

public class SetActivity extends BaseActivity<MyPresenter> implements MyContract.View {
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.activity_set_et)
    EditText editText;

    public SetActivity() {
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with a MyModule holding this view and injects mPresenter, which
        // OnClick needs when saving.
        DaggerMyComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .myModule(new MyModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView( @Nullable Bundle savedInstanceState) {
        // The bound fields and the click ids must all exist in this layout.
        return R.layout.activity_set;
    }

    @Override
    public void initData( @Nullable Bundle savedInstanceState) {
        // Sets the title text to the nickname-modification heading.
        tvTitle.setText("昵称修改");
    }



    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage( @NonNull String message) {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void load(Object object) {
        UserBean user =(UserBean) object;
    }

    @OnClick({R.id.back, R.id.activity_set_save_tv})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.activity_set_save_tv:
                // Only zero-length text is rejected. A value of three spaces passes this check and
                // is sent unchanged.
                if (TextUtils.isEmpty(editText.getText().toString())) {
                    ArmsUtils.makeText(getActivity(), "请输入昵称信息");
                    return;
                }
                // The raw, untrimmed text is passed to the presenter.
                mPresenter.modifyNickname(editText.getText().toString());
                break;
        }
    }

    /**
     * Starts this screen from the given activity with no extras.
     */
    public static void startActivity(Activity activity){
        activity.startActivity((new Intent(activity, SetActivity.class)));
    }

    @Override
    public Activity getActivity() {
        // Returns the activity itself, which serves as the context for the toast shown on empty
        // input.
        return this;
    }

}
