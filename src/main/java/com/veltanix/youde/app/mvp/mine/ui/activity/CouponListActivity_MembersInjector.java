/*
 * Injects a CouponListActivity. injectMembers takes one GoodsPresenter from the provider and hands
 * it to BaseActivity's presenter injection.
 */
package com.veltanix.youde.app.mvp.mine.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.veltanix.youde.app.mvp.goods.presenter.GoodsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CouponListActivity_MembersInjector implements MembersInjector<CouponListActivity> {
    /**
     * Stored at construction; get is called once per injectMembers call, not when the injector is
     * made.
     */
    private final Provider<GoodsPresenter> mPresenterProvider;

    public CouponListActivity_MembersInjector(Provider<GoodsPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<CouponListActivity> create(Provider<GoodsPresenter> mPresenterProvider) {
        return new CouponListActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(CouponListActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
