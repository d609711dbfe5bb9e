/*
 * Produces the View held by a MyModule. get() and the static proxyProvidesMyView both call
 * providesMyView and throw NullPointerException with the quoted message when it returns null.
 */
package com.veltanix.youde.app.mvp.mine.di.module;

import com.veltanix.youde.app.mvp.mine.contract.MyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyModule_ProvidesMyViewFactory implements Factory<MyContract.View> {
  private final MyModule module;

  public MyModule_ProvidesMyViewFactory(MyModule module) {
    this.module = module;
  }

  @Override
  public MyContract.View get() {
    // A MyModule built with a null view passes construction but fails here on the first request.
    return Preconditions.checkNotNull(
        module.providesMyView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MyModule_ProvidesMyViewFactory create(MyModule module) {
    return new MyModule_ProvidesMyViewFactory(module);
  }

  /** Proxies {@link MyModule#providesMyView()}. */
  public static MyContract.View proxyProvidesMyView(MyModule instance) {
    return Preconditions.checkNotNull(
        instance.providesMyView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
