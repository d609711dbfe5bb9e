/*
 * Gives an EvaluateOrderListActivity its presenter through Dagger. It keeps a Provider of
 * OrderPresenter, and injectMembers takes one presenter from it and passes it to BaseActivity's
 * injector, which sets mPresenter. create is a static factory that does the same as the
 * constructor.
 */
package com.veltanix.youde.app.mvp.order.ui.actiity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.veltanix.youde.app.mvp.order.presenter.OrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EvaluateOrderListActivity_MembersInjector
    implements MembersInjector<EvaluateOrderListActivity> {
  private final Provider<OrderPresenter> mPresenterProvider;

  public EvaluateOrderListActivity_MembersInjector(
      Provider<OrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EvaluateOrderListActivity> create(
      Provider<OrderPresenter> mPresenterProvider) {
    return new EvaluateOrderListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EvaluateOrderListActivity instance) {
    // A presenter is requested from the provider on every call; whether it is a new or a shared
    // instance depends on how the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
