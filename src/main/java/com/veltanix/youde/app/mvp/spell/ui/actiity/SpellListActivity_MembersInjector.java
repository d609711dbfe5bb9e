/*
 * Gives SpellListActivity its presenter. create wraps a Provider of SpellPresenter, and
 * injectMembers takes one instance from it and stores it through ListBaseActivity's injector,
 * because the mPresenter field sits in that base class. This runs when the Dagger component's
 * inject(this) is called in setupActivityComponent.
 */
package com.veltanix.youde.app.mvp.spell.ui.actiity;

import com.veltanix.youde.app.mvp.base.ListBaseActivity_MembersInjector;
import com.veltanix.youde.app.mvp.spell.presenter.SpellPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpellListActivity_MembersInjector implements MembersInjector<SpellListActivity> {
  private final Provider<SpellPresenter> mPresenterProvider;

  public SpellListActivity_MembersInjector(Provider<SpellPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SpellListActivity> create(
      Provider<SpellPresenter> mPresenterProvider) {
    return new SpellListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SpellListActivity instance) {
    // The provider is asked once per call, so whether activities share a presenter depends on the
    // provider's scope.
    ListBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
