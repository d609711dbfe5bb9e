/*
 * Injects the ActionPresenter into a SeckillingItemListActivity, setting it through the parent
 * class's injector. Each injectMembers call asks the provider for a presenter again, and create is
 * a static shorthand for the constructor.
 */
package com.veltanix.youde.app.mvp.activities.ui.activity;

import com.veltanix.youde.app.mvp.activities.presenter.ActionPresenter;
import com.veltanix.youde.app.mvp.base.ListBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SeckillingItemListActivity_MembersInjector implements MembersInjector<SeckillingItemListActivity> {
	private final Provider<ActionPresenter> mPresenterProvider;

	public SeckillingItemListActivity_MembersInjector(Provider<ActionPresenter> mPresenterProvider) {
		this.mPresenterProvider = mPresenterProvider;
	}

	public static MembersInjector<SeckillingItemListActivity> create(Provider<ActionPresenter> mPresenterProvider) {
		return new SeckillingItemListActivity_MembersInjector(mPresenterProvider);
	}

	@Override
	public void injectMembers(SeckillingItemListActivity instance) {
		ListBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
	}
}
