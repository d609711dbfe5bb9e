/*
 * Lets the graph obtain the screen's View: get and the static proxy both return the View stored in
 * SpellModule, and both throw if it is null.
 */
package com.veltanix.youde.app.mvp.spell.di.module;

import com.veltanix.youde.app.mvp.spell.contract.SpellContact;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({"unchecked", "unused", "rawtypes"})
public final class SpellModule_ProvideSpellViewFactory implements Factory<SpellContact.View> {
    private final SpellModule module;

    public SpellModule_ProvideSpellViewFactory(SpellModule module) {
        this.module = module;
    }

    @Override
    public SpellContact.View get() {
        // The module only returns its constructor argument, so a null View given to SpellModule
        // surfaces here as a NullPointerException carrying this message.
        return Preconditions.checkNotNull(
                module.provideSpellView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static SpellModule_ProvideSpellViewFactory create(SpellModule module) {
        return new SpellModule_ProvideSpellViewFactory(module);
    }

    public static SpellContact.View proxyProvideSpellView(SpellModule instance) {
        return Preconditions.checkNotNull(
                instance.provideSpellView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
