/*
 * Dagger factory that returns the View held by an ActionModule, either through get on an instance
 * built by create or through the static proxy given a module directly.
 */
package com.veltanix.youde.app.mvp.activities.di.module;

import com.veltanix.youde.app.mvp.activities.contract.ActionContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActionModule_ProvidesActionViewFactory implements Factory<ActionContract.View> {
  private final ActionModule module;

  public ActionModule_ProvidesActionViewFactory(ActionModule module) {
    this.module = module;
  }

  @Override
  public ActionContract.View get() {
    // The module returns whatever View its constructor received, so a module built with null fails
    // here with a NullPointerException.
    return Preconditions.checkNotNull(
        module.providesActionView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ActionModule_ProvidesActionViewFactory create(ActionModule module) {
    return new ActionModule_ProvidesActionViewFactory(module);
  }

  public static ActionContract.View proxyProvidesActionView(ActionModule instance) {
    return Preconditions.checkNotNull(
        instance.providesActionView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
