/*
 * Injects the activity's presenter. injectMembers asks the provider for a presenter each time it
 * runs and stores it through ListBaseActivity_MembersInjector, so the value lands in the
 * mPresenter field declared on the base activity. No other field of the activity is set here.
 */
package com.veltanix.youde.app.mvp.indianajones.ui.activity;

import com.veltanix.youde.app.mvp.base.ListBaseActivity_MembersInjector;
import com.veltanix.youde.app.mvp.indianajones.presenter.IndianaJonesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IndianaJonesListActivity_MembersInjector implements MembersInjector<IndianaJonesListActivity> {
  private final Provider<IndianaJonesPresenter> mPresenterProvider;

  public IndianaJonesListActivity_MembersInjector(
      Provider<IndianaJonesPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<IndianaJonesListActivity> create(
      Provider<IndianaJonesPresenter> mPresenterProvider) {
    return new IndianaJonesListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(IndianaJonesListActivity instance) {
    ListBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
