/*
 * Dagger Factory for MainModel. It stores one Provider each for the repository manager, Gson and
 * Application. Each call to get() pulls a value from every provider and builds a new MainModel
 * with them in that order. The static create method passes its providers straight to the
 * constructor.
 */
package com.veltanix.youde.app.mvp.main.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class MainModel_Factory implements Factory<MainModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public MainModel_Factory(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {

        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public MainModel get() {
        // The argument order must match MainModel's constructor. Changing that constructor means
        // changing the fields, the constructor, get and create of this class together.
        return new MainModel(
                repositoryManagerProvider.get(),
                mGsonProvider.get(),
                mApplicationProvider.get());
    }

    public static MainModel_Factory create(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        return new MainModel_Factory(
                repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }
}
