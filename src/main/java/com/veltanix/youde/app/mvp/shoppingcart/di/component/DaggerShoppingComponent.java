/*
 * Wires the shopping cart screen: initialize builds providers from the ShoppingModule and the
 * AppComponent, and inject hands the ShoppingCartFragment a ShoppingPresenter. Each DoubleCheck
 * provider creates its object on the first get and then returns that same object, so one component
 * holds one presenter, one view and one of each model. ShoppingModel and GoodsModel both draw on
 * one repository-manager provider, which asks the AppComponent on every get. build refuses to
 * create the component unless both the module and the AppComponent were set.
 */
package com.veltanix.youde.app.mvp.shoppingcart.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.veltanix.youde.app.mvp.goods.model.GoodsModel;
import com.veltanix.youde.app.mvp.goods.model.GoodsModel_Factory;
import com.veltanix.youde.app.mvp.main.ui.fragment.ShoppingCartFragment;
import com.veltanix.youde.app.mvp.shoppingcart.contract.ShoppingContract;
import com.veltanix.youde.app.mvp.shoppingcart.di.module.ShoppingModule;
import com.veltanix.youde.app.mvp.shoppingcart.di.module.ShoppingModule_ProvideShoppingModelFactory;
import com.veltanix.youde.app.mvp.shoppingcart.di.module.ShoppingModule_ProvideShoppingViewFactory;
import com.veltanix.youde.app.mvp.shoppingcart.model.ShoppingModel;
import com.veltanix.youde.app.mvp.shoppingcart.model.ShoppingModel_Factory;
import com.veltanix.youde.app.mvp.shoppingcart.presenter.ShoppingPresenter;
import com.veltanix.youde.app.mvp.shoppingcart.presenter.ShoppingPresenter_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Built through builder() with a ShoppingModule and an AppComponent; the presenter also gets a
 * GoodsModel.
 */
public final class DaggerShoppingComponent implements ShoppingComponent {
  /**
   * Not cached here; the DoubleCheck-wrapped models that take it call get once each.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<ShoppingModel> shoppingModelProvider;

  private Provider<ShoppingContract.Model> provideShoppingModelProvider;

  private Provider<ShoppingContract.View> provideShoppingViewProvider;

  /**
   * Error handler read from the AppComponent and passed only to the presenter.
   */
  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<GoodsModel> goodsModelProvider;

  private Provider<ShoppingPresenter> shoppingPresenterProvider;

  private DaggerShoppingComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are created before any provider that takes them as an argument, e.g.
   * shoppingModelProvider before provideShoppingModelProvider; reversing that order would pass a
   * null provider.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.shoppingModelProvider =
        DoubleCheck.provider(ShoppingModel_Factory.create(repositoryManagerProvider));
    this.provideShoppingModelProvider =
        DoubleCheck.provider(
            ShoppingModule_ProvideShoppingModelFactory.create(builder.shoppingModule, shoppingModelProvider));
    this.provideShoppingViewProvider =
        DoubleCheck.provider(ShoppingModule_ProvideShoppingViewFactory.create(builder.shoppingModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.goodsModelProvider =
        DoubleCheck.provider(GoodsModel_Factory.create(repositoryManagerProvider));
    // The presenter takes the contract Model, the View, the error handler and GoodsModel.
    // DoubleCheck makes every inject call receive the same presenter.
    this.shoppingPresenterProvider =
        DoubleCheck.provider(
            ShoppingPresenter_Factory.create(
                provideShoppingModelProvider,
                provideShoppingViewProvider,
                rxErrorHandlerProvider,
                goodsModelProvider));
  }

  @Override
  public void inject(ShoppingCartFragment fragment) {
    injectShoppingCartFragment(fragment);
  }

  private ShoppingCartFragment injectShoppingCartFragment(ShoppingCartFragment instance) {
    // Sets the mPresenter field that the fragment inherits from BaseFragment.
    BaseFragment_MembersInjector.injectMPresenter(instance, shoppingPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ShoppingModule shoppingModule;

    private AppComponent appComponent;

    private Builder() {}

    public ShoppingComponent build() {
      // Missing either input throws IllegalStateException naming the class that was not set.
      if (shoppingModule == null) {
        throw new IllegalStateException(ShoppingModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerShoppingComponent(this);
    }

    public Builder shoppingModule(ShoppingModule shoppingModule) {
      // checkNotNull rejects a null module at once, so build's check only catches a module that
      // was never set.
      this.shoppingModule = Preconditions.checkNotNull(shoppingModule);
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
      // A null from the AppComponent throws NullPointerException with this message instead of
      // reaching a model.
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
