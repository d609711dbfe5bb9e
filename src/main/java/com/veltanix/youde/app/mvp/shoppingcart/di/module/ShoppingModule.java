/*
 * Supplies the shopping view and model to ShoppingComponent. The view is the object passed to the
 * constructor, and the Model interface is bound to the injected ShoppingModel.
 */
package com.veltanix.youde.app.mvp.shoppingcart.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.veltanix.youde.app.mvp.shoppingcart.contract.ShoppingContract;
import com.veltanix.youde.app.mvp.shoppingcart.model.ShoppingModel;

import dagger.Provides;

@dagger.Module
public class ShoppingModule {

    private ShoppingContract.View view;

    public ShoppingModule(ShoppingContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ShoppingContract.View provideShoppingView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    ShoppingContract.Model provideShoppingModel(ShoppingModel userModel) {
        return userModel;
    }

}
