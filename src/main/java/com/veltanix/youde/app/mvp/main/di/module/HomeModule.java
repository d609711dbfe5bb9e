/*
 * Feeds the home screen's Dagger graph with two things: the view passed to the constructor, and
 * the injected HomeModel exposed under the contract's model type.
 */
package com.veltanix.youde.app.mvp.main.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.veltanix.youde.app.mvp.main.contract.HomeContract;
import com.veltanix.youde.app.mvp.main.model.HomeModel;

import dagger.Module;
import dagger.Provides;

@Module
public class HomeModule {
    /**
     * Returned unchanged by provideHomeView, so every graph built from this module gets this same
     * view.
     */
    private HomeContract.View view;

    /**
     * 构建HomeModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public HomeModule(HomeContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    HomeContract.View provideHomeView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    HomeContract.Model provideHomeModel(HomeModel model) {
        return model;
    }
}
