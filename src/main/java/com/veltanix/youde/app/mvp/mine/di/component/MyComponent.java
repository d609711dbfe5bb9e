/*
 * Declares an activity-scoped Dagger component that fills the injected fields of six activities
 * and four fragments. It draws on the bindings of MyModule plus what AppComponent exposes. Since
 * AppComponent is a dependency, a builder for it must be handed an AppComponent before build, as
 * MyCouponActivity does in setupActivityComponent.
 */
package com.veltanix.youde.app.mvp.mine.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.veltanix.youde.app.mvp.main.ui.fragment.MineFragment;
import com.veltanix.youde.app.mvp.mine.di.module.MyModule;
import com.veltanix.youde.app.mvp.mine.ui.activity.MyBrowseActivity;
import com.veltanix.youde.app.mvp.mine.ui.activity.MyCouponActivity;
import com.veltanix.youde.app.mvp.mine.ui.activity.MyInfoActivity;
import com.veltanix.youde.app.mvp.mine.ui.activity.MyIntegralActivity;
import com.veltanix.youde.app.mvp.mine.ui.activity.MyPrizaActivity;
import com.veltanix.youde.app.mvp.mine.ui.activity.SetActivity;
import com.veltanix.youde.app.mvp.mine.ui.fragment.CouponFragment;
import com.veltanix.youde.app.mvp.mine.ui.fragment.IntegralFragment;
import com.veltanix.youde.app.mvp.mine.ui.fragment.PrizaFragment;

import dagger.Component;

/**
 * ActivityScope bindings are kept once per component instance, so each screen that builds its own
 * component gets its own copies.
 */
@ActivityScope
@Component(modules = MyModule.class, dependencies = AppComponent.class)
public interface MyComponent {
    void inject(MineFragment fragment);

    void inject(PrizaFragment fragment);

    void inject(MyBrowseActivity activity);

    void inject(MyIntegralActivity activity);

    void inject(SetActivity activity);

    void inject(MyInfoActivity activity);

    void inject(MyCouponActivity activity);

    void inject(MyPrizaActivity activity);

    void inject(CouponFragment fragment);

    void inject(IntegralFragment fragment);
}
