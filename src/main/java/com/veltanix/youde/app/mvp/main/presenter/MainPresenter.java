/*
 * Holds a MainContract model and view through BasePresenter and adds no behavior of its own;
 * Dagger builds it through the injected constructor.
 */
package com.veltanix.youde.app.mvp.main.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.veltanix.youde.app.mvp.main.contract.MainContract;

import javax.inject.Inject;

@ActivityScope
public class MainPresenter extends BasePresenter<MainContract.Model, MainContract.View> {

    @Inject
    public MainPresenter(MainContract.Model model, MainContract.View rootView) {
        super(model, rootView);
    }
}
