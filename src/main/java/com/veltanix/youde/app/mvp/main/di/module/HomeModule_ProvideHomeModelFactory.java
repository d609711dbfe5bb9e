/*
 * Dagger factory that supplies HomeContract.Model. Each get call asks the HomeModel provider for
 * an instance and hands it to HomeModule.provideHomeModel. Whether instances repeat depends on the
 * provider's scoping. A null from the module is turned into a NullPointerException with a fixed
 * message, so a broken binding fails at injection time.
 */
package com.veltanix.youde.app.mvp.main.di.module;

import com.veltanix.youde.app.mvp.main.contract.HomeContract;
import com.veltanix.youde.app.mvp.main.model.HomeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideHomeModelFactory implements Factory<HomeContract.Model> {
  private final HomeModule module;

  private final Provider<HomeModel> modelProvider;

  public HomeModule_ProvideHomeModelFactory(HomeModule module, Provider<HomeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public HomeContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideHomeModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Create and the constructor are equivalent; create is the static entry used when wiring the
   * graph.
   */
  public static HomeModule_ProvideHomeModelFactory create(HomeModule module, Provider<HomeModel> modelProvider) {
    return new HomeModule_ProvideHomeModelFactory(module, modelProvider);
  }

  public static HomeContract.Model proxyProvideHomeModel(HomeModule instance, HomeModel model) {
    return Preconditions.checkNotNull(
        instance.provideHomeModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
