/*
 * Injects a MyBrowseActivity by taking one MyPresenter from the provider on each injectMembers
 * call and passing it to BaseActivity's presenter injection.
 */
package com.veltanix.youde.app.mvp.mine.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.veltanix.youde.app.mvp.mine.presenter.MyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyBrowseActivity_MembersInjector implements MembersInjector<MyBrowseActivity> {
    /**
     * Stored at construction and queried only when injectMembers runs.
     */
    private final Provider<MyPresenter> mPresenterProvider;

    public MyBrowseActivity_MembersInjector(Provider<MyPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<MyBrowseActivity> create(Provider<MyPresenter> mPresenterProvider) {
        return new MyBrowseActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(MyBrowseActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
