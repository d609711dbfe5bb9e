/*
 * Builds CityPresenter instances for Dagger: each get() constructs a new presenter from the model
 * and view providers, then sets its error handler through CityPresenter_MembersInjector, since
 * that field is injected rather than passed to the constructor.
 */
package com.veltanix.youde.app.mvp.main.presenter;

import com.veltanix.youde.app.mvp.main.contract.CityContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CityPresenter_Factory implements Factory<CityPresenter> {
  private final Provider<CityContract.Model> modelProvider;

  private final Provider<CityContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public CityPresenter_Factory(
      Provider<CityContract.Model> modelProvider,
      Provider<CityContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public CityPresenter get() {
    // Constructor first, field second: mErrorHandler is null until the next line, so nothing in
    // the constructor may use it.
    CityPresenter instance = new CityPresenter(modelProvider.get(), rootViewProvider.get());
    CityPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static CityPresenter_Factory create(
      Provider<CityContract.Model> modelProvider,
      Provider<CityContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new CityPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static CityPresenter newCityPresenter(
      CityContract.Model model, CityContract.View rootView) {
    // Skips field injection, so the caller must still set mErrorHandler before any request is
    // made.
    return new CityPresenter(model, rootView);
  }
}
