/*
 * Supplies OrderContact.View by asking the wrapped OrderModule for the view it was constructed
 * with; since the module returns one stored reference, every get() on the same module yields the
 * same view.
 */
package com.veltanix.youde.app.mvp.order.di.module;

import com.veltanix.youde.app.mvp.order.contract.OrderContact;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderModule_ProvideOrderViewFactory 
    implements Factory<OrderContact.View> {
  private final OrderModule module;

  public OrderModule_ProvideOrderViewFactory(OrderModule module) {  
    this.module = module;
  }

  @Override
  public OrderContact.View get() {  
    // If the module was built with a null view, this throws NullPointerException here rather than
    // injecting null.
    return Preconditions.checkNotNull(
        module.provideOrderView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OrderModule_ProvideOrderViewFactory create(OrderModule module) {  
    return new OrderModule_ProvideOrderViewFactory(module);
  }

  /** Proxies {@link OrderModule#provideOrderView()}. */
  public static OrderContact.View proxyProvideOrderView(OrderModule instance) {
    return Preconditions.checkNotNull(
        instance.provideOrderView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
