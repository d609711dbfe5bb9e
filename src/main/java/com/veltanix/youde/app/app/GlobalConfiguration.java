package com.veltanix.youde.app.app;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.component.DefaultAppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.veltanix.youde.app.mvp.api.Api;

/**
 * The app's configuration of the framework: the server address, the Gson and what a failed
 * request tells the user.
 */
public final class GlobalConfiguration {

    private GlobalConfiguration() {
    }

    /**
     * The server is Api.APP_DOMAIN unless the system property "api.domain" names another
     * (e.g. "http://127.0.0.1:8080/", ending in "/").
     */
    public static String baseUrl() {
        return System.getProperty("api.domain", Api.APP_DOMAIN);
    }

    static AppComponent createAppComponent(Application application) {
        return new DefaultAppComponent(application, baseUrl(), new Gson(),
                (context, t) -> ArmsUtils.makeText(context, "网络请求失败，请稍后重试"));
    }
}
