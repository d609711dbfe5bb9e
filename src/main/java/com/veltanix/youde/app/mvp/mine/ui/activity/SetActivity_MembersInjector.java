/*
 * Injects the presenter into a SetActivity. Each injectMembers call asks the provider for a
 * MyPresenter and stores it through BaseActivity_MembersInjector. create is a factory that wraps
 * the provider in a new injector.
 */
package com.veltanix.youde.app.mvp.mine.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.veltanix.youde.app.mvp.mine.presenter.MyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetActivity_MembersInjector implements MembersInjector<SetActivity> {
  private final Provider<MyPresenter> mPresenterProvider;

  public SetActivity_MembersInjector(Provider<MyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SetActivity> create(Provider<MyPresenter> mPresenterProvider) {
    return new SetActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SetActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
