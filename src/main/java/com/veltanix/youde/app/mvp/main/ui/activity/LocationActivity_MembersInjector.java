/*
 * Dagger members injector that fills LocationActivity's presenter from the provider it was created
 * with.
 */
package com.veltanix.youde.app.mvp.main.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.veltanix.youde.app.mvp.main.presenter.CityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class LocationActivity_MembersInjector implements MembersInjector<LocationActivity> {
  private final Provider<CityPresenter> mPresenterProvider;

  public LocationActivity_MembersInjector(Provider<CityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LocationActivity> create(
      Provider<CityPresenter> mPresenterProvider) {
    return new LocationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LocationActivity instance) {
    // Goes through the base class injector because mPresenter is declared in BaseActivity; the
    // provider is asked once per injection.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
