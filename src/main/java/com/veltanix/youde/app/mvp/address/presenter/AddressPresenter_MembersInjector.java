/*
 * Sets the injected RxErrorHandler on an existing AddressPresenter. injectMErrorHandler writes the
 * field directly, which works only because mErrorHandler is not private and this class is in the
 * same package. The factory calls it right after constructing each presenter.
 */
package com.veltanix.youde.app.mvp.address.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AddressPresenter_MembersInjector implements MembersInjector<AddressPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public AddressPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<AddressPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new AddressPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(AddressPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(AddressPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
