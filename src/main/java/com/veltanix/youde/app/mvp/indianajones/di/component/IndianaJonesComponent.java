/*
 * Dagger component, scoped to one activity, that builds the list screen's dependencies from
 * IndianaJonesModule plus what AppComponent exposes, then injects them into
 * IndianaJonesListActivity.
 */
package com.veltanix.youde.app.mvp.indianajones.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.veltanix.youde.app.mvp.indianajones.di.module.IndianaJonesModule;
import com.veltanix.youde.app.mvp.indianajones.ui.activity.IndianaJonesListActivity;

import dagger.Component;

@ActivityScope
@Component(modules = IndianaJonesModule.class, dependencies = AppComponent.class)
public interface IndianaJonesComponent {
    void inject(IndianaJonesListActivity activity);
}
