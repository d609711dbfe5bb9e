/*
 * Fills MyPresenter's error handler after construction: injectMembers takes a value from the
 * provider and passes it to the static injectMErrorHandler. The static form can also be called
 * alone with a handler already at hand.
 */
package com.veltanix.youde.app.mvp.mine.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyPresenter_MembersInjector implements MembersInjector<MyPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public MyPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<MyPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new MyPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(MyPresenter instance) {
    // The provider is asked on every call, so the handler's lifetime follows the provider's scope.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(
      MyPresenter instance, RxErrorHandler mErrorHandler) {
    // Writes the field directly, so mErrorHandler must stay non-private in MyPresenter.
    instance.mErrorHandler = mErrorHandler;
  }
}
