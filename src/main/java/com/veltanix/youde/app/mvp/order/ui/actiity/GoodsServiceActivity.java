/*
 * Lets a user file an after-sales request (return and refund, exchange, or refund) for one order
 * line. initData fills the product header from the launching intent, sets up the image grid, spec
 * list and cause spinner, then asks the presenter for the form data. That reply arrives in
 * callBack, which stores it in bean and fills specs, causes, contact fields and refund defaults.
 * The radio buttons set serviceType and choose which sections show, and submit checks the fields
 * and sends a RequsetApplyforBean through the presenter. Images come from the camera or gallery
 * via onActivityResult and are redrawn by load.
 */
package com.veltanix.youde.app.mvp.order.ui.actiity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.frame.library.commonadapter.QuickTypeAdapter;
import com.frame.library.commonadapter.ViewHolder;
import com.frame.library.utils.PermissionUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.utils.ArmsUtils;
import com.veltanix.youde.app.R;
import com.veltanix.youde.app.mvp.common.entity.RequestCallBack;
import com.veltanix.youde.app.mvp.common.utils.DialogUtils;
import com.veltanix.youde.app.mvp.goods.model.entity.GoodsBean;
import com.veltanix.youde.app.mvp.goods.ui.views.SpecificationView;
import com.veltanix.youde.app.mvp.order.contract.OrderContact;
import com.veltanix.youde.app.mvp.order.di.component.DaggerOrderComponent;
import com.veltanix.youde.app.mvp.order.di.module.OrderModule;
import com.veltanix.youde.app.mvp.order.model.entity.ApplyForGoodsBean;
import com.veltanix.youde.app.mvp.order.model.entity.CommitApplyforBean;
import com.veltanix.youde.app.mvp.order.model.entity.EvaluateOrderBean;
import com.veltanix.youde.app.mvp.order.model.entity.RequsetApplyforBean;
import com.veltanix.youde.app.mvp.order.model.entity.UploadBean;
import com.veltanix.youde.app.mvp.order.presenter.OrderPresenter;
import com.veltanix.youde.app.utils.ImageUtils;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 售后服务
 */
