/*
 * Shows the details of one return or exchange request for an order item. initData reads the order
 * id and rec id from the intent, sets up the image grid and the spec tags, and asks the presenter
 * for the details. The presenter hands a ChangeDetailsBean back through load(), which fills the
 * text fields, shows or hides each section by type and status, and refills the lists shared with
 * both adapters. The user can submit return shipping info. When that call succeeds, the details
 * are fetched again, so load() redraws the screen. startActvity checks both ids before it launches
 * the screen.
 */
package com.veltanix.youde.app.mvp.order.ui.actiity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.frame.library.commonadapter.QuickAdapter;
import com.frame.library.commonadapter.ViewHolder;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.utils.ArmsUtils;
import com.veltanix.youde.app.R;
import com.veltanix.youde.app.mvp.common.entity.RequestCallBack;
import com.veltanix.youde.app.mvp.order.contract.OrderContact;
import com.veltanix.youde.app.mvp.order.di.component.DaggerOrderComponent;
import com.veltanix.youde.app.mvp.order.di.module.OrderModule;
import com.veltanix.youde.app.mvp.order.model.entity.ChangeDetailsBean;
import com.veltanix.youde.app.mvp.order.presenter.OrderPresenter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 退款退货详情
 */
public class ChangeDetailActivity extends BaseActivity<OrderPresenter> implements OrderContact.View {
    /**
     * Used as a case label in onClick. It is the same id that tvBottomButton is bound to.
     */
    private static final int BOTTOM_BUTTON_ID = R.id.activity_change_detail_cancel_tv;
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.common_money_tv)
    TextView tvMoney;
    @BindView(R.id.common_money_integral_tv)
    TextView tvIntegral;
    @BindView(R.id.item_order_goods_num_tv)
    TextView tvGoodNum;
    @BindView(R.id.item_order_goods_icon_iv)
    ImageView ivGoodIcon;
    @BindView(R.id.item_order_goods_name_tv)
    TextView tvGoodName;
    @BindView(R.id.item_order_goods_specification_tfl)
    TagFlowLayout tagFlowLayout;
    @BindView(R.id.activity_change_detail_serialnum_tv)
    TextView tvSerialnum;
    @BindView(R.id.activity_change_detail_time_tv)
    TextView tvApplyTime;
    @BindView(R.id.activity_change_detail_type_tv)
    TextView tvServiceType;
    @BindView(R.id.activity_change_detail_status_tv)
    TextView tvCurrentStatus;
    @BindView(R.id.activity_change_detail_describe_tv)
    TextView tvProblemDescribe;
    @BindView(R.id.activity_change_detail_gv)
    GridView gridView;
    @BindView(R.id.activity_change_detail_cause_tv)
    TextView tvCause;
    @BindView(R.id.activity_change_detail_expect_money_tv)
    TextView tvExpectMoney;
    @BindView(R.id.activity_change_detail_expect_integral_tv)
    TextView tvExpectIntegral;
    @BindView(R.id.activity_change_detail_reality_tv)
    TextView tvRelityMoney;
    @BindView(R.id.activity_change_detail_images_ll)
    View vIamges;
    @BindView(R.id.activity_change_detail_contact_tv)
    TextView tvContact;
    @BindView(R.id.activity_change_detail_iphone_tv)
    TextView tvIphone;
    @BindView(R.id.activity_change_detail_address_tv)
    TextView tvAddress;

    @BindView(R.id.activity_change_detail_hint_tv)
    TextView tvHint;

    @BindView(R.id.activity_change_detail_edit_expressinfo_ll)
    View vEditExpressInfo;

    @BindView(R.id.activity_change_detail_expressname_et)
    EditText etExpressName;

    @BindView(R.id.activity_change_detail_expressnum_et)
    EditText etExpressNum;

    @BindView(R.id.activity_change_detail_user_expressinfo_ll)
    View vUserExpressInfo;

    @BindView(R.id.activity_change_detail_user_expressnum_tv)
    TextView tvUserExpressNum;

    @BindView(R.id.activity_change_detail_user_expressname_tv)
    TextView tvUserExpressName;

    @BindView(R.id.activity_change_detail_shops_expressinfo_ll)
    View vShopsExpressInfo;

    @BindView(R.id.activity_change_detail_shops_expressnum_tv)
    TextView tvShopsExpressNum;

    @BindView(R.id.activity_change_detail_shops_expressname_tv)
    TextView tvShopsExpressName;


    @BindView(R.id.activity_change_detail_refund_tv)
    TextView tvGoodsRefund;

    @BindView(R.id.activity_change_detail_refund_integral_tv)
    TextView tvGoodsRefundIntegral;

    @BindView(R.id.activity_change_detail_refund_feight_tv)
    TextView tvRefundFeight;

    @BindView(R.id.activity_change_detail_cancel_tv)
    TextView tvBottomButton;

    /**
     * Filled from the intent extras "id" and "data". Both are reused when the details are fetched
     * again after the express info is submitted.
     */
    private String order_id;
    private String rec_id;
    /**
     * Set only when load() receives details. The express submit is refused while it is still
     * empty.
     */
    private String ret_id;
    private QuickAdapter adapter;
    private TagAdapter<String> tagAdapter;


    /**
     * The same list instance backs the grid adapter, so load() clears and refills it instead of
     * replacing it, then notifies the adapter.
     */
    private List<String> images = new ArrayList<>();

    /**
     * Backs tagAdapter in the same way that images backs the grid adapter.
     */
    private List<String> speciList = new ArrayList<>();
    /**
     * Created the first time showLoading runs and reused after that.
     */
    private SVProgressHUD svProgressHUD;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // OrderModule gets this activity as the contract view, and inject() sets mPresenter, which
        // initData needs.
        DaggerOrderComponent
                .builder()
                .appComponent(appComponent)
                .orderModule(new OrderModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_change_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("退换货");
        // startActvity puts the order id under "id" and the rec id under "data".
        order_id = getIntent().getStringExtra("id");
        rec_id = getIntent().getStringExtra("data");

        // Each grid cell loads the item's string form as an image and falls back to
        // ic_default_good if loading fails.
        adapter = new QuickAdapter(getActivity(), R.layout.imageview, images) {
            @Override
            public void bindData4View(ViewHolder holder, Object item, int position) {
                GlideArms.with(getActivity())
                        .load(item.toString())
                        .error(R.drawable.ic_default_good)
                        .into((ImageView) holder.getView(R.id.imageview));
            }
        };
        gridView.setAdapter(adapter);

        // Each spec string is shown as a plain TextView tag on a rounded gray background.
        tagAdapter = new TagAdapter<String>(speciList) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView textView = new TextView(getActivity());
                textView.setText(s);
                textView.setTextColor(getResources().getColor(R.color.textcolor_black));
                textView.setBackgroundResource(R.drawable.gray_corner_radius5);
                textView.setTextColor(getResources().getColor(R.color.textcolor_black));
                return textView;
            }


        };

        tagFlowLayout.setAdapter(tagAdapter);

        // Runs after both adapters are attached, because load() notifies them when the reply
        // arrives.
        mPresenter.getChangeDetails(order_id, rec_id);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void load(Object data) {
        // Null data is ignored, so the views keep whatever they showed before.
        if (data != null) {
            ChangeDetailsBean changeDetailsBean = (ChangeDetailsBean) data;
            ret_id = changeDetailsBean.getRet_id();
            //商品信息
            GlideArms.with(getActivity())
                    .load(changeDetailsBean.getGoods_thumb())
                    .error(R.drawable.ic_default_good)
                    .into(ivGoodIcon);
            tvGoodName.setText(changeDetailsBean.getGoods_name());

            tvMoney.setText(changeDetailsBean.getWarehouse_price());

            tvIntegral.setText(changeDetailsBean.getShop_integral());

            //数量
            tvGoodNum.setText(changeDetailsBean.getReturn_number());

            //流水
            tvSerialnum.setText("退换货流水号：" + changeDetailsBean.getReturn_sn());
            //申请时间
            tvApplyTime.setText("申请时间：" + changeDetailsBean.getApply_time());

            //服务类型
            switch (changeDetailsBean.getReturn_type()) {

                // Any return_type other than "0" to "3" leaves the service type text as it was.
                case "0"://维修
                    tvServiceType.setText("服务类型：维修");
                    break;
                case "1"://退货
                    tvServiceType.setText("服务类型：退货");

                    break;
                case "2"://换货
                    tvServiceType.setText("服务类型：换货");

                    break;
                case "3"://仅退款
                    tvServiceType.setText("服务类型：仅退款");

                    break;
            }

            //当前状态
            tvCurrentStatus.setText("当前状态：" + changeDetailsBean.getCurrent_status());

            //问题描述
            tvProblemDescribe.setText(changeDetailsBean.getReturn_brief());

            //退款原因

            tvCause.setText(!TextUtils.isEmpty(changeDetailsBean.getAction_note()) ?
                    "拒绝原因：" + changeDetailsBean.getAction_note() :
                    "退货原因：" + changeDetailsBean.getReturn_cause());

            // The expected refund and points rows are made visible only when return_goods_content
            // is present. Otherwise they keep their layout visibility.
            if (changeDetailsBean.getReturn_goods_content() != null) {
                tvExpectMoney.setVisibility(View.VISIBLE);
                tvExpectIntegral.setVisibility(View.VISIBLE);
                //期望退款金额
                tvExpectMoney.setText(Html.fromHtml("期望退款：<font color='#c8aa5a'>" + changeDetailsBean.getReturn_goods_content().getRefoundprice() + "</font>"));

                //期望积分金额
                tvExpectIntegral.setText(Html.fromHtml("期望退积分：<font color='#c8aa5a'>" + changeDetailsBean.getReturn_goods_content().getRefoundintegralall() + "</font>"));
            }


            // Applies only to return ("1") and refund only ("3"). Each amount row is shown only
            // when its value is above zero. For example, actual_return 0 hides the goods refund
            // row, but its text is still set.
            if (changeDetailsBean.getReturn_type().equals("1") || changeDetailsBean.getReturn_type().equals("3")) {
                //退货和 仅退款需要
                //商品退款
                tvGoodsRefund.setVisibility(changeDetailsBean.getActual_return() > 0 ? View.VISIBLE : View.GONE);
                //积分退款
                tvGoodsRefundIntegral.setVisibility(changeDetailsBean.getReturn_h0() > 0 ? View.VISIBLE : View.GONE);
                //退运费
                tvRefundFeight.setVisibility(changeDetailsBean.getReturn_shipping_fee() > 0 ? View.VISIBLE : View.GONE);

                tvGoodsRefund.setText("商品退款：" + changeDetailsBean.getActual_return());
                tvGoodsRefundIntegral.setText("退积分：" + changeDetailsBean.getReturn_h0());
                tvRefundFeight.setText("退运费：" + changeDetailsBean.getReturn_shipping_fee());


            }


            // Applies after the request is approved (agree_apply "1") for every type except refund
            // only. Only the first entry of back_ship and of out_ship is displayed.
            if (changeDetailsBean.getAgree_apply().equals("1") && !changeDetailsBean.getReturn_type().equals("3")) {//换货 退货 需要上传凭证
                tvHint.setVisibility(View.VISIBLE);
                //为手机端上传发货物流信息
                if (changeDetailsBean.getBack_ship() != null && changeDetailsBean.getBack_ship().size() != 0) {
                    // Once the user's shipping record exists, the edit form is hidden and the
                    // record is shown read-only.
                    vEditExpressInfo.setVisibility(View.GONE);
                    vUserExpressInfo.setVisibility(View.VISIBLE);
                    tvUserExpressName.setText(changeDetailsBean.getBack_ship().get(0).getBack_shipp_shipping());//物流名称
                    tvUserExpressNum.setText(changeDetailsBean.getBack_ship().get(0).getBack_invoice_no());//物流单号

                } else {
                    // With no user shipping record, the form for entering the courier name and
                    // tracking number is shown.
                    vEditExpressInfo.setVisibility(View.VISIBLE);
                }
                //为商家端上传发货物流信息
                if (changeDetailsBean.getOut_ship() != null && changeDetailsBean.getOut_ship().size() > 0) {
                    vShopsExpressInfo.setVisibility(View.VISIBLE);
                    tvShopsExpressName.setText(changeDetailsBean.getOut_ship().get(0).getOut_shipp_shipping());//物流名称
                    tvShopsExpressNum.setText(changeDetailsBean.getOut_ship().get(0).getOut_invoice_no());//物流单号
                }

            }
            // Made visible again first, so a button hidden by an earlier load comes back when a
            // refresh brings a known button_type.
            tvBottomButton.setVisibility(View.VISIBLE);
            // button_type 1 to 4 each set a label. Any other value hides the button.
            if (changeDetailsBean.getButton_type() == 1)//确认收货
            {
                tvBottomButton.setText("确认收货");
            } else if (changeDetailsBean.getButton_type() == 2)//已完成
            {
                tvBottomButton.setText("已完成");
            } else if (changeDetailsBean.getButton_type() == 3)//已拒绝
            {
                tvBottomButton.setText("已拒绝");
            } else if (changeDetailsBean.getButton_type() == 4)//待同意
            {
                tvBottomButton.setText("待同意");
            }else{
                tvBottomButton.setVisibility(View.GONE);
            }
            //图片集合
            images.clear();
            // Refilling the same list that the adapter holds is what makes notifyDataSetChanged
            // show the new images.
            images.addAll(changeDetailsBean.getImg_list());
            adapter.notifyDataSetChanged();

            //商家规格
            speciList.clear();
            // A null goodsattr leaves the tag list empty after the clear above.
            if (changeDetailsBean.getGoodsattr() != null)
                speciList.addAll(changeDetailsBean.getGoodsattr());
            tagAdapter.notifyDataChanged();

            //联系人
            tvContact.setText("联系人：" + changeDetailsBean.getAddressee());
            //手机号
            tvIphone.setText("手机号：" + changeDetailsBean.getPhone());

            //收货地址
            tvAddress.setText(changeDetailsBean.getAddress_detail());


        }
    }

    @Override
    public void showLoading() {
        // Reuses a single HUD for the life of the activity.
        if (svProgressHUD == null)
            svProgressHUD = new SVProgressHUD(getActivity());
        svProgressHUD.showGifLoading();
    }

    @Override
    public void hideLoading() {
        // Dismisses only a HUD that exists and is showing.
        if (svProgressHUD != null && svProgressHUD.isShowing())
            svProgressHUD.dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Handles the bottom button, back, and the express confirm button.
     */
    @OnClick({R.id.activity_change_detail_cancel_tv, R.id.back, R.id.activity_change_detail_express_confirm_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case BOTTOM_BUTTON_ID:


                break;
            case R.id.back:
                finish();
                break;

            case R.id.activity_change_detail_express_confirm_tv:
                // A submit needs ret_id from loaded details and non-empty courier name and number.
                // If any is missing, a toast is shown and nothing is sent.
                if (TextUtils.isEmpty(ret_id) || TextUtils.isEmpty(etExpressName.getText().toString())
                        || TextUtils.isEmpty(etExpressNum.getText().toString())) {
                    ArmsUtils.makeText(getActivity(), "信息异常");
                    return;
                }

                // On success, the details are fetched again with the original ids. load() then
                // runs again and swaps the edit form for the read-only user shipping info once
                // back_ship comes back filled.
                mPresenter.userEditExpressCommit(ret_id, etExpressName.getText().toString(),
                        etExpressNum.getText().toString(), new RequestCallBack() {
                            @Override
                            public void callBack(Object result) {
                                mPresenter.getChangeDetails(order_id, rec_id);
                            }
                        });
                break;
        }
    }

    /**
     * 启动本页面
     */
    public static void startActvity(Activity activity, String id, String rec_id) {
        // The extras are set before the check. The screen opens only when both ids are non-empty;
        // otherwise a toast is shown.
        Intent intent = new Intent(activity, ChangeDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("data", rec_id);
        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(rec_id))
            ArmsUtils.makeText(activity, "信息异常");
        else
            activity.startActivity(intent);
    }


}
