/*
 * Fills the two field-injected members of an already constructed ShoppingPresenter from providers.
 * The static methods let ShoppingPresenter_Factory set each field directly without an injector
 * instance.
 */
package com.veltanix.youde.app.mvp.shoppingcart.presenter;

import com.veltanix.youde.app.mvp.goods.model.GoodsModel;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ShoppingPresenter_MembersInjector implements
        MembersInjector<ShoppingPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<GoodsModel> goodsModelProvider;

  public ShoppingPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<GoodsModel> goodsModelProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.goodsModelProvider = goodsModelProvider;
  }

  public static MembersInjector<ShoppingPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<GoodsModel> goodsModelProvider) {
    return new ShoppingPresenter_MembersInjector(mErrorHandlerProvider, goodsModelProvider);
  }

  @Override
  public void injectMembers(ShoppingPresenter instance) {
    // Pulls a fresh value from each provider on every call and assigns it, overwriting whatever
    // the fields held.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectGoodsModel(instance, goodsModelProvider.get());
  }

  /**
   * Writes the field directly, which works because mErrorHandler and goodsModel have package
   * access and this class shares their package.
   */
  public static void injectMErrorHandler(ShoppingPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectGoodsModel(ShoppingPresenter instance, GoodsModel goodsModel) {
    instance.goodsModel = goodsModel;
  }
}
