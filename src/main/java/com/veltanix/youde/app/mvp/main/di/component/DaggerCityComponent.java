/*
 * Wires the city screen's object graph for LocationActivity. initialize chains providers in
 * dependency order: AppComponent's repository manager feeds CityModel, which CityModule exposes as
 * the contract model. That model, the module's view and AppComponent's error handler then build
 * CityPresenter, and each of these steps is memoized with DoubleCheck. inject only writes the
 * presenter into the activity's base-class field.
 */
package com.veltanix.youde.app.mvp.main.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.veltanix.youde.app.mvp.main.contract.CityContract;
import com.veltanix.youde.app.mvp.main.di.module.CityModule;
import com.veltanix.youde.app.mvp.main.di.module.CityModule_ProvideCityModelFactory;
import com.veltanix.youde.app.mvp.main.di.module.CityModule_ProvideCityViewFactory;
import com.veltanix.youde.app.mvp.main.model.CityModel;
import com.veltanix.youde.app.mvp.main.model.CityModel_Factory;
import com.veltanix.youde.app.mvp.main.presenter.CityPresenter;
import com.veltanix.youde.app.mvp.main.presenter.CityPresenter_Factory;
import com.veltanix.youde.app.mvp.main.ui.activity.LocationActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Built through builder() with a CityModule and an AppComponent; one instance holds one presenter.
 */
public final class DaggerCityComponent implements CityComponent {
  /**
   * Reads AppComponent on every get() and caches nothing; caching happens one level up in
   * cityModelProvider.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<CityModel> cityModelProvider;

  private Provider<CityContract.Model> provideCityModelProvider;

  private Provider<CityContract.View> provideCityViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<CityPresenter> cityPresenterProvider;

  private DaggerCityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create call captures the provider fields assigned above it, so moving a
   * line would hand a null provider to a factory.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    // DoubleCheck memoizes, so the first get() creates the model and later calls return that same
    // instance.
    this.cityModelProvider =
        DoubleCheck.provider(CityModel_Factory.create(repositoryManagerProvider));
    this.provideCityModelProvider =
        DoubleCheck.provider(
            CityModule_ProvideCityModelFactory.create(builder.cityModule, cityModelProvider));
    this.provideCityViewProvider =
        DoubleCheck.provider(CityModule_ProvideCityViewFactory.create(builder.cityModule));
    // Like repositoryManagerProvider, this adapter is not memoized; the presenter provider above
    // it does the caching.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.cityPresenterProvider =
        DoubleCheck.provider(
            CityPresenter_Factory.create(
                provideCityModelProvider,
                provideCityViewProvider,
                rxErrorHandlerProvider));
  }

  @Override
  public void inject(LocationActivity activity) {
    injectLocationActivity(activity);
  }

  private LocationActivity injectLocationActivity(LocationActivity instance) {
    // Because cityPresenterProvider is memoized, a second activity injected by the same component
    // gets the presenter the first one got.
    BaseActivity_MembersInjector.injectMPresenter(instance, cityPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private CityModule cityModule;

    private AppComponent appComponent;

    private Builder() {}

    public CityComponent build() {
      // Both checks run at build time, so a missing dependency fails here with its class name
      // rather than later inside a provider.
      if (cityModule == null) {
        throw new IllegalStateException(CityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCityComponent(this);
    }

    public Builder cityModule(CityModule cityModule) {
      // Null is rejected in the setter, so the build() check only catches a setter that was never
      // called.
      this.cityModule = Preconditions.checkNotNull(cityModule);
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
      // A null from repositoryManager() throws NullPointerException with this message instead of
      // reaching CityModel.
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
