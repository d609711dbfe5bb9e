/*
 * Gives a ShoppingCartFragment its ShoppingPresenter. Each injectMembers call takes one value from
 * the provider and stores it through BaseFragment_MembersInjector.injectMPresenter, which sets the
 * fragment's mPresenter field.
 */
package com.veltanix.youde.app.mvp.main.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.veltanix.youde.app.mvp.shoppingcart.presenter.ShoppingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShoppingCartFragment_MembersInjector implements MembersInjector<ShoppingCartFragment> {
  /**
   * Holds the provider given at construction, and every injectMembers call reads from it.
   */
  private final Provider<ShoppingPresenter> mPresenterProvider;

  public ShoppingCartFragment_MembersInjector(Provider<ShoppingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShoppingCartFragment> create(
      Provider<ShoppingPresenter> mPresenterProvider) {
    return new ShoppingCartFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ShoppingCartFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
