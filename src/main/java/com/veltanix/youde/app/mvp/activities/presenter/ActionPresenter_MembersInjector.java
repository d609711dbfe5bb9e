/*
 * Fills ActionPresenter's mErrorHandler and repositoryManager fields on an instance that already
 * exists. injectMembers resolves both providers at call time and passes the results to the two
 * static setters. ActionPresenter_Factory also calls those setters directly after constructing a
 * presenter, so both paths write the fields the same way.
 */
package com.veltanix.youde.app.mvp.activities.presenter;

import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ActionPresenter_MembersInjector implements MembersInjector<ActionPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ActionPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<IRepositoryManager> repositoryManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  public static MembersInjector<ActionPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ActionPresenter_MembersInjector(mErrorHandlerProvider, repositoryManagerProvider);
  }

  @Override
  public void injectMembers(ActionPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectRepositoryManager(instance, repositoryManagerProvider.get());
  }

  /**
   * A plain field assignment, so the field must be visible from this package. A null argument is
   * stored as given.
   */
  public static void injectMErrorHandler(ActionPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectRepositoryManager(ActionPresenter instance,
      IRepositoryManager repositoryManager) {
    instance.repositoryManager = repositoryManager;
  }
}
