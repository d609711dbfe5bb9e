/*
 * Feeds the login screen's Dagger graph with two things: the view passed to the constructor, and
 * the injected LoginModel exposed under the contract's model type.
 */
package com.veltanix.youde.app.mvp.login.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.veltanix.youde.app.mvp.login.contract.LoginContact;
import com.veltanix.youde.app.mvp.login.model.LoginModel;

import dagger.Module;
import dagger.Provides;

@Module
public class LoginModule {
    /**
     * Returned unchanged by provideLoginView, so every graph built from this module gets this same
     * view.
     */
    private LoginContact.View view;

    /**
     * 构建LoginModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public LoginModule(LoginContact.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    LoginContact.View provideLoginView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    LoginContact.Model provideLoginModel(LoginModel model) {
        return model;
    }
}
