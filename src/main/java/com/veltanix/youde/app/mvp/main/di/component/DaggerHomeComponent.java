/*
 * Wires the home screen's graph and injects one presenter type into both HomeFragment and
 * PlayerActivity. initialize creates plain adapters that read the repository manager, Gson,
 * Application and error handler from AppComponent on each call. It feeds the first three into a
 * memoized HomeModel, exposes that through HomeModule as the contract model, and combines it with
 * the module's view and the error handler in a memoized HomePresenter. The Builder requires both
 * HomeModule and AppComponent.
 */
package com.veltanix.youde.app.mvp.main.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.veltanix.youde.app.mvp.main.contract.HomeContract;
import com.veltanix.youde.app.mvp.main.di.module.HomeModule;
import com.veltanix.youde.app.mvp.main.di.module.HomeModule_ProvideHomeModelFactory;
import com.veltanix.youde.app.mvp.main.di.module.HomeModule_ProvideHomeViewFactory;
import com.veltanix.youde.app.mvp.main.model.HomeModel;
import com.veltanix.youde.app.mvp.main.model.HomeModel_Factory;
import com.veltanix.youde.app.mvp.main.presenter.HomePresenter;
import com.veltanix.youde.app.mvp.main.presenter.HomePresenter_Factory;
import com.veltanix.youde.app.mvp.main.ui.fragment.HomeFragment;
import com.veltanix.youde.app.mvp.player.PlayerActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Built through builder() with a HomeModule and an AppComponent; HomeModel also gets Gson and the
 * Application from AppComponent.
 */
public final class DaggerHomeComponent implements HomeComponent {
  /**
   * An unmemoized adapter; because HomeModel is memoized, its get() runs once per component
   * instance.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private Provider<HomeModel> homeModelProvider;

  private Provider<HomeContract.Model> provideHomeModelProvider;

  private Provider<HomeContract.View> provideHomeViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<HomePresenter> homePresenterProvider;

  private DaggerHomeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment follows dependencies: gsonProvider and applicationProvider must exist before
   * HomeModel_Factory.create receives them, or the factory would hold null and fail on its first
   * get().
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // Memoized, so there is one HomeModel per component, and its Gson and Application are fetched
    // from AppComponent once, when it is first created.
    this.homeModelProvider =
        DoubleCheck.provider(HomeModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideHomeModelProvider =
        DoubleCheck.provider(
            HomeModule_ProvideHomeModelFactory.create(builder.homeModule, homeModelProvider));
    // The view provider returns the object HomeModule was built with, and memoizing it fixes that
    // reference for the component's life.
    this.provideHomeViewProvider =
        DoubleCheck.provider(HomeModule_ProvideHomeViewFactory.create(builder.homeModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    // One HomePresenter per component instance, built lazily on the first inject call rather than
    // in initialize.
    this.homePresenterProvider =
        DoubleCheck.provider(
            HomePresenter_Factory.create(
                provideHomeModelProvider,
                provideHomeViewProvider,
                rxErrorHandlerProvider));
  }

  @Override
  public void inject(HomeFragment fragment) {
    injectHomeFragment(fragment);
  }

  @Override
  public void inject(PlayerActivity activity) {
    injectPlayerActivity(activity);
  }

  /**
   * If one component serves both HomeFragment and PlayerActivity, both receive this same presenter
   * and its single bound view.
   */
  private HomeFragment injectHomeFragment(HomeFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, homePresenterProvider.get());
    return instance;
  }

  private PlayerActivity injectPlayerActivity(PlayerActivity instance) {
    // PlayerActivity goes through the activity base injector and HomeFragment through the fragment
    // one, but both get the same presenter object.
    BaseActivity_MembersInjector.injectMPresenter(instance, homePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private HomeModule homeModule;

    private AppComponent appComponent;

    private Builder() {}

    public HomeComponent build() {
      // build() checks both inputs, so an unset module or AppComponent fails with its class name
      // before any provider is made.
      if (homeModule == null) {
        throw new IllegalStateException(HomeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeComponent(this);
    }

    public Builder homeModule(HomeModule homeModule) {
      // Preconditions.checkNotNull throws on null right away, so the builder never stores a null
      // module.
      this.homeModule = Preconditions.checkNotNull(homeModule);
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
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      // A null Gson from AppComponent becomes a NullPointerException carrying this message.
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      // The same guard applies to the Application: a null becomes an immediate
      // NullPointerException.
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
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
