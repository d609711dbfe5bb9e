/*
 * Declares the Dagger component that injects the order screens, one inject method per target type;
 * Dagger generates DaggerOrderComponent from it.
 */
package com.veltanix.youde.app.mvp.order.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.veltanix.youde.app.mvp.order.di.module.OrderModule;
import com.veltanix.youde.app.mvp.order.ui.actiity.ApplyForActivity;
import com.veltanix.youde.app.mvp.order.ui.actiity.ChangeDetailActivity;
import com.veltanix.youde.app.mvp.order.ui.actiity.ChangeListActivity;
import com.veltanix.youde.app.mvp.order.ui.actiity.ConfirmOrderActivity;
import com.veltanix.youde.app.mvp.order.ui.actiity.EvaluateOrderListActivity;
import com.veltanix.youde.app.mvp.order.ui.actiity.GoodsServiceActivity;
import com.veltanix.youde.app.mvp.order.ui.actiity.LogisticsActivity;
import com.veltanix.youde.app.mvp.order.ui.actiity.OrderDetailActivity;
import com.veltanix.youde.app.mvp.order.ui.actiity.OrderEvaluateActivity;
import com.veltanix.youde.app.mvp.order.ui.actiity.OrderListActivity;
import com.veltanix.youde.app.mvp.order.ui.fragment.OrderItemFragment;
import com.veltanix.youde.app.mvp.pay.ui.activity.PayActivity;

import dagger.Component;

/**
 * ActivityScope ties scoped bindings to a single component instance, and the AppComponent
 * dependency supplies what this graph takes from the app, here the repository manager and
 * RxErrorHandler.
 */
@ActivityScope
@Component(modules = OrderModule.class, dependencies = AppComponent.class)
public interface OrderComponent {
    /**
     * Overloads are chosen by the argument's static type, so each new screen needs its own inject
     * method here.
     */
    void inject(OrderListActivity activity);
    void inject(OrderDetailActivity activity);
    void inject(ConfirmOrderActivity activity);
    void inject(OrderEvaluateActivity activity);
    void inject(ChangeListActivity activity);
    void inject(ChangeDetailActivity activity);
    void inject(ApplyForActivity activity);
    void inject(LogisticsActivity activity);
    void inject(GoodsServiceActivity activity);
    void inject(OrderItemFragment fragment);
    void inject(EvaluateOrderListActivity activity);
    void inject(PayActivity activity);

}
