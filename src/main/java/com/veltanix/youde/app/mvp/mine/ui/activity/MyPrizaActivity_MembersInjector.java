/*
 * Gives MyPrizaActivity its presenter. Each injectMembers call takes one value from the provider
 * and stores it through ListBaseActivity_MembersInjector.injectMPresenter. The presenter is
 * therefore set through the ListBaseActivity side of the activity.
 */
package com.veltanix.youde.app.mvp.mine.ui.activity;

import com.veltanix.youde.app.mvp.base.ListBaseActivity_MembersInjector;
import com.veltanix.youde.app.mvp.mine.presenter.MyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyPrizaActivity_MembersInjector implements MembersInjector<MyPrizaActivity> {
  private final Provider<MyPresenter> mPresenterProvider;

  public MyPrizaActivity_MembersInjector(Provider<MyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyPrizaActivity> create(Provider<MyPresenter> mPresenterProvider) {
    return new MyPrizaActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyPrizaActivity instance) {
    // get() runs on every call, so injecting twice asks the provider twice.
    ListBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
