/*
 * Dagger component that builds the pay presenter graph and injects it into PayStatusActivity,
 * ReapalVerifyActivity and ReapalSignActivity. initialize chains providers: the app's repository
 * manager feeds PayModel, which PayModule exposes as the contract model; the module also supplies
 * the view, and the app's error handler joins both in PayPresenter. Each DoubleCheck provider
 * caches its first value, so every activity injected through one component instance gets the same
 * presenter. build needs both the module and the AppComponent set first.
 */
package com.veltanix.youde.app.mvp.pay.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.veltanix.youde.app.mvp.pay.contract.PayContract;
import com.veltanix.youde.app.mvp.pay.di.module.PayModule;
import com.veltanix.youde.app.mvp.pay.di.module.PayModule_ProvidePayModelFactory;
import com.veltanix.youde.app.mvp.pay.di.module.PayModule_ProvidePayViewFactory;
import com.veltanix.youde.app.mvp.pay.model.PayModel;
import com.veltanix.youde.app.mvp.pay.model.PayModel_Factory;
import com.veltanix.youde.app.mvp.pay.presenter.PayPresenter;
import com.veltanix.youde.app.mvp.pay.presenter.PayPresenter_Factory;
import com.veltanix.youde.app.mvp.pay.ui.activity.PayStatusActivity;
import com.veltanix.youde.app.mvp.pay.ui.activity.ReapalSignActivity;
import com.veltanix.youde.app.mvp.pay.ui.activity.ReapalVerifyActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Built through builder() with a PayModule and an AppComponent; one instance holds one presenter.
 */
public final class DaggerPayComponent implements PayComponent {
  /**
   * Asks the AppComponent afresh on every get rather than caching.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<PayModel> payModelProvider;

  private Provider<PayContract.Model> providePayModelProvider;

  private Provider<PayContract.View> providePayViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  /**
   * Cached by DoubleCheck, so all three inject methods share one PayPresenter per component
   * instance.
   */
  private Provider<PayPresenter> payPresenterProvider;

  private DaggerPayComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Each factory below takes providers created above it, so these steps must keep this order.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.payModelProvider =
        DoubleCheck.provider(PayModel_Factory.create(repositoryManagerProvider));
    this.providePayModelProvider =
        DoubleCheck.provider(
            PayModule_ProvidePayModelFactory.create(builder.payModule, payModelProvider));
    this.providePayViewProvider =
        DoubleCheck.provider(PayModule_ProvidePayViewFactory.create(builder.payModule));
    // Like the repository provider, this one reads the AppComponent on each get with no caching.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.payPresenterProvider =
        DoubleCheck.provider(
            PayPresenter_Factory.create(
                providePayModelProvider,
                providePayViewProvider,
                rxErrorHandlerProvider));
  }

  @Override
  public void inject(PayStatusActivity activity) {
    injectPayStatusActivity(activity);
  }

  @Override
  public void inject(ReapalVerifyActivity activity) {
    injectReapalVerifyActivity(activity);
  }

  @Override
  public void inject(ReapalSignActivity activity) {
    injectReapalSignActivity(activity);
  }

  private PayStatusActivity injectPayStatusActivity(PayStatusActivity instance) {
    // The first get builds the presenter; later calls, for any of the three activities, return
    // that same one.
    BaseActivity_MembersInjector.injectMPresenter(instance, payPresenterProvider.get());
    return instance;
  }

  private ReapalVerifyActivity injectReapalVerifyActivity(ReapalVerifyActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, payPresenterProvider.get());
    return instance;
  }

  private ReapalSignActivity injectReapalSignActivity(ReapalSignActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, payPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private PayModule payModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails with IllegalStateException naming whichever dependency is unset, checking the module
     * before the AppComponent.
     */
    public PayComponent build() {
      if (payModule == null) {
        throw new IllegalStateException(PayModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPayComponent(this);
    }

    public Builder payModule(PayModule payModule) {
      // Null is rejected here with a NullPointerException, before build ever runs.
      this.payModule = Preconditions.checkNotNull(payModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Throws NullPointerException with this message if the app component yields null.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
