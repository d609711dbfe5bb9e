/*
 * Dagger members injector for GoodsActivity: injectMembers takes a presenter from the provider and
 * stores it through BaseActivity's presenter injector, which sets mPresenter. create wraps the
 * given provider in a new injector.
 */
package com.veltanix.youde.app.mvp.goods.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.veltanix.youde.app.mvp.goods.presenter.GoodsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsActivity_MembersInjector implements MembersInjector<GoodsActivity> {
  private final Provider<GoodsPresenter> mPresenterProvider;

  public GoodsActivity_MembersInjector(Provider<GoodsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GoodsActivity> create(Provider<GoodsPresenter> mPresenterProvider) {
    return new GoodsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GoodsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
