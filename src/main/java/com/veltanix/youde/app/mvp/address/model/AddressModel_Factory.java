/*
 * Dagger factory that builds a new AddressModel on each get() call and hands it the
 * IRepositoryManager from its provider. Any reuse of a single instance happens outside this
 * factory.
 */
package com.veltanix.youde.app.mvp.address.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressModel_Factory implements Factory<AddressModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public AddressModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public AddressModel get() {
    return new AddressModel(repositoryManagerProvider.get());
  }

  public static AddressModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new AddressModel_Factory(repositoryManagerProvider);
  }
}
