/*
 * Gives MySpellActivity its presenter. create wraps a Provider of SpellPresenter, and
 * injectMembers takes one instance from it and stores it in the activity's mPresenter through the
 * base-class injector. This runs when inject(this) is called on the Dagger component in
 * setupActivityComponent.
 */
package com.veltanix.youde.app.mvp.spell.ui.actiity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.veltanix.youde.app.mvp.spell.presenter.SpellPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MySpellActivity_MembersInjector implements MembersInjector<MySpellActivity> {
  private final Provider<SpellPresenter> mPresenterProvider;

  public MySpellActivity_MembersInjector(Provider<SpellPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MySpellActivity> create(
      Provider<SpellPresenter> mPresenterProvider) {
    return new MySpellActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MySpellActivity instance) {
    // The provider is asked once per call, so whether activities share a presenter depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
