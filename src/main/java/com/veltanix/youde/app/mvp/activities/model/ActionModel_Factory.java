/*
 * Dagger factory that constructs a fresh ActionModel from the repository manager its provider
 * currently returns, on every get. create is the static entry point for building the factory from
 * that provider.
 */
package com.veltanix.youde.app.mvp.activities.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActionModel_Factory implements Factory<ActionModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ActionModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ActionModel get() {
    // get does not hold on to the instance, so any single-instance behaviour has to come from
    // whatever wraps this factory.
    return new ActionModel(repositoryManagerProvider.get());
  }

  public static ActionModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ActionModel_Factory(repositoryManagerProvider);
  }
}
