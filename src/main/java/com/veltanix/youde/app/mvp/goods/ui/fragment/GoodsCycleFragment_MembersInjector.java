/*
 * Supplies GoodsCycleFragment with its presenter. create wraps a Provider, and each injectMembers
 * call takes one GoodsPresenter from it and hands it to the base-fragment injector, which sets
 * mPresenter.
 */
package com.veltanix.youde.app.mvp.goods.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.veltanix.youde.app.mvp.goods.presenter.GoodsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsCycleFragment_MembersInjector implements MembersInjector<GoodsCycleFragment> {
  private final Provider<GoodsPresenter> mPresenterProvider;

  public GoodsCycleFragment_MembersInjector(Provider<GoodsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GoodsCycleFragment> create(Provider<GoodsPresenter> mPresenterProvider) {
    return new GoodsCycleFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GoodsCycleFragment instance) {
    // get() is called once per injection; whether each call gives a new or a shared presenter
    // depends on the provider.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
