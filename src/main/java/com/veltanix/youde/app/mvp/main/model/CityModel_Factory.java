/*
 * Dagger Factory that builds CityModel. It keeps a Provider for the repository manager, and on
 * each get() it takes a manager from that provider and constructs a new CityModel; create simply
 * forwards to the constructor.
 */
package com.veltanix.youde.app.mvp.main.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class CityModel_Factory implements Factory<CityModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public CityModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {

        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public CityModel get() {
        return new CityModel(repositoryManagerProvider.get());
    }

    public static CityModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new CityModel_Factory(repositoryManagerProvider);
    }
}
