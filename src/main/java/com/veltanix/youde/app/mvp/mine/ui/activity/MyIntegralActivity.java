/*
 * Shows a points history screen with a title, a total taken from the launching intent's "data"
 * string extra, and three tab pages. Each page is built by IntegralFragment.getInstance from one
 * label in titles. Dagger supplies the presenter in setupActivityComponent, initView gives the
 * layout id, and initData fills the pager and attaches the tab strip to it. Most MyContract.View
 * callbacks do nothing here, and only the back button is handled.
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
import com.frame.library.tablayout.listener.OnTabSelectListener;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.veltanix.youde.app.R;
import com.veltanix.youde.app.mvp.common.adapter.CommonPagerAdapter;
import com.veltanix.youde.app.mvp.mine.contract.MyContract;
import com.veltanix.youde.app.mvp.mine.di.component.DaggerMyComponent;
import com.veltanix.youde.app.mvp.mine.di.module.MyModule;
import com.veltanix.youde.app.mvp.mine.presenter.MyPresenter;
import com.veltanix.youde.app.mvp.mine.ui.fragment.IntegralFragment;

import java.util.ArrayList;

public class MyIntegralActivity extends BaseActivity<MyPresenter> implements MyContract.View {
    @BindView(R.id.activity_myintegral_tab)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.activity_myintegral_vp)
    ViewPager viewPager;
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.activity_myintegral_total_tv)
    TextView tvTotalIntegral;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * The tab labels serve both as the argument for each fragment and as the pager's page titles,
     * so index i of titles must match index i of fragments.
     */
    private String[] titles = new String[]{"全部", "收入", "支出"};

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // This layout must contain every id bound with @BindView above.
        return R.layout.activity_myintegral;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMyComponent
                .builder()
                .appComponent(appComponent)
                .myModule(new MyModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("积分明细");
        // This is null when the intent has no "data" extra, and setText(null) then shows empty
        // text.
        String total = getIntent().getStringExtra("data");
        tvTotalIntegral.setText(total);
        // One fragment is built per label, in titles order, so tab i shows the fragment made from
        // titles[i].
        fragments.add(IntegralFragment.getInstance(titles[0]));
        fragments.add(IntegralFragment.getInstance(titles[1]));
        fragments.add(IntegralFragment.getInstance(titles[2]));
        viewPager.setAdapter(new CommonPagerAdapter(getSupportFragmentManager(), fragments, titles));
        // Called after setAdapter so the pager already holds its three pages when the tab strip is
        // attached.
        slidingTabLayout.setViewPager(viewPager);
        // Both callbacks are empty, so selecting or reselecting a tab adds nothing beyond the tab
        // strip's link to the pager.
        slidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        viewPager.setCurrentItem(0);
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

    @Override
    public void load(Object object) {

    }


    @OnClick({R.id.back})
    public void onClick(View view) {
        // Only R.id.back is bound to this method, so this check covers its one case.
        if (view.getId() == R.id.back) {
            finish();
        }
    }
}
