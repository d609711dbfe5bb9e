/*
 * Dagger component that joins HomeModule with AppComponent under activity scope. One graph type
 * injects both HomeFragment and PlayerActivity, so the module's bindings reach both targets.
 */
package com.veltanix.youde.app.mvp.main.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.veltanix.youde.app.mvp.main.di.module.HomeModule;
import com.veltanix.youde.app.mvp.main.ui.fragment.HomeFragment;
import com.veltanix.youde.app.mvp.player.PlayerActivity;

import dagger.Component;

@ActivityScope
@Component(modules= HomeModule.class,dependencies = AppComponent.class)
public interface HomeComponent {
    void inject(HomeFragment fragment);

    void inject(PlayerActivity activity);
}
