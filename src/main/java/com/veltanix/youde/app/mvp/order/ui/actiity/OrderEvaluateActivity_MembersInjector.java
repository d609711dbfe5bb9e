/*
 * Injects OrderEvaluateActivity's presenter. Each injectMembers call takes one value from the
 * provider and stores it in the activity's mPresenter through BaseActivity_MembersInjector.
 */
package com.veltanix.youde.app.mvp.order.ui.actiity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.veltanix.youde.app.mvp.order.presenter.OrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderEvaluateActivity_MembersInjector implements MembersInjector<OrderEvaluateActivity> {
  private final Provider<OrderPresenter> mPresenterProvider;

  public OrderEvaluateActivity_MembersInjector(Provider<OrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderEvaluateActivity> create(
      Provider<OrderPresenter> mPresenterProvider) {
    return new OrderEvaluateActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderEvaluateActivity instance) {
    // Whether repeated injections share a presenter depends on how the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
