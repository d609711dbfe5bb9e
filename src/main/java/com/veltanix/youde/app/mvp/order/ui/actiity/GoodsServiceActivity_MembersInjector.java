/*
 * A Dagger members injector for the after-sales screen. It takes an OrderPresenter from its
 * provider on each injection and hands it to the base activity's injector to set mPresenter.
 */
package com.veltanix.youde.app.mvp.order.ui.actiity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.veltanix.youde.app.mvp.order.presenter.OrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class GoodsServiceActivity_MembersInjector implements MembersInjector<GoodsServiceActivity> {
  private final Provider<OrderPresenter> mPresenterProvider;

  public GoodsServiceActivity_MembersInjector(Provider<OrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GoodsServiceActivity> create(Provider<OrderPresenter> mPresenterProvider) {
      return new GoodsServiceActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GoodsServiceActivity instance) {
    // A fresh get() on the provider each time. Whether that yields a new presenter depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
