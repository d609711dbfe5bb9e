/*
 * Shows coupons in a full-screen dialog in one of two modes picked by the "id" extra. With
 * "confirm_order", the list comes from the launching intent and a tap returns the chosen coupon as
 * the activity result. Any other value is sent to getGoodsCouponList, whose answer arrives in
 * load, and a tap claims the coupon through getCoupon. initData, each row bind and each click all
 * branch on goodId.
 */
package com.veltanix.youde.app.mvp.mine.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.frame.library.commonadapter.QuickTypeAdapter;
import com.frame.library.commonadapter.ViewHolder;
import com.frame.library.utils.DateUitls;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.veltanix.youde.app.R;
import com.veltanix.youde.app.mvp.common.entity.RequestCallBack;
import com.veltanix.youde.app.mvp.goods.contract.GoodsContract;
import com.veltanix.youde.app.mvp.goods.di.component.DaggerGoodsCompoment;
import com.veltanix.youde.app.mvp.goods.di.module.GoodsModule;
import com.veltanix.youde.app.mvp.goods.presenter.GoodsPresenter;
import com.veltanix.youde.app.mvp.mine.model.entity.CouponBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CouponListActivity extends BaseActivity<GoodsPresenter> implements GoodsContract.View {

    @BindView(R.id.activity_couponlist_cancel_iv)
    ImageView ivCancel;

    @BindView(R.id.activity_couponlist_lv)
    ListView listView;
    /**
     * Holds the "id" extra: "confirm_order" selects order mode, and any other value is the goods
     * id to fetch coupons for.
     */
    private String goodId;
    /**
     * The adapter is built over this list object, so it is filled in place and never reassigned.
     */
    private List<CouponBean> couponBeans = new ArrayList<>();
    private QuickTypeAdapter<CouponBean> adapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerGoodsCompoment
                .builder()
                .appComponent(appComponent)
                .goodsModule(new GoodsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Android accepts requestWindowFeature only before content is added, so the window is set
        // up here, ahead of returning the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_couponlist;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        goodId = getIntent().getStringExtra("id");

        adapter = new QuickTypeAdapter<CouponBean>(getActivity(), couponBeans, R.layout.item_goods_coupon) {
            @Override
            public void bindData4View(ViewHolder holder, final CouponBean data, int position, int type) {

                // The ListView reuses rows, so the stamp is hidden on every bind and shown only
                // for a received coupon.
                holder.setVisibility(R.id.item_goods_coupon_state_iv, View.GONE);
                holder.setText(R.id.item_goods_coupon_money_tv, data.getCou_money());
                holder.setText(R.id.item_goods_coupon_usable_tv, "满" + data.getCou_man() + "可用");

                if (goodId.equals("confirm_order")) {
                    holder.setVisibility(R.id.item_goods_coupon_state_tv, View.GONE);
                    holder.setVisibility(R.id.item_goods_coupon_select_v, data.isSelect() ? View.VISIBLE : View.GONE);

                    // Builds the scope line from the coupon types: types ["A","B"] give
                    // "范围：[A][B]", and a null or empty list leaves only the prefix.
                    StringBuffer stringBuffer = new StringBuffer();
                    stringBuffer.append("范围：");
                    if (data.getCouponType() != null && data.getCouponType().size() > 0) {
                        for (String item : data.getCouponType()) {
                            stringBuffer.append("[" + item + "]");
                        }
                    }

                    holder.setText(R.id.item_goods_coupon_describe_tv, stringBuffer.toString());
                    holder.setText(R.id.fragment_coupon_expirydate_tv, "有效期至" + DateUitls.getPhpDate(data.getCou_end_time(), "yyyy-MM-dd"));
                } else {
                    holder.setText(R.id.fragment_coupon_expirydate_tv, data.getCou_start_time() + "至" + data.getCou_end_time());
                    holder.setText(R.id.item_goods_coupon_describe_tv, data.getCou_name());
                    // An enable_ling of 1 means the coupon can still be claimed. Then
                    // cou_is_receive 0 shows the claim label, and 1 shows the received label plus
                    // the stamp. Any other enable_ling shows the gray sold-out state.
                    if (data.getEnable_ling() == 1) {
                        if (data.getCou_is_receive() == 0) {
                            holder.setText(R.id.item_goods_coupon_state_tv, "立即领取");
                            holder.setBg(R.id.item_goods_coupon_state_tv, R.drawable.ic_glod_coupon);
                        } else {
                            holder.setText(R.id.item_goods_coupon_state_tv, "已领取");
                            holder.setVisibility(R.id.item_goods_coupon_state_iv, View.VISIBLE);
                        }
                    } else {
                        holder.setText(R.id.item_goods_coupon_state_tv, "已抢光");
                        holder.setBg(R.id.item_goods_coupon_state_tv, R.drawable.ic_gray_coupon);
                    }
                }

                holder.getParentView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the coupon that is already selected returns an empty intent with
                        // no "data" extra. Otherwise the launching intent is reused with its
                        // "data" list replaced by this one coupon.
                        if (goodId.equals("confirm_order")) {
                            Intent intent = CouponListActivity.this.getIntent();
                            if (data.isSelect()) {
                                intent = new Intent();
                            } else {
                                intent.putExtra("data", data);
                            }
                            CouponListActivity.this.setResult(RESULT_OK, intent);
                            CouponListActivity.this.finish();
                        } else {
                            // Sold-out is checked before received, so only a claimable coupon
                            // reaches getCoupon, whose callback closes the screen.
                            if (data.getEnable_ling() == 0) {
                                ArmsUtils.makeText(getActivity(), "该优惠券已被抢光");
                            } else if (data.getCou_is_receive() == 1) {
                                ArmsUtils.makeText(getActivity(), "该优惠券已被领取");
                            } else {
                                mPresenter.getCoupon(data.getCou_id(), new RequestCallBack() {
                                    @Override
                                    public void callBack(Object object) {
                                        CouponListActivity.this.finish();
                                    }
                                });
                            }

                        }

                    }
                });
            }
        };
        listView.setAdapter(adapter);

        // Order mode makes no request: the list from the intent is copied in and shown at once,
        // and a null or empty extra leaves it empty.
        if (goodId.equals("confirm_order")) {
            List<CouponBean> lists = (List<CouponBean>) getIntent().getSerializableExtra("data");
            if (lists != null && lists.size() > 0) {
                couponBeans.addAll(lists);
            }

            adapter.notifyDataSetChanged();
        } else {
            mPresenter.getGoodsCouponList(goodId);
        }
    }

    @Override
    public void load(Object object) {
        // The object must be a List of CouponBean. Clearing first means a null result shows an
        // empty list rather than the previous coupons.
        List<CouponBean> couponBeans1 = (List<CouponBean>) object;
        this.couponBeans.clear();
        if (couponBeans1 != null) {
            this.couponBeans.addAll(couponBeans1);
        }

        adapter.notifyDataSetChanged();
    }


    /**
     * Both views close the screen without setting a result, so a caller waiting for one gets
     * RESULT_CANCELED.
     */
    @OnClick({R.id.activity_couponlist_bg_v, R.id.activity_couponlist_cancel_iv})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.activity_couponlist_cancel_iv:
                finish();
                break;
            case R.id.activity_couponlist_bg_v:
                finish();
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        this.overridePendingTransition(0, R.anim.dialog_close);
    }


    /**
     * The list is cast to Serializable, so it must be a serializable List such as ArrayList, or
     * null.
     */
    public static void startActivity(Activity activity, String id, List<CouponBean> data) {
        Intent intent = new Intent(activity, CouponListActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("data", (Serializable) data);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.dialog_open, 0);
    }

    /**
     * Uses request code 2. onActivityResult then gets RESULT_OK with one CouponBean under "data",
     * RESULT_OK without "data" when the selected coupon is tapped again, or RESULT_CANCELED when
     * the screen is closed.
     */
    public static void startActivityForResult(Activity activity, List<CouponBean> data) {
        Intent intent = new Intent(activity, CouponListActivity.class);
        intent.putExtra("id", "confirm_order");
        intent.putExtra("data", (Serializable) data);

        activity.startActivityForResult(intent, 2);
        activity.overridePendingTransition(R.anim.dialog_open, 0);
    }

    @Override
    public RxPermissions getRxPermissions() {
        return null;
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
        return this;
    }

}
