/*
 * Supplies a FullGiveawayActivity's presenter for Dagger. Each injectMembers call takes one
 * presenter from the stored provider and passes it to the ListBaseActivity injector, which assigns
 * it to the activity. Only the presenter is injected through this class.
 */
package com.veltanix.youde.app.mvp.activities.ui.activity;

import com.veltanix.youde.app.mvp.activities.presenter.ActionPresenter;
import com.veltanix.youde.app.mvp.base.ListBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FullGiveawayActivity_MembersInjector implements MembersInjector<FullGiveawayActivity> {
    private final Provider<ActionPresenter> mPresenterProvider;

    public FullGiveawayActivity_MembersInjector(Provider<ActionPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<FullGiveawayActivity> create(Provider<ActionPresenter> mPresenterProvider) {
        return new FullGiveawayActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(FullGiveawayActivity instance) {
        ListBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
