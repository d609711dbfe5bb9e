/*
 * Wires MainActivity and WebViewAcivity to a MainPresenter. initialize reads the repository
 * manager, Gson and Application through small AppComponent adapters and builds a memoized
 * MainModel from them. MainModule exposes that model as the contract model, and it is paired with
 * the module's view in a memoized MainPresenter. Unlike the home and city components, no
 * RxErrorHandler is read from AppComponent. The Builder needs MainModule and AppComponent.
 */
package com.veltanix.youde.app.mvp.main.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.veltanix.youde.app.mvp.common.WebViewAcivity;
import com.veltanix.youde.app.mvp.main.contract.MainContract;
import com.veltanix.youde.app.mvp.main.di.module.MainModule;
import com.veltanix.youde.app.mvp.main.di.module.MainModule_ProvideMainModelFactory;
import com.veltanix.youde.app.mvp.main.di.module.MainModule_ProvideMainViewFactory;
import com.veltanix.youde.app.mvp.main.model.MainModel;
import com.veltanix.youde.app.mvp.main.model.MainModel_Factory;
import com.veltanix.youde.app.mvp.main.presenter.MainPresenter;
import com.veltanix.youde.app.mvp.main.presenter.MainPresenter_Factory;
import com.veltanix.youde.app.mvp.main.ui.activity.MainActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Built through builder() with a MainModule and an AppComponent; MainModel also gets Gson and the
 * Application from AppComponent.
 */
public final class DaggerMainComponent implements MainComponent {
  /**
   * An unmemoized adapter over AppComponent; because mainModelProvider caches, this is read once
   * per component.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private Provider<MainModel> mainModelProvider;

  private Provider<MainContract.Model> provideMainModelProvider;

  private Provider<MainContract.View> provideMainViewProvider;

  private Provider<MainPresenter> mainPresenterProvider;

  private DaggerMainComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are filled in dependency order, since each create call captures the provider objects as
   * they stand and would capture an unassigned field as null.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // Memoized: the first get() builds the model with AppComponent's repository manager, Gson and
    // Application, and every later call reuses it.
    this.mainModelProvider =
        DoubleCheck.provider(MainModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideMainModelProvider =
        DoubleCheck.provider(
            MainModule_ProvideMainModelFactory.create(builder.mainModule, mainModelProvider));
    this.provideMainViewProvider =
        DoubleCheck.provider(MainModule_ProvideMainViewFactory.create(builder.mainModule));
    // Only two inputs here, model and view; the presenter is created on first injection and reused
    // after that.
    this.mainPresenterProvider =
        DoubleCheck.provider(
            MainPresenter_Factory.create(
                provideMainModelProvider,
                provideMainViewProvider));
  }

  @Override
  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  @Override
  public void inject(WebViewAcivity activity) {
    injectWebViewAcivity(activity);
  }

  private MainActivity injectMainActivity(MainActivity instance) {
    // MainActivity and WebViewAcivity both go through the activity base injector, so with one
    // component they share one presenter and its view.
    BaseActivity_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  private WebViewAcivity injectWebViewAcivity(WebViewAcivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private MainModule mainModule;

    private AppComponent appComponent;

    private Builder() {}

    public MainComponent build() {
      // Fails fast with the missing class's name instead of leaving a null module for the view and
      // model factories.
      if (mainModule == null) {
        throw new IllegalStateException(MainModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainComponent(this);
    }

    public Builder mainModule(MainModule mainModule) {
      // Rejects null at once, so build() only has to catch a setter that was never called.
      this.mainModule = Preconditions.checkNotNull(mainModule);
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
      // A null repository manager fails here with a NullPointerException and this message.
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
      // The Application from AppComponent must be non-null, or this throws.
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
