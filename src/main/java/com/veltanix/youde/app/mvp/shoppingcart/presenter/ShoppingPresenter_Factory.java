/*
 * Builds ShoppingPresenter instances for injection: get() pulls a Model and a View from their
 * providers, constructs the presenter, then sets its two injected fields through
 * ShoppingPresenter_MembersInjector. Each get() call asks every provider again and returns a new
 * presenter.
 */
package com.veltanix.youde.app.mvp.shoppingcart.presenter;

import com.veltanix.youde.app.mvp.goods.model.GoodsModel;
import com.veltanix.youde.app.mvp.shoppingcart.contract.ShoppingContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ShoppingPresenter_Factory implements Factory<ShoppingPresenter> {
  /**
   * There is one provider per dependency: two supply constructor arguments and two supply the
   * field-injected members.
   */
  private final Provider<ShoppingContract.Model> modelProvider;

  private final Provider<ShoppingContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<GoodsModel> goodsModelProvider;

  public ShoppingPresenter_Factory(
      Provider<ShoppingContract.Model> modelProvider,
      Provider<ShoppingContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<GoodsModel> goodsModelProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.goodsModelProvider = goodsModelProvider;
  }

  @Override
  public ShoppingPresenter get() {
    ShoppingPresenter instance = new ShoppingPresenter(modelProvider.get(), rootViewProvider.get());
    // Field injection must follow the constructor, since the fields belong to the instance just
    // built. Without these two lines mErrorHandler and goodsModel would stay null.
    ShoppingPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    ShoppingPresenter_MembersInjector.injectGoodsModel(instance, goodsModelProvider.get());
    return instance;
  }

  public static ShoppingPresenter_Factory create(Provider<ShoppingContract.Model> modelProvider,
      Provider<ShoppingContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<GoodsModel> goodsModelProvider) {
    return new ShoppingPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, goodsModelProvider);
  }

  /**
   * Calls only the constructor, so a presenter made here has mErrorHandler and goodsModel still
   * null until something injects them.
   */
  public static ShoppingPresenter newShoppingPresenter(ShoppingContract.Model model, ShoppingContract.View rootView) {
    return new ShoppingPresenter(model, rootView);
  }
}
