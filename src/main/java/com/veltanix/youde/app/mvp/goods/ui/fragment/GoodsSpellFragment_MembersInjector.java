/*
 * Dagger members injector for GoodsSpellFragment: it keeps a presenter provider and, on
 * injectMembers, takes a presenter from it and passes it to BaseFragment's injector, which assigns
 * the fragment's presenter field.
 */
package com.veltanix.youde.app.mvp.goods.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.veltanix.youde.app.mvp.goods.presenter.GoodsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsSpellFragment_MembersInjector implements MembersInjector<GoodsSpellFragment> {
  private final Provider<GoodsPresenter> mPresenterProvider;

  public GoodsSpellFragment_MembersInjector(Provider<GoodsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GoodsSpellFragment> create(Provider<GoodsPresenter> mPresenterProvider) {
    return new GoodsSpellFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GoodsSpellFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
