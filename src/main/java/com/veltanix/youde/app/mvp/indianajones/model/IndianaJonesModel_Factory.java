/*
 * Builds a new IndianaJonesModel for Dagger on every get, taking the repository manager from the
 * injected provider.
 */
package com.veltanix.youde.app.mvp.indianajones.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IndianaJonesModel_Factory implements Factory<IndianaJonesModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public IndianaJonesModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public IndianaJonesModel get() {
        // This factory does no reuse; one instance per activity comes from the ActivityScope
        // applied by the component.
        return new IndianaJonesModel(repositoryManagerProvider.get());
    }

    public static IndianaJonesModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new IndianaJonesModel_Factory(repositoryManagerProvider);
    }
}
