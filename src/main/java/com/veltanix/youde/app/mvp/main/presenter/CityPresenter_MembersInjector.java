/*
 * Sets CityPresenter's package-private mErrorHandler field from a provider, either through the
 * MembersInjector interface or the static helper the factory calls.
 */
package com.veltanix.youde.app.mvp.main.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CityPresenter_MembersInjector implements MembersInjector<CityPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public CityPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<CityPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new CityPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(CityPresenter instance) {
    // Asks the provider for a handler at each call rather than caching one.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(
      CityPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
