/*
 * Supplies the activity's presenter: create wraps a Provider, and injectMembers takes a
 * GoodsPresenter from it on each call and passes it to
 * BaseActivity_MembersInjector.injectMPresenter for the given activity.
 */
package com.veltanix.youde.app.mvp.shoppingcart.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.veltanix.youde.app.mvp.goods.presenter.GoodsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpellOrderListActivity_MembersInjector
    implements MembersInjector<SpellOrderListActivity> {
  private final Provider<GoodsPresenter> mPresenterProvider;

  public SpellOrderListActivity_MembersInjector(Provider<GoodsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SpellOrderListActivity> create(
      Provider<GoodsPresenter> mPresenterProvider) {
    return new SpellOrderListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SpellOrderListActivity instance) {
    // get() is called per injection, so whether activities share one presenter depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
