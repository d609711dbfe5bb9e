/*
 * A Dagger module that provides the GoodsContract view given at construction, and exposes the
 * injected GoodsModel as the contract model, both under @ActivityScope.
 */
package com.veltanix.youde.app.mvp.goods.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.veltanix.youde.app.mvp.goods.contract.GoodsContract;
import com.veltanix.youde.app.mvp.goods.model.GoodsModel;

import dagger.Module;
import dagger.Provides;

@Module
public class GoodsModule {
    private GoodsContract.View view;

    /**
     * 构建GoodsModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public GoodsModule(GoodsContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    GoodsContract.View provideGoodsView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    GoodsContract.Model provideGoodsModel(GoodsModel model) {
        return model;
    }
}
