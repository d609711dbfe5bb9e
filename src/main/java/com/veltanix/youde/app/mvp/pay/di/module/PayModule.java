/*
 * Dagger module for the pay screen: it hands the presenter the View passed to its constructor and
 * the PayModel that Dagger builds, each as one instance per activity scope.
 */
package com.veltanix.youde.app.mvp.pay.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.veltanix.youde.app.mvp.pay.contract.PayContract;
import com.veltanix.youde.app.mvp.pay.model.PayModel;

import dagger.Module;
import dagger.Provides;

@Module
public class PayModule {
    private PayContract.View view;

    /**
     * 构建PayModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public PayModule(PayContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    PayContract.View providePayView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    PayContract.Model providePayModel(PayModel model) {
        // Dagger constructs PayModel itself, so this method only exposes it under the contract's
        // Model type.
        return model;
    }
}
