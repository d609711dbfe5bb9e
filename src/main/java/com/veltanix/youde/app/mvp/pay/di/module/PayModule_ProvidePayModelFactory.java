/*
 * Supplies the pay model to the injection graph. get builds a PayModel from its provider, passes
 * it through the module's providePayModel, and throws with the quoted message if that returns
 * null.
 */
package com.veltanix.youde.app.mvp.pay.di.module;

import com.veltanix.youde.app.mvp.pay.contract.PayContract;
import com.veltanix.youde.app.mvp.pay.model.PayModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PayModule_ProvidePayModelFactory implements Factory<PayContract.Model> {
  private final PayModule module;

  private final Provider<PayModel> modelProvider;

  public PayModule_ProvidePayModelFactory(PayModule module,
      Provider<PayModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PayContract.Model get() {
    // Each get asks the provider again, so whether the same PayModel comes back depends on how
    // that provider is scoped.
    return Preconditions.checkNotNull(module.providePayModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PayModule_ProvidePayModelFactory create(PayModule module,
      Provider<PayModel> modelProvider) {
    return new PayModule_ProvidePayModelFactory(module, modelProvider);
  }

  public static PayContract.Model proxyProvidePayModel(PayModule instance, PayModel model) {
    return Preconditions.checkNotNull(instance.providePayModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
