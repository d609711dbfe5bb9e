/*
 * Binds the order screen's dependencies: the view handed to the constructor is served as
 * OrderContact.View, and an injected OrderModel is served as OrderContact.Model, both under
 * activity scope.
 */
package com.veltanix.youde.app.mvp.order.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.veltanix.youde.app.mvp.order.contract.OrderContact;
import com.veltanix.youde.app.mvp.order.model.OrderModel;

import dagger.Provides;

@dagger.Module
public class OrderModule {
    private OrderContact.View view;

    public OrderModule(OrderContact.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    OrderContact.View provideOrderView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    OrderContact.Model provideOrderModel(OrderModel model) {
        return model;
    }
}
