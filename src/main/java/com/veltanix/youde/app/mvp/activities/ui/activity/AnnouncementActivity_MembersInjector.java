/*
 * Gives an AnnouncementActivity its presenter. It takes an ActionPresenter from the provider and
 * hands it to BaseActivity_MembersInjector.injectMPresenter, because mPresenter is declared in
 * BaseActivity. Each injectMembers call fetches a fresh value from the provider.
 */
package com.veltanix.youde.app.mvp.activities.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.veltanix.youde.app.mvp.activities.presenter.ActionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnnouncementActivity_MembersInjector
    implements MembersInjector<AnnouncementActivity> {
  private final Provider<ActionPresenter> mPresenterProvider;

  public AnnouncementActivity_MembersInjector(Provider<ActionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AnnouncementActivity> create(
      Provider<ActionPresenter> mPresenterProvider) {
    return new AnnouncementActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AnnouncementActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
