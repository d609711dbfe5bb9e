/*
 * Injects the HomePresenter into a PlayerActivity. The provider is kept from construction and
 * queried once per injectMembers call, and the result goes into the presenter field that
 * BaseActivity declares.
 */
package com.veltanix.youde.app.mvp.player;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.veltanix.youde.app.mvp.main.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayerActivity_MembersInjector implements MembersInjector<PlayerActivity> {
  private final Provider<HomePresenter> mPresenterProvider;

  public PlayerActivity_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PlayerActivity> create(Provider<HomePresenter> mPresenterProvider) {
    return new PlayerActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PlayerActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
