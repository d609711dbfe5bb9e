/*
 * Builds a new ShoppingModel on each get, using the repository manager from its provider. The
 * factory itself does not cache, so one instance per activity depends on the scoped component that
 * wraps it.
 */
package com.veltanix.youde.app.mvp.shoppingcart.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShoppingModel_Factory implements Factory<ShoppingModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ShoppingModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ShoppingModel get() {
    return new ShoppingModel(repositoryManagerProvider.get());
  }

  public static ShoppingModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ShoppingModel_Factory(repositoryManagerProvider);
  }
}
