/*
 * Hands Dagger the View held by an IndianaJonesModule, and throws when that module holds null.
 */
package com.veltanix.youde.app.mvp.indianajones.di.module;

import com.veltanix.youde.app.mvp.indianajones.contract.IndianaJonesContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IndianaJonesModule_ProvidesIndianaJonesViewFactory implements Factory<IndianaJonesContract.View>   {
    private final IndianaJonesModule module;

    public IndianaJonesModule_ProvidesIndianaJonesViewFactory(IndianaJonesModule module) {
        this.module = module;
    }

    @Override
    public IndianaJonesContract.View get() {
        // Every get returns the same instance the module was built with, because
        // providesIndianaJonesView only returns its field.
        return Preconditions.checkNotNull(
                module.providesIndianaJonesView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static IndianaJonesModule_ProvidesIndianaJonesViewFactory create(
            IndianaJonesModule module) {
        return new IndianaJonesModule_ProvidesIndianaJonesViewFactory(module);
    }

    /**
     * Static path for callers that already hold the module and need no factory object.
     */
    public static IndianaJonesContract.View proxyProvidesIndianaJonesView(IndianaJonesModule instance) {
        return Preconditions.checkNotNull(
                instance.providesIndianaJonesView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
