/*
 * Builds ActionPresenter instances for Dagger in two stages. The constructor receives the model
 * and view, and the error handler and repository manager are then written into fields through the
 * static setters on ActionPresenter_MembersInjector. Each get() call draws a value from all four
 * providers and returns a new presenter. create only wraps the providers. newActionPresenter
 * builds a presenter from the two constructor arguments alone.
 */
package com.veltanix.youde.app.mvp.activities.presenter;

import com.jess.arms.integration.IRepositoryManager;
import com.veltanix.youde.app.mvp.activities.contract.ActionContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ActionPresenter_Factory implements Factory<ActionPresenter> {
  private final Provider<ActionContract.Model> modelProvider;

  private final Provider<ActionContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ActionPresenter_Factory(Provider<ActionContract.Model> modelProvider,
      Provider<ActionContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<IRepositoryManager> repositoryManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ActionPresenter get() {
    // Construction has to come first because the field writes need an instance. The two setters
    // then run in the same order injectMembers uses.
    ActionPresenter instance = new ActionPresenter(modelProvider.get(), rootViewProvider.get());
    ActionPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    ActionPresenter_MembersInjector.injectRepositoryManager(instance, repositoryManagerProvider.get());
    return instance;
  }

  public static ActionPresenter_Factory create(Provider<ActionContract.Model> modelProvider,
      Provider<ActionContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ActionPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, repositoryManagerProvider);
  }

  /**
   * Skips field injection, so mErrorHandler and repositoryManager stay unset until a
   * MembersInjector is run on the returned presenter.
   */
  public static ActionPresenter newActionPresenter(ActionContract.Model model,
      ActionContract.View rootView) {
    return new ActionPresenter(model, rootView);
  }
}
