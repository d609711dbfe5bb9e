/*
 * Supplies the presenter to a GoodsDetailFragment. injectMembers asks the provider for a
 * GoodsPresenter and hands it to the base-fragment injector, which sets the fragment's mPresenter.
 * Each call asks the provider afresh, so whether fragments share one presenter depends on how that
 * provider is scoped.
 */
package com.veltanix.youde.app.mvp.goods.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.veltanix.youde.app.mvp.goods.presenter.GoodsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class GoodsDetailFragment_MembersInjector implements MembersInjector<GoodsDetailFragment> {
    /**
     * Source of presenters, queried once per injectMembers call.
     */
    private final Provider<GoodsPresenter> mPresenterProvider;

    public GoodsDetailFragment_MembersInjector(Provider<GoodsPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<GoodsDetailFragment> create(Provider<GoodsPresenter> mPresenterProvider) {
        return new GoodsDetailFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(GoodsDetailFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, this.mPresenterProvider.get());
    }
}
