/*
 * Produces MyContract.Model instances on demand. get() takes a MyModel from the given provider,
 * passes it through MyModule.providesMyModel and throws NullPointerException with the quoted
 * message if the result is null. create() builds the factory, and proxyProvidesMyModel applies the
 * same null check to a MyModel the caller already has.
 */
package com.veltanix.youde.app.mvp.mine.di.module;

import com.veltanix.youde.app.mvp.mine.contract.MyContract;
import com.veltanix.youde.app.mvp.mine.model.MyModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyModule_ProvidesMyModelFactory implements Factory<MyContract.Model> {
  private final MyModule module;

  private final Provider<MyModel> modelProvider;

  public MyModule_ProvidesMyModelFactory(MyModule module, Provider<MyModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MyContract.Model get() {
    // The factory keeps no result, so each get() asks modelProvider again, and any reuse of one
    // instance depends on that provider.
    return Preconditions.checkNotNull(
        module.providesMyModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MyModule_ProvidesMyModelFactory create(
      MyModule module, Provider<MyModel> modelProvider) {
    return new MyModule_ProvidesMyModelFactory(module, modelProvider);
  }

  /** Proxies {@link MyModule#providesMyModel(MyModel)}. */
  public static MyContract.Model proxyProvidesMyModel(MyModule instance, MyModel model) {
    return Preconditions.checkNotNull(
        instance.providesMyModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
