/*
 * Shows one order's full detail: its status banner, action buttons, delivery contact, goods
 * (single, multiple or package), presale progress, totals and payment info. initData builds the
 * list adapters and asks the presenter for the order by the "id" intent extra. The presenter hands
 * the result back through load, and fillData spreads it over the bound views. The two action
 * buttons are set up by their displayed text, and onClick reads that same text to choose between
 * paying, cancelling, tracking, confirming receipt, rating or contacting service. The other
 * actions go through presenter calls with callbacks.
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
import android.widget.Button;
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
import com.google.gson.internal.LinkedTreeMap;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.veltanix.youde.app.R;
import com.veltanix.youde.app.mvp.activities.ui.activity.DescribeActivity;
import com.veltanix.youde.app.mvp.api.BaseResponse;
import com.veltanix.youde.app.mvp.common.WebViewAcivity;
import com.veltanix.youde.app.mvp.common.entity.RequestCallBack;
import com.veltanix.youde.app.mvp.common.utils.DialogUtils;
import com.veltanix.youde.app.mvp.goods.model.entity.GoodsBean;
import com.veltanix.youde.app.mvp.order.contract.OrderContact;
import com.veltanix.youde.app.mvp.order.di.component.DaggerOrderComponent;
import com.veltanix.youde.app.mvp.order.di.module.OrderModule;
import com.veltanix.youde.app.mvp.order.model.entity.OrderBean;
import com.veltanix.youde.app.mvp.order.model.entity.OrderGoodsBean;
import com.veltanix.youde.app.mvp.order.presenter.OrderPresenter;
import com.veltanix.youde.app.mvp.pay.ui.activity.PayActivity;

import java.util.ArrayList;
import java.util.List;

//查看我的订单
public class OrderDetailActivity extends BaseActivity<OrderPresenter> implements OrderContact.View, RequestCallBack {
    /**
     * Last order passed to fillData; every click handler that acts on the order reads its id or
     * serial number from here, so it stays null until the first load arrives.
     */
    private OrderBean bean;
    private static final int CB_MULTIPLE = R.id.activity_myorder_multiple_cb;
    private static final int BUTTON_LEDT_ID = R.id.activity_myorder_glod_bton;
    private static final int BUTTON_RIGHT_ID = R.id.activity_myorder_red_tv;
    private SVProgressHUD svProgressHUD;
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.activity_myorder_name_tv)
    TextView tvName;
    @BindView(R.id.activity_myorder_iphone_tv)
    TextView tvIphone;
    @BindView(R.id.activity_myorder_address_tv)
    TextView tvAddress;

    @BindView(R.id.activity_myorder_state_tv)
    TextView tvOrderState;
    @BindView(R.id.activity_myorder_toptime_tv)
    TextView tvTopTime;
    @BindView(R.id.activity_myorder_glod_bton)
    Button btonLeft;
    @BindView(R.id.activity_myorder_red_tv)
    Button btonRight;
    @BindView(R.id.activity_myorder_presale_state_fl)
    View vPresaleState;
    @BindView(R.id.activity_myorder_presale_ll)
    View vPresalePrice;
    @BindView(R.id.activity_myorder_earnest_tv)
    TextView tvGoodEarnest;//定金
    @BindView(R.id.activity_myorder_payment_tv)
    TextView tvPayment;//尾款
    @BindView(R.id.activity_myorder_earnest_state_tv)
    TextView tvGoodEarnestState;//定金标题
    @BindView(R.id.activity_myorder_payment_state_tv)
    TextView tvPaymentState;//尾款标题
    @BindView(R.id.activity_myorder_payment_paytime_tv)
    TextView tvPaymentPaytime;//尾款支付时间
    @BindView(R.id.activity_myorder_earnest_line)
    View vLineEarnest;//定金footer的线
    @BindView(R.id.activity_myorder_payment_line)
    View vLinePayment;//尾款footer的线
    @BindView(R.id.activity_myorder_earnest_cb)
    CheckBox cbEarnest;
    @BindView(R.id.activity_myorder_payment_cb)
    CheckBox cbPayment;
    @BindView(R.id.activity_myorder_send_cb)
    CheckBox cbSend;
    @BindView(R.id.activity_myorder_single_ll)
    View vSingleGoods;//单个商品布局
    @BindView(R.id.activity_myorder_single_goodsicon_iv)
    ImageView ivSingleGoodsIcon;
    @BindView(R.id.activity_myorder_single_name_tv)
    TextView tvSingleGoodsName;
    @BindView(R.id.common_money_tv)
    TextView tvSingleGoodsPrice;
    @BindView(R.id.common_money_integral_tv)
    TextView tvSingleGoodsIntegral;
    @BindView(R.id.activity_myorder_single_num_tv)
    TextView tvSingleGoodsNum;

    @BindView(R.id.activity_myorder_evaluate_applyfor_tv)
    TextView tvApplyfor;//申请售后
    @BindView(R.id.activity_myorder_evaluate_contactcs_tv)
    TextView tvEvaluateContactCS;//联系客服

    @BindView(R.id.activity_myorder_multiple_ll)
    View vMultipleGoods;//多个商品布局
    @BindView(R.id.activity_myorder_multiple_cb)
    CheckBox cbMultipleGoods;
    @BindView(R.id.activity_myorder_multiple_num_tv)
    TextView tvMultipleGoodsNum;
    @BindView(R.id.activity_myorder_multiple_lv)
    ListView lvMultipleGoods;//多个商品打开布局
    @BindView(R.id.activity_myorder_multiple_gv)
    GridView gvMultipleGoods;//多个商品预览
    @BindView(R.id.activity_myorder_multiple_preview_ll)
    View vMultiplePreview;//多个商品预览布局

    @BindView(R.id.activity_myorder_gifbag_lv)
    ListView lvGifbagGoods;//套餐商品列表

    @BindView(R.id.activity_myorder_ordernum_tv)
    TextView tvOrderNum;//订单号
    @BindView(R.id.activity_myorder_ordertime_tv)
    TextView tvOrderTime;//下单时间
    @BindView(R.id.activity_myorder_payway_tv)
    TextView tvPayway;//支付方式
    @BindView(R.id.activity_myorder_paytime_tv)
    TextView tvPayTime;//支付时间
    @BindView(R.id.activity_myorder_serialnum_tv)
    TextView tvSerialnum;//交易流水号
    @BindView(R.id.activity_myorder_sendway_tv)
    TextView tvSendWay;//配送方式
    @BindView(R.id.activity_myorder_totalmoney_tv)
    TextView tvGoodTotalMoney;//商品总价
    @BindView(R.id.activity_myorder_period_tv)
    TextView tvPeriod;//周期购商品期数信息
    @BindView(R.id.activity_myorder_actually_money_tv)
    TextView tvActuallyMoney;//实付款

    private QuickTypeAdapter<OrderGoodsBean> gifbagAdapter;//套餐商品adapter
    private QuickTypeAdapter<OrderGoodsBean> multipleGoodsAdapter;//多商品ADapter
    /**
     * Expanded list adapter for multiple goods; it shares multipleGoodsBeans with
     * multipleGoodsAdapter, so one refill plus two notify calls updates both the thumbnail preview
     * and the open list.
     */
    private QuickTypeAdapter<OrderGoodsBean> openGoodsAdapter;//多商品ADapter
    /**
     * Filled by fillData from the order's non-package goods and read by both the preview grid and
     * the expanded list.
     */
    private List<OrderGoodsBean> multipleGoodsBeans = new ArrayList<>();//多商品集合
    /**
     * Package items of the order; each is drawn by gifbagAdapter as a row with its own nested list
     * of contained goods.
     */
    private List<OrderGoodsBean> gifbagGoodsBeans = new ArrayList<>();//套餐商品集合


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this view in OrderModule and injects it; initData calls
        // mPresenter directly, so injection must have filled it by then.
        DaggerOrderComponent.builder()
                .appComponent(appComponent)
                .orderModule(new OrderModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Layout id returned to the base activity, which inflates it as the content view.
        return R.layout.activity_myorder;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("我的订单");
        // Order id from the intent extra written by startActivity; it is passed to the presenter
        // unchanged at the end of this method.
        String id = getIntent().getStringExtra("id");
        // Preview grid for multi-goods orders: each cell only loads the goods thumbnail, with the
        // default goods drawable on load error.
        multipleGoodsAdapter = new QuickTypeAdapter<OrderGoodsBean>(getActivity(), multipleGoodsBeans, R.layout.imageview) {
            @Override
            public void bindData4View(ViewHolder holder, OrderGoodsBean data, int pos, int type) {
                GlideArms.with(OrderDetailActivity.this.getActivity()).load(data.getGoods_thumb())
                        .error(R.drawable.ic_default_good)
                        .into((ImageView) holder.getView(R.id.imageview));
            }
        };
        gvMultipleGoods.setAdapter(multipleGoodsAdapter);

        // Expanded list for multi-goods orders: each row shows the thumbnail, name, price,
        // integral value and an "x" prefixed quantity, for example "x2".
        openGoodsAdapter = new QuickTypeAdapter<OrderGoodsBean>(getActivity(), multipleGoodsBeans, R.layout.item_order_goods) {
            @Override
            public void bindData4View(ViewHolder holder, OrderGoodsBean data, int pos, int type) {
                GlideArms.with(OrderDetailActivity.this.getActivity()).load(data.getGoods_thumb())
                        .error(R.drawable.ic_default_good)
                        .into((ImageView) holder.getView(R.id.item_order_goods_icon_iv));
                holder.setText(R.id.item_order_goods_name_tv, data.getGoods_name());//商品名称
                holder.setText(R.id.common_money_tv, data.getWarehouse_price());//商品价格
                holder.setText(R.id.common_money_integral_tv, data.getShop_integral());
                holder.setText(R.id.item_order_goods_num_tv, "x" + data.getGoods_number());//商品数量
            }
        };
        lvMultipleGoods.setAdapter(openGoodsAdapter);

        // Package rows; each row carries a checkbox that expands or collapses a nested list of the
        // goods inside that package.
        gifbagAdapter = new QuickTypeAdapter<OrderGoodsBean>(getActivity(), gifbagGoodsBeans, R.layout.item_gifbag_goods) {
            @Override
            public void bindData4View(ViewHolder holder, OrderGoodsBean data, int type, int pos) {
                GlideArms.with(OrderDetailActivity.this.getActivity())
                        .load(data.getGoods_thumb())
                        .error(R.drawable.ic_default_good)
                        .into((ImageView) holder.getView(R.id.item_gifbag_goods_icon_iv));
                holder.setText(R.id.item_gifbag_goods_name_tv, data.getGoods_name());//商品名称
                // Builds the package price line from price and integral, e.g. price 99 and
                // integral 10 give "套餐价：¥99+10积分".
                holder.setText(R.id.item_gifbag_goods_price_tv, "套餐价：¥" + data.getWarehouse_price() + "+" + data.getShop_integral() + "积分");
                // Saving text comes preformatted from the package item and is only wrapped in the
                // fixed label and brackets.
                holder.setText(R.id.item_gifbag_goods_welfare_tv, "(已优惠：" + data.getFormat_package_list_saving() + ")");
                holder.setText(R.id.item_gifbag_goods_num_tv, "共" + data.getGoods_number() + "组");

                // The nested goods list is visible only while this package item is marked
                // selected; the selection flag lives on the data item, so it survives row
                // recycling.
                holder.setVisibility(R.id.item_gifbag_goods_lv, data.isSelect() ? View.VISIBLE : View.GONE);

                ListView lv = (ListView) holder.getView(R.id.item_gifbag_goods_lv);
                // A new nested adapter is built on every bind, over the package's own goods list
                // from getPackage_goods_list.
                lv.setAdapter(new QuickTypeAdapter<GoodsBean>(OrderDetailActivity.this.getActivity(), data.getPackage_goods_list(), R.layout.item_order_goods) {
                    @Override
                    public void bindData4View(ViewHolder holder, GoodsBean goodsBean, int pos, int type) {
                        GlideArms.with(OrderDetailActivity.this.getActivity()).load(goodsBean.getGoods_thumb())
                                .error(R.drawable.ic_default_good)
                                .into((ImageView) holder.getView(R.id.item_order_goods_icon_iv));
                        holder.setText(R.id.item_order_goods_name_tv, goodsBean.getGoods_name());//商品名称
                        holder.setText(R.id.common_money_tv, goodsBean.getWarehouse_price());//商品价格
                        holder.setText(R.id.common_money_integral_tv, goodsBean.getShop_integral());
                        // Joins the inner item's count and the outer package item's count with
                        // "x"; an inner count of 2 in a package row with count 3 shows "2x3".
                        holder.setText(R.id.item_order_goods_num_tv, goodsBean.getGoods_number() + "x" + data.getGoods_number());
                    }
                });

                // Checked state is restored from the data item before the listener is set, so a
                // recycled row shows the right state.
                final CheckBox cb = (CheckBox) holder.getView(R.id.item_gifbag_goods_cb);
                cb.setChecked(data.isSelect());
                holder.setLis(R.id.item_gifbag_goods_cb, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Copies the checkbox state into the item, stores it back in the list and
                        // refreshes, so the next bind shows or hides the nested list to match.
                        data.setSelect(cb.isChecked());
                        gifbagGoodsBeans.set(pos, data);
                        gifbagAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
        lvGifbagGoods.setAdapter(gifbagAdapter);
        // Triggers the fetch; the result comes back through load, which hands it to fillData.
        mPresenter.getOrderInfo(id);
    }

    @Override
    public void load(Object t) {
        // A null result is ignored and leaves the views as they were.
        if (t == null) return;
        // Cast assumes the presenter always passes an OrderBean for this view.
        fillData((OrderBean) t);
    }

    /**
     * 填充数据
     *
     * @param bean
     */
    private void fillData(OrderBean bean) {
        // Kept so the click handlers can use the order later.
        this.bean = bean;
        // Status arrives as a string such as "1.2" or "4.1" and is parsed to a float, so the
        // sub-states after the dot can be told apart; a non-numeric string makes parseFloat throw.
        float status = Float.parseFloat(bean.getOrder_status_zt());//订单状态
        // Unpaid order: cancel on the left, pay on the right, with the minutes left from
        // getOrder_right_tips in the banner.
        if (status == 0) {//等待付款
            tvOrderState.setText("等待付款");
            tvTopTime.setVisibility(View.VISIBLE);
            tvTopTime.setText("支付限期\n" + bean.getOrder_right_tips() + "分钟后订单关闭");
            btonLeft.setVisibility(View.VISIBLE);
            btonRight.setVisibility(View.VISIBLE);
            btonLeft.setText("取消订单");
            btonRight.setText("去支付");
        } else if (status > 0 && status < 1.3) {//预售商品等待支付尾款
            tvOrderState.setText("等待支付尾款");
            tvTopTime.setVisibility(View.VISIBLE);
            vPresaleState.setVisibility(View.VISIBLE);
            tvTopTime.setText("支付限期\n" + bean.getOrder_right_start_time() + "开始\n" + bean.getOrder_right_end_time() + "结束");
            // Only 1.2 opens the balance payment; any other value in range, for example 1.1, shows
            // the disabled label "暂未开始" and hides the pay button.
            if (status == 1.2f) {//支付期限开始
                btonLeft.setVisibility(View.GONE);
                btonRight.setVisibility(View.VISIBLE);
                btonRight.setText("去支付");
            } else {
                btonLeft.setVisibility(View.VISIBLE);
                btonRight.setVisibility(View.GONE);
                btonLeft.setText("暂未开始");
            }
            // 预售
            vPresalePrice.setVisibility(View.VISIBLE);
            // Deposit and balance amounts both use the original_price format string, each with its
            // own money and h0 value.
            tvGoodEarnest.setText(String.format(getResources().getString(R.string.original_price), bean.getFormated_fisrt_money(), bean.getFirst_h0()));//定金
            tvPayment.setText(String.format(getResources().getString(R.string.original_price), bean.getFormated_end_money(), bean.getEnd_h0()));//尾款
            // Deposit counts as paid for any presale_status other than 0.
            tvGoodEarnestState.setText("定金(" + (bean.getPresale_status() == 0 ? "未付款)" : "已付款)"));
            // Balance counts as unpaid while presale_status is 0 or 1, and paid for any other
            // value.
            tvPaymentState.setText("尾款(" + (bean.getPresale_status() == 0 || bean.getPresale_status() == 1 ? "未付款)" : "已付款)"));
            tvPaymentPaytime.setText(bean.getOrder_right_start_time() + "-" + bean.getOrder_right_end_time());

        } else if (status == 1.4f) {//订单过期
            tvOrderState.setText("订单过期");
            btonLeft.setVisibility(View.GONE);
            btonRight.setVisibility(View.GONE);
        } else if (status == 2) {//等待发货
            tvOrderState.setText("等待发货");
            tvTopTime.setVisibility(View.VISIBLE);
            tvTopTime.setText("预计发货时间\n" + bean.getOrder_right_tips());
            // The left button text "查看物流" is what onClick checks to open the logistics page, so
            // both places must use the same label.
            if (!TextUtils.isEmpty(bean.getOrder_handler_wuliu())) {
                btonLeft.setVisibility(View.VISIBLE);
                btonLeft.setText("查看物流");
            }
            btonRight.setVisibility(View.VISIBLE);
            btonRight.setText("联系客服");
        } else if (status == 3) {//等待收货
            // Waiting for receipt: the right button becomes "确认收货", which onClick turns into a
            // confirm dialog.
            tvOrderState.setText("等待收货");
            tvTopTime.setVisibility(View.VISIBLE);
            tvTopTime.setText("自动确认收货时间\n" + bean.getOrder_right_tips());
            if (!TextUtils.isEmpty(bean.getOrder_handler_wuliu())) {
                btonLeft.setVisibility(View.VISIBLE);
                btonLeft.setText("查看物流");
            }
            btonRight.setVisibility(View.VISIBLE);
            btonRight.setText("确认收货");
        } else if (status > 3 && status < 5) {//交易成功
            tvOrderState.setText("交易成功");
            tvApplyfor.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(bean.getOrder_handler_wuliu())) {
                btonLeft.setVisibility(View.VISIBLE);
                btonLeft.setText("查看物流");
            }
            // Only 4.1 offers rating the order; 4.0 or 4.2, for example, hide the right button.
            if (status == 4.1f) {
                btonRight.setVisibility(View.VISIBLE);
                btonRight.setText("评价订单");
            } else {
                btonRight.setVisibility(View.GONE);
            }
        } else if (status == 5) {//无效订单
            tvOrderState.setText("无效订单");
        } else if (status == 6) {//订单取消
            tvOrderState.setText("订单取消");
        } else if (status == 7) {//已申请售后
            tvOrderState.setText("已申请售后");
        }

        // Presale orders light up the progress strip by presale_status: 1 ticks the deposit, 2
        // also colours the deposit line, 3 adds the balance tick and line, 4 adds the shipped
        // tick.
        if (bean.getExtension_code().equals("presale")) {
            vPresaleState.setVisibility(View.VISIBLE);
            if (bean.getPresale_status() == 1) {// 已预约（定金已付）

                cbEarnest.setChecked(true);
            } else if (bean.getPresale_status() == 2) {// 预约结束（定金已付）

                cbEarnest.setChecked(true);
                vLineEarnest.setBackgroundResource(R.color.glod);
            }
            else if (bean.getPresale_status() == 3) {// 尾款已付

                cbEarnest.setChecked(true);
                cbPayment.setChecked(true);
                vLineEarnest.setBackgroundResource(R.color.glod);
                vLinePayment.setBackgroundResource(R.color.glod);
            }
            else if (bean.getPresale_status() == 4) {// 预约已发货

                cbEarnest.setChecked(true);
                cbPayment.setChecked(true);
                vLineEarnest.setBackgroundResource(R.color.glod);
                vLinePayment.setBackgroundResource(R.color.glod);
                cbSend.setChecked(true);
            }

        }
        // Both goods lists are emptied before refilling, so a reload after confirming receipt does
        // not duplicate rows.
        gifbagGoodsBeans.clear();
        multipleGoodsBeans.clear();
        // With no package goods, goods_count alone picks the layout; a count of 0 shows no goods
        // section at all.
        if (bean.getPackage_goods_count() == 0) {//无套餐商品
            if (bean.getGoods_count() == 1) {//单个商品
                vSingleGoods.setVisibility(View.VISIBLE);
                // Single layout reads the first order goods entry, so an empty goods list with
                // goods_count 1 fails here.
                OrderGoodsBean goodData = bean.getOrder_goods().get(0);
                GlideArms.with(getActivity()).load(goodData.getGoods_thumb()).error(R.drawable.ic_default_good).into(ivSingleGoodsIcon);
                tvSingleGoodsName.setText(goodData.getGoods_name());
                tvSingleGoodsPrice.setText(goodData.getWarehouse_price());
                tvSingleGoodsIntegral.setText(goodData.getShop_integral());
                tvSingleGoodsNum.setText("x" + bean.getOrder_goods().get(0).getGoods_number());
            } else if (bean.getGoods_count() > 1) {//多个商品
                vMultipleGoods.setVisibility(View.VISIBLE);
                vMultiplePreview.setVisibility(View.VISIBLE);
                // Header count comes from goods_count, not from the size of the goods list.
                tvMultipleGoodsNum.setText("共" + this.bean.getGoods_count() + "组");
                multipleGoodsBeans.clear();
                // Both the preview grid and the expanded list show this list, so both adapters are
                // notified.
                multipleGoodsBeans.addAll(bean.getOrder_goods());
                multipleGoodsAdapter.notifyDataSetChanged();
                openGoodsAdapter.notifyDataSetChanged();

            }

        } else {//套餐
            lvGifbagGoods.setVisibility(View.VISIBLE);
            gifbagGoodsBeans.clear();
            if (bean.getGoods_count() == 1) {//单个商品
                vSingleGoods.setVisibility(View.VISIBLE);
                // With goods_count 1, every item that is not package_buy is written into the same
                // single views, so the last such item is the one shown.
                for (OrderGoodsBean item : bean.getOrder_goods()) {
                    // Items are split by extension_code "package_buy"; an item with a null
                    // extension code would throw here.
                    if (item.getExtension_code().equals("package_buy")) {
                        gifbagGoodsBeans.add(item);
                    } else {
                        GlideArms.with(getActivity()).load(item.getGoods_thumb()).error(R.drawable.ic_default_good).into(ivSingleGoodsIcon);
                        tvSingleGoodsName.setText(item.getGoods_name());
                        tvSingleGoodsPrice.setText(item.getWarehouse_price());
                        tvSingleGoodsIntegral.setText(item.getShop_integral());
                        tvSingleGoodsNum.setText("x" + item.getGoods_number());
                    }
                }
                gifbagAdapter.notifyDataSetChanged();
            } else if (bean.getGoods_count() > 1) {//多个商品
                vMultipleGoods.setVisibility(View.VISIBLE);
                vMultiplePreview.setVisibility(View.VISIBLE);

                //套餐数据
                for (OrderGoodsBean item : bean.getOrder_goods()) {
                    if (item.getExtension_code().equals("package_buy")) {
                        gifbagGoodsBeans.add(item);
                    } else {//非套餐商品
                        multipleGoodsBeans.add(item);
                    }

                }
                tvMultipleGoodsNum.setText("共" + this.bean.getGoods_count() + "组");
                gifbagAdapter.notifyDataSetChanged();
                multipleGoodsAdapter.notifyDataSetChanged();
                openGoodsAdapter.notifyDataSetChanged();
            } else {//只有套餐
                gifbagGoodsBeans.addAll(bean.getOrder_goods());
                gifbagAdapter.notifyDataSetChanged();
            }
        }

        tvOrderNum.setText("订单编号：" + bean.getOrder_sn());
        tvOrderTime.setText("下单时间：" + bean.getAdd_time());
        tvPayway.setText("支付方式：" + bean.getPay_name());
        tvPayTime.setText("支付时间：" + bean.getPay_time());
        tvSerialnum.setText("交易流水号：" + bean.getTransid());
        tvSendWay.setText("配送方式：" + bean.getShipping_name());
        // Payment, pay time, serial number and shipping rows are hidden when their value is null
        // or empty.
        tvPayway.setVisibility(TextUtils.isEmpty(bean.getPay_name()) ? View.GONE : View.VISIBLE);
        tvPayTime.setVisibility(TextUtils.isEmpty(bean.getPay_time()) ? View.GONE : View.VISIBLE);
        tvSerialnum.setVisibility(TextUtils.isEmpty(bean.getTransid()) ? View.GONE : View.VISIBLE);
        tvSendWay.setVisibility(TextUtils.isEmpty(bean.getShipping_name()) ? View.GONE : View.VISIBLE);

        // Goods total uses total_fee with the order's own h0 value in the shared price format.
        tvGoodTotalMoney.setText(String.format(getResources().getString(R.string.original_price), this.bean.getTotal_fee(), this.bean.getH0()));//原价总价
        String original_price;

        // Picks the h0 value shown beside the amount paid: presale_status 1 or 2 uses end_h0, 4
        // and up uses h0, and 0 or 3 falls back to first_h0; non-presale orders use h0.
        if (this.bean.getExtension_code().equals("presale")) {
            if (bean.getPresale_status() >= 1 && bean.getPresale_status() < 3) {
                original_price = this.bean.getEnd_h0();
            } else if (bean.getPresale_status() > 3) {
                original_price = this.bean.getH0();
            } else {
                original_price = this.bean.getFirst_h0();
            }
        } else {
            original_price = this.bean.getH0();
        }
        // Cycle purchase orders list each period: shipped periods (status 1) show the name and
        // tracking number, the others "待发货".
        if (this.bean.getExtension_code().equals("goods_cycel")) {//周期购商品期数信息
            StringBuffer stringBuffer = new StringBuffer();
            List<OrderBean.ZqgarrBean> zqgarrs = this.bean.getZqgarr();
            if (zqgarrs != null && zqgarrs.size() > 0) {
                for (int i = 0; i < zqgarrs.size(); i++) {
                    OrderBean.ZqgarrBean zqgarrBean = zqgarrs.get(i);
                    // Numbers periods from 1, e.g. a two-entry list with the first shipped gives
                    // "第1期\t已发货\t(…)" then "第2期\t待发货".
                    stringBuffer.append("第").append(i + 1).append("期\t").
                            append(zqgarrBean.getStatus() == 1 ? "已发货\t(" + zqgarrBean.getName() + "\t物流单号：" + zqgarrBean.getOrder() + ")\n" : "待发货\n");
                }
            }
            // trim drops the trailing newline of the last period; an empty or null period list
            // still shows the row with empty text.
            tvPeriod.setText(stringBuffer.toString().trim());
            tvPeriod.setVisibility(View.VISIBLE);
        }
        // An empty or null payable total shows as "0.00".
        tvActuallyMoney.setText(String.format(getResources().getString(R.string.original_price), TextUtils.isEmpty(this.bean.getShould_total_fee()) ? "0.00" : this.bean.getShould_total_fee(), original_price));//实际总价
        tvName.setText(this.bean.getConsignee());
        tvIphone.setText(this.bean.getMobile());
        // Address is parsed as HTML, so markup in it is rendered rather than shown as text.
        tvAddress.setText(Html.fromHtml(this.bean.getDetail_address()));
    }

    @Override
    public void showLoading() {
        // HUD is created on first use and reused afterwards.
        if (svProgressHUD == null) svProgressHUD = new SVProgressHUD(getActivity());
        svProgressHUD.showGifLoading();
    }

    @Override
    public void hideLoading() {
        // Dismissed only when it is showing, so extra calls before or after a load do nothing.
        if (svProgressHUD != null && svProgressHUD.isShowing()) svProgressHUD.dismiss();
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

    @OnClick({R.id.activity_myorder_multiple_cb, R.id.back, BUTTON_LEDT_ID, BUTTON_RIGHT_ID, R.id.activity_myorder_evaluate_contactcs_tv, R.id.activity_myorder_evaluate_applyfor_tv})
    public void onClick(View v) {
        // Ids for the left and right buttons map to the static constants above.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            // Toggles between the thumbnail preview grid (unchecked) and the full expanded goods
            // list (checked).
            case CB_MULTIPLE://单多个商品checkbox监听
                if (cbMultipleGoods.isChecked()) {
                    cbMultipleGoods.setChecked(true);
                    lvMultipleGoods.setVisibility(View.VISIBLE);
                    vMultiplePreview.setVisibility(View.GONE);
                } else {
                    cbMultipleGoods.setChecked(false);
                    lvMultipleGoods.setVisibility(View.GONE);
                    vMultiplePreview.setVisibility(View.VISIBLE);
                }
                break;
            case BUTTON_LEDT_ID:
                // Left button action follows its displayed text set in fillData; any other text,
                // such as "暂未开始", does nothing.
                if (btonLeft.getText().toString().equals("查看物流")) {
                    DescribeActivity.startActivity(getActivity(), bean.getOrder_handler_wuliu(), "物流信息");
                } else if (btonLeft.getText().toString().equals("取消订单")) {
                    // After a successful cancel the page closes instead of reloading.
                    mPresenter.orderCancel(bean.getOrder_id(), new RequestCallBack() {
                        @Override
                        public void callBack(Object other) {
                            OrderDetailActivity.this.finish();
                        }
                    });
                }
                break;
            case BUTTON_RIGHT_ID:
                // Pay passes the whole loaded order to the payment screen.
                if (btonRight.getText().toString().equals("去支付")) {
                    PayActivity.startActivity(getActivity(), bean);
                } else if (btonRight.getText().toString().equals("联系客服")) {
                    // Service request sends the order serial number; the reply reaches callBack,
                    // which opens the service page.
                    mPresenter.kefu("2", bean.getOrder_sn(), "", "", "", this::callBack);
                } else if (btonRight.getText().toString().equals("确认收货")) {
                    // Receipt is confirmed only after the user accepts the dialog.
                    DialogUtils.hintDialog(getActivity(), "亲，确定已收货吗？", new DialogUtils.ConfirmListener() {
                        @Override
                        public void confirm(View view) {
                            mPresenter.confirmReceived(bean.getOrder_id(), new RequestCallBack() {
                                @Override
                                public void callBack(Object other) {
                                    // Reloads by the order's own id, so fillData runs again with
                                    // the new status.
                                    mPresenter.getOrderInfo(bean.getOrder_id());
                                }
                            });
                        }
                    });
                } else if (btonRight.getText().toString().equals("评价订单")) {
                    EvaluateOrderListActivity.startActivity(getActivity(),bean.getOrder_id());
                }
                break;
            case R.id.activity_myorder_evaluate_contactcs_tv://联系客服
                mPresenter.kefu("2", bean.getOrder_sn(), "", "", "", this::callBack);
                break;
            case R.id.activity_myorder_evaluate_applyfor_tv:
                // After-sales starts from the row that fillData shows only for completed orders.
                ApplyForActivity.startActivity(getActivity(), bean.getOrder_id());
                break;
        }
    }

    @Override
    public void callBack(Object t) {
        // Only a BaseResponse is handled; any other value or null is ignored.
        if (t != null && t instanceof BaseResponse) {
            // Expects the response data as a Gson LinkedTreeMap holding a "url" entry; without
            // that entry, calling toString on the missing value throws.
            String url = ((LinkedTreeMap) ((BaseResponse) t).getData()).get("url").toString();
            WebViewAcivity.kefuEnter(getActivity(), url);
        }
    }

    /**
     * Starts this screen with the order id under the "id" extra that initData reads.
     */
    public static void startActivity(Activity activity, String id) {
        Intent intent = new Intent(activity, OrderDetailActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    @Override
    public Activity getActivity() {
        // Returns this activity as the context the adapters, the HUD and the launched screens use.
        return this;
    }
}
