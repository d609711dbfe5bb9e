/*
 * Shows a three-tab screen: one SpellFragment per entry in titles, paged by a ViewPager that the
 * SlidingTabLayout follows. Dagger injects the SpellPresenter in setupActivityComponent, initView
 * supplies the layout, and initData then sets the header text, builds the fragments and links the
 * pager to the tabs. Apart from the back button, the activity leaves its view-contract callbacks
 * with empty bodies.
 */
package com.veltanix.youde.app.mvp.spell.ui.actiity;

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
import com.veltanix.youde.app.mvp.spell.contract.SpellContact;
import com.veltanix.youde.app.mvp.spell.di.component.DaggerSpellComponent;
import com.veltanix.youde.app.mvp.spell.di.module.SpellModule;
import com.veltanix.youde.app.mvp.spell.presenter.SpellPresenter;
import com.veltanix.youde.app.mvp.spell.ui.fragment.SpellFragment;

import java.util.ArrayList;

public class MySpellActivity extends BaseActivity<SpellPresenter> implements SpellContact.View {

    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.title)
    TextView tvTitle;


    /**
     * Fragments in tab order. Position i is paired with titles[i] when both are handed to the
     * pager adapter.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Tab labels. Each string is also passed to its SpellFragment, so a page and its tab share the
     * same text. The array length of 3 matches the three fragments added in initData.
     */
    private String[] titles = new String[]{"正在拼团", "成功拼团", "失败拼团"};

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.mycommon_tab;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSpellComponent.builder().appComponent(appComponent).spellModule(new SpellModule(this)).build().inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("我的拼团");
        // Fragments are added in the same order as titles, so the adapter pairs them by position.
        // A new title needs its own fragment added here too.
        fragments.add(SpellFragment.getInstance(titles[0]));
        fragments.add(SpellFragment.getInstance(titles[1]));
        fragments.add(SpellFragment.getInstance(titles[2]));
        viewPager.setAdapter(new CommonPagerAdapter(getSupportFragmentManager(), fragments, titles));
        // Called after setAdapter, so the pager already holds its three pages when the tabs are
        // linked to it.
        slidingTabLayout.setViewPager(viewPager);
        // Both callbacks are empty, so a tab click only triggers whatever the tab layout does by
        // itself.
        slidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // Opens on the first tab, the page built from titles[0].
        viewPager.setCurrentItem(0);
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

    @Override
    public void load(Object data) {
    }

    /**
     * Bound to the back view. finish() closes this screen and returns to the one beneath it in the
     * task.
     */
    @OnClick({R.id.back})
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
    }


    @Override
    public Activity getActivity() {
        return null;
    }
}
