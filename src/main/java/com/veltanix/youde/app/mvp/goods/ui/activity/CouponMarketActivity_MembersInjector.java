/*
 * Hands a GoodsPresenter from its provider to a CouponMarketActivity. The presenter field is
 * declared on the list base activity, so the assignment goes through
 * ListBaseActivity_MembersInjector.injectMPresenter; each injectMembers call asks the provider
 * once.
 */
package com.veltanix.youde.app.mvp.goods.ui.activity;

import com.veltanix.youde.app.mvp.base.ListBaseActivity_MembersInjector;
import com.veltanix.youde.app.mvp.goods.presenter.GoodsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CouponMarketActivity_MembersInjector implements MembersInjector<CouponMarketActivity> {
  private final Provider<GoodsPresenter> mPresenterProvider;

  public CouponMarketActivity_MembersInjector(Provider<GoodsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CouponMarketActivity> create(
      Provider<GoodsPresenter> mPresenterProvider) {
    return new CouponMarketActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CouponMarketActivity instance) {
    ListBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
