/*
 * Injects the order presenter into an OrderItemFragment. On each injectMembers call it asks the
 * provider given at creation for an OrderPresenter, then stores it through the ListBaseFragment
 * injector, which owns the mPresenter field.
 */
package com.veltanix.youde.app.mvp.order.ui.fragment;

import com.veltanix.youde.app.mvp.base.ListBaseFragment_MembersInjector;
import com.veltanix.youde.app.mvp.order.presenter.OrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderItemFragment_MembersInjector implements MembersInjector<OrderItemFragment> {
  private final Provider<OrderPresenter> mPresenterProvider;

  public OrderItemFragment_MembersInjector(Provider<OrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderItemFragment> create(Provider<OrderPresenter> mPresenterProvider) {
    return new OrderItemFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderItemFragment instance) {
    ListBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
