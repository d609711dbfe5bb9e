/*
 * Supplies PayStatusActivity's PayPresenter. injectMembers asks mPresenterProvider for a value on
 * every call and stores it with BaseActivity_MembersInjector.injectMPresenter. create and the
 * constructor only keep the provider, so nothing is fetched until injection runs.
 */
package com.veltanix.youde.app.mvp.pay.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.veltanix.youde.app.mvp.pay.presenter.PayPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayStatusActivity_MembersInjector implements MembersInjector<PayStatusActivity> {
  private final Provider<PayPresenter> mPresenterProvider;

  public PayStatusActivity_MembersInjector(Provider<PayPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PayStatusActivity> create(Provider<PayPresenter> mPresenterProvider) {
    return new PayStatusActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PayStatusActivity instance) {

    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
