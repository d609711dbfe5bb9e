/*
 * Dagger factory for the login model binding. It takes a LoginModel from its provider and passes
 * it through LoginModule.provideLoginModel.
 */
package com.veltanix.youde.app.mvp.login.di.module;

import com.veltanix.youde.app.mvp.login.contract.LoginContact;
import com.veltanix.youde.app.mvp.login.model.LoginModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvideLoginModelFactory
    implements Factory<LoginContact.Model> {
  private final LoginModule module;

  private final Provider<LoginModel> modelProvider;

  public LoginModule_ProvideLoginModelFactory(
      LoginModule module, Provider<LoginModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public LoginContact.Model get() {
    // Each call asks modelProvider for a model. A null result from the module throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideLoginModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LoginModule_ProvideLoginModelFactory create(
      LoginModule module, Provider<LoginModel> modelProvider) {
    return new LoginModule_ProvideLoginModelFactory(module, modelProvider);
  }

  /**
   * Runs the same check as get for callers that already hold a module and a model instead of a
   * provider.
   */
  public static LoginContact.Model proxyProvideLoginModel(
      LoginModule instance, LoginModel model) {
    return Preconditions.checkNotNull(
        instance.provideLoginModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
