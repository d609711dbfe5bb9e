/*
 * Supplies a ChangeListActivity with its OrderPresenter. Each injectMembers call takes a value
 * from the provider and stores it through ListBaseActivity_MembersInjector, because the presenter
 * field belongs to ListBaseActivity.
 */
package com.veltanix.youde.app.mvp.order.ui.actiity;

import com.veltanix.youde.app.mvp.base.ListBaseActivity_MembersInjector;
import com.veltanix.youde.app.mvp.order.presenter.OrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeListActivity_MembersInjector
    implements MembersInjector<ChangeListActivity> {
  private final Provider<OrderPresenter> mPresenterProvider;

  public ChangeListActivity_MembersInjector(Provider<OrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChangeListActivity> create(
      Provider<OrderPresenter> mPresenterProvider) {
    return new ChangeListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChangeListActivity instance) {
    // Provider.get is called once per injection, so scoping decides whether activities share one
    // presenter.
    ListBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
