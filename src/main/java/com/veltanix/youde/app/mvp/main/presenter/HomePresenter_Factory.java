/*
 * Builds HomePresenter instances for Dagger: get() makes a new presenter from the model and view
 * providers and then sets mErrorHandler through HomePresenter_MembersInjector, since that field is
 * not a constructor argument.
 */
package com.veltanix.youde.app.mvp.main.presenter;

import com.veltanix.youde.app.mvp.main.contract.HomeContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final Provider<HomeContract.Model> modelProvider;

  private final Provider<HomeContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public HomePresenter_Factory(
      Provider<HomeContract.Model> modelProvider,
      Provider<HomeContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public HomePresenter get() {
    // mErrorHandler stays null until the next line, so the constructor must not start requests.
    HomePresenter instance = new HomePresenter(modelProvider.get(), rootViewProvider.get());
    HomePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static HomePresenter_Factory create(
      Provider<HomeContract.Model> modelProvider,
      Provider<HomeContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new HomePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static HomePresenter newHomePresenter(HomeContract.Model model, HomeContract.View rootView) {
    // Leaves mErrorHandler unset; the caller must inject it before calling any request method,
    // since each one builds its subscriber from it.
    return new HomePresenter(model, rootView);
  }
}
