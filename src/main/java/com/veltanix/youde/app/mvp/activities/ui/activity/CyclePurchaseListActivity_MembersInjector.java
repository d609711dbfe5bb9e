/*
 * Sets the presenter on a CyclePurchaseListActivity. It fetches an ActionPresenter from the
 * provider and passes it to ListBaseActivity_MembersInjector.injectMPresenter, which writes the
 * inherited mPresenter field. create wraps the provider, and every injectMembers call obtains a
 * new value from it.
 */
package com.veltanix.youde.app.mvp.activities.ui.activity;

import com.veltanix.youde.app.mvp.activities.presenter.ActionPresenter;
import com.veltanix.youde.app.mvp.base.ListBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CyclePurchaseListActivity_MembersInjector
    implements MembersInjector<CyclePurchaseListActivity> {
  private final Provider<ActionPresenter> mPresenterProvider;

  public CyclePurchaseListActivity_MembersInjector(Provider<ActionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CyclePurchaseListActivity> create(
      Provider<ActionPresenter> mPresenterProvider) {
    return new CyclePurchaseListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CyclePurchaseListActivity instance) {
    ListBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
