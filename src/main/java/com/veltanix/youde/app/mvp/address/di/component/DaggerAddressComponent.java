/*
 * Builds the address screens' objects through a chain of providers. The app component's repository
 * manager feeds the address model, and the module hands that model and its view to a presenter
 * that also takes the app's error handler. The model, view and presenter providers are wrapped in
 * DoubleCheck, so each object is created on the first get and reused for the life of this
 * component. As a result, all three inject methods hand out the same presenter. Nothing is built
 * until the first inject, and the two inner providers ask the app component again on every get.
 */
package com.veltanix.youde.app.mvp.address.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.veltanix.youde.app.mvp.address.contract.AddressContact;
import com.veltanix.youde.app.mvp.address.di.module.AddressModule;
import com.veltanix.youde.app.mvp.address.di.module.AddressModule_ProvideAddressModelFactory;
import com.veltanix.youde.app.mvp.address.di.module.AddressModule_ProvideAddressViewFactory;
import com.veltanix.youde.app.mvp.address.model.AddressModel;
import com.veltanix.youde.app.mvp.address.model.AddressModel_Factory;
import com.veltanix.youde.app.mvp.address.presenter.AddressPresenter;
import com.veltanix.youde.app.mvp.address.presenter.AddressPresenter_Factory;
import com.veltanix.youde.app.mvp.address.ui.actiity.AddreassEditActivity;
import com.veltanix.youde.app.mvp.address.ui.actiity.AddressInfoActivity;
import com.veltanix.youde.app.mvp.address.ui.actiity.AddressListActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Built through builder() with an AddressModule and an AppComponent; one instance holds one
 * presenter.
 */
public final class DaggerAddressComponent implements AddressComponent {
  /**
   * Not cached: each get asks the app component again.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<AddressModel> addressModelProvider;

  private Provider<AddressContact.Model> provideAddressModelProvider;

  private Provider<AddressContact.View> provideAddressViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<AddressPresenter> addressPresenterProvider;

  /**
   * Private, so the only way to get an instance is Builder.build after both inputs are checked.
   */
  private DaggerAddressComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Order matters here: each provider must exist before the factory that takes it as an argument
    // is created.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    // The AddressModel is created from the repository manager on the first get and then kept for
    // this component.
    this.addressModelProvider =
        DoubleCheck.provider(AddressModel_Factory.create(repositoryManagerProvider));
    // The module's provide method receives the cached AddressModel, and its result is cached again
    // under the contract type.
    this.provideAddressModelProvider =
        DoubleCheck.provider(
            AddressModule_ProvideAddressModelFactory.create(builder.addressModule, addressModelProvider));
    // The view is whatever the AddressModule was constructed with.
    this.provideAddressViewProvider =
        DoubleCheck.provider(AddressModule_ProvideAddressViewFactory.create(builder.addressModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    // The presenter is created on the first get from the model, the view and the error handler,
    // and is cached afterwards.
    this.addressPresenterProvider =
        DoubleCheck.provider(
            AddressPresenter_Factory.create(
                provideAddressModelProvider,
                provideAddressViewProvider,
                rxErrorHandlerProvider));
  }

  @Override
  public void inject(AddressListActivity activity) {
    injectAddressListActivity(activity);
  }

  @Override
  public void inject(AddressInfoActivity activity) {
    injectAddressInfoActivity(activity);
  }

  @Override
  public void inject(AddreassEditActivity activity) {
    injectAddreassEditActivity(activity);
  }

  private AddressListActivity injectAddressListActivity(AddressListActivity instance) {
    // Every inject call gets the cached presenter, so injecting a list and an edit activity with
    // one component gives them one shared presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, addressPresenterProvider.get());
    return instance;
  }

  private AddressInfoActivity injectAddressInfoActivity(AddressInfoActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, addressPresenterProvider.get());
    return instance;
  }

  private AddreassEditActivity injectAddreassEditActivity(AddreassEditActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, addressPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private AddressModule addressModule;

    private AppComponent appComponent;

    private Builder() {}

    public AddressComponent build() {
      // Calling build without addressModule or appComponent throws IllegalStateException naming
      // the missing type.
      if (addressModule == null) {
        throw new IllegalStateException(AddressModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddressComponent(this);
    }

    public Builder addressModule(AddressModule addressModule) {
      // A null argument throws here, so a null can never pass the check in build.
      this.addressModule = Preconditions.checkNotNull(addressModule);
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
      // Fails with this message if the app component returns null, instead of handing null to the
      // model.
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
