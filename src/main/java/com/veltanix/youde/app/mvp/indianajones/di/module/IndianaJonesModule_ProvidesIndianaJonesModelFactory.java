/*
 * Produces the list screen's Model for Dagger. It takes an IndianaJonesModel from its provider,
 * passes it through the module's binding method and rejects a null result. create builds a
 * reusable factory. proxyProvidesIndianaJonesModel applies the same binding to a model the caller
 * already holds.
 */
package com.veltanix.youde.app.mvp.indianajones.di.module;

import com.veltanix.youde.app.mvp.indianajones.contract.IndianaJonesContract;
import com.veltanix.youde.app.mvp.indianajones.model.IndianaJonesModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IndianaJonesModule_ProvidesIndianaJonesModelFactory implements Factory<IndianaJonesContract.Model>   {
    private final IndianaJonesModule module;
    /**
     * A new model is requested from this provider on every call to get.
     */
    private final Provider<IndianaJonesModel> modelProvider;

    public IndianaJonesModule_ProvidesIndianaJonesModelFactory(
            IndianaJonesModule module, Provider<IndianaJonesModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public IndianaJonesContract.Model get() {
        // checkNotNull throws a NullPointerException with this message when the module returns
        // null.
        return Preconditions.checkNotNull(
                module.providesIndianaJonesModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static IndianaJonesModule_ProvidesIndianaJonesModelFactory create(
            IndianaJonesModule module,
            Provider<IndianaJonesModel> modelProvider) {
        return new IndianaJonesModule_ProvidesIndianaJonesModelFactory(module, modelProvider);
    }

    /**
     * Skips the provider and the factory object; the caller supplies the module and the model
     * directly.
     */
    public static IndianaJonesContract.Model proxyProvidesIndianaJonesModel(
            IndianaJonesModule instance, IndianaJonesModel model) {
        return Preconditions.checkNotNull(
                instance.providesIndianaJonesModel(model),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
