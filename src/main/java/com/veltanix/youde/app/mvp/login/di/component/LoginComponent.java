/*
 * Dagger component that injects four login-related activities, drawing bindings from LoginModule
 * and from the app-wide component it depends on.
 */
package com.veltanix.youde.app.mvp.login.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.veltanix.youde.app.mvp.login.di.module.LoginModule;
import com.veltanix.youde.app.mvp.login.ui.actiity.CaptchaActvity;
import com.veltanix.youde.app.mvp.login.ui.actiity.LaunchActivity;
import com.veltanix.youde.app.mvp.login.ui.actiity.LoginActivity;
import com.veltanix.youde.app.mvp.login.ui.actiity.PwdActivity;

import dagger.Component;

/**
 * Under this scope, each ActivityScope binding, such as LoginModel, is created once per component
 * instance.
 */
@ActivityScope
@Component(modules = LoginModule.class, dependencies = AppComponent.class)
public interface LoginComponent {

    void inject(LoginActivity loginActivity);

    void inject(CaptchaActvity captchaActvity);

    void inject(LaunchActivity launchActivity);

    void inject(PwdActivity pwdActivity);
}
