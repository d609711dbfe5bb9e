// Stands in for the MVPArms framework's BaseFragment (support Fragment), written from the app's subclasses.
package com.jess.arms.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.utils.ArmsUtils;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Inject;

public abstract class BaseFragment<P extends IPresenter> extends Fragment implements Lifecycleable {
    @Inject
    @Nullable
    protected P mPresenter;
    private Unbinder mUnbinder;
    /**
     * Emits only from onDestroyView, so a bound stream runs until the view goes; MVPArms binds
     * through RxLifecycle instead, which ends a stream at the event opposite the one it began in,
     * such as onPause for onResume.
     */
    private final PublishSubject<Object> mLifecycleEnd = PublishSubject.create();

    public abstract void setupFragmentComponent(@NonNull AppComponent appComponent);

    /**
     * Returns the fragment's view; it is bound right after.
     */
    public abstract View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    /**
     * Runs once the view is bound and the activity is created.
     */
    public abstract void initData(@Nullable Bundle savedInstanceState);

    public abstract void setData(@Nullable Object data);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupFragmentComponent(ArmsUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = initView(inflater, container, savedInstanceState);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData(savedInstanceState);
    }

    @Override
    public Observable<Object> lifecycleEnd() {
        return mLifecycleEnd;
    }

    @Override
    public void onDestroyView() {
        // Bound streams end first, while their views are still bound.
        mLifecycleEnd.onNext(this);
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        super.onDestroy();
    }
}
