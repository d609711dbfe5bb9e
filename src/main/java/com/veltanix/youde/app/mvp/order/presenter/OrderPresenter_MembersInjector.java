/*
 * Fills the mErrorHandler field of an existing OrderPresenter. It does this either from its held
 * provider through injectMembers, or directly through the static helper, which the factory also
 * calls right after constructing a presenter.
 */
package com.veltanix.youde.app.mvp.order.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderPresenter_MembersInjector implements MembersInjector<OrderPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public OrderPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<OrderPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new OrderPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(OrderPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(
      OrderPresenter instance, RxErrorHandler mErrorHandler) {
    // Writes the field directly, so the field cannot be private and must be reachable from this
    // package.
    instance.mErrorHandler = mErrorHandler;
  }
}
