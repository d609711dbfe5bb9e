/*
 * Dagger factory for the Model binding. get() takes an AddressModel from its provider, passes it
 * through AddressModule.provideAddressModel and uses Preconditions.checkNotNull to reject a null
 * result with the given message. create builds the factory from a module and a provider.
 * proxyProvideAddressModel runs the same null check on a model that has already been built,
 * without a provider.
 */
package com.veltanix.youde.app.mvp.address.di.module;

import com.veltanix.youde.app.mvp.address.contract.AddressContact;
import com.veltanix.youde.app.mvp.address.model.AddressModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddressModule_ProvideAddressModelFactory implements Factory<AddressContact.Model> {
  private final AddressModule module;

  private final Provider<AddressModel> modelProvider;

  public AddressModule_ProvideAddressModelFactory(AddressModule module,
      Provider<AddressModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AddressContact.Model get() {
    return Preconditions.checkNotNull(module.provideAddressModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AddressModule_ProvideAddressModelFactory create(AddressModule module,
      Provider<AddressModel> modelProvider) {
    return new AddressModule_ProvideAddressModelFactory(module, modelProvider);
  }

  public static AddressContact.Model proxyProvideAddressModel(AddressModule instance,
      AddressModel model) {
    return Preconditions.checkNotNull(instance.provideAddressModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
