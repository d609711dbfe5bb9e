/*
 * Builds a GoodsPresenter in two stages: the constructor receives the model and view, then the
 * error handler and OrderModel are assigned as fields through GoodsPresenter_MembersInjector's
 * static helpers. Each get() pulls one value from each of the four providers and returns a new
 * presenter.
 */
package com.veltanix.youde.app.mvp.goods.presenter;

import com.veltanix.youde.app.mvp.goods.contract.GoodsContract;
import com.veltanix.youde.app.mvp.order.model.OrderModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class GoodsPresenter_Factory implements Factory<GoodsPresenter> {
  private final Provider<GoodsContract.Model> modelProvider;

  private final Provider<GoodsContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<OrderModel> orderModelProvider;

  public GoodsPresenter_Factory(Provider<GoodsContract.Model> modelProvider,
      Provider<GoodsContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<OrderModel> orderModelProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.orderModelProvider = orderModelProvider;
  }

  @Override
  public GoodsPresenter get() {
    GoodsPresenter instance = new GoodsPresenter(modelProvider.get(), rootViewProvider.get());
    // Field values are assigned only after construction, so they are still unset while the
    // GoodsPresenter constructor runs.
    GoodsPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    GoodsPresenter_MembersInjector.injectOrderModel(instance, orderModelProvider.get());
    return instance;
  }

  public static GoodsPresenter_Factory create(Provider<GoodsContract.Model> modelProvider,
      Provider<GoodsContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<OrderModel> orderModelProvider) {
    return new GoodsPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, orderModelProvider);
  }

  /**
   * Runs only the constructor; the error handler and OrderModel fields stay unset until a caller
   * injects them, for example with GoodsPresenter_MembersInjector.
   */
  public static GoodsPresenter newGoodsPresenter(GoodsContract.Model model,
      GoodsContract.View rootView) {
    return new GoodsPresenter(model, rootView);
  }
}
