/*
 * Application subclass that builds the framework's AppComponent once in onCreate and returns it
 * from getAppComponent; before onCreate runs, the component is null.
 */
package com.veltanix.youde.app.app;

import android.app.Application;

import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;

public class MyApp extends Application implements App {
    private AppComponent mAppComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        mAppComponent = GlobalConfiguration.createAppComponent(this);
    }

    @Override
    public AppComponent getAppComponent() {
        return mAppComponent;
    }
}
