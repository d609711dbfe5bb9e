/*
 * Fills the two injectable fields of an existing GoodsPresenter, the RxErrorHandler and the
 * OrderModel, by writing them directly. injectMembers calls each provider once per call, while the
 * static helpers take ready values and are also called by GoodsPresenter_Factory, so both paths
 * assign the fields the same way.
 */
package com.veltanix.youde.app.mvp.goods.presenter;

import com.veltanix.youde.app.mvp.order.model.OrderModel;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class GoodsPresenter_MembersInjector implements MembersInjector<GoodsPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<OrderModel> orderModelProvider;

  public GoodsPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<OrderModel> orderModelProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.orderModelProvider = orderModelProvider;
  }

  public static MembersInjector<GoodsPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<OrderModel> orderModelProvider) {
    return new GoodsPresenter_MembersInjector(mErrorHandlerProvider, orderModelProvider);
  }

  @Override
  public void injectMembers(GoodsPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectOrderModel(instance, orderModelProvider.get());
  }

  public static void injectMErrorHandler(
      GoodsPresenter instance, RxErrorHandler mErrorHandler) {
    // The fields are written directly rather than through setters, so mErrorHandler and orderModel
    // have to stay reachable from this package.
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectOrderModel(
      GoodsPresenter instance, OrderModel orderModel) {
    instance.orderModel = orderModel;
  }
}
