/*
 * Dagger members injector for SpellProgressActivity: it holds a SpellPresenter provider and, on
 * injectMembers, sets the activity's presenter through BaseActivity_MembersInjector.
 */
package com.veltanix.youde.app.mvp.spell.ui.actiity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.veltanix.youde.app.mvp.spell.presenter.SpellPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpellProgressActivity_MembersInjector 
    implements MembersInjector<SpellProgressActivity> {
  private final Provider<SpellPresenter> mPresenterProvider;
 
  public SpellProgressActivity_MembersInjector(Provider<SpellPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SpellProgressActivity> create(Provider<SpellPresenter> mPresenterProvider) {  
      return new SpellProgressActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SpellProgressActivity instance) {
    // Asks the provider on every call; whether that yields a fresh or shared presenter depends on
    // the provider's binding.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
