/*
 * Hosts the app's five main screens in a ViewPager, with a bottom tab bar that stays in sync with
 * it both ways. initData builds the fragments, tab entries and pager adapter in the index order of
 * mTitles, then sets up the tabs and opens the page named by the "id" extra. On Android M and
 * later it also requests storage, location and camera permissions. Leaving takes two back presses,
 * and the static starters open this screen at a chosen tab.
 */
package com.veltanix.youde.app.mvp.main.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.frame.library.tablayout.CommonTabLayout;
import com.frame.library.tablayout.entity.TabEntity;
import com.frame.library.tablayout.listener.CustomTabEntity;
import com.frame.library.tablayout.listener.OnTabSelectListener;
import com.frame.library.utils.PermissionUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.veltanix.youde.app.R;
import com.veltanix.youde.app.mvp.common.adapter.CommonPagerAdapter;
import com.veltanix.youde.app.mvp.main.contract.MainContract;
import com.veltanix.youde.app.mvp.main.di.component.DaggerMainComponent;
import com.veltanix.youde.app.mvp.main.di.module.MainModule;
import com.veltanix.youde.app.mvp.main.presenter.MainPresenter;
import com.veltanix.youde.app.mvp.main.ui.fragment.ActionFragment;
import com.veltanix.youde.app.mvp.main.ui.fragment.CategoryFragment;
import com.veltanix.youde.app.mvp.main.ui.fragment.HomeFragment;
import com.veltanix.youde.app.mvp.main.ui.fragment.MineFragment;
import com.veltanix.youde.app.mvp.main.ui.fragment.ShoppingCartFragment;

import java.util.ArrayList;
import java.util.Random;

public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.View{

    @BindView(R.id.activity_main_tablayout)
    CommonTabLayout mTabLayout;
    @BindView(R.id.activity_main_vp)
    ViewPager viewPager;

    /**
     * Set in initView; dp2px reads resources through it.
     */
    private MainActivity mActivity;

    private final static int TAB_ID = R.id.activity_main_tablayout; //mTabLayout布局ID
    private final static int  VIEWPAGE_ID = R.id.activity_main_vp;  //viewpager布局 ID

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Titles, both icon arrays and mFragments are parallel by index, so a new tab must go into all
     * four at the same position.
     */
    private String[] mTitles = {"首页","分类", "活动", "购物车","我的"};
    //未被选中状态的资源图片
    private int[] mIconUnselectIds = {
            R.mipmap.tab_home_gray, R.mipmap.tab_catogery_gray,
            R.mipmap.tab_action_gray, R.mipmap.tab_shopping_gray,
            R.mipmap.tab_mine_gray};
    //被选中状态的资源图片
    private int[] mIconSelectIds = {
            R.mipmap.tab_home_glod, R.mipmap.tab_catogery_glod,
            R.mipmap.tab_action_glod, R.mipmap.tab_shopping_glod,
            R.mipmap.tab_mine_glod};
    //所有tab的数据
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMainComponent
                .builder()
                .appComponent(appComponent)
                .mainModule(new MainModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        mActivity = this;
        return R.layout.activity_main;
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        mFragments.add(new HomeFragment() );
        mFragments.add(new CategoryFragment());
        mFragments.add(new ActionFragment());
        mFragments.add(new ShoppingCartFragment());
        mFragments.add(new MineFragment());

        // The loop is bounded by mTitles.length, so each icon array must be at least that long.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        // The pager uses the same fragments and titles, so tab i and page i show the same screen.
        viewPager.setAdapter( new CommonPagerAdapter(getSupportFragmentManager(), mFragments, mTitles) );
        //设置tab
        tabLayoutSet();
        //申请存储、定位、相机权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Uses request code 6; the success callback is empty, so nothing in this screen waits
            // on the grant.
            com.frame.library.utils.PermissionUtils.
                    checkAndRequestMorePermissions(this, permissions, 6, new PermissionUtils.PermissionRequestSuccessCallBack() {
                        @Override
                        public void onHasPermission() { //权限获取成功回调
                        }
                    });
        }

    }

    /**
     * 设置下方功能栏
     */
    private  void tabLayoutSet() {
        mTabLayout.setTextSelectColor(getResources().getColor(R.color.glod));
        mTabLayout.setTextUnselectColor(getResources().getColor(R.color.textcolor_gray));
        mTabLayout.setTabData(mTabEntities);
        // Tab clicks move the pager; reselecting the current tab does nothing.
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }
            @Override
            public void onTabReselect(int position) {
            }
        });

        // Swipes move the tab highlight, the other half of the two-way sync.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }
            @Override
            public void onPageSelected(int i) {
                mTabLayout.setCurrentTab(i);
            }
            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Starting page comes from the "id" extra and is 0 when absent; it is set after both
        // listeners exist, so the tab follows the page.
        int currentDex = getIntent().getIntExtra("id", 0);
        viewPager.setCurrentItem(currentDex);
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
    protected void onResume() {
        super.onResume();;
        // Reset on each resume, so after leaving and coming back two presses are needed again.
        isClose = false;
    }

    //需要获取的权限
    String permissions[] = new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CAMERA};

    //==========自定义转换长度================================================
    protected int dp2px(float dp) {
        final float scale = mActivity.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 10dp at density 2.75 gives 27.5 + 0.5 = 28.0, cast to 28.
        return  (int) (dp * scale + 0.5f);
    }

    /**
     * Opens the main screen at the given tab index, which tabLayoutSet reads back as "id".
     */
    public static void startActivity(Activity activity, int position) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("id", position);
        activity.startActivity(intent);
    }

    public static void startActivityForTokenOverdue(Context activity, int position) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("id", position);
        // NEW_TASK allows starting from a non-activity context, and CLEAR_TASK removes the
        // existing task so this becomes the only screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    /**
     * 捕获返回键
     */
    boolean isClose = false;
    @Override
    public void onBackPressed() {
        // The first press shows a toast and sets the flag; the next press, with no time limit,
        // ends the whole process through System.exit rather than finishing the activity.
        if(!isClose) {
            ArmsUtils.makeText(this, "双击退出");
            isClose = true;
        } else {
            System.exit(0);
        }

    }


    Random mRandom = new Random();

}
