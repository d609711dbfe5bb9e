/*
 * Dagger members injector for IntegralFragment. injectMembers takes a MyPresenter from the
 * provider and stores it through ListBaseFragment's presenter injection.
 */
package com.veltanix.youde.app.mvp.mine.ui.fragment;

import com.veltanix.youde.app.mvp.base.ListBaseFragment_MembersInjector;
import com.veltanix.youde.app.mvp.mine.presenter.MyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntegralFragment_MembersInjector implements MembersInjector<IntegralFragment> {
  private final Provider<MyPresenter> mPresenterProvider;

  public IntegralFragment_MembersInjector(Provider<MyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<IntegralFragment> create(Provider<MyPresenter> mPresenterProvider) {
    return new IntegralFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(IntegralFragment instance) {
    // The provider is asked again for each injected fragment.
    ListBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
