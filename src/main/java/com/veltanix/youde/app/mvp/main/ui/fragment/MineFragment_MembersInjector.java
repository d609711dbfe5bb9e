/*
 * Injects MineFragment's presenter. It keeps the MyPresenter provider given to the constructor or
 * to create, and injectMembers takes one instance from that provider and passes it to the
 * base-fragment injector, which assigns the fragment's mPresenter.
 */
package com.veltanix.youde.app.mvp.main.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.veltanix.youde.app.mvp.mine.presenter.MyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineFragment_MembersInjector implements MembersInjector<MineFragment> {
  private final Provider<MyPresenter> mPresenterProvider;

  public MineFragment_MembersInjector(Provider<MyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MineFragment> create(Provider<MyPresenter> mPresenterProvider) {
    return new MineFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MineFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
