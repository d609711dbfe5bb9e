/*
 * Model for the main screen that adds no data methods of its own. It only holds the injected Gson
 * and Application until onDestroy clears them.
 */
package com.veltanix.youde.app.mvp.main.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.veltanix.youde.app.mvp.main.contract.MainContract;

import javax.inject.Inject;

@ActivityScope
public class MainModel extends BaseModel implements MainContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public MainModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs first; after this method both fields are null, so nothing may read
        // them afterwards.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

}
