/*
 * Wires the login screens: initialize builds a LoginPresenter from the module's model and view
 * providers and the AppComponent's RxErrorHandler, with LoginModel built from the AppComponent's
 * repository manager. DoubleCheck wraps the model, view and presenter providers, so each is made
 * once per component instance. The four inject overloads, for LoginActivity, CaptchaActvity,
 * LaunchActivity and PwdActivity, all set the BaseActivity presenter field from that one provider.
 */
package com.veltanix.youde.app.mvp.login.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.veltanix.youde.app.mvp.login.contract.LoginContact;
import com.veltanix.youde.app.mvp.login.di.module.LoginModule;
import com.veltanix.youde.app.mvp.login.di.module.LoginModule_ProvideLoginModelFactory;
import com.veltanix.youde.app.mvp.login.di.module.LoginModule_ProvideLoginViewFactory;
import com.veltanix.youde.app.mvp.login.model.LoginModel;
import com.veltanix.youde.app.mvp.login.model.LoginModel_Factory;
import com.veltanix.youde.app.mvp.login.presenter.LoginPresenter;
import com.veltanix.youde.app.mvp.login.presenter.LoginPresenter_Factory;
import com.veltanix.youde.app.mvp.login.ui.actiity.CaptchaActvity;
import com.veltanix.youde.app.mvp.login.ui.actiity.LaunchActivity;
import com.veltanix.youde.app.mvp.login.ui.actiity.LoginActivity;
import com.veltanix.youde.app.mvp.login.ui.actiity.PwdActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Built through builder() with a LoginModule and an AppComponent; one instance holds one
 * presenter.
 */
public final class DaggerLoginComponent implements LoginComponent {
  /**
   * Reads the AppComponent on every get(); it is reached only through the memoized model provider.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<LoginModel> loginModelProvider;

  private Provider<LoginContact.Model> provideLoginModelProvider;

  private Provider<LoginContact.View> provideLoginViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<LoginPresenter> loginPresenterProvider;

  /**
   * Reachable only from Builder.build().
   */
  private DaggerLoginComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are created in dependency order because each field is read as an argument by a later
   * line; reordering would pass null into a factory.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.loginModelProvider =
        DoubleCheck.provider(LoginModel_Factory.create(repositoryManagerProvider));
    this.provideLoginModelProvider =
        DoubleCheck.provider(
            LoginModule_ProvideLoginModelFactory.create(builder.loginModule, loginModelProvider));
    // The view comes from the module alone, with no AppComponent input.
    this.provideLoginViewProvider =
        DoubleCheck.provider(LoginModule_ProvideLoginViewFactory.create(builder.loginModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    // rxErrorHandlerProvider is not memoized, so the AppComponent is asked once per presenter
    // creation, which DoubleCheck limits to one.
    this.loginPresenterProvider =
        DoubleCheck.provider(
            LoginPresenter_Factory.create(
                provideLoginModelProvider,
                provideLoginViewProvider,
                rxErrorHandlerProvider));
  }

  /**
   * If one component instance injects several of these activities, they all get the same
   * LoginPresenter, tied to the single view the module provides; separate screens need separate
   * components to get separate presenters.
   */
  @Override
  public void inject(LoginActivity activity) {
    injectLoginActivity(activity);
  }

  @Override
  public void inject(CaptchaActvity activity) {
    injectCaptchaActvity(activity);
  }

  @Override
  public void inject(LaunchActivity activity) {
    injectLaunchActivity(activity);
  }

  @Override
  public void inject(PwdActivity activity) {
    injectPwdActivity(activity);
  }

  /**
   * The first get() here builds the whole chain, so a null from the AppComponent surfaces during
   * the first inject, not at build.
   */
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, loginPresenterProvider.get());
    return instance;
  }

  private CaptchaActvity injectCaptchaActvity(CaptchaActvity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, loginPresenterProvider.get());
    return instance;
  }

  private LaunchActivity injectLaunchActivity(LaunchActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, loginPresenterProvider.get());
    return instance;
  }

  private PwdActivity injectPwdActivity(PwdActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, loginPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private LoginModule loginModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails with IllegalStateException naming the missing class unless both loginModule and
     * appComponent were given first.
     */
    public LoginComponent build() {
      if (loginModule == null) {
        throw new IllegalStateException(LoginModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }

    public Builder loginModule(LoginModule loginModule) {
      // Rejects null at once with NullPointerException, and a later call replaces the stored
      // module.
      this.loginModule = Preconditions.checkNotNull(loginModule);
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
      // Preconditions turns a null result into a NullPointerException with this message.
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
