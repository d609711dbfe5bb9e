/*
 * Implements ActionComponent by wiring a chain of providers in initialize. ActionModel is built
 * from the repository manager, and ActionModule wraps it as ActionContract.Model and supplies the
 * View. ActionPresenter combines the model, the view, the error handler and the repository
 * manager. Cached providers make one presenter per component instance, so every screen injected
 * through the same instance gets that same object. The Builder must receive both ActionModule and
 * AppComponent before build, and each inject overload only writes mPresenter through the matching
 * base-class injector.
 */
package com.veltanix.youde.app.mvp.activities.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.veltanix.youde.app.mvp.activities.contract.ActionContract;
import com.veltanix.youde.app.mvp.activities.di.module.ActionModule;
import com.veltanix.youde.app.mvp.activities.di.module.ActionModule_ProvidesActionModelFactory;
import com.veltanix.youde.app.mvp.activities.di.module.ActionModule_ProvidesActionViewFactory;
import com.veltanix.youde.app.mvp.activities.model.ActionModel;
import com.veltanix.youde.app.mvp.activities.model.ActionModel_Factory;
import com.veltanix.youde.app.mvp.activities.presenter.ActionPresenter;
import com.veltanix.youde.app.mvp.activities.presenter.ActionPresenter_Factory;
import com.veltanix.youde.app.mvp.activities.ui.activity.AnnouncementActivity;
import com.veltanix.youde.app.mvp.activities.ui.activity.AnnouncementListActivity;
import com.veltanix.youde.app.mvp.activities.ui.activity.CyclePurchaseListActivity;
import com.veltanix.youde.app.mvp.activities.ui.activity.DescribeActivity;
import com.veltanix.youde.app.mvp.activities.ui.activity.FullGiveawayActivity;
import com.veltanix.youde.app.mvp.activities.ui.activity.FullGiveawayListActivity;
import com.veltanix.youde.app.mvp.activities.ui.activity.GiftBagListActivity;
import com.veltanix.youde.app.mvp.activities.ui.activity.GiveawayDetailActivity;
import com.veltanix.youde.app.mvp.activities.ui.activity.GiveawayListActivity;
import com.veltanix.youde.app.mvp.activities.ui.activity.PresaleListActivity;
import com.veltanix.youde.app.mvp.activities.ui.activity.ReduceListActivity;
import com.veltanix.youde.app.mvp.activities.ui.activity.SeckillingItemListActivity;
import com.veltanix.youde.app.mvp.activities.ui.activity.SeckillingListActivity;
import com.veltanix.youde.app.mvp.base.ListBaseActivity_MembersInjector;
import com.veltanix.youde.app.mvp.main.ui.fragment.ActionFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerActionComponent implements ActionComponent {
  /**
   * Cached, so a single ActionModel exists per component.
   */
  private Provider<ActionModel> actionModelProvider;

  private Provider<ActionContract.Model> providesActionModelProvider;

  private Provider<ActionContract.View> providesActionViewProvider;

  /**
   * Not cached: each get() asks AppComponent again, so any caching of the repository manager
   * depends on AppComponent.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<ActionPresenter> actionPresenterProvider;

  /**
   * Reached only from Builder.build, which has already rejected missing dependencies.
   */
  private DaggerActionComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are created in dependency order: each factory captures the providers it needs, so a
   * provider must be assigned before any factory that reads it.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    // DoubleCheck builds the value on the first get() and returns that cached value on later
    // calls.
    this.actionModelProvider =
        DoubleCheck.provider(ActionModel_Factory.create(repositoryManagerProvider));
    this.providesActionModelProvider =
        DoubleCheck.provider(
            ActionModule_ProvidesActionModelFactory.create(
                builder.actionModule, actionModelProvider));
    // The view comes from the module instance and is cached, so every get() returns the same view
    // object.
    this.providesActionViewProvider =
        DoubleCheck.provider(ActionModule_ProvidesActionViewFactory.create(builder.actionModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    // The repository manager provider is passed in a second time, directly, alongside the model
    // that already uses it.
    this.actionPresenterProvider =
        DoubleCheck.provider(
            ActionPresenter_Factory.create(
                providesActionModelProvider,
                providesActionViewProvider,
                rxErrorHandlerProvider,
                repositoryManagerProvider));
  }

  /**
   * Each public inject overload just forwards to its private helper of the same type.
   */
  @Override
  public void inject(SeckillingListActivity activity) {
    injectSeckillingListActivity(activity);
  }

  @Override
  public void inject(SeckillingItemListActivity activity) {
    injectSeckillingItemListActivity(activity);
  }

  @Override
  public void inject(GiftBagListActivity activity) {
    injectGiftBagListActivity(activity);
  }

  @Override
  public void inject(AnnouncementListActivity activity) {
    injectAnnouncementListActivity(activity);
  }

  @Override
  public void inject(AnnouncementActivity activity) {
    injectAnnouncementActivity(activity);
  }

  @Override
  public void inject(PresaleListActivity activity) {
    injectPresaleListActivity(activity);
  }

  @Override
  public void inject(DescribeActivity activity) {
    injectDescribeActivity(activity);
  }

  @Override
  public void inject(ReduceListActivity activity) {
    injectReduceListActivity(activity);
  }

  @Override
  public void inject(CyclePurchaseListActivity activity) {
    injectCyclePurchaseListActivity(activity);
  }

  @Override
  public void inject(GiveawayListActivity activity) {
    injectGiveawayListActivity(activity);
  }

  @Override
  public void inject(GiveawayDetailActivity activity) {
    injectGiveawayDetailActivity(activity);
  }

  @Override
  public void inject(FullGiveawayActivity activity) {
    injectFullGiveawayActivity(activity);
  }

  @Override
  public void inject(FullGiveawayListActivity activity) {
    injectFullGiveawayListActivity(activity);
  }

  @Override
  public void inject(ActionFragment fragment) {
    injectActionFragment(fragment);
  }

  /**
   * Each get() returns the single cached presenter, so this screen shares it with every other
   * screen injected by this component.
   */
  private SeckillingListActivity injectSeckillingListActivity(SeckillingListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, actionPresenterProvider.get());
    return instance;
  }

  private SeckillingItemListActivity injectSeckillingItemListActivity(
      SeckillingItemListActivity instance) {
    // Writes the field through ListBaseActivity's injector rather than BaseActivity's; the
    // list-style screens here all take this path.
    ListBaseActivity_MembersInjector.injectMPresenter(instance, actionPresenterProvider.get());
    return instance;
  }

  private GiftBagListActivity injectGiftBagListActivity(GiftBagListActivity instance) {
    ListBaseActivity_MembersInjector.injectMPresenter(instance, actionPresenterProvider.get());
    return instance;
  }

  private AnnouncementListActivity injectAnnouncementListActivity(
      AnnouncementListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, actionPresenterProvider.get());
    return instance;
  }

  private AnnouncementActivity injectAnnouncementActivity(AnnouncementActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, actionPresenterProvider.get());
    return instance;
  }

  private PresaleListActivity injectPresaleListActivity(PresaleListActivity instance) {
    ListBaseActivity_MembersInjector.injectMPresenter(instance, actionPresenterProvider.get());
    return instance;
  }

  private DescribeActivity injectDescribeActivity(DescribeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, actionPresenterProvider.get());
    return instance;
  }

  private ReduceListActivity injectReduceListActivity(ReduceListActivity instance) {
    ListBaseActivity_MembersInjector.injectMPresenter(instance, actionPresenterProvider.get());
    return instance;
  }

  private CyclePurchaseListActivity injectCyclePurchaseListActivity(
      CyclePurchaseListActivity instance) {
    ListBaseActivity_MembersInjector.injectMPresenter(instance, actionPresenterProvider.get());
    return instance;
  }

  private GiveawayListActivity injectGiveawayListActivity(GiveawayListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, actionPresenterProvider.get());
    return instance;
  }

  private GiveawayDetailActivity injectGiveawayDetailActivity(GiveawayDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, actionPresenterProvider.get());
    return instance;
  }

  private FullGiveawayActivity injectFullGiveawayActivity(FullGiveawayActivity instance) {
    ListBaseActivity_MembersInjector.injectMPresenter(instance, actionPresenterProvider.get());
    return instance;
  }

  private FullGiveawayListActivity injectFullGiveawayListActivity(
      FullGiveawayListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, actionPresenterProvider.get());
    return instance;
  }

  /**
   * The fragment variant uses BaseFragment's injector, but the presenter is the same cached
   * instance.
   */
  private ActionFragment injectActionFragment(ActionFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, actionPresenterProvider.get());
    return instance;
  }

  /**
   * Collects the two required dependencies; build may be called only after both setters.
   */
  public static final class Builder {
    private ActionModule actionModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Rejects a missing module or AppComponent with an IllegalStateException that names the
     * missing type, instead of failing later inside a provider.
     */
    public ActionComponent build() {
      if (actionModule == null) {
        throw new IllegalStateException(ActionModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // The builder itself is handed over; initialize copies its module and AppComponent
      // references into the factories.
      return new DaggerActionComponent(this);
    }

    public Builder actionModule(ActionModule actionModule) {
      // A null argument throws NullPointerException here, so a null can never reach build's check.
      this.actionModule = Preconditions.checkNotNull(actionModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.repositoryManager() to a Provider for the factories; a null result throws
   * NullPointerException with the given message.
   */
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

  /**
   * Same adapter for the error handler; it is uncached, so each presenter creation asks
   * AppComponent again.
   */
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
