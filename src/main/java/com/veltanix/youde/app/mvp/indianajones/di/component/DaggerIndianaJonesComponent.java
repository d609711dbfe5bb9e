/*
 * Wires IndianaJonesListActivity: initialize links providers so the presenter is built from a
 * model, a view and an RxErrorHandler, and the model from the AppComponent's repository manager.
 * Every provider except the two that read the AppComponent is wrapped in DoubleCheck, which
 * creates its object on the first get() and returns that same object afterwards, so one component
 * instance makes one model, one view and one presenter. inject hands that presenter to the
 * activity through the ListBaseActivity members injector.
 */
package com.veltanix.youde.app.mvp.indianajones.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.veltanix.youde.app.mvp.base.ListBaseActivity_MembersInjector;
import com.veltanix.youde.app.mvp.indianajones.contract.IndianaJonesContract;
import com.veltanix.youde.app.mvp.indianajones.di.module.IndianaJonesModule;
import com.veltanix.youde.app.mvp.indianajones.di.module.IndianaJonesModule_ProvidesIndianaJonesModelFactory;
import com.veltanix.youde.app.mvp.indianajones.di.module.IndianaJonesModule_ProvidesIndianaJonesViewFactory;
import com.veltanix.youde.app.mvp.indianajones.model.IndianaJonesModel;
import com.veltanix.youde.app.mvp.indianajones.model.IndianaJonesModel_Factory;
import com.veltanix.youde.app.mvp.indianajones.presenter.IndianaJonesPresenter;
import com.veltanix.youde.app.mvp.indianajones.presenter.IndianaJonesPresenter_Factory;
import com.veltanix.youde.app.mvp.indianajones.ui.activity.IndianaJonesListActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Built through builder() with an IndianaJonesModule and an AppComponent; one instance holds one
 * presenter.
 */
public final class DaggerIndianaJonesComponent implements IndianaJonesComponent {
  /**
   * Not wrapped in DoubleCheck, so each get() asks the AppComponent again; that happens only when
   * the memoized model is first built.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<IndianaJonesModel> indianaJonesModelProvider;

  private Provider<IndianaJonesContract.Model> providesIndianaJonesModelProvider;

  private Provider<IndianaJonesContract.View> providesIndianaJonesViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<IndianaJonesPresenter> indianaJonesPresenterProvider;

  private DaggerIndianaJonesComponent(Builder builder) {
    // Private, so instances come only from Builder.build(), after both dependencies are checked.
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is passed as an argument to later ones, so moving a line above
   * the field it reads would hand a null provider to a factory.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.indianaJonesModelProvider =
        DoubleCheck.provider(IndianaJonesModel_Factory.create(repositoryManagerProvider));
    this.providesIndianaJonesModelProvider =
        DoubleCheck.provider(
            IndianaJonesModule_ProvidesIndianaJonesModelFactory.create(builder.indianaJonesModule, indianaJonesModelProvider));
    this.providesIndianaJonesViewProvider =
        DoubleCheck.provider(IndianaJonesModule_ProvidesIndianaJonesViewFactory.create(builder.indianaJonesModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    // The presenter factory takes the module's model and view providers, not
    // indianaJonesModelProvider directly, so the presenter sees whatever the module returns for
    // the contract types.
    this.indianaJonesPresenterProvider =
        DoubleCheck.provider(
            IndianaJonesPresenter_Factory.create(
                providesIndianaJonesModelProvider,
                providesIndianaJonesViewProvider,
                rxErrorHandlerProvider));
  }

  @Override
  public void inject(IndianaJonesListActivity activity) {
    // Every call gives the same presenter, since its provider is memoized; injecting two
    // activities with one component shares it between them.
    injectIndianaJonesListActivity(activity);
  }

  private IndianaJonesListActivity injectIndianaJonesListActivity(IndianaJonesListActivity instance) {
    ListBaseActivity_MembersInjector.injectMPresenter(instance, indianaJonesPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private IndianaJonesModule indianaJonesModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both setters must be called before build, in any order; a missing one fails with
     * IllegalStateException naming its class.
     */
    public IndianaJonesComponent build() {
      if (indianaJonesModule == null) {
        throw new IllegalStateException(IndianaJonesModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerIndianaJonesComponent(this);
    }

    public Builder indianaJonesModule(IndianaJonesModule indianaJonesModule) {
      // A null argument fails here with NullPointerException instead of at build.
      this.indianaJonesModule = Preconditions.checkNotNull(indianaJonesModule);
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
      // A null from the AppComponent raises NullPointerException with this message when the model
      // is first built, not when the component is built.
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
