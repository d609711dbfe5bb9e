/*
 * Fills the presenter's error-handler field on an existing instance, taking the handler from its
 * provider each time injectMembers runs. The static injectMErrorHandler makes the same assignment
 * with a given handler, and the presenter factory calls it directly.
 */
package com.veltanix.youde.app.mvp.pay.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PayPresenter_MembersInjector implements MembersInjector<PayPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public PayPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<PayPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new PayPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(PayPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(PayPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
