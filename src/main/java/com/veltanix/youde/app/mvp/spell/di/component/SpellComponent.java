/*
 * Declares the injection entry points for the spell screens, drawing on SpellModule bindings and
 * on what AppComponent exposes. DaggerSpellComponent implements it. ActivityScope ties scoped
 * bindings to one component instance, so a separate component per screen gives that screen its own
 * presenter.
 */
package com.veltanix.youde.app.mvp.spell.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.veltanix.youde.app.mvp.spell.di.module.SpellModule;
import com.veltanix.youde.app.mvp.spell.ui.actiity.MySpellActivity;
import com.veltanix.youde.app.mvp.spell.ui.actiity.SpellListActivity;
import com.veltanix.youde.app.mvp.spell.ui.actiity.SpellMemberActivity;
import com.veltanix.youde.app.mvp.spell.ui.actiity.SpellProgressActivity;
import com.veltanix.youde.app.mvp.spell.ui.fragment.SpellFragment;

import dagger.Component;

@ActivityScope
@Component(modules = SpellModule.class, dependencies = AppComponent.class)
public interface SpellComponent {
    void inject(MySpellActivity activity);

    void inject(SpellFragment spellFragment);

    void inject(SpellMemberActivity spellMemberActivity);

    /**
     * The parameter name differs from its type, but injection is chosen by the type,
     * SpellListActivity.
     */
    void inject(SpellListActivity activitySpellDetailsActivity);

    void inject(SpellProgressActivity spellProgressActivity);
}
