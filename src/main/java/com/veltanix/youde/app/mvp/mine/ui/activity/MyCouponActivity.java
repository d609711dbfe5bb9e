/*
 * Builds a MyComponent with a MyModule for this activity to inject its MyPresenter. initData
 * creates one CouponFragment per entry of titles and gives fragments and titles to a
 * CommonPagerAdapter, which the sliding tab bar then tracks. The view callbacks from the contract
 * are left empty and load ignores its argument, so the presenter's replies change nothing on this
 * screen.
 */
package com.veltanix.youde.app.mvp.mine.ui.activity;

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
import com.veltanix.youde.app.mvp.mine.contract.MyContract;
import com.veltanix.youde.app.mvp.mine.di.component.DaggerMyComponent;
import com.veltanix.youde.app.mvp.mine.di.module.MyModule;
import com.veltanix.youde.app.mvp.mine.presenter.MyPresenter;
import com.veltanix.youde.app.mvp.mine.ui.fragment.CouponFragment;

import java.util.ArrayList;

/**
 * The user's coupons: three CouponFragment pages under a sliding tab bar.
 */
public class MyCouponActivity extends BaseActivity<MyPresenter> implements MyContract.View {
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.title)
    TextView tvTitle;
    /**
     * Filled in initData in the same order as titles, so index i of one matches index i of the
     * other.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * CouponFragment maps "未使用" to status 0, "已使用" to 1 and any other title to 2, so these
     * serve both as the fragment argument and as the tab labels.
     */
    private String[] titles = new String[]{"未使用", "已使用", "已过期"};

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.mycommon_tab;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // A new component is built for each activity instance, so its ActivityScope bindings are
        // not shared with other screens.
        DaggerMyComponent
                .builder()
                .appComponent(appComponent)
                .myModule(new MyModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("我的优惠券");
        // Each fragment gets its title string, which CouponFragment turns into the status it
        // lists.
        fragments.add(CouponFragment.getInstance(titles[0]));
        fragments.add(CouponFragment.getInstance(titles[1]));
        fragments.add(CouponFragment.getInstance(titles[2]));
        // The adapter goes in before setViewPager, so the tab bar attaches to a pager that already
        // holds all three pages.
        viewPager.setAdapter(new CommonPagerAdapter(getSupportFragmentManager(), fragments, titles));
        slidingTabLayout.setViewPager(viewPager);
        viewPager.setCurrentItem(0);
    }

    /**
     * Loading and message callbacks do nothing here, so presenter calls to them have no visible
     * effect.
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
    public Activity getActivity() {
        return this;
    }

    /**
     * load does nothing, so any object the presenter hands this activity is dropped.
     */
    @Override
    public void load(Object object) {

    }

    /**
     * Only back is bound; the id check keeps clicks from any other view from closing the screen.
     */
    @OnClick({R.id.back})
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        }
    }
}
