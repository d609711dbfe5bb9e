/*
 * Lets the graph obtain a SpellContact.Model on demand: get pulls a SpellModel from the provider,
 * passes it through SpellModule.provideSpellModel and rejects a null result, while the static
 * proxy does the same for an already built SpellModel.
 */
package com.veltanix.youde.app.mvp.spell.di.module;

import com.veltanix.youde.app.mvp.spell.contract.SpellContact;
import com.veltanix.youde.app.mvp.spell.model.SpellModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "unused", "rawtypes"})
public final class SpellModule_ProvideSpellModelFactory implements Factory<SpellContact.Model> {
    private final SpellModule module;

    // Queried on every get call; whether that yields a new SpellModel depends on how this provider
    // is bound.
    private final Provider<SpellModel> modelProvider;

    public SpellModule_ProvideSpellModelFactory(SpellModule module, Provider<SpellModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public SpellContact.Model get() {
        // Preconditions.checkNotNull throws a NullPointerException with this message if the module
        // returns null, because the binding is not marked nullable.
        return Preconditions.checkNotNull(
                module.provideSpellModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static SpellModule_ProvideSpellModelFactory create(
            SpellModule module, Provider<SpellModel> modelProvider) {
        return new SpellModule_ProvideSpellModelFactory(module, modelProvider);
    }

    public static SpellContact.Model proxyProvideSpellModel(SpellModule instance, SpellModel model) {
        return Preconditions.checkNotNull(
                instance.provideSpellModel(model),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
