/*
 * Sets AddressListActivity's presenter for Dagger. injectMembers fetches a value from the provider
 * on each call and passes it to the base activity's injector.
 */
package com.veltanix.youde.app.mvp.address.ui.actiity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.veltanix.youde.app.mvp.address.presenter.AddressPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Members injector for {@link AddressListActivity}
 *
 */
public final class AddressListActivity_MembersInjector implements MembersInjector<AddressListActivity> {
  private final Provider<AddressPresenter> mPresenterProvider;

  public AddressListActivity_MembersInjector(final Provider<AddressPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddressListActivity> create(final Provider<AddressPresenter> mPresenterProvider) {
    return new AddressListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(final AddressListActivity instance) {
    // Whether the same presenter is returned each time depends on the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
