/*
 * Shows a paged list of coupons and lets the user claim one, switching between two market kinds
 * through status (1 or 2). initData builds the row adapter and requests the first page;
 * showLoading, load and hideLoading are the view callbacks around a request, and load fills the
 * list and advances page. Tapping a tab resets page to 1, changes status and requests again, while
 * loadData and loadMore repeat the same request with the current status, page_size and page.
 * Claiming a coupon goes through mPresenter.getCoupon and closes the screen on its callback.
 */
package com.veltanix.youde.app.mvp.goods.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.frame.library.commonadapter.QuickTypeAdapter;
import com.frame.library.commonadapter.ViewHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.veltanix.youde.app.R;
import com.veltanix.youde.app.mvp.base.ListBaseActivity;
import com.veltanix.youde.app.mvp.common.entity.ListBean;
import com.veltanix.youde.app.mvp.common.entity.RequestCallBack;
import com.veltanix.youde.app.mvp.goods.contract.GoodsContract;
import com.veltanix.youde.app.mvp.goods.di.component.DaggerGoodsCompoment;
import com.veltanix.youde.app.mvp.goods.di.module.GoodsModule;
import com.veltanix.youde.app.mvp.goods.presenter.GoodsPresenter;
import com.veltanix.youde.app.mvp.mine.model.entity.CouponBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 好券市场 和 任务市场共用此页面
 */

