/*
 * Supplies a ReapalVerifyActivity with its PayPresenter. The provider given to create or the
 * constructor is stored, and each injectMembers call passes one presenter from it to the
 * base-activity injector, which sets the activity's presenter field.
 */
package com.veltanix.youde.app.mvp.pay.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.veltanix.youde.app.mvp.pay.presenter.PayPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReapalVerifyActivity_MembersInjector implements MembersInjector<ReapalVerifyActivity> {
  private final Provider<PayPresenter> mPresenterProvider;

  public ReapalVerifyActivity_MembersInjector(Provider<PayPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ReapalVerifyActivity> create(
      Provider<PayPresenter> mPresenterProvider) {
    return new ReapalVerifyActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ReapalVerifyActivity instance) {
    // A presenter is fetched from the provider on every call. Whether repeated calls share one
    // presenter depends on the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
