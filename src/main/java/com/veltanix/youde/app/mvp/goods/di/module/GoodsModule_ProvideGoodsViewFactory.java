/*
 * Supplies GoodsContract.View by calling GoodsModule.provideGoodsView on every get(), with no
 * other inputs, and rejects a null result; proxyProvideGoodsView does the same for a module
 * instance passed in directly.
 */
package com.veltanix.youde.app.mvp.goods.di.module;

import com.veltanix.youde.app.mvp.goods.contract.GoodsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GoodsModule_ProvideGoodsViewFactory implements Factory<GoodsContract.View> {
  private final GoodsModule module;

  public GoodsModule_ProvideGoodsViewFactory(GoodsModule module) {
    this.module = module;
  }

  @Override
  public GoodsContract.View get() {
    // A null view from the module fails here with a NullPointerException instead of being
    // returned.
    return Preconditions.checkNotNull(module.provideGoodsView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GoodsModule_ProvideGoodsViewFactory create(GoodsModule module) {
    return new GoodsModule_ProvideGoodsViewFactory(module);
  }

  public static GoodsContract.View proxyProvideGoodsView(GoodsModule instance) {
    return Preconditions.checkNotNull(instance.provideGoodsView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
