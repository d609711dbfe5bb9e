/*
 * Injects the activity's presenter field through the base activity's injector, using an instance
 * from the given provider. injectMembers asks the provider once per call, so the activity receives
 * whatever instance the provider returns at injection time.
 */
package com.veltanix.youde.app.mvp.login.ui.actiity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.veltanix.youde.app.mvp.login.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CaptchaActvity_MembersInjector implements MembersInjector<CaptchaActvity> {
  private final Provider<LoginPresenter> mPresenterProvider;

  public CaptchaActvity_MembersInjector(Provider<LoginPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CaptchaActvity> create(
      Provider<LoginPresenter> mPresenterProvider) {
    return new CaptchaActvity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CaptchaActvity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
