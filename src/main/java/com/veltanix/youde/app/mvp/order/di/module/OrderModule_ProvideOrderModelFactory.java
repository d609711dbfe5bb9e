/*
 * Supplies OrderContact.Model on demand by pulling an OrderModel from its provider and passing it
 * through OrderModule.provideOrderModel. It keeps no cached value, so every get() asks the
 * provider again; create builds an instance, and the static proxy runs the same call for an
 * OrderModel it is given.
 */
package com.veltanix.youde.app.mvp.order.di.module;

import com.veltanix.youde.app.mvp.order.contract.OrderContact;
import com.veltanix.youde.app.mvp.order.model.OrderModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderModule_ProvideOrderModelFactory 
    implements Factory<OrderContact.Model> {
  private final OrderModule module;
  private final Provider<OrderModel> modelProvider;

  public OrderModule_ProvideOrderModelFactory(
      OrderModule module, Provider<OrderModel> modelProvider) {  
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public OrderContact.Model get() {  
    // A null result throws NullPointerException with this message instead of reaching the
    // injection site.
    return Preconditions.checkNotNull(
        module.provideOrderModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OrderModule_ProvideOrderModelFactory create(
      OrderModule module, Provider<OrderModel> modelProvider) {  
    return new OrderModule_ProvideOrderModelFactory(module, modelProvider);
  }

  /** Proxies {@link OrderModule#provideOrderModel(OrderModel)}. */
  public static OrderContact.Model proxyProvideOrderModel(
      OrderModule instance, OrderModel model) {
    return Preconditions.checkNotNull(
        instance.provideOrderModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
