/*
 * Dagger members injector that sets the activity's presenter, taking a fresh value from the
 * provider on each injectMembers call and passing the assignment to the base activity's injector.
 */
package com.veltanix.youde.app.mvp.goods.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.veltanix.youde.app.mvp.goods.presenter.GoodsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsSpecificationActivity_MembersInjector implements MembersInjector<GoodsSpecificationActivity> {
  private final Provider<GoodsPresenter> mPresenterProvider;

  public GoodsSpecificationActivity_MembersInjector(Provider<GoodsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GoodsSpecificationActivity> create(
      Provider<GoodsPresenter> mPresenterProvider) {
    return new GoodsSpecificationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GoodsSpecificationActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
