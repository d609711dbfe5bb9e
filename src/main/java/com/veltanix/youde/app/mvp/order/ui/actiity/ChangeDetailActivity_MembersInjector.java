/*
 * Injects ChangeDetailActivity's dependencies. It keeps a provider of OrderPresenter and, on each
 * injectMembers call, passes a presenter from it to the base-class injector.
 */
package com.veltanix.youde.app.mvp.order.ui.actiity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.veltanix.youde.app.mvp.order.presenter.OrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeDetailActivity_MembersInjector implements MembersInjector<ChangeDetailActivity> {
  private final Provider<OrderPresenter> mPresenterProvider;

  public ChangeDetailActivity_MembersInjector(Provider<OrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChangeDetailActivity> create(
      Provider<OrderPresenter> mPresenterProvider) {
    return new ChangeDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChangeDetailActivity instance) {
    // The base-class helper stores the presenter in the activity's mPresenter field.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
