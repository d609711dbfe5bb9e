/*
 * Gives a GiveawayListActivity its presenter. The constructor or create stores a provider, and
 * each injectMembers call takes one presenter from it and sets it through the base activity's
 * presenter setter.
 */
package com.veltanix.youde.app.mvp.activities.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.veltanix.youde.app.mvp.activities.presenter.ActionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GiveawayListActivity_MembersInjector
    implements MembersInjector<GiveawayListActivity> {
  private final Provider<ActionPresenter> mPresenterProvider;

  public GiveawayListActivity_MembersInjector(Provider<ActionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GiveawayListActivity> create(
      Provider<ActionPresenter> mPresenterProvider) {
    return new GiveawayListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GiveawayListActivity instance) {
    // get() runs on every injection, so whether activities share a presenter depends on how the
    // provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
