/*
 * Supplies a ReapalSignActivity with its PayPresenter. The provider given to create or the
 * constructor is kept, and injectMembers passes one presenter from it to the base-activity
 * injector, which sets the activity's presenter field.
 */
package com.veltanix.youde.app.mvp.pay.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.veltanix.youde.app.mvp.pay.presenter.PayPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReapalSignActivity_MembersInjector implements MembersInjector<ReapalSignActivity> {
  private final Provider<PayPresenter> mPresenterProvider;

  public ReapalSignActivity_MembersInjector(Provider<PayPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ReapalSignActivity> create(
      Provider<PayPresenter> mPresenterProvider) {
    return new ReapalSignActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ReapalSignActivity instance) {
    // A presenter is taken from the provider on every call, so whether two calls get the same
    // presenter depends on how that provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
