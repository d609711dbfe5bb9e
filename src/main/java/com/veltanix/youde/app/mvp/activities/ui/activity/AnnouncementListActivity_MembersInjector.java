/*
 * Sets the presenter on an AnnouncementListActivity. It fetches an ActionPresenter from the
 * provider and passes it to BaseActivity_MembersInjector.injectMPresenter, since the mPresenter
 * field belongs to BaseActivity. create wraps the provider, and each injectMembers call obtains a
 * fresh value from it.
 */
package com.veltanix.youde.app.mvp.activities.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.veltanix.youde.app.mvp.activities.presenter.ActionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnnouncementListActivity_MembersInjector
    implements MembersInjector<AnnouncementListActivity> {
  private final Provider<ActionPresenter> mPresenterProvider;

  public AnnouncementListActivity_MembersInjector(Provider<ActionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AnnouncementListActivity> create(
      Provider<ActionPresenter> mPresenterProvider) {
    return new AnnouncementListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AnnouncementListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
