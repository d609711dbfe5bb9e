/*
 * Supplies PayActivity's presenter for Dagger. injectMembers asks mPresenterProvider for a value
 * on each call and stores it through BaseActivity_MembersInjector.injectMPresenter; this must
 * happen before OnClick uses mPresenter.
 */
package com.veltanix.youde.app.mvp.pay.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.veltanix.youde.app.mvp.order.presenter.OrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayActivity_MembersInjector implements MembersInjector<PayActivity> {
  private final Provider<OrderPresenter> mPresenterProvider;

  public PayActivity_MembersInjector(Provider<OrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PayActivity> create(Provider<OrderPresenter> mPresenterProvider) {
    return new PayActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PayActivity instance) {

    // Whether repeated injections share one presenter depends on how the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
