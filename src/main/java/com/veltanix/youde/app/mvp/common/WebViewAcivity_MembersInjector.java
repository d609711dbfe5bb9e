/*
 * Dagger members injector for WebViewAcivity. It keeps a Provider of MainPresenter, and each
 * injectMembers call takes a value from that provider and passes it to the base activity's
 * presenter injection. create is a static factory that wraps the same constructor.
 */
package com.veltanix.youde.app.mvp.common;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.veltanix.youde.app.mvp.main.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewAcivity_MembersInjector implements MembersInjector<WebViewAcivity> {
  private final Provider<MainPresenter> mPresenterProvider;

  public WebViewAcivity_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WebViewAcivity> create(
      Provider<MainPresenter> mPresenterProvider) {
    return new WebViewAcivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WebViewAcivity instance) {
    // The presenter is stored through the base activity's injector, so the field it fills is
    // declared on the base class.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
