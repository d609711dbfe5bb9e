/*
 * Dagger component under activity scope that builds the city-selection graph from CityModule plus
 * the app-wide AppComponent, and injects it into LocationActivity.
 */
package com.veltanix.youde.app.mvp.main.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.veltanix.youde.app.mvp.main.di.module.CityModule;
import com.veltanix.youde.app.mvp.main.ui.activity.LocationActivity;

import dagger.Component;

/**
 * @description :城市选择component
 */
@ActivityScope
@Component(modules = CityModule.class, dependencies = AppComponent.class)
public interface CityComponent {
    void inject(LocationActivity activity);
}
