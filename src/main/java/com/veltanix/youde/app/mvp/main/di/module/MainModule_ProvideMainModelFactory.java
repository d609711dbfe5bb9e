/*
 * Dagger factory that supplies MainContract.Model. It pulls a MainModel from its provider and
 * passes it through MainModule.provideMainModel, consulting the provider on every get call. A null
 * returned by the module throws a NullPointerException with the given message rather than reaching
 * an injected field.
 */
package com.veltanix.youde.app.mvp.main.di.module;

import com.veltanix.youde.app.mvp.main.contract.MainContract;
import com.veltanix.youde.app.mvp.main.model.MainModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideMainModelFactory implements Factory<MainContract.Model> {
  private final MainModule module;

  private final Provider<MainModel> modelProvider;

  public MainModule_ProvideMainModelFactory(MainModule module, Provider<MainModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MainContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideMainModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MainModule_ProvideMainModelFactory create(MainModule module, Provider<MainModel> modelProvider) {
    return new MainModule_ProvideMainModelFactory(module, modelProvider);
  }

  /**
   * Static path for callers that already hold a MainModel, skipping the provider but keeping the
   * null check.
   */
  public static MainContract.Model proxyProvideMainModel(MainModule instance, MainModel model) {
    return Preconditions.checkNotNull(
        instance.provideMainModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
