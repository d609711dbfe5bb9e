/*
 * Collects card holder details for a Reapal payment of one order and submits them through
 * PayPresenter.reapalYuqianyue. The order number comes from the intent extra "id". The commit
 * button checks it and the required fields, and the two radio buttons decide whether the extra
 * card fields are shown and sent. The PayContract.View callbacks here are all empty.
 */
package com.veltanix.youde.app.mvp.pay.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.veltanix.youde.app.R;
import com.veltanix.youde.app.mvp.pay.contract.PayContract;
import com.veltanix.youde.app.mvp.pay.di.component.DaggerPayComponent;
import com.veltanix.youde.app.mvp.pay.di.module.PayModule;
import com.veltanix.youde.app.mvp.pay.presenter.PayPresenter;

public class ReapalSignActivity extends BaseActivity<PayPresenter> implements PayContract.View{

    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.activity_reapal_name_et)
    EditText etName;
    @BindView(R.id.activity_reapal_cardno_et)
    EditText etCardno;
    @BindView(R.id.activity_reapal_iphone_et)
    EditText etIphone;
    @BindView(R.id.activity_reapal_bank_et)
    EditText etBank;
    @BindView(R.id.activity_reapal_expiry_ll)
    View vExpiry;
    @BindView(R.id.activity_reapal_verify_et)
    EditText etVerify;

    @BindView(R.id.activity_reapal_jjcardno_et)
    EditText etJJCardno;
    @BindView(R.id.activity_reapal_jjcardno_ll)
    View vJJCardno;

    @BindView(R.id.activity_reapal_jjcard_rb)
    RadioButton rbJJCard;
    @BindView(R.id.activity_reapal_djcard_rb)
    RadioButton rbDjCard;

    private static final int JJCARD_RB_ID = R.id.activity_reapal_jjcard_rb;
    private static final int DJCARD_RB_ID = R.id.activity_reapal_djcard_rb;

    /**
     * Starts as an empty string, but initData replaces it with the "id" extra, which is null when
     * the extra is missing. The commit check covers both cases.
     */
    private String order_sn = "";

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerPayComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .payModule(new PayModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_reapal; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        order_sn = getIntent().getStringExtra("id");
        tvTitle.setText("融宝支付");
    }

    @OnClick({R.id.back,R.id.activity_reapal_commit_tv,R.id.activity_reapal_jjcard_rb,R.id.activity_reapal_djcard_rb})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.activity_reapal_commit_tv:
                // TextUtils.isEmpty is true for both null and "", so a missing order number stops
                // here with a toast before any field is read.
                if(TextUtils.isEmpty(order_sn)){
                    ArmsUtils.makeText(getActivity(), "订单信息异常");
                    return;
                }
                // Phone, bank, name and card number are required for both card kinds. Each is
                // trimmed only for this test, so a field holding only spaces counts as empty.
                if(TextUtils.isEmpty(etIphone.getText().toString().trim())
                    || TextUtils.isEmpty(etBank.getText().toString().trim())
                    || TextUtils.isEmpty(etName.getText().toString().trim())
                    || TextUtils.isEmpty(etCardno.getText().toString().trim())){
                    ArmsUtils.makeText(getActivity(), "请完善信息");
                }else{
                    // Only a checked rbDjCard adds the two extra fields to the requirement; with
                    // rbJJCard or neither checked, they are ignored. For example, rbDjCard checked
                    // with etVerify blank gives the toast and sends no request.
                    if(rbDjCard.isChecked()
                        && ((TextUtils.isEmpty(etJJCardno.getText().toString().trim()))
                        || (TextUtils.isEmpty(etVerify.getText().toString().trim())))){
                        ArmsUtils.makeText(getActivity(), "请完善信息");
                    }else {
                        // The defaults match the rbJJCard case: iscredit "0" and empty idea and
                        // cvv.
                        String iscredit = "0";
                        String idea ="";
                        String cvv="";
                        // When rbDjCard is checked, iscredit becomes "1" and the two extra fields
                        // are sent as typed.
                        if(rbDjCard.isChecked()){
                            iscredit =  "1";
                            idea =  etJJCardno.getText().toString();
                            cvv =  etVerify.getText().toString();
                        }

                        // Values are sent as the raw text, not the trimmed text used in the
                        // checks. The argument order is order number, phone, bank, iscredit, name,
                        // card number, the literal "01", idea, cvv.
                        mPresenter.reapalYuqianyue(
                                order_sn,etIphone.getText().toString(),
                                etBank.getText().toString(),iscredit,
                                etName.getText().toString(),etCardno.getText().toString()
                                , "01",idea,cvv);
                    }
                }
                break;
            // The radio cases only show or hide the two extra sections and do not clear text
            // already typed there. That text is sent only while rbDjCard is checked.
            case R.id.activity_reapal_jjcard_rb:
                vJJCardno.setVisibility(View.GONE);
                vExpiry.setVisibility(View.GONE);
                break;
            case R.id.activity_reapal_djcard_rb:
                vJJCardno.setVisibility(View.VISIBLE);
                vExpiry.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * These PayContract.View callbacks are empty, so nothing on this screen changes when the
     * presenter calls them.
     */
    @Override
    public void load(Object jsonArray) {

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
    public Activity getActivity() {
        return this;
    }
}
