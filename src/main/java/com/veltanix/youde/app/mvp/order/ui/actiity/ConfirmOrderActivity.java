/*
 * Shows an order confirmation screen and submits the order. The launching intent carries a
 * RequestCommitOrderBean, and the presenter is asked for confirmation data for it. load() then
 * fills in the address, goods, shipping, payment, coupon and totals. The goods appear as one plain
 * item, one gift bag, or a grid of pictures with a list that can be expanded. Results with request
 * codes 4, 3 and 2 carry a new address, delivery way or coupon; a new address makes the screen ask
 * for the data again. Submit rewrites the request from the loaded bean and the current choices,
 * commits it, starts payment, and sends the outcome to PayStatusActivity; Alipay results arrive
 * later through the handler field.
 */
package com.veltanix.youde.app.mvp.order.ui.actiity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.frame.library.commonadapter.QuickTypeAdapter;
import com.frame.library.commonadapter.ViewHolder;
import com.frame.library.utils.FrameUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.veltanix.youde.app.R;
import com.veltanix.youde.app.app.config.StaticValue;
import com.veltanix.youde.app.mvp.address.model.entity.AddressBean;
import com.veltanix.youde.app.mvp.address.ui.actiity.AddressListActivity;
import com.veltanix.youde.app.mvp.common.entity.RequestCallBack;
import com.veltanix.youde.app.mvp.common.utils.DialogUtils;
import com.veltanix.youde.app.mvp.goods.model.entity.GoodsBean;
import com.veltanix.youde.app.mvp.goods.ui.activity.DeliverywayActivity;
import com.veltanix.youde.app.mvp.mine.model.entity.CouponBean;
import com.veltanix.youde.app.mvp.mine.ui.activity.CouponListActivity;
import com.veltanix.youde.app.mvp.order.contract.OrderContact;
import com.veltanix.youde.app.mvp.order.di.component.DaggerOrderComponent;
import com.veltanix.youde.app.mvp.order.di.module.OrderModule;
import com.veltanix.youde.app.mvp.order.model.entity.LogisticsBean;
import com.veltanix.youde.app.mvp.order.model.entity.OrderConfirmBean;
import com.veltanix.youde.app.mvp.order.model.entity.PayOrderBean;
import com.veltanix.youde.app.mvp.order.model.entity.RequestCommitOrderBean;
import com.veltanix.youde.app.mvp.order.presenter.OrderPresenter;
import com.veltanix.youde.app.mvp.pay.model.PayBean;
import com.veltanix.youde.app.mvp.pay.ui.activity.PayStatusActivity;
import com.veltanix.youde.app.utils.PayResult;
import com.veltanix.youde.app.utils.PayUtils;
import com.veltanix.youde.app.wxapi.beans.WxPayBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * description：确认订单界面
 */

