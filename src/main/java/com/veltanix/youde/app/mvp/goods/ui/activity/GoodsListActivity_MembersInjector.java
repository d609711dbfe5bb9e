/*
 * Supplies a GoodsListActivity with its presenter: create wraps a Provider, and injectMembers
 * takes a GoodsPresenter from it and hands it to BaseActivity_MembersInjector to set mPresenter.
 */
package com.veltanix.youde.app.mvp.goods.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.veltanix.youde.app.mvp.goods.presenter.GoodsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsListActivity_MembersInjector
    implements MembersInjector<GoodsListActivity> {
  private final Provider<GoodsPresenter> mPresenterProvider;

  public GoodsListActivity_MembersInjector(Provider<GoodsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GoodsListActivity> create(
      Provider<GoodsPresenter> mPresenterProvider) {
    return new GoodsListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GoodsListActivity instance) {
    // get() is called on each injection, so whether presenters are shared depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
