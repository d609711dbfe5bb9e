/*
 * Builds OrderPresenter instances for Dagger: the model and view go in through the constructor,
 * then the error handler is set on the field afterwards. The three providers are held, and each
 * call to get asks every one of them again for a value.
 */
package com.veltanix.youde.app.mvp.order.presenter;

import com.veltanix.youde.app.mvp.order.contract.OrderContact;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderPresenter_Factory implements Factory<OrderPresenter> {
  private final Provider<OrderContact.Model> modelProvider;

  private final Provider<OrderContact.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public OrderPresenter_Factory(
      Provider<OrderContact.Model> modelProvider,
      Provider<OrderContact.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public OrderPresenter get() {
    // The constructor must run first, because the error handler field can only be assigned once an
    // instance exists.
    OrderPresenter instance = new OrderPresenter(modelProvider.get(), rootViewProvider.get());
    OrderPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static OrderPresenter_Factory create(
      Provider<OrderContact.Model> modelProvider,
      Provider<OrderContact.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new OrderPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * Builds a presenter without the error handler, so a caller using this must set mErrorHandler
   * itself.
   */
  public static OrderPresenter newOrderPresenter(
      OrderContact.Model model, OrderContact.View rootView) {
    return new OrderPresenter(model, rootView);
  }
}
