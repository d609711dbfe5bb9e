/*
 * Wires the user section, where ten screens, activities and fragments alike, take a MyPresenter
 * from one chain. initialize reads the repository manager from AppComponent and builds a memoized
 * MyModel, which MyModule exposes as the contract model. That model, the module's view and
 * AppComponent's error handler then form a memoized MyPresenter. The presenter is bound to the
 * single view MyModule holds, whichever screen receives it. The Builder needs MyModule and
 * AppComponent.
 */
package com.veltanix.youde.app.mvp.mine.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.veltanix.youde.app.mvp.base.ListBaseActivity_MembersInjector;
import com.veltanix.youde.app.mvp.base.ListBaseFragment_MembersInjector;
import com.veltanix.youde.app.mvp.main.ui.fragment.MineFragment;
import com.veltanix.youde.app.mvp.mine.contract.MyContract;
import com.veltanix.youde.app.mvp.mine.di.module.MyModule;
import com.veltanix.youde.app.mvp.mine.di.module.MyModule_ProvidesMyModelFactory;
import com.veltanix.youde.app.mvp.mine.di.module.MyModule_ProvidesMyViewFactory;
import com.veltanix.youde.app.mvp.mine.model.MyModel;
import com.veltanix.youde.app.mvp.mine.model.MyModel_Factory;
import com.veltanix.youde.app.mvp.mine.presenter.MyPresenter;
import com.veltanix.youde.app.mvp.mine.presenter.MyPresenter_Factory;
import com.veltanix.youde.app.mvp.mine.ui.activity.MyBrowseActivity;
import com.veltanix.youde.app.mvp.mine.ui.activity.MyCouponActivity;
import com.veltanix.youde.app.mvp.mine.ui.activity.MyInfoActivity;
import com.veltanix.youde.app.mvp.mine.ui.activity.MyIntegralActivity;
import com.veltanix.youde.app.mvp.mine.ui.activity.MyPrizaActivity;
import com.veltanix.youde.app.mvp.mine.ui.activity.SetActivity;
import com.veltanix.youde.app.mvp.mine.ui.fragment.CouponFragment;
import com.veltanix.youde.app.mvp.mine.ui.fragment.IntegralFragment;
import com.veltanix.youde.app.mvp.mine.ui.fragment.PrizaFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Built through builder() with a MyModule and an AppComponent; one instance holds one presenter.
 */
public final class DaggerMyComponent implements MyComponent {
  /**
   * A plain adapter over AppComponent; it is read only when its consumer is asked, and that
   * consumer is memoized.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<MyModel> myModelProvider;

  private Provider<MyContract.Model> providesMyModelProvider;

  private Provider<MyContract.View> providesMyViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  /**
   * The presenter this component hands to every screen, created lazily by the first inject call.
   */
  private Provider<MyPresenter> myPresenterProvider;

  private DaggerMyComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned before the ones that take them, because each create call stores the
   * provider reference it is given at that moment.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.myModelProvider =
        DoubleCheck.provider(MyModel_Factory.create(repositoryManagerProvider));
    this.providesMyModelProvider =
        DoubleCheck.provider(
            MyModule_ProvidesMyModelFactory.create(builder.myModule, myModelProvider));
    // A memoized view from MyModule: each injected screen gets the presenter bound to this one
    // view, not to the screen itself.
    this.providesMyViewProvider =
        DoubleCheck.provider(MyModule_ProvidesMyViewFactory.create(builder.myModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.myPresenterProvider =
        DoubleCheck.provider(
            MyPresenter_Factory.create(
                providesMyModelProvider,
                providesMyViewProvider,
                rxErrorHandlerProvider));
  }

  /**
   * Each inject overload is picked by the argument's static type at compile time, so a subclass
   * passed as its base type gets the base type's overload.
   */
  @Override
  public void inject(MineFragment fragment) {
    injectMineFragment(fragment);
  }

  @Override
  public void inject(PrizaFragment fragment) {
    injectPrizaFragment(fragment);
  }

  @Override
  public void inject(MyBrowseActivity activity) {
    injectMyBrowseActivity(activity);
  }

  @Override
  public void inject(MyIntegralActivity activity) {
    injectMyIntegralActivity(activity);
  }

  @Override
  public void inject(SetActivity activity) {
    injectSetActivity(activity);
  }

  @Override
  public void inject(MyInfoActivity activity) {
    injectMyInfoActivity(activity);
  }

  @Override
  public void inject(MyCouponActivity activity) {
    injectMyCouponActivity(activity);
  }

  @Override
  public void inject(MyPrizaActivity activity) {
    injectMyPrizaActivity(activity);
  }

  @Override
  public void inject(CouponFragment fragment) {
    injectCouponFragment(fragment);
  }

  @Override
  public void inject(IntegralFragment fragment) {
    injectIntegralFragment(fragment);
  }

  private MineFragment injectMineFragment(MineFragment instance) {
    // Fragments on the framework's base fragment take the presenter through
    // BaseFragment_MembersInjector.
    BaseFragment_MembersInjector.injectMPresenter(instance, myPresenterProvider.get());
    return instance;
  }

  private PrizaFragment injectPrizaFragment(PrizaFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, myPresenterProvider.get());
    // PrizaFragment takes the same fragment-base path as MineFragment.
    return instance;
  }

  private MyBrowseActivity injectMyBrowseActivity(MyBrowseActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, myPresenterProvider.get());
    return instance;
  }

  private MyIntegralActivity injectMyIntegralActivity(MyIntegralActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, myPresenterProvider.get());
    return instance;
  }

  private SetActivity injectSetActivity(SetActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, myPresenterProvider.get());
    return instance;
  }

  private MyInfoActivity injectMyInfoActivity(MyInfoActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, myPresenterProvider.get());
    return instance;
  }

  private MyCouponActivity injectMyCouponActivity(MyCouponActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, myPresenterProvider.get());
    return instance;
  }

  private MyPrizaActivity injectMyPrizaActivity(MyPrizaActivity instance) {
    // MyPrizaActivity goes through ListBaseActivity_MembersInjector, unlike the other activities
    // here, yet it receives the same presenter object.
    ListBaseActivity_MembersInjector.injectMPresenter(instance, myPresenterProvider.get());
    return instance;
  }

  private CouponFragment injectCouponFragment(CouponFragment instance) {
    // CouponFragment and IntegralFragment likewise use the list-base fragment injector, and the
    // presenter is still the shared one.
    ListBaseFragment_MembersInjector.injectMPresenter(instance, myPresenterProvider.get());
    return instance;
  }

  private IntegralFragment injectIntegralFragment(IntegralFragment instance) {
    ListBaseFragment_MembersInjector.injectMPresenter(instance, myPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private MyModule myModule;

    private AppComponent appComponent;

    private Builder() {}

    public MyComponent build() {
      // Checked at build time, so a missing module fails with its class name before providers
      // capture a null module.
      if (myModule == null) {
        throw new IllegalStateException(MyModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // The Builder is read only during construction; initialize copies what it needs, so later
      // changes to the Builder do not affect a built component.
      return new DaggerMyComponent(this);
    }

    public Builder myModule(MyModule myModule) {
      // A null argument throws at once, so a builder field is either unset or non-null.
      this.myModule = Preconditions.checkNotNull(myModule);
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
      // A null repository manager from AppComponent throws NullPointerException with this message.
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
      // The same rule holds for the error handler: a null from AppComponent is never passed on.
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
