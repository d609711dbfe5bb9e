/*
 * Creates LoginPresenter instances for dependency injection. get pulls the model and the view from
 * their providers and calls the constructor. It then sets the error handler field, so a presenter
 * returned by get is fully wired.
 */
package com.veltanix.youde.app.mvp.login.presenter;

import com.veltanix.youde.app.mvp.login.contract.LoginContact;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<LoginContact.Model> modelProvider;

  private final Provider<LoginContact.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public LoginPresenter_Factory(
      Provider<LoginContact.Model> modelProvider,
      Provider<LoginContact.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public LoginPresenter get() {
    LoginPresenter instance = new LoginPresenter(modelProvider.get(), rootViewProvider.get());
    // The field can only be set once the instance exists, so this must come after the constructor
    // call.
    LoginPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static LoginPresenter_Factory create(
      Provider<LoginContact.Model> modelProvider,
      Provider<LoginContact.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new LoginPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * Only calls the constructor, so mErrorHandler stays unset until the caller injects it.
   */
  public static LoginPresenter newLoginPresenter(
      LoginContact.Model model, LoginContact.View rootView) {
    return new LoginPresenter(model, rootView);
  }
}
