/*
 * Dagger module for the action screen: it keeps the View given to its constructor and hands it,
 * along with the injected ActionModel bound as the Model interface, to activity-scoped consumers
 * such as the presenter.
 */
package com.veltanix.youde.app.mvp.activities.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.veltanix.youde.app.mvp.activities.contract.ActionContract;
import com.veltanix.youde.app.mvp.activities.model.ActionModel;

import dagger.Module;
import dagger.Provides;

@Module
public class ActionModule {
    private ActionContract.View view;

    /**
     * 构建ActionModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public ActionModule(ActionContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ActionContract.View providesActionView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    ActionContract.Model providesActionModel(ActionModel model) {
        return model;
    }
}
