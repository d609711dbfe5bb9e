/*
 * Gives a ViewPager one page per fragment in the supplied list, titled from the string array at
 * the same index.
 */
package com.veltanix.youde.app.mvp.common.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

//ViewPager的布局
public class CommonPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragments;
    private String[] mTitles;

    public CommonPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        mFragments = fragments;
        mTitles = titles;
    }
    @Override
    public int getCount() {
        // The page count comes only from the list, so the titles array must have at least as many
        // entries as there are fragments.
        return mFragments.size();
    }
    @Override
    public CharSequence getPageTitle(int position) {
        // A titles array shorter than the fragment list throws ArrayIndexOutOfBoundsException here
        // for the pages past its end.
        return mTitles[position];
    }
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }
}
