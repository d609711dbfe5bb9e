/*
 * Builds OrderModel instances from an IRepositoryManager provider; create wraps the provider and
 * get() constructs the model.
 */
package com.veltanix.youde.app.mvp.order.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderModel_Factory implements Factory<OrderModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public OrderModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {  
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public OrderModel get() {  
    // No caching: each call builds a new OrderModel and pulls a repository manager from the
    // provider again.
    return new OrderModel(repositoryManagerProvider.get());
  }

  public static OrderModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {  
    return new OrderModel_Factory(repositoryManagerProvider);
  }
}
