/*
 * Supplies GoodsContract.Model by taking a GoodsModel from its provider and passing it through
 * GoodsModule.provideGoodsModel, rejecting a null result. get() fetches a GoodsModel on each call,
 * while proxyProvideGoodsModel does the same for a caller that already holds both a module and a
 * model.
 */
package com.veltanix.youde.app.mvp.goods.di.module;

import com.veltanix.youde.app.mvp.goods.contract.GoodsContract;
import com.veltanix.youde.app.mvp.goods.model.GoodsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoodsModule_ProvideGoodsModelFactory implements Factory<GoodsContract.Model> {
  private final GoodsModule module;

  private final Provider<GoodsModel> modelProvider;

  public GoodsModule_ProvideGoodsModelFactory(GoodsModule module,
      Provider<GoodsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public GoodsContract.Model get() {
    // checkNotNull throws a NullPointerException with this message when the module method returns
    // null, so get() never hands back null.
    return Preconditions.checkNotNull(module.provideGoodsModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GoodsModule_ProvideGoodsModelFactory create(GoodsModule module,
      Provider<GoodsModel> modelProvider) {
    return new GoodsModule_ProvideGoodsModelFactory(module, modelProvider);
  }

  public static GoodsContract.Model proxyProvideGoodsModel(GoodsModule instance,
      GoodsModel model) {
    return Preconditions.checkNotNull(instance.provideGoodsModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
