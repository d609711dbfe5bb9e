// Stands in for the MVPArms framework's generated app component: builds the app-wide pieces from the app's configuration.
package com.jess.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

public class DefaultAppComponent implements AppComponent {
    private final Application mApplication;
    private final Gson mGson;
    private final IRepositoryManager mRepositoryManager;
    private final RxErrorHandler mRxErrorHandler;

    public DefaultAppComponent(Application application, String baseUrl, Gson gson, ResponseErrorListener listener) {
        this.mApplication = application;
        this.mGson = gson;
        this.mRepositoryManager = new RepositoryManager(baseUrl, gson);
        this.mRxErrorHandler = new RxErrorHandler(application, listener);
    }

    @Override
    public IRepositoryManager repositoryManager() {
        return mRepositoryManager;
    }

    @Override
    public RxErrorHandler rxErrorHandler() {
        return mRxErrorHandler;
    }

    @Override
    public Gson gson() {
        return mGson;
    }

    @Override
    public Application application() {
        return mApplication;
    }
}
