/*
 * Supplies a DescribeActivity's presenter for Dagger. On each call, injectMembers asks the stored
 * provider for a presenter and hands it to the BaseActivity injector, which assigns it to the
 * activity.
 */
package com.veltanix.youde.app.mvp.activities.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.veltanix.youde.app.mvp.activities.presenter.ActionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DescribeActivity_MembersInjector implements MembersInjector<DescribeActivity> {
    private final Provider<ActionPresenter> mPresenterProvider;

    public DescribeActivity_MembersInjector(Provider<ActionPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<DescribeActivity> create(Provider<ActionPresenter> mPresenterProvider) {
        return new DescribeActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(DescribeActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
