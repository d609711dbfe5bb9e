/*
 * Supplies the list screen's View and Model bindings to Dagger, using the View instance fixed when
 * the module is constructed.
 */
package com.veltanix.youde.app.mvp.indianajones.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.veltanix.youde.app.mvp.indianajones.contract.IndianaJonesContract;
import com.veltanix.youde.app.mvp.indianajones.model.IndianaJonesModel;

import dagger.Module;
import dagger.Provides;

@Module
public class IndianaJonesModule {
    /**
     * Returned unchanged by providesIndianaJonesView; if it is null, the view factory throws.
     */
    private IndianaJonesContract.View view;

    /**
     * 构建IndianaJonesModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public IndianaJonesModule(IndianaJonesContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    IndianaJonesContract.View providesIndianaJonesView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    IndianaJonesContract.Model providesIndianaJonesModel(IndianaJonesModel model) {
        return model;
    }
}