public class ConfirmOrderActivity extends BaseActivity<OrderPresenter> implements OrderContact.View {
    private static final int ADDRESS_ENTER_ID = R.id.activity_confirm_order_enter_iv;
    private static final int DELIVERY_WAY_ID = R.id.activity_confirm_order_logistics_tv;
    private static final int PAY_WAY_ID = R.id.activity_confirm_order_payway_tv;
    private static final int SUBMIT_ID = R.id.activity_confirm_order_submit_tv;
    private static final int MULTIPLE_CB_ID = R.id.activity_confirm_order_multiple_cb;
    private static final int COUPON_ID = R.id.activity_confirm_order_coupon_tv;
    private static final int GIFBAG_CB_ID = R.id.item_gifbag_goods_cb;

    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.activity_confirm_order_address_tv)
    TextView tvAddress;
    @BindView(R.id.activity_confirm_order_name_tv)
    TextView tvName;
    @BindView(R.id.activity_confirm_order_iphone_tv)
    TextView tvIphone;
    @BindView(R.id.activity_confirm_order_default_tv)
    TextView tvDefault;
    @BindView(R.id.activity_confirm_order_enter_iv)
    ImageView ivEnterAddressList;//地址列表的选择
    @BindView(R.id.activity_confirm_order_logistics_tv)
    TextView tvLogistics;//物流方式
    @BindView(R.id.activity_confirm_order_period_rl)
    View vPeriod;//分期数
    @BindView(R.id.activity_confirm_order_period_tv)
    TextView tvPeriod;//分期数显示的文字
    @BindView(R.id.activity_confirm_order_payway_tv)
    TextView tvPayway;//支付方式
    @BindView(R.id.activity_confirm_order_currentintegral_tv)
    TextView tvCurrentIntegral;//当前积分
    @BindView(R.id.activity_confirm_order_consumeintegral_tv)
    TextView tvConsumeIntegral;//消费积分
    @BindView(R.id.activity_confirm_order_leave_tv)
    TextView tvLeave;//留言
    @BindView(R.id.common_money_tv)
    TextView tvSinglePrice;
    @BindView(R.id.activity_confirm_order_single_v)
    View vSingle;//单商品详情
    //多商品
    @BindView(R.id.activity_confirm_order_multiple_ll)
    View vMultiple;//多商品详情
    @BindView(R.id.activity_confirm_order_multiple_lv)
    ListView lvMultiple;//多商品清单
    @BindView(R.id.activity_confirm_order_moregoods_gv)
    GridView gvMultiple;//商品图片区域
    @BindView(R.id.activity_confirm_order_multiple_tv)
    TextView tvMultipleNum;//共几组商品
    @BindView(R.id.activity_confirm_order_multiple_cb)
    CheckBox cbMultiple;//多商品清单的按钮
    @BindView(R.id.activity_confirm_order_moregoods_ll)
    View vMultipleGoodsGV;
    @BindView(R.id.activity_confirm_order_single_gifbag)//礼包的View
            View vSingleGifbag;
    @BindView(R.id.item_gifbag_goods_cb)//礼包单商品的下拉按钮
            CheckBox cbGifbag;
    @BindView(R.id.item_order_goods_num_tv)//单商品购买数量
            TextView tvSingleNum;
    @BindView(R.id.item_order_goods_icon_iv)//单商品的图片
            ImageView ivSingleIcon;
    @BindView(R.id.item_order_goods_name_tv)//单商品的名称
            TextView tvSingleName;

    @BindView(R.id.item_gifbag_goods_icon_iv)
    ImageView ivGifbagIcon;
    @BindView(R.id.item_gifbag_goods_name_tv)
    TextView tvGifbagName;
    @BindView(R.id.item_gifbag_goods_price_tv)
    TextView tvGifbagPrice;
    @BindView(R.id.item_gifbag_goods_welfare_tv)
    TextView tvGifbagWelfare;
    @BindView(R.id.item_gifbag_goods_num_tv)
    TextView tvGifbagNum;
    @BindView(R.id.item_gifbag_goods_lv)
    ListView lvGifbag;

    @BindView(R.id.activity_confirm_order_total_ll)//合计的View
            View vTotalNum;
    @BindView(R.id.activity_confirm_order_total_tv)//合计的价格
            TextView tvTotalNum;
    @BindView(R.id.activity_confirm_order_disbursements_tv)//实付款
            TextView tvDisbursements;
    @BindView(R.id.activity_confirm_order_submit_tv)//提交按钮
            TextView tvSubmit;
    @BindView(R.id.activity_confirm_order_norefunds_cb)//不支持退换货的按钮（隐藏）
            CheckBox cbNorefunds;
    @BindView(R.id.activity_confirm_order_earnest_rl)//定金的View
            View vEarnest;
    @BindView(R.id.activity_confirm_order_earnest_tv)//定金金额
            TextView tvEarnest;
    @BindView(R.id.activity_confirm_order_surplus_rl)//尾款的View
            View vSurplus;
    @BindView(R.id.activity_confirm_order_surplus_tv)//尾款金额
            TextView tvSurplus;
    @BindView(R.id.common_money_integral_tv)//积分
            TextView tvSingleIntegral;

    @BindView(R.id.activity_confirm_order_coupon_tv)//优惠券显示
            TextView tvCoupon;
    @BindView(R.id.activity_confirm_order_coupon_rl)//优惠券点击按钮
            View vCoupon;
    @BindView(R.id.activity_confirm_order_coupon_label_tv)//优惠券标签
            TextView tvCouponLabel;

    /**
     * Replaced by the loaded bean's consignee on every load and by the address picker's result.
     * Its address id goes into the confirm and submit requests.
     */
    private AddressBean addressBean;
    /**
     * The chosen payment method. It stays null until a loaded bean has a non-empty payment list.
     */
    private OrderConfirmBean.PaymentListBean paymentListBean;
    private CouponBean currentCouponBean;//当前的优惠券
    private LogisticsBean currentLogisticsBean;//当前的物流
    /**
     * Backing list shared by the picture grid adapter and the detailed list adapter, so a single
     * refill in load feeds both.
     */
    private List<OrderConfirmBean.OrderConfimGoodsBean> multipleList = new ArrayList<>();
    /**
     * Member goods of the gift bag shown in lvGifbag. It is filled only when the order holds
     * exactly one item and that item is a package.
     */
    private List<GoodsBean> gifbagList = new ArrayList<>();
    private QuickTypeAdapter<OrderConfirmBean.OrderConfimGoodsBean> multipleAdapter;
    private QuickTypeAdapter<OrderConfirmBean.OrderConfimGoodsBean> multipleLVAdapter;
    private QuickTypeAdapter<GoodsBean> gifbagAdapter;
    /**
     * Request read from the launch intent. Submit overwrites its fields in place before sending
     * it.
     */
    private RequestCommitOrderBean request;
    /**
     * Latest confirmation data. It is null until the first load, and the delivery, coupon, pay way
     * and submit clicks all read it.
     */
    private OrderConfirmBean bean;
    private SVProgressHUD svProgressHUD;
    private IWXAPI iwxapi;

    private int activityType;//活动类型

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the order component with this activity as the contract view and injects
        // mPresenter. It must run before initData, which calls the presenter.
        DaggerOrderComponent.builder()
                .appComponent(appComponent)
                .orderModule(new OrderModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4) {
            if (resultCode == Activity.RESULT_OK) {
                addressBean = (AddressBean) data.getSerializableExtra("data");
                if (addressBean != null) {
                    // A new address can change the confirmation data, so it is fetched again with
                    // the launch request's type, ids and team id plus the new address id.
                    mPresenter.orderConfirm(request.getRec_type(), addressBean.getAddress_id(), request.getRec_id(), request.getTeam_id());
                }

            }
        } else if (requestCode == 3) {
            if (resultCode == Activity.RESULT_OK) {
                // The delivery way set here lasts only until the next load, which resets it to the
                // first shipping entry.
                currentLogisticsBean = (LogisticsBean) data.getSerializableExtra("data");
                if (currentLogisticsBean != null)
                    tvLogistics.setText(currentLogisticsBean.getShipping_name());
            }
        } else if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                currentCouponBean = (CouponBean) data.getSerializableExtra("data");
                if (currentCouponBean != null) {
                    // Payable amount is the goods price minus the coupon value, computed in
                    // BigDecimal and then turned into a float. For example, a price of 100.00 and
                    // a coupon of 30 give 70.0; a coupon of 120 gives -20.0, so "0.0" is shown.
                    float disbursements = 0;
                    disbursements = Float.parseFloat(new BigDecimal(bean.getTotal().getGoods_price())
                            .subtract(new BigDecimal(currentCouponBean.getCou_money())).toString());
                    tvDisbursements.setText(String.format(getResources().getString(R.string.original_price), disbursements > 0 ? disbursements : "0.0", bean.getTotal().getShop_integral()));
                    tvCoupon.setText(Html.fromHtml("优惠券金额<font color='#c8aa5a'>￥" + currentCouponBean.getCou_money() + "</font>"));
                } else {
                    // A null coupon in the result means no coupon. The full goods price and the
                    // points are shown again.
                    tvDisbursements.setText(String.format(getResources().getString(R.string.original_price), bean.getTotal().getGoods_price(), bean.getTotal().getShop_integral()));
                    tvCoupon.setText("不使用优惠券");
                }

            }
        }
    }

    public static void startActivity(Activity activity, RequestCommitOrderBean request) {
        // The intent is built first, but the activity is started only for a non-null request,
        // because initData reads fields of the request without checking it.
        Intent intent = new Intent(activity, ConfirmOrderActivity.class);
        intent.putExtra("data", request);
        if (request != null) {
            activity.startActivity(intent);
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_confirm_order;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The WeChat API instance is registered here and used later by the WeChat pay path after
        // submit.
        iwxapi = WXAPIFactory.createWXAPI(getActivity(), null);
        iwxapi.registerApp(StaticValue.APPID_WX);

        tvTitle.setText("确认订单");
        // The request must be present, because the orderConfirm call at the end of this method
        // reads it.
        request = (RequestCommitOrderBean) getIntent().getSerializableExtra("data");
        if (activityType != 7) {
            if (activityType == 5) {//是预售
                vEarnest.setVisibility(View.VISIBLE);
                vSurplus.setVisibility(View.VISIBLE);
                cbNorefunds.setVisibility(View.VISIBLE);
                vCoupon.setVisibility(View.GONE);
            } else if (activityType == 2) {//周期购
                String str = "香水香气扑鼻，醇香自然";
                SpannableString content = FrameUtils.textBeforeImage(getActivity(), str, R.drawable.ic_circle_lable);
                tvSingleName.setText(content);
                vPeriod.setVisibility(View.VISIBLE);
            }
        }

        // Grid adapter that shows only thumbnails. A missing image falls back to the default goods
        // picture.
        multipleAdapter = new QuickTypeAdapter<OrderConfirmBean.OrderConfimGoodsBean>(getActivity(), multipleList, R.layout.imageview) {
            @Override
            public void bindData4View(ViewHolder holder, OrderConfirmBean.OrderConfimGoodsBean data, int viewType, int pos) {
                GlideArms.with(getActivity())
                        .load(data.getGoods_thumb())
                        .error(R.drawable.ic_default_good)
                        .into((ImageView) holder.getView(R.id.imageview));
            }
        };
        gvMultiple.setAdapter(multipleAdapter);
        // Detailed list adapter over the same multipleList. Each row shows either the gift-bag
        // layout or the plain-item layout, and hides the other.
        multipleLVAdapter = new QuickTypeAdapter<OrderConfirmBean.OrderConfimGoodsBean>(getActivity(), multipleList, R.layout.item_multiple_confirm) {

            @Override
            public void bindData4View(ViewHolder holder, OrderConfirmBean.OrderConfimGoodsBean data, int viewType, int pos) {
                // An extension code of "package_buy" marks a gift bag. Its row shows the package
                // price as money plus points and the count of sets.
                if (data.getExtension_code().equals("package_buy")) {
                    holder.setVisibility(R.id.activity_confirm_order_single_gifbag, View.VISIBLE);
                    holder.setVisibility(R.id.activity_confirm_order_single_v, View.GONE);

                    GlideArms.with(getActivity())
                            .load(data.getGoods_thumb())
                            .error(R.drawable.ic_default_good)
                            .into((ImageView) holder.getView(R.id.item_gifbag_goods_icon_iv));
                    holder.setText(R.id.item_gifbag_goods_name_tv, data.getGoods_name());
                    holder.setText(R.id.item_gifbag_goods_price_tv, "套餐价：¥"
                            + data.getWarehouse_price() + "+" + data.getShop_integral() + "积分");
                    holder.setText(R.id.item_gifbag_goods_welfare_tv, "(已优惠：)");
                    holder.setText(R.id.item_gifbag_goods_num_tv, "共" + data.getGoods_number() + "组");

                    ListView lvGifbag = (ListView) holder.getView(R.id.item_gifbag_goods_lv);
                    // Whether the member list is expanded is stored in the row's data (isOpen),
                    // not in the view. Recycled rows therefore show each item's own state.
                    lvGifbag.setVisibility(data.isOpen() ? View.VISIBLE : View.GONE);
                    // A new inner adapter is built on each bind, over the package's own goods
                    // list.
                    lvGifbag.setAdapter(new QuickTypeAdapter<GoodsBean>(getActivity(), data.getPackage_goods_list(), R.layout.item_order_goods) {
                        @Override
                        public void bindData4View(ViewHolder holder, GoodsBean goodsBean, int viewType, int pos) {
                            GlideArms.with(getActivity())
                                    .load(goodsBean.getGoods_thumb())
                                    .error(R.drawable.ic_default_good)
                                    .into((ImageView) holder.getView(R.id.item_order_goods_icon_iv));
                            holder.setText(R.id.item_order_goods_name_tv, goodsBean.getGoods_name());
                            holder.setText(R.id.common_money_tv, goodsBean.getWarehouse_price());
                            holder.setText(R.id.common_money_integral_tv, goodsBean.getShop_integral());
                            // Member quantity is shown as the per-package count times the number
                            // of packages. For example, 2 per set with 3 sets shows "2x3".
                            holder.setText(R.id.item_order_goods_num_tv, goodsBean.getGoods_number() + "x" + data.getGoods_number());
                        }
                    });

                    CheckBox checkBox = (CheckBox) holder.getView(R.id.item_gifbag_goods_cb);
                    checkBox.setChecked(data.isOpen());
                    // A click stores the new checked state in the item and refreshes the whole
                    // list. The row is then rebound, and its member list is shown or hidden to
                    // match.
                    checkBox.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            data.setOpen(checkBox.isChecked());
                            multipleList.set(pos, data);
                            multipleLVAdapter.notifyDataSetChanged();
                        }
                    });
                } else {
                    holder.setVisibility(R.id.activity_confirm_order_single_gifbag, View.GONE);
                    holder.setVisibility(R.id.activity_confirm_order_single_v, View.VISIBLE);

                    GlideArms.with(getActivity())
                            .load(data.getGoods_thumb())
                            .error(R.drawable.ic_default_good)
                            .into((ImageView) holder.getView(R.id.item_order_goods_icon_iv));
                    holder.setText(R.id.item_order_goods_name_tv, data.getGoods_name());
                    holder.setText(R.id.common_money_tv, data.getWarehouse_price());
                    holder.setText(R.id.common_money_integral_tv, data.getShop_integral());
                    holder.setText(R.id.item_order_goods_num_tv, "x" + data.getGoods_number());
                }

            }
        };
        lvMultiple.setAdapter(multipleLVAdapter);

        // Adapter for the single gift bag's members. Its quantity text multiplies by the first
        // good's count, so it needs bean to be loaded; that always holds, since gifbagList is
        // filled only in load.
        gifbagAdapter = new QuickTypeAdapter<GoodsBean>(getActivity(), gifbagList, R.layout.item_order_goods) {
            @Override
            public void bindData4View(ViewHolder holder, GoodsBean data, int viewType, int pos) {
                GlideArms.with(getActivity())
                        .load(data.getGoods_thumb())
                        .error(R.drawable.ic_default_good)
                        .into((ImageView) holder.getView(R.id.item_order_goods_icon_iv));
                holder.setText(R.id.item_order_goods_name_tv, data.getGoods_name());
                holder.setText(R.id.common_money_tv, data.getWarehouse_price());
                holder.setText(R.id.common_money_integral_tv, data.getShop_integral());
                holder.setText(R.id.item_order_goods_num_tv, data.getGoods_number() + "x" + bean.getGood_list().get(0).getGoods_number());
            }
        };
        lvGifbag.setAdapter(gifbagAdapter);

        // The first request has no address selected yet, so an empty address id is sent.
        mPresenter.orderConfirm(request.getRec_type(),
                addressBean == null ? "" : addressBean.getAddress_id(),
                request.getRec_id(),
                request.getTeam_id());
    }

    @Override
    public void load(Object obj) {
        if (obj != null) {
            // Both lists are cleared so that a reload, for example after an address change, does
            // not append duplicates.
            gifbagList.clear();
            multipleList.clear();
            bean = (OrderConfirmBean) obj;
            addressBean = bean.getConsignee();
            // All three goods layouts are hidden first. Exactly one is shown again below, based on
            // the item count.
            vSingle.setVisibility(View.GONE);
            vSingleGifbag.setVisibility(View.GONE);
            vMultiple.setVisibility(View.GONE);

            if (addressBean != null) {
                tvName.setText(addressBean.getConsignee());
                tvIphone.setText(addressBean.getMobile());
                tvAddress.setText(addressBean.getRegion());
            }

            // A coupon chosen earlier stays in effect across reloads, so the payable amount is
            // computed again against the new goods price. It is floored at "0.0" as in
            // onActivityResult.
            if (currentCouponBean != null) {
                float disbursements = 0;
                disbursements = Float.parseFloat(new BigDecimal(bean.getTotal().getGoods_price())
                        .subtract(new BigDecimal(currentCouponBean.getCou_money())).toString());
                tvDisbursements.setText(String.format(getResources().getString(R.string.original_price), disbursements > 0 ? disbursements : "0.0", bean.getTotal().getShop_integral()));
            } else {
                // With no coupon, the payable amount comes from getPriceAll here. onActivityResult
                // instead uses getGoods_price when a coupon is cleared.
                tvDisbursements.setText(String.format(getResources().getString(R.string.original_price), bean.getTotal().getPriceAll(), bean.getTotal().getShop_integral()));
            }
            // The layout is chosen by case. One item with the package flag equal to 1 shows the
            // gift-bag view. One item otherwise shows the single view. Any other count, including
            // zero, shows the multi-item grid and list.
            if (bean.getGood_list().size() == 1 && bean.getTotal().getIsExistPackage() == 1) {//单商品并且是礼包
                vSingleGifbag.setVisibility(View.VISIBLE);
                OrderConfirmBean.OrderConfimGoodsBean goodsBean = bean.getGood_list().get(0);
                if (goodsBean != null) {
                    GlideArms.with(getActivity())
                            .load(goodsBean.getGoods_thumb())
                            .error(R.drawable.ic_default_good)
                            .into(ivGifbagIcon);
                    tvGifbagName.setText("[礼包]" + goodsBean.getGoods_name());
                    tvGifbagPrice.setText("套餐价：￥" + goodsBean.getWarehouse_price() + "+" + goodsBean.getShop_integral() + "积分");
                    tvGifbagWelfare.setText("已优惠￥" + goodsBean.getDiscount_price());
                    tvGifbagNum.setText("共" + goodsBean.getGoods_number() + "组");

                    // The gift bag's member goods fill lvGifbag through gifbagAdapter.
                    gifbagList.addAll(goodsBean.getPackage_goods_list());
                    gifbagAdapter.notifyDataSetChanged();
                }
            } else if (bean.getGood_list().size() == 1) {
                vSingle.setVisibility(View.VISIBLE);
                OrderConfirmBean.OrderConfimGoodsBean goodsBean = bean.getGood_list().get(0);
                if (goodsBean != null) {
                    GlideArms.with(getActivity())
                            .load(goodsBean.getGoods_thumb())
                            .error(R.drawable.ic_default_good)
                            .into(ivSingleIcon);

                    tvSingleName.setText(goodsBean.getGoods_name());
                    tvSinglePrice.setText(goodsBean.getWarehouse_price());
                    tvSingleIntegral.setText(goodsBean.getShop_integral());
                    tvSingleNum.setText("x" + goodsBean.getGoods_number());
                }
                // Extension code "goods_cycel" shows the period row with its description.
                // "presale" shows the deposit and balance rows.
                if (goodsBean.getExtension_code().equals("goods_cycel")) {//商品为周期购
                    vPeriod.setVisibility(View.VISIBLE);
                    tvPeriod.setText(goodsBean.getGoods_cycel_des());
                } else if (goodsBean.getExtension_code().equals("presale")) {//商品为预售
                    vEarnest.setVisibility(View.VISIBLE);
                    vSurplus.setVisibility(View.VISIBLE);
                    cbNorefunds.setVisibility(View.VISIBLE);
                    tvEarnest.setText(String.format(getResources().getString(R.string.original_price),
                            bean.getTotal().getPresale_price(),
                            bean.getTotal().getPresale_integral()));
                    tvSurplus.setText(String.format(getResources().getString(R.string.original_price),
                            bean.getTotal().getFinal_price(),
                            bean.getTotal().getFinal_integral()));
                    // For presale, the payable amount shown is only the deposit and its points.
                    // This replaces the value set above.
                    tvDisbursements.setText(String.format(getResources().getString(R.string.original_price),
                            bean.getTotal().getPresale_price() + "",
                            bean.getTotal().getPresale_integral()));
                }
            } else {
                vMultiple.setVisibility(View.VISIBLE);
                // One addAll feeds both adapters through the shared list, and both are notified.
                // The list starts hidden until the checkbox expands it.
                multipleList.addAll(bean.getGood_list());
                multipleAdapter.notifyDataSetChanged();

                multipleLVAdapter.notifyDataSetChanged();
                tvMultipleNum.setText("共" + bean.getTotal().getGoods_count() + "组");
            }
            // An empty or missing shipping list leaves no current entry. Any earlier choice from
            // the delivery picker is replaced by the first entry.
            currentLogisticsBean = bean.getShiping() != null && bean.getShiping().size() > 0 ? bean.getShiping().get(0) : null;
            if (currentLogisticsBean != null) {
                // A shipping fee of zero is shown as free delivery. Any other fee is appended to
                // the shipping name.
                if (currentLogisticsBean.getShipping_fee() == 0) {
                    tvLogistics.setText(currentLogisticsBean.getShipping_name() + "  包邮");
                } else {
                    tvLogistics.setText(currentLogisticsBean.getShipping_name() + "  " + currentLogisticsBean.getShipping_fee());
                }
            }
            // Payment defaults to the first method. With an empty or null list, paymentListBean
            // keeps its old value, which is null before any method was set, and the pay-way and
            // submit clicks then do nothing.
            if (bean.getPayment_list() != null && bean.getPayment_list().size() > 0) {
                paymentListBean = bean.getPayment_list().get(0);
                bean.getPayment_list().set(0, paymentListBean);
                tvPayway.setText(paymentListBean.getPay_name());
            }

            // The coupon label shows how many coupons the total reports, even when the user has
            // none to pick.
            tvCouponLabel.setText("优惠券(" + bean.getTotal().getCouponsCount() + "张)");

            // Current points and the points this order uses come from the total as they are.
            tvCurrentIntegral.setText(bean.getTotal().getH0());
            tvConsumeIntegral.setText(bean.getTotal().getShop_integral());
            tvTotalNum.setText(Html.fromHtml("共<font color='#c8aa5a'>" + bean.getTotal().getGoods_count()
                    + "</font>组商品，合计<font color='#c8aa5a'>¥"
                    + bean.getTotal().getGoods_price() + "</font>"));
        }
    }

    @OnClick({R.id.activity_confirm_order_enter_iv,
            R.id.activity_confirm_order_logistics_tv,
            R.id.activity_confirm_order_payway_tv,
            R.id.activity_confirm_order_submit_tv,
            R.id.activity_confirm_order_multiple_cb,
            R.id.item_gifbag_goods_cb,
            R.id.activity_confirm_order_coupon_tv,
            R.id.back})
    public void onClick(View view) {
        // All cases except address and back read bean or the current choices. They depend on load
        // having run at least once.
        switch (view.getId()) {
            case ADDRESS_ENTER_ID:
                // The current address is passed along when known, and the result comes back under
                // request code 4.
                Intent intent = new Intent(getActivity(), AddressListActivity.class);
                if (addressBean != null)
                    intent.putExtra("data", addressBean);
                startActivityForResult(intent, 4);
                break;
            case DELIVERY_WAY_ID:
                // The picker opens only when shipping options exist. It gets the full list plus
                // the current choice, and answers under request code 3.
                if (bean.getShiping() != null && bean.getShiping().size() > 0) {
                    Intent intent1 = new Intent(getActivity(), DeliverywayActivity.class);
                    intent1.putExtra("data", (Serializable) bean.getShiping());
                    intent1.putExtra("object", currentLogisticsBean);
                    startActivityForResult(intent1, 3);
                    overridePendingTransition(R.anim.dialog_open, 0);
                }
                break;
            case COUPON_ID:
                // Before the coupon list opens, each coupon's select flag is set by comparing its
                // id with the current coupon. The flags are written into the bean's own list, so
                // at most the current one is marked.
                if (bean.getUser_coupons() != null && bean.getUser_coupons().size() > 0) {
                    List<CouponBean> couponBeans = bean.getUser_coupons();
                    for (int i = 0; i < couponBeans.size(); i++) {
                        CouponBean couponBean = couponBeans.get(i);
                        if (currentCouponBean != null && couponBean.getId().equals(currentCouponBean.getId())) {
                            couponBean.setSelect(true);
                        } else {
                            couponBean.setSelect(false);
                        }
                        couponBeans.set(i, couponBean);
                    }
                    CouponListActivity.startActivityForResult(getActivity(), couponBeans);
                }
                break;
            case PAY_WAY_ID:
                if (paymentListBean == null) break;
                // The dialog gets the full payment list and the current pay id. A pick replaces
                // paymentListBean and its label; nothing else is recalculated.
                DialogUtils.payway(getActivity(), bean.getPayment_list(), paymentListBean.getPay_id(), new DialogUtils.SelectItemListener() {
                    @Override
                    public void select(Object data) {
                        paymentListBean = (OrderConfirmBean.PaymentListBean) data;
                        tvPayway.setText(paymentListBean.getPay_name());
                    }
                });
                break;
            // The request is refilled from the latest bean and the current choices, not from the
            // launch values. rec_id is set from cart_value. An empty cou_id means no coupon.
            // addressBean must be set before this runs. Without a delivery or pay way it does
            // nothing.
            case SUBMIT_ID:
                if (paymentListBean == null || currentLogisticsBean == null) break;
                request.setRec_type(bean.getTotal().getRec_type() + "");
                request.setAddress_id(addressBean.getAddress_id());
                request.setRec_id(bean.getTotal().getCart_value());
                request.setShipping_id(currentLogisticsBean.getShipping_id());
                request.setPay_id(paymentListBean.getPay_id());
                request.setPostscript(tvLeave.getText().toString());
                request.setCou_id(currentCouponBean != null ? currentCouponBean.getCou_id() : "");
                // After the commit, the callback branches on the returned order. A null result
                // does nothing.
                mPresenter.commitOrder(request, new RequestCallBack() {
                    @Override
                    public void callBack(Object data) {
                        if (data == null) return;
                        final PayOrderBean orderBean = (PayOrderBean) data;
                        // When getPay() returns 1, no payment request is made; the status screen
                        // opens with code 2 and this screen closes.
                        if (orderBean.getPay() == 1) {
                            PayStatusActivity.startActivity(getActivity(), 2);
                            finish();
                        } else {
                            // Otherwise a payment request is made for the new order number with
                            // the chosen pay id. The returned code picks the channel.
                            mPresenter.pay(orderBean.getOrder_sn(), paymentListBean.getPay_id(), new RequestCallBack() {
                                @Override
                                public void callBack(Object data) {
                                    if (data != null) {
                                        PayBean payBean = (PayBean) data;
                                        // The WeChat and Alipay paths keep this screen open.
                                        // Alipay's outcome arrives in the handler, which closes
                                        // it.
                                        if (payBean.getCode().equals("wxpay")) {
                                            WxPayBean bean = (WxPayBean) data;
                                            PayUtils.wxPay(iwxapi, bean);
                                        } else if (payBean.getCode().equals("alipay")) {
                                            PayUtils.alipay(getActivity(), handler, payBean.getData());
                                        } else {
                                            // Any code other than "wxpay" or "alipay" goes to the
                                            // reapal payment with the order number, and this
                                            // screen closes right away.
                                            PayUtils.reapal(getActivity(), orderBean.getOrder_sn());
                                            finish();
                                        }
                                    }
                                }
                            });
                        }
                    }
                });
                break;
            case MULTIPLE_CB_ID:
                // The checkbox has already toggled when the click arrives, so isChecked is the new
                // state. Checked shows the detailed list in place of the picture grid.
                if (cbMultiple.isChecked()) {
                    cbMultiple.setChecked(true);
                    lvMultiple.setVisibility(View.VISIBLE);
                    vMultipleGoodsGV.setVisibility(View.GONE);
                    multipleLVAdapter.notifyDataSetChanged();
                } else {
                    cbMultiple.setChecked(false);
                    lvMultiple.setVisibility(View.GONE);
                    vMultipleGoodsGV.setVisibility(View.VISIBLE);
                }
                break;
            case GIFBAG_CB_ID:
                // Shows or hides the single gift bag's member list to match the checkbox's new
                // state.
                if (cbGifbag.isChecked()) {
                    cbGifbag.setChecked(true);
                    lvGifbag.setVisibility(View.VISIBLE);
                } else {
                    cbGifbag.setChecked(false);
                    lvGifbag.setVisibility(View.GONE);
                }
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void showLoading() {
        // One HUD is created on first use and reused for every later loading call.
        if (svProgressHUD == null) {
            svProgressHUD = new SVProgressHUD(getActivity());
        }
        svProgressHUD.showGifLoading();
    }

    @Override
    public void hideLoading() {
        // Dismisses only a HUD that exists and is showing, so hideLoading before showLoading does
        // nothing.
        if (svProgressHUD != null && svProgressHUD.isShowing()) {
            svProgressHUD.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    // 支付宝支付结果回调
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // Only the status string "9000" opens the status screen with code 0. Every other
            // status opens it with code 1. Either way, this screen then closes.
            if (TextUtils.equals(resultStatus, "9000")) {
                PayStatusActivity.startActivity(getActivity(), 0);
            } else {
                PayStatusActivity.startActivity(getActivity(), 1);
            }
            finish();
        }
    };
}
