/*
 * Dagger module that stores the city view given at construction and exposes it as
 * CityContract.View. It also binds the injected CityModel as CityContract.Model, both under
 * activity scope.
 */
package com.veltanix.youde.app.mvp.main.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.veltanix.youde.app.mvp.main.contract.CityContract;
import com.veltanix.youde.app.mvp.main.model.CityModel;

import dagger.Module;
import dagger.Provides;

/**
 * @description :城市选择module
 */
@Module
public  class CityModule {
    private CityContract.View view;

    /**
     * 构建CityModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public CityModule(CityContract.View view) {
        this.view = view;
    }

    /**
     * Returns the stored view. Generated factories reject a null result, so the constructor
     * argument must not be null.
     */
    @ActivityScope
    @Provides
    CityContract.View provideCityView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    CityContract.Model provideCityModel(CityModel model) {
        return model;
    }
}
