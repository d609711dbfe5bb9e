/*
 * Shows the items of one order and lets the user open an after-sale request for each item not yet
 * requested. The order id arrives as the "id" intent extra. initData sets up the list adapter over
 * beanList, onResume asks the presenter to load the order, and the result comes back through load,
 * which refills beanList and refreshes the list. Loading happens in onResume, so the list is
 * fetched again each time the screen returns to the front, such as after the request screen
 * closes.
 */
package com.veltanix.youde.app.mvp.order.ui.actiity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.frame.library.commonadapter.QuickTypeAdapter;
import com.frame.library.commonadapter.ViewHolder;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.veltanix.youde.app.R;
import com.veltanix.youde.app.mvp.order.contract.OrderContact;
import com.veltanix.youde.app.mvp.order.di.component.DaggerOrderComponent;
import com.veltanix.youde.app.mvp.order.di.module.OrderModule;
import com.veltanix.youde.app.mvp.order.model.entity.ApplyForGoodsBean;
import com.veltanix.youde.app.mvp.order.model.entity.ApplyforBean;
import com.veltanix.youde.app.mvp.order.presenter.OrderPresenter;

import java.util.ArrayList;
import java.util.List;

public class ApplyForActivity extends BaseActivity<OrderPresenter> implements OrderContact.View {

    @BindView(R.id.title)
    TextView tvTitle;

    @BindView(R.id.activity_applyfor_ordernum_tv)
    TextView tvOrderNum;

    @BindView(R.id.activity_applyfor_time_tv)
    TextView tvTime;
    @BindView(R.id.activity_applyfor_lv)
    ListView listView;

    /**
     * The adapter and beanList share one list object, so load changes beanList in place rather
     * than replacing it.
     */
    private QuickTypeAdapter<ApplyForGoodsBean> adapter;
    private List<ApplyForGoodsBean> beanList = new ArrayList<>();
    /**
     * Passed to the presenter and to every request screen opened from a row; it stays null when
     * the intent has no "id" extra.
     */
    private String orderId;

    /**
     * Builds the order component with this activity as the view and injects it, which fills
     * mPresenter before onResume uses it.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerOrderComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .orderModule(new OrderModule(this))
                .build()
                .inject(this);

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_applyfor;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("退换货");
        // A missing extra leaves orderId null; the static startActivity below launches only with a
        // non-empty id.
        orderId = getIntent().getStringExtra("id");
        adapter = new QuickTypeAdapter<ApplyForGoodsBean>(getActivity(), beanList, R.layout.item_applyfor) {
            @Override
            public void bindData4View(ViewHolder holder, final ApplyForGoodsBean data, int position, int viewType) {
                // If the image fails to load, the default goods drawable is shown instead.
                GlideArms.with(getActivity())
                        .load(data.getGoods_thumb())
                        .error(R.drawable.ic_default_good)
                        .into((ImageView) holder.getView(R.id.item_applyfor_icon_iv));
                holder.setText(R.id.item_applyfor_name_tv, data.getGoods_name());
                holder.setText(R.id.item_applyfor_name_tv, data.getGoods_name());

                holder.setText(R.id.common_money_tv, data.getWarehouse_price());
                holder.setText(R.id.common_money_integral_tv, data.getShop_integral());
                holder.setText(R.id.item_applyfor_num_tv, "x" + data.getGoods_number());
                TextView apply_tv = (TextView) holder.getView(R.id.item_applyfor_apply_tv);
                // A value of 1 marks an item as already requested, shown with grey text and
                // border; any other value, including 0, shows the red request button.
                if (data.getIs_refound() == 1) {
                    //1 表示已申请
                    apply_tv.setTextColor(getResources().getColor(R.color.textcolor_gray));
                    holder.setText(R.id.item_applyfor_apply_tv, "已申请");
                    holder.setBg(R.id.item_applyfor_apply_tv, R.drawable.gray_border_round);
                } else {
                    apply_tv.setTextColor(getResources().getColor(R.color.red));
                    holder.setText(R.id.item_applyfor_apply_tv, "申请售后");
                    holder.setBg(R.id.item_applyfor_apply_tv, R.drawable.red_border_bgwhite_round);
                }

                // The listener captures this row's data and checks the flag again, so tapping an
                // already requested item opens nothing.
                holder.setLis(R.id.item_applyfor_apply_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (data.getIs_refound() != 1)
                            GoodsServiceActivity.startActivity(getActivity(), data, orderId);

                    }
                });


            }
        };
        listView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume sends a new load request through the presenter; the answer arrives later in
        // load.
        mPresenter.applyFor(orderId);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void load(Object t) {
        // A null result is ignored and leaves the current list on screen. The cast expects the
        // presenter to pass an ApplyforBean; any other type would throw ClassCastException.
        if (t != null) {
            ApplyforBean applyforBean = (ApplyforBean) t;
            tvOrderNum.setText("订单号：" + applyforBean.getOrder_sn());
            tvTime.setText(applyforBean.getAdd_time());
            // Clearing and refilling keeps the same list instance the adapter holds;
            // notifyDataSetChanged then redraws the rows from it.
            beanList.clear();
            beanList.addAll(applyforBean.getGoods_list());
            adapter.notifyDataSetChanged();
        }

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

    @OnClick(R.id.back)
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        }
    }

    /**
     * Builds the intent but starts it only when orderId is neither null nor zero-length; otherwise
     * the call does nothing.
     */
    public static void startActivity(Activity activity, String orderId) {
        Intent intent = new Intent(activity, ApplyForActivity.class);
        intent.putExtra("id", orderId);
        if (!TextUtils.isEmpty(orderId)) {
            activity.startActivity(intent);
        }
    }

    /**
     * Returns the activity itself, which the adapter uses as its context and for image loading.
     */
    @Override
    public Activity getActivity() {
        return this;
    }
}
