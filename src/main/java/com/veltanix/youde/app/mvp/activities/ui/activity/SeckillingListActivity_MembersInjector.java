/*
 * Injects the ActionPresenter into a SeckillingListActivity through BaseActivity's injector,
 * matching the class it extends. A new presenter is requested from the provider on every
 * injectMembers call, and create simply wraps the constructor.
 */
package com.veltanix.youde.app.mvp.activities.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.veltanix.youde.app.mvp.activities.presenter.ActionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SeckillingListActivity_MembersInjector implements MembersInjector<SeckillingListActivity> {
	private final Provider<ActionPresenter> mPresenterProvider;

	public SeckillingListActivity_MembersInjector(Provider<ActionPresenter> mPresenterProvider) {
		this.mPresenterProvider = mPresenterProvider;
	}

	public static MembersInjector<SeckillingListActivity> create(Provider<ActionPresenter> mPresenterProvider) {
		return new SeckillingListActivity_MembersInjector(mPresenterProvider);
	}

	@Override
	public void injectMembers(SeckillingListActivity instance) {
		BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
	}

}