public class CouponMarketActivity extends ListBaseActivity<GoodsPresenter> implements GoodsContract.View, RequestCallBack {
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.common_listview_nodata_ll)
    View vNodata;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.activity_coupon_market_well_tv)
    TextView tvWell;
    @BindView(R.id.activity_coupon_market_task_tv)
    TextView tvTask;
    /**
     * Market kind sent with every couponMarket request; 1 belongs to the first tab and 2 to the
     * second, as set in onClick.
     */
    private int status = 1;
    private QuickTypeAdapter<CouponBean> adapter;
    private SVProgressHUD svProgressHUD;
    /**
     * Backing list handed to the adapter; load fills it in place and then calls
     * notifyDataSetChanged.
     */
    private List<CouponBean> couponBeans = new ArrayList<>();
    public static final int WELL_ID=R.id.activity_coupon_market_well_tv;
    public static final int TASK_ID=R.id.activity_coupon_market_task_tv;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the goods component with this activity given to GoodsModule, then injects the
        // presenter into this activity.
        DaggerGoodsCompoment
                .builder()
                .appComponent(appComponent)
                .goodsModule(new GoodsModule(this))
                .build()
                .inject(this);
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {

        return R.layout.activity_coupon_market;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("好券集市");
        // The caller's "type" extra picks the starting market; with no extra, status stays 1.
        status = getIntent().getIntExtra("type", 1);
        adapter = new QuickTypeAdapter<CouponBean>(getActivity(), couponBeans, R.layout.item_goods_coupon) {
            @Override
            public void bindData4View(ViewHolder holder, final CouponBean data, int position, int viewType) {
                // The claimed icon is hidden first on every bind because ListView reuses row
                // views; only the claimed branch below shows it again, so a reused row never keeps
                // a stale icon.
                holder.setVisibility(R.id.item_goods_coupon_state_iv, View.GONE);
                holder.setText(R.id.item_goods_coupon_money_tv, data.getCou_money());
                holder.setText(R.id.item_goods_coupon_usable_tv, "满"+data.getCou_man()+"可用");
                holder.setText(R.id.fragment_coupon_expirydate_tv, data.getCou_start_time() + "至" + data.getCou_end_time());
                holder.setText(R.id.item_goods_coupon_describe_tv, data.getCou_name());
                // Three states: getEnable_ling() 1 with getCou_is_receive() 0 shows the claim
                // prompt on the gold background; enable 1 with any other receive value shows the
                // claimed text plus the icon; any enable value other than 1 shows the gray
                // sold-out look.
                if (data.getEnable_ling()==1) {
                    if (data.getCou_is_receive() == 0) {
                        holder.setText(R.id.item_goods_coupon_state_tv, "立即领取");
                        holder.setBg(R.id.item_goods_coupon_state_tv, R.drawable.ic_glod_coupon);
                    } else {
                        holder.setText(R.id.item_goods_coupon_state_tv, "已领取");
                        holder.setBg(R.id.item_goods_coupon_state_tv, R.drawable.ic_glod_coupon);
                        holder.setVisibility(R.id.item_goods_coupon_state_iv,View.VISIBLE);
                    }
                }else {
                    holder.setText(R.id.item_goods_coupon_state_tv, "已抢光");
                    holder.setBg(R.id.item_goods_coupon_state_tv, R.drawable.ic_gray_coupon);
                }
                holder.getParentView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A sold-out or already claimed coupon only shows a toast; just an open
                        // one sends a claim request.
                        if (data.getEnable_ling()==0){
                            ArmsUtils.makeText(CouponMarketActivity.this.getActivity(), "该优惠券已被抢光");
                        }else if (data.getCou_is_receive() == 1) {
                            ArmsUtils.makeText(CouponMarketActivity.this.getActivity(), "该优惠券已被领取");
                        } else {
                            mPresenter.getCoupon(data.getCou_id(), new RequestCallBack() {
                                @Override
                                public void callBack(Object object) {
                                    // Once the claim request reports back, the activity closes
                                    // instead of refreshing the row.
                                    CouponMarketActivity.this.finish();
                                }
                            });
                        }
                    }
                });
            }
        };
        listView.setAdapter(adapter);
        // The first request uses the status read above and the starting page values.
        mPresenter.couponMarket(status, page_size, page);
    }


    @Override
    public void showLoading() {
        // The full-screen HUD appears only for the first page, so loading further pages keeps the
        // list in view; the HUD is created once and reused.
        if (page == 1) {
            if (svProgressHUD == null) {
                svProgressHUD = new SVProgressHUD(getActivity());
            }
            svProgressHUD.showGifLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (svProgressHUD != null && svProgressHUD.isShowing()) {
            svProgressHUD.dismiss();
        }
        // Both the refresh and load-more indicators are stopped, whichever one started the
        // request.
        refreshLoadMoreLayout.stopRefresh();
        refreshLoadMoreLayout.stopLoadMore();
    }

    @Override
    public void load(Object object) {
        // A null result on page 1 shows the empty view; on a later page it just returns, keeping
        // the rows already shown.
        if (object == null) {
            if (page == 1)
                vNodata.setVisibility(View.VISIBLE);
            return;
        }
        vNodata.setVisibility(View.GONE);
        // Page 1 replaces the list instead of appending, so a refresh or tab switch does not
        // repeat old rows.
        if (page == 1) {
            couponBeans.clear();
        }
        ListBean<CouponBean> listBean = (ListBean<CouponBean>) object;
        if (listBean != null && listBean.getList() != null) {
            couponBeans.addAll(listBean.getList());
            // The next page comes from the response's filter: a response for page 2 sets page to
            // 3, so the following loadMore asks for page 3; total_page keeps the page count.
            page = listBean.getFilter().getPage() + 1;
            total_page = listBean.getPage_count();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadData() {
        mPresenter.couponMarket(status, page_size, page);
    }

    @Override
    public void loadMore() {
        mPresenter.couponMarket(status, page_size, page);
    }

    @OnClick({R.id.back, R.id.activity_coupon_market_well_tv, R.id.activity_coupon_market_task_tv})
    public void onClick(View view) {
        // page is reset before the switch so a tab change starts from the first page and load
        // clears the old rows.
        page = 1;
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.activity_coupon_market_well_tv:
                status = 1;
                tvWell.setTextColor(getResources().getColor(R.color.red));
                tvTask.setTextColor(getResources().getColor(R.color.textcolor_black));
                mPresenter.couponMarket(status, page_size, page);
                break;
            case R.id.activity_coupon_market_task_tv:
                status = 2;
                tvTask.setTextColor(getResources().getColor(R.color.red));
                tvWell.setTextColor(getResources().getColor(R.color.textcolor_black));
                mPresenter.couponMarket(status, page_size, page);
                break;
        }
    }

    /**
     * type 进入对应页面
     */
    public static void startActivity(Context context, int selectId){
        // selectId travels as the "type" extra that initData reads into status.
        Intent intent=new Intent(context,CouponMarketActivity.class);
        intent.putExtra("type",selectId);
        context.startActivity(intent);
    }


    @Override
    public void callBack(Object object) {

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public RxPermissions getRxPermissions() {
        return null;
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }
}
