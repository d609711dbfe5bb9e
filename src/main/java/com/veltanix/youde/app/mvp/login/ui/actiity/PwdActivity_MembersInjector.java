/*
 * Gives a PwdActivity its presenter: it holds a Provider<LoginPresenter>, and injectMembers takes
 * one presenter from it and stores it in the activity through BaseActivity_MembersInjector.
 */
package com.veltanix.youde.app.mvp.login.ui.actiity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.veltanix.youde.app.mvp.login.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PwdActivity_MembersInjector implements MembersInjector<PwdActivity> {
  private final Provider<LoginPresenter> mPresenterProvider;

  public PwdActivity_MembersInjector(Provider<LoginPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PwdActivity> create(
      Provider<LoginPresenter> mPresenterProvider) {
    return new PwdActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PwdActivity instance) {
    // Calls get() once per injection, and whether that returns a new presenter depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
