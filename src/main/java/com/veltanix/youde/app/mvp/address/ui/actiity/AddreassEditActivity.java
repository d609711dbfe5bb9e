/*
 * Lets the user edit a delivery address. It fills the form from an AddressBean passed under
 * "data", sends the region choice to AddressInfoActivity with request code 1, and takes the
 * updated bean back in onActivityResult. On save it checks the four fields, then asks the
 * presenter to add the address when the bean has no address id, or to modify it otherwise. Region
 * ids for the save always come from the bean field, while name, phone and detail come from the
 * text fields.
 */
package com.veltanix.youde.app.mvp.address.ui.actiity;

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

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.veltanix.youde.app.R;
import com.veltanix.youde.app.mvp.address.contract.AddressContact;
import com.veltanix.youde.app.mvp.address.di.component.DaggerAddressComponent;
import com.veltanix.youde.app.mvp.address.di.module.AddressModule;
import com.veltanix.youde.app.mvp.address.model.entity.AddressBean;
import com.veltanix.youde.app.mvp.address.presenter.AddressPresenter;

/**
 * 编辑收货地址
 */
public class AddreassEditActivity extends BaseActivity<AddressPresenter> implements AddressContact.View {

    @BindView(R.id.activity_address_edit_name_et)
    EditText etName;
    @BindView(R.id.activity_address_edit_iphone_et)
    EditText etIphone;
    @BindView(R.id.activity_address_edit_area_tv)
    TextView tvArea;
    @BindView(R.id.activity_address_edit_detail_et)
    EditText etDetail;
    @BindView(R.id.title)
    TextView tvTitle;
    /**
     * Source of the region ids sent on save. Null until a bean arrives through the launching
     * intent or through a region pick result.
     */
    private AddressBean bean;

    /**
     * Builds the address component with this activity as its view and injects the presenter;
     * mPresenter stays unset until this runs.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAddressComponent
                .builder()
                .appComponent(appComponent)
                .addressModule(new AddressModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_address_edit;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("编辑收货地址");
        bean = (AddressBean) getIntent().getSerializableExtra("data");
        if (bean != null) {
            // The three names are joined with no separator, so province "A", city "B" and district
            // "C" show as "ABC".
            tvArea.setText(bean.getProvince_name() + bean.getCity_name() + bean.getDistrict_name());
            etDetail.setText(bean.getAddress());
            etName.setText(bean.getConsignee());
            etIphone.setText(bean.getMobile());
        }
    }

    @Override
    public Activity getActivity() {
        return this;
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

    /**
     * Created on the first showLoading call and reused after that.
     */
    private SVProgressHUD svProgressHUD;

    @Override
    public void showLoading() {
        if (svProgressHUD == null) {
            svProgressHUD = new SVProgressHUD(getActivity());
        }
        svProgressHUD.showGifLoading();
    }

    @Override
    public void hideLoading() {
        // Only dismisses a dialog that exists and is showing, so calling this before any
        // showLoading does nothing.
        if (svProgressHUD != null && svProgressHUD.isShowing()) {
            svProgressHUD.dismiss();
        }
    }

    @Override
    public void load(Object o) {

    }

    @OnClick({R.id.back, R.id.activity_address_edit_save_tv, R.id.activity_address_edit_area_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.activity_address_edit_save_tv:
                // Any empty field stops the save with a toast; the area check looks only at the
                // displayed text, not at the region ids in the bean.
                if (TextUtils.isEmpty(etName.getText().toString()) ||
                        TextUtils.isEmpty(etIphone.getText().toString()) ||
                        TextUtils.isEmpty(etDetail.getText().toString()) ||
                        TextUtils.isEmpty(tvArea.getText().toString())
                        ) {
                    ArmsUtils.makeText(getActivity(), "信息不能为空");
                    return;
                }

                if (bean == null) {
                    ArmsUtils.makeText(getActivity(), "地区信息不能为空");
                    return;
                }


                // An empty or null address id makes this an add; otherwise the same values plus
                // the id go to the modify call.
                if (TextUtils.isEmpty(bean.getAddress_id())) {
                    mPresenter.addAddressInfo(etName.getText().toString(), bean.getProvince(), bean.getCity(), bean.getDistrict(),
                            etIphone.getText().toString(), etDetail.getText().toString());
                } else {
                    mPresenter.modifyAddressInfo(etName.getText().toString(), bean.getProvince(), bean.getCity(), bean.getDistrict(),
                            etIphone.getText().toString(), etDetail.getText().toString(), bean.getAddress_id());
                }
                break;
            case R.id.activity_address_edit_area_iv:
                // Passes the current bean, which may be null, so the picker can start from the
                // saved region; request code 1 must match the check in onActivityResult.
                AddressInfoActivity.startActivityForResult(getActivity(), bean, 1);
                break;
        }
    }

    /**
     * Puts the bean under "data", the key initData reads; passing null opens an empty form.
     */
    public static void startActivity(Activity activity, AddressBean bean) {
        Intent intent = new Intent(activity, AddreassEditActivity.class);
        intent.putExtra("data", bean);
        activity.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, cancelled picks and results without an intent leave the previous
        // bean and area text unchanged.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            // Replaces the held bean entirely: it is the bean sent at the area click with its
            // region fields overwritten, or a new bean if none was sent.
            bean = (AddressBean) data.getSerializableExtra("data");
            if (bean != null) {
                tvArea.setText(bean.getProvince_name() + bean.getCity_name() + bean.getDistrict_name());
            }
        }
    }

}
