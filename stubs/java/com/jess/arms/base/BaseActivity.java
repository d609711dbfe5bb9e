// Stands in for the MVPArms framework's BaseActivity (here a support FragmentActivity), written from the app's subclasses.
package com.jess.arms.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.utils.ArmsUtils;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Inject;

public abstract class BaseActivity<P extends IPresenter> extends FragmentActivity implements Lifecycleable {
    @Inject
    @Nullable
    protected P mPresenter;
    private Unbinder mUnbinder;
    private final PublishSubject<Object> mLifecycleEnd = PublishSubject.create();

    /**
     * Injects mPresenter (and what else the screen needs) from the app's component.
     */
    public abstract void setupActivityComponent(@NonNull AppComponent appComponent);

    /**
     * Runs before setContentView. Returns the layout id, or 0 if there is no layout to set.
     */
    public abstract int initView(@Nullable Bundle savedInstanceState);

    /**
     * Runs after the layout is set and bound.
     */
    public abstract void initData(@Nullable Bundle savedInstanceState);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActivityComponent(ArmsUtils.obtainAppComponentFromContext(this));
        int layoutResID = initView(savedInstanceState);
        if (layoutResID != 0) {
            setContentView(layoutResID);
            mUnbinder = ButterKnife.bind(this);
        }
        initData(savedInstanceState);
    }

    @Override
    public Observable<Object> lifecycleEnd() {
        return mLifecycleEnd;
    }

    @Override
    protected void onDestroy() {
        // Bound streams end first, while their views are still bound.
        mLifecycleEnd.onNext(this);
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        super.onDestroy();
    }
}
