/*
 * Fills SpellPresenter's two injected fields, either from the stored providers through
 * injectMembers or directly through the static methods that SpellPresenter_Factory calls after
 * construction.
 */
package com.veltanix.youde.app.mvp.spell.presenter;

import com.veltanix.youde.app.mvp.goods.model.GoodsModel;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({"unchecked", "unused"})
public final class SpellPresenter_MembersInjector implements MembersInjector<SpellPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<GoodsModel> goodsModelProvider;

  public SpellPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<GoodsModel> goodsModelProvider
      ) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.goodsModelProvider = goodsModelProvider;
  }

  public static MembersInjector<SpellPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<GoodsModel> goodsModelProvider) {
    return new SpellPresenter_MembersInjector(
        mErrorHandlerProvider
            , goodsModelProvider);
  }

  @Override
  public void injectMembers(SpellPresenter instance) {
    // Each call queries both providers again, so injecting the same presenter twice can replace
    // its handler and goods model with new objects if the providers do not cache.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectGoodsModel(instance, goodsModelProvider.get());
  }

  public static void injectMErrorHandler(
          SpellPresenter instance, RxErrorHandler mErrorHandler) {
    // Assigns the field directly; this works because SpellPresenter does not declare it private
    // and this class is in the same package.
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectGoodsModel(
      SpellPresenter instance, GoodsModel goodsModel) {
    instance.goodsModel = goodsModel;
  }
}
