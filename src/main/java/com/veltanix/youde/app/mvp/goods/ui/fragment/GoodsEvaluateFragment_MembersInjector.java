/*
 * Supplies the presenter to a GoodsEvaluateFragment. injectMembers asks the provider for a
 * GoodsPresenter and hands it to the ListBaseFragment injector, which sets the fragment's
 * mPresenter. Each call asks the provider afresh, so whether fragments share one presenter depends
 * on how that provider is scoped.
 */
package com.veltanix.youde.app.mvp.goods.ui.fragment;

import com.veltanix.youde.app.mvp.base.ListBaseFragment_MembersInjector;
import com.veltanix.youde.app.mvp.goods.presenter.GoodsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class GoodsEvaluateFragment_MembersInjector implements MembersInjector<GoodsEvaluateFragment> {
    /**
     * Source of presenters, queried once per injectMembers call.
     */
    private final Provider<GoodsPresenter> mPresenterProvider;

    public GoodsEvaluateFragment_MembersInjector(Provider<GoodsPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<GoodsEvaluateFragment> create(Provider<GoodsPresenter> mPresenterProvider) {
        return new GoodsEvaluateFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(GoodsEvaluateFragment instance) {
        ListBaseFragment_MembersInjector.injectMPresenter(instance, this.mPresenterProvider.get());
    }
}
