/*
 * Supplies the View passed to the constructor and binds MyModel as the Model, both
 * activity-scoped, so a presenter can receive them through injection.
 */
package com.veltanix.youde.app.mvp.mine.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.veltanix.youde.app.mvp.mine.contract.MyContract;
import com.veltanix.youde.app.mvp.mine.model.MyModel;

import dagger.Module;
import dagger.Provides;

@Module
public class MyModule {
    private MyContract.View view;

    /**
     * 构建MyModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public MyModule(MyContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MyContract.View providesMyView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    MyContract.Model providesMyModel(MyModel model) {
        return model;
    }
}
