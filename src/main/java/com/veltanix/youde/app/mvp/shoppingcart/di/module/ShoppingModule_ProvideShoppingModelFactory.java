/*
 * Produces ShoppingContract.Model by running the module's provideShoppingModel on a ShoppingModel
 * taken from its provider.
 */
package com.veltanix.youde.app.mvp.shoppingcart.di.module;

import com.veltanix.youde.app.mvp.shoppingcart.contract.ShoppingContract;
import com.veltanix.youde.app.mvp.shoppingcart.model.ShoppingModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShoppingModule_ProvideShoppingModelFactory implements Factory<ShoppingContract.Model> {
  private final ShoppingModule module;

  private final Provider<ShoppingModel> modelProvider;

  public ShoppingModule_ProvideShoppingModelFactory(ShoppingModule module,
      Provider<ShoppingModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ShoppingContract.Model get() {
    // A ShoppingModel is requested from the provider on every get. A null result from the module
    // throws a NullPointerException that carries the quoted message.
    return Preconditions.checkNotNull(module.provideShoppingModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ShoppingModule_ProvideShoppingModelFactory create(ShoppingModule module,
      Provider<ShoppingModel> modelProvider) {
    return new ShoppingModule_ProvideShoppingModelFactory(module, modelProvider);
  }

  /**
   * Static path for callers that already hold a ShoppingModel; it applies the same null check
   * without going through a provider.
   */
  public static ShoppingContract.Model proxyProvideShoppingModel(ShoppingModule instance,
      ShoppingModel userModel) {
    return Preconditions.checkNotNull(instance.provideShoppingModel(userModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
