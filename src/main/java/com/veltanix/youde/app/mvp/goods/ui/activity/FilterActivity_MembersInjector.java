/*
 * Supplies FilterActivity with its goods presenter. On each injectMembers call it takes one
 * presenter from the held provider and stores it through the base activity's injector, so
 * mPresenter is set before initData calls getFilterList.
 */
package com.veltanix.youde.app.mvp.goods.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.veltanix.youde.app.mvp.goods.presenter.GoodsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilterActivity_MembersInjector implements MembersInjector<FilterActivity> {
    private final Provider<GoodsPresenter> mPresenterProvider;

    public FilterActivity_MembersInjector(Provider<GoodsPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<FilterActivity> create(Provider<GoodsPresenter> mPresenterProvider) {
        return new FilterActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(FilterActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }

}
