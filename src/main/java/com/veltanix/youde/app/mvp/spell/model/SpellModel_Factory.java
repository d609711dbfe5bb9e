/*
 * Builds a SpellModel for the graph by asking the provider for a repository manager on each get
 * call and passing it to the constructor.
 */
package com.veltanix.youde.app.mvp.spell.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * ================================================
 * {@link SpellModel} 的工厂类
 * ================================================
 */
@SuppressWarnings({"unchecked", "unused"})
public final class SpellModel_Factory implements Factory<SpellModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public SpellModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public SpellModel get() {
        // Every get creates a new SpellModel; any reuse within the activity has to come from
        // whatever wraps this factory.
        SpellModel instance = new SpellModel(repositoryManagerProvider.get());
        return instance;
    }

    public static SpellModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new SpellModel_Factory(repositoryManagerProvider);
    }
}
