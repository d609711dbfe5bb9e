/*
 * Dagger factory for the View binding. get() returns the view held by the given AddressModule and
 * fails through Preconditions.checkNotNull if that view is null. create wraps a module, and
 * proxyProvideAddressView does the same check on a module instance directly.
 */
package com.veltanix.youde.app.mvp.address.di.module;

import com.veltanix.youde.app.mvp.address.contract.AddressContact;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddressModule_ProvideAddressViewFactory implements Factory<AddressContact.View> {
  private final AddressModule module;

  public AddressModule_ProvideAddressViewFactory(AddressModule module) {
    this.module = module;
  }

  @Override
  public AddressContact.View get() {
    return Preconditions.checkNotNull(module.provideAddressView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AddressModule_ProvideAddressViewFactory create(AddressModule module) {
    return new AddressModule_ProvideAddressViewFactory(module);
  }

  public static AddressContact.View proxyProvideAddressView(AddressModule instance) {
    return Preconditions.checkNotNull(instance.provideAddressView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
