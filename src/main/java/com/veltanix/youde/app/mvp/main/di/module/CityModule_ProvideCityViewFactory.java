/*
 * Dagger factory that supplies CityContract.View by returning what CityModule.provideCityView
 * holds. Because the module stores a single view, every get call yields that same object. A null
 * stored view throws a NullPointerException through checkNotNull.
 */
package com.veltanix.youde.app.mvp.main.di.module;

import com.veltanix.youde.app.mvp.main.contract.CityContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CityModule_ProvideCityViewFactory implements Factory<CityContract.View> {
  private final CityModule module;

  public CityModule_ProvideCityViewFactory(CityModule module) {
    this.module = module;
  }

  @Override
  public CityContract.View get() {
    return Preconditions.checkNotNull(
        module.provideCityView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CityModule_ProvideCityViewFactory create(CityModule module) {
    return new CityModule_ProvideCityViewFactory(module);
  }

  /**
   * Static variant taking the module directly, with the same null check as get.
   */
  public static CityContract.View proxyProvideCityView(CityModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCityView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
