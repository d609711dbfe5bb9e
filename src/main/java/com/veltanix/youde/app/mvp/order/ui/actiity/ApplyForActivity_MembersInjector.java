/*
 * Supplies the activity's presenter: injectMembers takes one from the held provider and hands it
 * to the base activity's injector, which sets mPresenter.
 */
package com.veltanix.youde.app.mvp.order.ui.actiity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.veltanix.youde.app.mvp.order.presenter.OrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplyForActivity_MembersInjector implements MembersInjector<ApplyForActivity> {
  private final Provider<OrderPresenter> mPresenterProvider;

  public ApplyForActivity_MembersInjector(Provider<OrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ApplyForActivity> create(
      Provider<OrderPresenter> mPresenterProvider) {
    return new ApplyForActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ApplyForActivity instance) {
    // Each call asks the provider again, so its scoping decides whether presenters are shared.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
