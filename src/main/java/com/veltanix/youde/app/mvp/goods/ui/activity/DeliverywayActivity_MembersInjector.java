/*
 * Supplies DeliverywayActivity with its goods presenter. It holds a presenter provider, and on
 * each injectMembers call it takes one presenter from the provider and stores it through the base
 * activity's injector, so mPresenter is set before the activity uses it.
 */
package com.veltanix.youde.app.mvp.goods.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.veltanix.youde.app.mvp.goods.presenter.GoodsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeliverywayActivity_MembersInjector implements MembersInjector<DeliverywayActivity> {
    private final Provider<GoodsPresenter> mPresenterProvider;

    public DeliverywayActivity_MembersInjector(Provider<GoodsPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<DeliverywayActivity> create(Provider<GoodsPresenter> mPresenterProvider) {
        return new DeliverywayActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(DeliverywayActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }

}
