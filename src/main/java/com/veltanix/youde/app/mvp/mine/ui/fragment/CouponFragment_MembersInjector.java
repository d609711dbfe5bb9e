/*
 * Dagger members injector for CouponFragment. On each injectMembers call it gets a MyPresenter
 * from the provider and stores it through ListBaseFragment's presenter injection.
 */
package com.veltanix.youde.app.mvp.mine.ui.fragment;

import com.veltanix.youde.app.mvp.base.ListBaseFragment_MembersInjector;
import com.veltanix.youde.app.mvp.mine.presenter.MyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CouponFragment_MembersInjector implements MembersInjector<CouponFragment> {
  private final Provider<MyPresenter> mPresenterProvider;

  public CouponFragment_MembersInjector(Provider<MyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CouponFragment> create(Provider<MyPresenter> mPresenterProvider) {
    return new CouponFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CouponFragment instance) {
    // The provider is asked again for each fragment instance that is injected.
    ListBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
