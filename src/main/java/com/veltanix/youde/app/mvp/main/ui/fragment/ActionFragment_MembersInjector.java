/*
 * Dagger members injector for ActionFragment. It holds a provider of ActionPresenter, and on each
 * injectMembers call it takes a presenter from the provider and sets it as the fragment's
 * mPresenter through the base fragment's injector.
 */
package com.veltanix.youde.app.mvp.main.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.veltanix.youde.app.mvp.activities.presenter.ActionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActionFragment_MembersInjector implements MembersInjector<ActionFragment> {
  private final Provider<ActionPresenter> mPresenterProvider;

  public ActionFragment_MembersInjector(Provider<ActionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActionFragment> create(Provider<ActionPresenter> mPresenterProvider) {
    return new ActionFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActionFragment instance) {
    // Asks the provider for a presenter on every call.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
