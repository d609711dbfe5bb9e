/*
 * Builds an IndianaJonesPresenter for injection. get() constructs it from the model and view
 * providers, then sets its error handler through IndianaJonesPresenter_MembersInjector, so the
 * presenter is complete before it is returned. create wraps the three providers in a new factory,
 * and each get() asks each provider for a value again.
 */
package com.veltanix.youde.app.mvp.indianajones.presenter;

import com.veltanix.youde.app.mvp.indianajones.contract.IndianaJonesContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public  final class IndianaJonesPresenter_Factory implements Factory<IndianaJonesPresenter> {
  private final Provider<IndianaJonesContract.Model> modelProvider;

  private final Provider<IndianaJonesContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandleProvider;

  public IndianaJonesPresenter_Factory(
       Provider<IndianaJonesContract.Model> modelProvider,
      Provider<IndianaJonesContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandleProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandleProvider = mErrorHandleProvider;
  }

  @Override
  public IndianaJonesPresenter get() {
    IndianaJonesPresenter instance =
        new IndianaJonesPresenter(modelProvider.get(), rootViewProvider.get());
    // Constructor injection comes first and field injection second, so the presenter's error
    // handler is unset between these two lines.
    IndianaJonesPresenter_MembersInjector.injectMErrorHandle(instance, mErrorHandleProvider.get());
    return instance;
  }

  public static  IndianaJonesPresenter_Factory create(
      Provider<IndianaJonesContract.Model> modelProvider,
      Provider<IndianaJonesContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandleProvider) {
    return new IndianaJonesPresenter_Factory(modelProvider, rootViewProvider, mErrorHandleProvider);
  }

  /**
   * Only runs the constructor, so mErrorHandle stays unset until injectMErrorHandle is called on
   * the result.
   */
  public static IndianaJonesPresenter newIndianaJonesPresenter(
      IndianaJonesContract.Model model, IndianaJonesContract.View rootView) {
    return new IndianaJonesPresenter(model, rootView);
  }
}
