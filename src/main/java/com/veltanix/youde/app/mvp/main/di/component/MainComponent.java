/*
 * Dagger component that joins MainModule with AppComponent under activity scope. The same graph
 * definition injects both MainActivity and WebViewAcivity, so both draw on MainModule's bindings.
 */
package com.veltanix.youde.app.mvp.main.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.veltanix.youde.app.mvp.common.WebViewAcivity;
import com.veltanix.youde.app.mvp.main.di.module.MainModule;
import com.veltanix.youde.app.mvp.main.ui.activity.MainActivity;

import dagger.Component;

@ActivityScope
@Component(modules= MainModule.class,dependencies = AppComponent.class)
public interface MainComponent {
    void inject(MainActivity mainActivity);

    void inject(WebViewAcivity webViewAcivity);
}
