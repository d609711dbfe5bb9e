/*
 * Gives a ReduceListActivity its presenter. Each injectMembers call asks the stored provider for
 * one presenter and sets it through ListBaseActivity's injector; create and the constructor only
 * store the provider.
 */
package com.veltanix.youde.app.mvp.activities.ui.activity;

import com.veltanix.youde.app.mvp.activities.presenter.ActionPresenter;
import com.veltanix.youde.app.mvp.base.ListBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReduceListActivity_MembersInjector
    implements MembersInjector<ReduceListActivity> {
  private final Provider<ActionPresenter> mPresenterProvider;

  public ReduceListActivity_MembersInjector(Provider<ActionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ReduceListActivity> create(
      Provider<ActionPresenter> mPresenterProvider) {
    return new ReduceListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ReduceListActivity instance) {
    // The provider's get() runs on each injection, and the value goes to the presenter field
    // declared by ListBaseActivity.
    ListBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
