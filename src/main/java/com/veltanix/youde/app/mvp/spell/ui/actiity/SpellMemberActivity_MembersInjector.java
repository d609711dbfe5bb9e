/*
 * Gives SpellMemberActivity its presenter. create wraps a Provider of SpellPresenter, and
 * injectMembers takes one instance from it and stores it in the activity's mPresenter through the
 * base-class injector. This runs when the Dagger component's inject(this) is called in
 * setupActivityComponent.
 */
package com.veltanix.youde.app.mvp.spell.ui.actiity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.veltanix.youde.app.mvp.spell.presenter.SpellPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpellMemberActivity_MembersInjector implements MembersInjector<SpellMemberActivity> {
  private final Provider<SpellPresenter> mPresenterProvider;

  public SpellMemberActivity_MembersInjector(Provider<SpellPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SpellMemberActivity> create(
      Provider<SpellPresenter> mPresenterProvider) {
    return new SpellMemberActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SpellMemberActivity instance) {
    // The provider is asked once per call, so whether activities share a presenter depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
