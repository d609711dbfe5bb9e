/*
 * Sets the RxErrorHandler field of an existing IndianaJonesPresenter. injectMembers does this with
 * a value taken from the held provider, while the static injectMErrorHandle takes the value
 * directly; the presenter factory calls the static form.
 */
package com.veltanix.youde.app.mvp.indianajones.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class IndianaJonesPresenter_MembersInjector implements MembersInjector<IndianaJonesPresenter> {
  private final Provider<RxErrorHandler> mErrorHandleProvider;

  public IndianaJonesPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandleProvider) {
    this.mErrorHandleProvider = mErrorHandleProvider;
  }

  public static MembersInjector<IndianaJonesPresenter> create(Provider<RxErrorHandler> mErrorHandleProvider) {
    return new IndianaJonesPresenter_MembersInjector(mErrorHandleProvider);
  }

  @Override
  public void injectMembers(IndianaJonesPresenter instance) {
    injectMErrorHandle(instance, mErrorHandleProvider.get());
  }

  /**
   * Writes the package-visible field directly, so it overwrites any handler already set on that
   * instance.
   */
  public static void injectMErrorHandle(IndianaJonesPresenter instance, RxErrorHandler mErrorHandle) {
    instance.mErrorHandle = mErrorHandle;
  }
}
