/*
 * Dagger Factory for HomeModel. It keeps one Provider per constructor parameter. On every get(),
 * it takes a value from each provider and passes them in the constructor's order: repository
 * manager, Gson, then Application. The static create method only forwards its three providers to
 * the constructor in that same order.
 */
package com.veltanix.youde.app.mvp.main.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class HomeModel_Factory implements Factory<HomeModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public HomeModel_Factory(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {

        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public HomeModel get() {
        // The argument order must match HomeModel's constructor. Any change to that constructor's
        // parameters needs matching changes in this class's fields, its constructor, get and
        // create.
        return new HomeModel(
                repositoryManagerProvider.get(),
                mGsonProvider.get(),
                mApplicationProvider.get());
    }

    public static HomeModel_Factory create(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        return new HomeModel_Factory(
                repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }
}
