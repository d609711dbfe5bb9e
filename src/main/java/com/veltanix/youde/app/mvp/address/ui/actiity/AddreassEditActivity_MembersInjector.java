/*
 * Injects AddreassEditActivity. It asks the presenter provider for an AddressPresenter and hands
 * it to the base activity's injector, which sets the activity's presenter field. The provider is
 * called once for each injectMembers call, and the create factory just wraps the constructor.
 */
package com.veltanix.youde.app.mvp.address.ui.actiity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.veltanix.youde.app.mvp.address.presenter.AddressPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddreassEditActivity_MembersInjector implements MembersInjector<AddreassEditActivity> {
  private final Provider<AddressPresenter> mPresenterProvider;

  public AddreassEditActivity_MembersInjector(Provider<AddressPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddreassEditActivity> create(
      Provider<AddressPresenter> mPresenterProvider) {
    return new AddreassEditActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddreassEditActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
