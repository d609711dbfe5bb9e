/*
 * Builds a new PayModel on each get from the repository manager its provider hands out; create
 * wraps a given provider in a factory.
 */
package com.veltanix.youde.app.mvp.pay.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayModel_Factory implements Factory<PayModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public PayModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public PayModel get() {
    return new PayModel(repositoryManagerProvider.get());
  }

  public static PayModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new PayModel_Factory(repositoryManagerProvider);
  }
}
