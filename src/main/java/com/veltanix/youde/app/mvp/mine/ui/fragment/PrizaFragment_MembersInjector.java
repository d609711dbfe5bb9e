/*
 * Dagger members injector for PrizaFragment. injectMembers takes a MyPresenter from the provider
 * and stores it through the arms BaseFragment presenter injection, because PrizaFragment extends
 * BaseFragment directly.
 */
package com.veltanix.youde.app.mvp.mine.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.veltanix.youde.app.mvp.mine.presenter.MyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrizaFragment_MembersInjector implements MembersInjector<PrizaFragment> {
  private final Provider<MyPresenter> mPresenterProvider;

  public PrizaFragment_MembersInjector(Provider<MyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PrizaFragment> create(Provider<MyPresenter> mPresenterProvider) {
    return new PrizaFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PrizaFragment instance) {
    // The provider is asked again for each injected fragment.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