public class GoodsServiceActivity extends BaseActivity<OrderPresenter> implements OrderContact.View, RequestCallBack {

    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.activity_service_exchange_rb)
    RadioButton rbExchange;
    @BindView(R.id.activity_service_refund_rb)
    RadioButton rbRefund;
    @BindView(R.id.activity_service_returns_refund_rb)
    RadioButton rbReturnsRefund;
    @BindView(R.id.activity_service_refund_ll)
    View vRefund;
    @BindView(R.id.item_order_goods_icon_iv)
    ImageView ivGoodIcon;
    @BindView(R.id.item_order_goods_name_tv)
    TextView tvGoodName;
    @BindView(R.id.common_money_tv)
    TextView tvMoney;
    @BindView(R.id.common_money_integral_tv)
    TextView tvIntegral;
    @BindView(R.id.item_order_goods_num_tv)
    TextView tvGoodNum;
    @BindView(R.id.activity_service_modifynum_tv)
    TextView tvModifyNum;
    @BindView(R.id.activity_service_cause_label_tv)
    TextView tvCauseLabel;
    @BindView(R.id.activity_service_cause_spinner)
    Spinner spinnerType;
    @BindView(R.id.activity_service_describe_et)
    EditText etDescribe;
    @BindView(R.id.activity_order_evaluate_gv)
    GridView gridView;
    @BindView(R.id.activity_service_address_et)
    EditText etAddress;
    @BindView(R.id.activity_service_leave_et)
    EditText etLeave;
    @BindView(R.id.activity_service_goonum_ll)
    View vGoodNum;
    @BindView(R.id.activity_service_userinfo_ll)
    View vUserInfo;
    @BindView(R.id.activity_service_attr_ll)
    View vAttr;
    @BindView(R.id.activity_service_name_et)
    EditText etName;
    @BindView(R.id.activity_service_iphone_et)
    EditText etIphone;
    @BindView(R.id.item_order_goods_specification_tfl)
    TagFlowLayout tagFlowLayout;
    @BindView(R.id.activity_service_money_et)
    EditText etMoney;
    @BindView(R.id.activity_service_integral_et)
    EditText etIntegral;
    @BindView(R.id.activity_service_parent_ll)
    View viewParent;
    @BindView(R.id.activity_service_attr_lv)
    ListView lvSpecification;


    /**
     * Set only by the three radio handlers and sent as the service_type string; submit refuses to
     * send while it is still 0.
     */
    private int serviceType = 0;//0 未选中 1：退货退款 2：换货 3：退款
    private static final int RETURNS_REFOUND_RB = R.id.activity_service_returns_refund_rb;
    private static final int EXCHANGE_RB = R.id.activity_service_exchange_rb;
    private static final int REFUND_RB = R.id.activity_service_refund_rb;
    /**
     * Uploaded images shown in the grid. load replaces the whole list, and a delete button removes
     * its one entry once the presenter calls back.
     */
    private List<UploadBean> beanList = new ArrayList<>();
    private QuickTypeAdapter<UploadBean> adapter;
    private QuickTypeAdapter<GoodsBean.SpecificationsBean> specificationsAdapter;
    /**
     * Spec groups for an exchange. Each value's select flag is set from the server's checked
     * field, then changed by taps; submit reads these flags.
     */
    private List<GoodsBean.SpecificationsBean> specificationsBeanList = new ArrayList<>();
    /**
     * Backs the cause spinner. Index 0 is a placeholder added in callBack, so spinner positions
     * and list indexes match.
     */
    private List<CommitApplyforBean.CauseListBean> causeListBeanList = new ArrayList<>();
    private ArrayAdapter causeAdapter;
    /**
     * Form data from the init request. It is null until callBack runs, and onActivityResult and
     * the increase button do nothing while it is null.
     */
    private CommitApplyforBean bean;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the order component with this activity as the view and injects mPresenter.
        DaggerOrderComponent.builder()
                .appComponent(appComponent)
                .orderModule(new OrderModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        tvTitle.setText("售后服务");

        // Keys "data" and "id" match those written by startActivity below, which starts this screen
        // only with both.
        ApplyForGoodsBean forGoodsBean = (ApplyForGoodsBean) getIntent().getSerializableExtra("data");
        // The order id is used only for the init request below.
        String order_id = getIntent().getStringExtra("id");

        // Header values are shown as the list item carries them. The intent must hold the "data"
        // bean or these calls cannot run.
        GlideArms.with(getActivity()).load(forGoodsBean.getGoods_thumb()).error(R.drawable.ic_default_good).into(ivGoodIcon);
        tvGoodName.setText(forGoodsBean.getGoods_name());
        tvMoney.setText(forGoodsBean.getWarehouse_price());
        tvIntegral.setText(forGoodsBean.getShop_integral());
        tvGoodNum.setText(forGoodsBean.getGoods_number());

        // Image grid adapter. Each cell loads its picture and shows a delete button that asks the
        // presenter to delete by image id and rec_id, and drops the entry locally only in that
        // request's callback.
        adapter = new QuickTypeAdapter<UploadBean>(getActivity(), beanList, R.layout.imageview) {
            @Override
            public void bindData4View(ViewHolder holder, UploadBean UploadBean, int position, int type) {
                GlideArms.with(getActivity()).load(UploadBean.getPic()).error(R.drawable.ic_default_good).into((ImageView) holder.getView(R.id.imageview));
                holder.setVisibility(R.id.imageview_delete, View.VISIBLE);
                holder.setLis(R.id.imageview_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.applyforImageDelete(UploadBean.getId(), forGoodsBean.getRec_id(), new RequestCallBack() {
                            @Override
                            public void callBack(Object o) {
                                beanList.remove(UploadBean);
                                notifyDataSetChanged();
                            }
                        });

                    }
                });

            }
        };
        gridView.setAdapter(adapter);

        // Spec list adapter. Each SpecificationView gets its group bean and index, and reports
        // taps as a group index plus a child index within that group.
        specificationsAdapter = new QuickTypeAdapter<GoodsBean.SpecificationsBean>(getActivity(), specificationsBeanList, R.layout.item_specification) {
            @Override
            public void bindData4View(ViewHolder holder, GoodsBean.SpecificationsBean specificationsBean, int type, int position) {
                SpecificationView view = (SpecificationView) holder.getView(R.id.item_specification_sv);
                view.setBean(specificationsBean, position);
                view.setItemOnClick(new SpecificationView.ItemOnClick() {
                    @Override
                    public void onItem(int groupIndex, int childIndex) {
                        // Keeps one selection per group. For example, a group with three values
                        // tapped at child 1 ends as false, true, false, and the list is redrawn.
                        GoodsBean.SpecificationsBean specificationsBean1 = specificationsBeanList.get(groupIndex);
                        List<GoodsBean.SpecificationsBean.ValuesBean> listsss = specificationsBeanList.get(groupIndex).getValues();
                        for (int i = 0; i < listsss.size(); i++) {
                            GoodsBean.SpecificationsBean.ValuesBean valuesBean = listsss.get(i);
                            if (i == childIndex) {
                                valuesBean.setSelect(true);
                            } else {
                                valuesBean.setSelect(false);
                            }
                            listsss.set(i, valuesBean);
                        }
                        specificationsBean1.setValues(listsss);
                        specificationsBeanList.set(groupIndex, specificationsBean1);
                        specificationsAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
        lvSpecification.setAdapter(specificationsAdapter);

        // Because getItem returns the cause name, the spinner shows names and getSelectedItem
        // yields a String, which submit compares with the placeholder.
        causeAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, causeListBeanList) {
            @Nullable
            @Override
            public Object getItem(int position) {
                return causeListBeanList.get(position).getCause_name();
            }
        };

        spinnerType.setAdapter(causeAdapter);
        // Sends the order id and line rec_id. The reply is handled by callBack, which fills the
        // form.
        mPresenter.commitApplyforInit(order_id, forGoodsBean.getRec_id(), this::callBack);
    }

    @Override
    public void load(Object data) {
        // A null result leaves the grid as it is. Otherwise the list is replaced wholesale, and
        // data must be a collection of UploadBean.
        if (data != null) {
            beanList.clear();
            beanList.addAll((Collection<? extends UploadBean>) data);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picked or captured image is handed to the presenter tagged with this item's rec_id.
        // A result arriving before callBack has set bean is ignored.
        if (bean == null) {
            return;
        }
        // The result travels to the presenter with a bean that carries only the rec_id.
        EvaluateOrderBean evaluateOrderBean = new EvaluateOrderBean();
        evaluateOrderBean.setRec_id("" + bean.getRec_id());
        mPresenter.onActivityResult(getActivity(), requestCode, resultCode, data, evaluateOrderBean);
    }

    @OnClick({R.id.activity_service_upload_tv, R.id.activity_service_decrease_iv, R.id.activity_service_increase_iv, R.id.activity_service_returns_refund_rb, R.id.activity_service_exchange_rb, R.id.activity_service_refund_rb, R.id.activity_service_submit_tv, R.id.back})
    public void onClick(View view) {
        // The three radio ids also arrive here, so a service-type change and its visibility switch
        // happen on click.
        switch (view.getId()) {
            case R.id.activity_service_upload_tv:
                // The dialog reports the tapped option through its tag. "拍照" goes to the camera
                // after a permission check, and anything else opens the gallery. Both results come
                // back through onActivityResult.
                DialogUtils.uploadImageDialog(getActivity(), new DialogUtils.SelectListener() {
                    @Override
                    public void select(View view2) {
                        //拍照
                        if (view2.getTag().toString().equals("拍照")) {
                            // With permission already held, the camera opens at once. Both refusal
                            // callbacks are empty, so a refusal leaves the screen unchanged.
                            PermissionUtils.permissionCheckAndOpen(getActivity(), Manifest.permission.CAMERA, new PermissionUtils.PermissionCheckCallBack() {
                                @Override
                                public void onHasPermission() {
                                    ImageUtils.openSystemCamare(getActivity(), null);
                                }

                                @Override
                                public void onUserHasAlreadyTurnedDown(String... params) {

                                }

                                @Override
                                public void onUserHasAlreadyTurnedDownAndDontAsk(String... params) {
                                }
                            });
                        } else {//从相册获取
                            ImageUtils.choosePhoto(getActivity());
                        }
                    }
                });


                break;
            case R.id.activity_service_decrease_iv://减
                // The count starts at the line's full quantity, set in callBack. For example, "3"
                // becomes "2", while "1" stays and shows the lower-limit toast.
                int oldTime = Integer.parseInt(tvModifyNum.getText().toString());
                if (oldTime > 1) {
                    oldTime--;
                    tvModifyNum.setText("" + oldTime);
                } else {
                    ArmsUtils.makeText(getActivity(), "已达到下限");
                }
                break;
            case R.id.activity_service_increase_iv://加
                int newTime = Integer.parseInt(tvModifyNum.getText().toString());
                if (bean == null) {
                    break;
                }
                // The upper limit is the line's goods_number. With goods_number "5", "4" becomes
                // "5", and a further tap shows the upper-limit toast.
                if (newTime < Integer.parseInt(bean.getGoods_info().getGoods_number())) {
                    newTime++;
                    tvModifyNum.setText("" + newTime);
                } else {
                    ArmsUtils.makeText(getActivity(), "已达到上限");
                }
                break;
            // Each radio handler acts only if its button ends up checked. Return and refund shows
            // the count stepper and refund amounts, and hides the spec and contact sections.
            case R.id.activity_service_returns_refund_rb://退货退款
                if (rbReturnsRefund.isChecked()) {
                    serviceType = 1;
                    tvCauseLabel.setText("退货退款原因");
                    vGoodNum.setVisibility(View.VISIBLE);
                    vRefund.setVisibility(View.VISIBLE);
                    vAttr.setVisibility(View.GONE);
                    vUserInfo.setVisibility(View.GONE);
                }
                break;
            case R.id.activity_service_exchange_rb://换货
                // Exchange hides the count and refund sections and shows the spec list and contact
                // fields, which submit then requires.
                if (rbExchange.isChecked()) {
                    serviceType = 2;
                    tvCauseLabel.setText("换货原因");
                    vGoodNum.setVisibility(View.GONE);
                    vRefund.setVisibility(View.GONE);
                    vAttr.setVisibility(View.VISIBLE);
                    vUserInfo.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.activity_service_refund_rb://退款
                // Refund shows only the refund amounts, without a count stepper.
                if (rbRefund.isChecked()) {
                    serviceType = 3;
                    tvCauseLabel.setText("退款原因");
                    vGoodNum.setVisibility(View.GONE);
                    vRefund.setVisibility(View.VISIBLE);
                    vAttr.setVisibility(View.GONE);
                    vUserInfo.setVisibility(View.GONE);
                }
                break;
            case R.id.activity_service_submit_tv://提交
                // Checks run in order: service type, cause, description, then contact fields for
                // an exchange only. The first failure shows a toast and stops.
                if (serviceType == 0) {
                    ArmsUtils.makeText(getActivity(), "请选择服务类型");
                    return;
                }
                // getSelectedItem() is the cause name because of the getItem override. Choosing
                // "请选择" or an empty spinner means no reason was picked.
                if (spinnerType.getSelectedItem() == null || spinnerType.getSelectedItem().equals("请选择")) {
                    ArmsUtils.makeText(getActivity(), "请选择原因");
                    return;
                }
                if (spinnerType.getSelectedItem().equals("请选择")) {
                    ArmsUtils.makeText(getActivity(), "请选择原因");
                    return;
                }
                if (TextUtils.isEmpty(etDescribe.getText().toString())) {
                    ArmsUtils.makeText(getActivity(), "请输入问题描述");
                    return;
                }
                if (serviceType == 2) {
                    if (TextUtils.isEmpty(etName.getText().toString()) || TextUtils.isEmpty(etIphone.getText().toString()) || TextUtils.isEmpty(etAddress.getText().toString())) {
                        ArmsUtils.makeText(getActivity(), "联系人信息不能为空");
                        return;
                    }
                }
                RequsetApplyforBean requsetApplyforBean = new RequsetApplyforBean();
                // rec_id and chargeoff_status come from the init response, not from the intent
                // bean.
                requsetApplyforBean.setRec_id("" + bean.getRec_id());
                requsetApplyforBean.setService_type("" + serviceType);
                // The placeholder at index 0 is rejected above, so the position points at a real
                // cause in the same list.
                requsetApplyforBean.setReturn_cause(causeListBeanList.get(spinnerType.getSelectedItemPosition()).getCause_id());
                requsetApplyforBean.setReturn_number(tvGoodNum.getText().toString());
                requsetApplyforBean.setChargeoff_status("" + bean.getChargeoff_status());
                requsetApplyforBean.setReturn_des(etDescribe.getText().toString());
                if (serviceType == 1) {
                    // For return-and-refund, the count is the one adjusted with the stepper shown
                    // for this type; the other types send the line's whole quantity set above.
                    requsetApplyforBean.setReturn_number(tvModifyNum.getText().toString());
                    requsetApplyforBean.setRefound_price(etMoney.getText().toString());
                    requsetApplyforBean.setRefound_integral(etIntegral.getText().toString());
                } else if (serviceType == 2) {
                    requsetApplyforBean.setReturn_remark(etLeave.getText().toString());
                    // The chosen exchange spec goes along as its value ids, e.g. "3012,3014".
                    StringBuilder attrs = new StringBuilder();
                    for (GoodsBean.SpecificationsBean spec : specificationsBeanList)
                        for (GoodsBean.SpecificationsBean.ValuesBean value : spec.getValues())
                            if (value.isSelect()) attrs.append(attrs.length() > 0 ? "," : "").append(value.getId());
                    requsetApplyforBean.setAttr_list(attrs.toString());
                } else if (serviceType == 3) {
                    requsetApplyforBean.setRefound_price(etMoney.getText().toString());
                    requsetApplyforBean.setRefound_integral(etIntegral.getText().toString());
                }
                // The contact fields are sent for every service type, even where they are hidden,
                // so they carry the values callBack filled in.
                requsetApplyforBean.setName(etName.getText().toString());
                requsetApplyforBean.setMobile(etIphone.getText().toString());
                requsetApplyforBean.setAddress(etAddress.getText().toString());
                // The presenter performs the submission. Nothing here closes the screen or resets
                // the form.
                mPresenter.commitApplyfor(requsetApplyforBean);

                break;
            case R.id.back:
                finish();
                break;
        }
    }


    /**
     * Packs the line bean under "data" and the order id under "id", the keys initData reads.
     */
    public static void startActivity(Activity activity, ApplyForGoodsBean bean, String order_id) {
        Intent intent = new Intent(activity, GoodsServiceActivity.class);
        intent.putExtra("data", bean);
        intent.putExtra("id", order_id);
        // Nothing is launched when the bean or the order id is missing; initData needs both.
        if (bean == null || TextUtils.isEmpty(order_id)) {
        } else {
            activity.startActivity(intent);
        }

    }

    @Override
    public void callBack(Object object) {
        if (object != null) {
            // A null reply changes nothing. Otherwise bean is set here, and so are all the fields
            // below.
            bean = (CommitApplyforBean) object;

            // Each value's select flag is set from checked == 1, so the server's current spec
            // shows as selected. The groups are appended to the adapter's list rather than
            // replacing it.
            if (bean.getGoods_info() != null && bean.getGoods_info().getSpecifications() != null) {
                for (int i = 0; i < bean.getGoods_info().getSpecifications().size(); i++) {
                    GoodsBean.SpecificationsBean specificationsBean = bean.getGoods_info().getSpecifications().get(i);
                    List<GoodsBean.SpecificationsBean.ValuesBean> listss = new ArrayList<>();
                    for (GoodsBean.SpecificationsBean.ValuesBean valuesBean : specificationsBean.getValues()) {
                        if (valuesBean.getChecked() == 1) {
                            valuesBean.setSelect(true);
                        } else {
                            valuesBean.setSelect(false);
                        }
                        listss.add(valuesBean);
                    }
                    specificationsBean.setValues(listss);
                    bean.getGoods_info().getSpecifications().set(i, specificationsBean);
                }

                specificationsBeanList.addAll(bean.getGoods_info().getSpecifications());
                specificationsAdapter.notifyDataSetChanged();
            }

            //退款原因
            if (bean.getCause_list() != null && bean.getCause_list().size() != 0) {
                causeListBeanList.clear();
                CommitApplyforBean.CauseListBean causeListBean = new CommitApplyforBean.CauseListBean();
                causeListBean.setCause_name("请选择");
                causeListBeanList.add(causeListBean);
                causeListBeanList.addAll(bean.getCause_list());
                causeAdapter.notifyDataSetChanged();
            }

            // Contact fields and refund amounts are filled with the server's values. The user may
            // edit them before submitting.
            etName.setText(bean.getUser_info().getConsignee());
            etIphone.setText(bean.getUser_info().getMobile());
            etAddress.setText(bean.getUser_info().getAddress());

            etMoney.setText(bean.getReturn_money().getRefoundpriceAll());
            etIntegral.setText(bean.getReturn_money().getRefoundintegralAll());
            // The return count starts at the line's full quantity, which is also the increase
            // button's ceiling.
            tvModifyNum.setText(bean.getGoods_info().getGoods_number());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The camera opens when a result with PERMISSION_CODE_6 arrives and the permission was
        // granted.
        if (requestCode == PermissionUtils.PERMISSION_CODE_6 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            ImageUtils.openSystemCamare(getActivity(), null);
        }
    }

    @Override
    public Activity getActivity() {
        // Serves as the context for Glide, dialogs, toasts and presenter calls in this screen.
        return this;
    }

    /**
     * The loading, message, launch and finish callbacks from the view contract do nothing on this
     * screen.
     */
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
    public int initView(@Nullable Bundle savedInstanceState) {
        // The layout resource returned for the base activity to use as this screen's content.
        return R.layout.activity_servise;
    }
}
