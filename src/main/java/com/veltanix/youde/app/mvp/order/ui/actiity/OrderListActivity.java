/*
 * Order list screen with one OrderItemFragment per entry of titles, paged by a ViewPager and
 * labelled by a SlidingTabLayout. startActivity passes the tab index as the "type" extra; initData
 * builds the pages, sets the adapter, links the tab strip and then jumps to that index, falling
 * back to the first page. Presenter wiring comes from DaggerOrderComponent, and the view callbacks
 * other than back and getActivity do nothing.
 */
package com.veltanix.youde.app.mvp.order.ui.actiity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.frame.library.tablayout.SlidingTabLayout;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.veltanix.youde.app.R;
import com.veltanix.youde.app.mvp.common.adapter.CommonPagerAdapter;
import com.veltanix.youde.app.mvp.order.contract.OrderContact;
import com.veltanix.youde.app.mvp.order.di.component.DaggerOrderComponent;
import com.veltanix.youde.app.mvp.order.di.module.OrderModule;
import com.veltanix.youde.app.mvp.order.presenter.OrderPresenter;
import com.veltanix.youde.app.mvp.order.ui.fragment.OrderItemFragment;

import java.util.ArrayList;

/**
 * Hosts five OrderItemFragment pages under a sliding tab strip, opened on the tab passed in.
 */
public class OrderListActivity extends BaseActivity<OrderPresenter> implements OrderContact.View {

    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.title)
    TextView tvTitle;

    private static final String EXTRA_TYPE = "type";

    /**
     * Filled in initData in the same order as titles, which the pager adapter relies on to match
     * page and label.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * OrderItemFragment maps these titles to the order status, so their order fixes the page order
     * and the tab index callers pass.
     */
    private String[] titles = new String[]{order_all, order_noPaid, order_nosend, order_noReceive, order_noEvaluate};

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.mycommon_tab;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerOrderComponent.builder().appComponent(appComponent).orderModule(new OrderModule(this)).build().inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("我的订单");
        // One fragment per title, so with these five titles the valid positions are 0 to 4.
        for (String title : titles) {
            fragments.add(OrderItemFragment.getInstance(title));
        }
        viewPager.setAdapter(new CommonPagerAdapter(getSupportFragmentManager(), fragments, titles));
        // Linked after setAdapter so the strip can build its tabs from the adapter's titles.
        slidingTabLayout.setViewPager(viewPager);
        // A missing extra gives 0, the first tab; ViewPager clamps out-of-range values, so 7 opens
        // the last page and -1 the first.
        viewPager.setCurrentItem(getIntent().getIntExtra(EXTRA_TYPE, 0));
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

    /**
     * Empty: this screen shows nothing the presenter delivers.
     */
    @Override
    public void load(Object data) {
    }

    @OnClick({R.id.back})
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * position is the page index into titles, e.g. 2 for the third tab.
     */
    public static void startActivity(Activity activity, int position) {
        Intent intent = new Intent(activity, OrderListActivity.class);
        intent.putExtra(EXTRA_TYPE, position);
        activity.startActivity(intent);
    }
}
