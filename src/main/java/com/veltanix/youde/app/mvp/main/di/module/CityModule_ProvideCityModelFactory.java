/*
 * Dagger factory that supplies CityContract.Model. It asks the CityModel provider for an instance
 * and passes it through CityModule.provideCityModel. The provider is consulted on every get call,
 * so any caching depends on how that provider is scoped. A null result makes checkNotNull throw a
 * NullPointerException with the given message instead of injecting null.
 */
package com.veltanix.youde.app.mvp.main.di.module;

import com.veltanix.youde.app.mvp.main.contract.CityContract;
import com.veltanix.youde.app.mvp.main.model.CityModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CityModule_ProvideCityModelFactory implements Factory<CityContract.Model> {
  private final CityModule module;

  private final Provider<CityModel> modelProvider;

  public CityModule_ProvideCityModelFactory(CityModule module, Provider<CityModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * Obtains the model from the provider first, then lets the module decide what to return.
   */
  @Override
  public CityContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideCityModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CityModule_ProvideCityModelFactory create(CityModule module, Provider<CityModel> modelProvider) {
    return new CityModule_ProvideCityModelFactory(module, modelProvider);
  }

  /**
   * Static path for callers that already hold a CityModel; it applies the same null check without
   * a provider.
   */
  public static CityContract.Model proxyProvideCityModel(CityModule instance, CityModel model) {
    return Preconditions.checkNotNull(
        instance.provideCityModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
