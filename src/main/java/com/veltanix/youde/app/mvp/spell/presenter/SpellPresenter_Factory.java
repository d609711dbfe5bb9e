/*
 * Creates SpellPresenter instances for the graph in two steps: get builds the presenter from the
 * model and view providers, then fills its error handler and goods model fields through
 * SpellPresenter_MembersInjector. create bundles the four providers, and newSpellPresenter only
 * runs the constructor.
 */
package com.veltanix.youde.app.mvp.spell.presenter;

import com.veltanix.youde.app.mvp.goods.model.GoodsModel;
import com.veltanix.youde.app.mvp.spell.contract.SpellContact;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * ================================================
 * {@link SpellPresenter} 的工厂类
 * ================================================
 */
@SuppressWarnings({"unchecked", "unused"})
public final class SpellPresenter_Factory implements Factory<SpellPresenter> {
  // Each provider is queried once per get call, so any sharing of model, view or handler between
  // presenters depends on how the providers are bound.
  private final Provider<SpellContact.Model> modelProvider;
  private final Provider<SpellContact.View> rootViewProvider;
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<GoodsModel> goodsModelProvider;

  public SpellPresenter_Factory(
      Provider<SpellContact.Model> modelProvider,
      Provider<SpellContact.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<GoodsModel> goodsModelProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.goodsModelProvider = goodsModelProvider;
  }

  @Override
  public SpellPresenter get() {
    SpellPresenter instance =
        new SpellPresenter(modelProvider.get(), rootViewProvider.get());
    // Field injection has to wait until the instance exists, so the presenter's constructor runs
    // while both fields are still null.
    SpellPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    SpellPresenter_MembersInjector.injectGoodsModel(instance, goodsModelProvider.get());
    return instance;
  }

  public static SpellPresenter_Factory create(
      Provider<SpellContact.Model> modelProvider,
      Provider<SpellContact.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<GoodsModel> goodsModelProvider) {
    return new SpellPresenter_Factory(
        modelProvider, rootViewProvider, mErrorHandlerProvider, goodsModelProvider);
  }

  public static SpellPresenter newSpellPresenter(
      SpellContact.Model model, SpellContact.View rootView) {
    // No field injection happens here, so a presenter from this method keeps mErrorHandler and
    // goodsModel null until they are injected separately.
    return new SpellPresenter(model, rootView);
  }
}
