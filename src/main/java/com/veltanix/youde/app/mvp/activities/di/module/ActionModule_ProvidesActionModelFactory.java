/*
 * Dagger factory that produces the action Model. get pulls an ActionModel from its provider and
 * passes it through the module's providesActionModel on every call. The static proxy does the same
 * for an ActionModel the caller already holds.
 */
package com.veltanix.youde.app.mvp.activities.di.module;

import com.veltanix.youde.app.mvp.activities.contract.ActionContract;
import com.veltanix.youde.app.mvp.activities.model.ActionModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActionModule_ProvidesActionModelFactory
    implements Factory<ActionContract.Model> {
  private final ActionModule module;

  private final Provider<ActionModel> modelProvider;

  public ActionModule_ProvidesActionModelFactory(
      ActionModule module, Provider<ActionModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ActionContract.Model get() {
    // providesActionModel returns its argument unchanged, so a null from the provider ends here as
    // a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.providesActionModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ActionModule_ProvidesActionModelFactory create(
      ActionModule module, Provider<ActionModel> modelProvider) {
    return new ActionModule_ProvidesActionModelFactory(module, modelProvider);
  }

  public static ActionContract.Model proxyProvidesActionModel(
      ActionModule instance, ActionModel model) {
    return Preconditions.checkNotNull(
        instance.providesActionModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
