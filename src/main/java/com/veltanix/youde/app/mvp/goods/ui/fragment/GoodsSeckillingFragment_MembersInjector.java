/*
 * Injects the fragment's presenter. create wraps a provider, and each injectMembers call takes one
 * GoodsPresenter from it and passes it, with the fragment, to
 * BaseFragment_MembersInjector.injectMPresenter.
 */
package com.veltanix.youde.app.mvp.goods.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.veltanix.youde.app.mvp.goods.presenter.GoodsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsSeckillingFragment_MembersInjector implements MembersInjector<GoodsSeckillingFragment> {
  /**
   * A provider is held instead of a presenter, so each injection gets whatever the provider
   * returns at that moment.
   */
  private final Provider<GoodsPresenter> mPresenterProvider;

  public GoodsSeckillingFragment_MembersInjector(Provider<GoodsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GoodsSeckillingFragment> create(
      Provider<GoodsPresenter> mPresenterProvider) {
    return new GoodsSeckillingFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GoodsSeckillingFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
