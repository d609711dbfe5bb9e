/*
 * Returns the view held by a ShoppingModule and rejects null.
 */
package com.veltanix.youde.app.mvp.shoppingcart.di.module;

import com.veltanix.youde.app.mvp.shoppingcart.contract.ShoppingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShoppingModule_ProvideShoppingViewFactory implements Factory<ShoppingContract.View> {
  private final ShoppingModule module;

  public ShoppingModule_ProvideShoppingViewFactory(ShoppingModule module) {
    this.module = module;
  }

  @Override
  public ShoppingContract.View get() {
    // Throws a NullPointerException with this message if the module was built with a null view.
    return Preconditions.checkNotNull(module.provideShoppingView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ShoppingModule_ProvideShoppingViewFactory create(ShoppingModule module) {
    return new ShoppingModule_ProvideShoppingViewFactory(module);
  }

  /**
   * Same null-checked lookup, for callers that hold the module directly instead of this factory.
   */
  public static ShoppingContract.View proxyProvideShoppingView(ShoppingModule instance) {
    return Preconditions.checkNotNull(instance.provideShoppingView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
