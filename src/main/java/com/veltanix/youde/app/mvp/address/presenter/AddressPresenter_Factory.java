/*
 * Builds AddressPresenter instances for dependency injection. get takes a model and a view from
 * their providers and calls the constructor, then sets mErrorHandler through
 * AddressPresenter_MembersInjector. Constructor injection comes first and field injection second.
 */
package com.veltanix.youde.app.mvp.address.presenter;

import com.veltanix.youde.app.mvp.address.contract.AddressContact;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AddressPresenter_Factory implements Factory<AddressPresenter> {
  private final Provider<AddressContact.Model> modelProvider;

  private final Provider<AddressContact.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public AddressPresenter_Factory(
      Provider<AddressContact.Model> modelProvider,
      Provider<AddressContact.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public AddressPresenter get() {
    AddressPresenter instance = new AddressPresenter(modelProvider.get(), rootViewProvider.get());
    AddressPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static AddressPresenter_Factory create(
      Provider<AddressContact.Model> modelProvider,
      Provider<AddressContact.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new AddressPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * Returns a presenter whose mErrorHandler is not yet set. The caller must inject it, for example
   * with AddressPresenter_MembersInjector.injectMErrorHandler, before any request runs, because
   * each request hands it to its subscriber.
   */
  public static AddressPresenter newAddressPresenter(AddressContact.Model model, AddressContact.View rootView) {
    return new AddressPresenter(model, rootView);
  }
}
