/*
 * Builds a new GoodsModel on every get() call, fetching the repository manager from its provider
 * each time and passing it to the constructor; create() only wraps the provider in a new factory.
 */
package com.veltanix.youde.app.mvp.goods.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoodsModel_Factory implements Factory<GoodsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public GoodsModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public GoodsModel get() {
    return new GoodsModel(repositoryManagerProvider.get());
  }

  public static GoodsModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new GoodsModel_Factory(repositoryManagerProvider);
  }
}
