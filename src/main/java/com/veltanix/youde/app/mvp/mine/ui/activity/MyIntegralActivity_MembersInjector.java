/*
 * Gives MyIntegralActivity its presenter. Each injectMembers call takes one value from the
 * provider and stores it through BaseActivity_MembersInjector.injectMPresenter. Whether repeated
 * calls get the same presenter depends on the provider passed to create.
 */
package com.veltanix.youde.app.mvp.mine.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.veltanix.youde.app.mvp.mine.presenter.MyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyIntegralActivity_MembersInjector implements MembersInjector<MyIntegralActivity> {
  private final Provider<MyPresenter> mPresenterProvider;

  public MyIntegralActivity_MembersInjector(Provider<MyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyIntegralActivity> create(Provider<MyPresenter> mPresenterProvider) {
    return new MyIntegralActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyIntegralActivity instance) {
    // get() runs on every call, so injecting twice asks the provider twice.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
