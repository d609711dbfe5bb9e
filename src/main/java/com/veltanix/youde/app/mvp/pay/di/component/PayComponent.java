/*
 * Joins PayModule and the shared AppComponent so the three pay screens can be injected, with
 * objects scoped to one activity's lifetime.
 */
package com.veltanix.youde.app.mvp.pay.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.veltanix.youde.app.mvp.pay.di.module.PayModule;
import com.veltanix.youde.app.mvp.pay.ui.activity.PayStatusActivity;
import com.veltanix.youde.app.mvp.pay.ui.activity.ReapalSignActivity;
import com.veltanix.youde.app.mvp.pay.ui.activity.ReapalVerifyActivity;

import dagger.Component;

/**
 * ================================================
 * 这是一个注解Dagger2的component注释在interface上，Dagger2会自动生成DaggerPayComponent这个类
 * ================================================
 */
@Component(modules = PayModule.class, dependencies = AppComponent.class)
@ActivityScope//请注意命名空间
public interface PayComponent {
    /**
     * There is one overload per screen type, so a new screen that needs injection needs its own
     * overload here.
     */
    void inject(PayStatusActivity activity);
    void inject(ReapalVerifyActivity activity);
    void inject(ReapalSignActivity activity);
}
