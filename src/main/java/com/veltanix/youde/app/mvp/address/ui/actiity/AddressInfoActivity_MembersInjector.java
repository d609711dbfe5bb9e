/*
 * Injects AddressInfoActivity. It asks the presenter provider for an AddressPresenter and hands it
 * to the base activity's injector, which sets the activity's presenter field. The provider is
 * called once for each injectMembers call, and the create factory just wraps the constructor.
 */
package com.veltanix.youde.app.mvp.address.ui.actiity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.veltanix.youde.app.mvp.address.presenter.AddressPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressInfoActivity_MembersInjector implements MembersInjector<AddressInfoActivity> {
  private final Provider<AddressPresenter> mPresenterProvider;

  public AddressInfoActivity_MembersInjector(Provider<AddressPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddressInfoActivity> create(
      Provider<AddressPresenter> mPresenterProvider) {
    return new AddressInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddressInfoActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
