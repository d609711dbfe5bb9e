/*
 * Implements OrderComponent with a provider graph built once per component instance. Builder
 * requires an OrderModule and an AppComponent before build. initialize then feeds AppComponent's
 * repository manager into OrderModel and passes that model and the module's view through the
 * OrderModule factories. It hands both, plus AppComponent's RxErrorHandler, to
 * OrderPresenter_Factory. Each DoubleCheck-wrapped provider computes its value on the first get()
 * and returns the same object afterwards. Every inject call writes that single presenter into the
 * target's mPresenter field through a members injector.
 */
package com.veltanix.youde.app.mvp.order.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.veltanix.youde.app.mvp.base.ListBaseActivity_MembersInjector;
import com.veltanix.youde.app.mvp.base.ListBaseFragment_MembersInjector;
import com.veltanix.youde.app.mvp.order.contract.OrderContact;
import com.veltanix.youde.app.mvp.order.di.module.OrderModule;
import com.veltanix.youde.app.mvp.order.di.module.OrderModule_ProvideOrderModelFactory;
import com.veltanix.youde.app.mvp.order.di.module.OrderModule_ProvideOrderViewFactory;
import com.veltanix.youde.app.mvp.order.model.OrderModel;
import com.veltanix.youde.app.mvp.order.model.OrderModel_Factory;
import com.veltanix.youde.app.mvp.order.presenter.OrderPresenter;
import com.veltanix.youde.app.mvp.order.presenter.OrderPresenter_Factory;
import com.veltanix.youde.app.mvp.order.ui.actiity.ApplyForActivity;
import com.veltanix.youde.app.mvp.order.ui.actiity.ChangeDetailActivity;
import com.veltanix.youde.app.mvp.order.ui.actiity.ChangeListActivity;
import com.veltanix.youde.app.mvp.order.ui.actiity.ConfirmOrderActivity;
import com.veltanix.youde.app.mvp.order.ui.actiity.EvaluateOrderListActivity;
import com.veltanix.youde.app.mvp.order.ui.actiity.GoodsServiceActivity;
import com.veltanix.youde.app.mvp.order.ui.actiity.LogisticsActivity;
import com.veltanix.youde.app.mvp.order.ui.actiity.OrderDetailActivity;
import com.veltanix.youde.app.mvp.order.ui.actiity.OrderEvaluateActivity;
import com.veltanix.youde.app.mvp.order.ui.actiity.OrderListActivity;
import com.veltanix.youde.app.mvp.order.ui.fragment.OrderItemFragment;
import com.veltanix.youde.app.mvp.pay.ui.activity.PayActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerOrderComponent implements OrderComponent {
  /**
   * Cached via DoubleCheck, so each component instance builds at most one OrderModel.
   */
  private Provider<OrderModel> orderModelProvider;

  private Provider<OrderContact.Model> provideOrderModelProvider;

  private Provider<OrderContact.View> provideOrderViewProvider;

  /**
   * Plain provider with no caching: each get() calls AppComponent again.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<OrderPresenter> orderPresenterProvider;

  /**
   * Private: instances come only from Builder.build, after its null checks.
   */
  private DaggerOrderComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creation order follows the dependencies, since each factory takes providers created above it;
   * the repository manager and error handler come from builder.appComponent, the model and view
   * bindings from builder.orderModule. No object is built here, because the DoubleCheck wrappers
   * compute only on their first get().
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.orderModelProvider =
        DoubleCheck.provider(OrderModel_Factory.create(repositoryManagerProvider));
    this.provideOrderModelProvider =
        DoubleCheck.provider(
            OrderModule_ProvideOrderModelFactory.create(
                builder.orderModule, orderModelProvider));
    this.provideOrderViewProvider =
        DoubleCheck.provider(OrderModule_ProvideOrderViewFactory.create(builder.orderModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    // Wrapping the presenter in DoubleCheck makes every inject below share one presenter, e.g. an
    // OrderListActivity and an OrderItemFragment injected through the same component get the
    // identical OrderPresenter.
    this.orderPresenterProvider =
        DoubleCheck.provider(
            OrderPresenter_Factory.create(
                provideOrderModelProvider,
                provideOrderViewProvider,
                rxErrorHandlerProvider));
  }

  /**
   * Each public inject forwards to a private helper that sets the target's mPresenter and returns
   * the instance; that return value is ignored here.
   */
  @Override
  public void inject(OrderListActivity orderListActivity) {
    injectOrderListActivity(orderListActivity);
  }

  @Override
  public void inject(OrderDetailActivity orderDetailActivity) {
    injectOrderDetailActivity(orderDetailActivity);
  }

  @Override
  public void inject(ConfirmOrderActivity confirmOrderActivity) {
    injectConfirmOrderActivity(confirmOrderActivity);
  }

  @Override
  public void inject(OrderEvaluateActivity orderEvaluateActivity) {
    injectOrderEvaluateActivity(orderEvaluateActivity);
  }

  @Override
  public void inject(ChangeListActivity activity) {
    injectChangeListActivity(activity);
  }

  @Override
  public void inject(ChangeDetailActivity changeDetailActivity) {
    injectChangeDetailActivity(changeDetailActivity);
  }

  @Override
  public void inject(ApplyForActivity applyForActivity) {
    injectApplyForActivity(applyForActivity);
  }

  @Override
  public void inject(LogisticsActivity logisticsActivity) {
    injectLogisticsActivity(logisticsActivity);
  }

  @Override
  public void inject(GoodsServiceActivity goodsServiceActivity) {
    injectGoodsServiceActivity(goodsServiceActivity);
  }

  @Override
  public void inject(OrderItemFragment orderItemFragment) {
    injectOrderItemFragment(orderItemFragment);
  }

  @Override
  public void inject(EvaluateOrderListActivity evaluateOrderListActivity) {
    injectEvaluateOrderListActivity(evaluateOrderListActivity);
  }

  @Override
  public void inject(PayActivity payActivity) {
    injectPayActivity(payActivity);
  }

  private OrderListActivity injectOrderListActivity(OrderListActivity instance) {
    // get() on the cached provider builds the presenter on the first inject and returns that same
    // one thereafter.
    BaseActivity_MembersInjector.injectMPresenter(instance, orderPresenterProvider.get());
    return instance;
  }

  private OrderDetailActivity injectOrderDetailActivity(OrderDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, orderPresenterProvider.get());
    return instance;
  }

  private ConfirmOrderActivity injectConfirmOrderActivity(ConfirmOrderActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, orderPresenterProvider.get());
    return instance;
  }

  private OrderEvaluateActivity injectOrderEvaluateActivity(OrderEvaluateActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, orderPresenterProvider.get());
    return instance;
  }

  private ChangeListActivity injectChangeListActivity(ChangeListActivity instance) {
    // Uses ListBaseActivity_MembersInjector rather than BaseActivity_MembersInjector, as
    // OrderItemFragment does with its fragment counterpart; every other screen goes through the
    // BaseActivity one.
    ListBaseActivity_MembersInjector.injectMPresenter(instance, orderPresenterProvider.get());
    return instance;
  }

  private ChangeDetailActivity injectChangeDetailActivity(ChangeDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, orderPresenterProvider.get());
    return instance;
  }

  private ApplyForActivity injectApplyForActivity(ApplyForActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, orderPresenterProvider.get());
    return instance;
  }

  private LogisticsActivity injectLogisticsActivity(LogisticsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, orderPresenterProvider.get());
    return instance;
  }

  private GoodsServiceActivity injectGoodsServiceActivity(GoodsServiceActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, orderPresenterProvider.get());
    return instance;
  }

  private OrderItemFragment injectOrderItemFragment(OrderItemFragment instance) {
    ListBaseFragment_MembersInjector.injectMPresenter(instance, orderPresenterProvider.get());
    return instance;
  }

  private EvaluateOrderListActivity injectEvaluateOrderListActivity(EvaluateOrderListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, orderPresenterProvider.get());
    return instance;
  }

  /**
   * PayActivity sits in the pay package yet still receives the order presenter from this
   * component.
   */
  private PayActivity injectPayActivity(PayActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, orderPresenterProvider.get());
    return instance;
  }

  /**
   * Collects the two required inputs; calling a setter again overwrites the earlier value.
   */
  public static final class Builder {
    private OrderModule orderModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder orderModule(OrderModule orderModule) {
      // checkNotNull throws a NullPointerException on a null argument at once, so a null module
      // fails here instead of at build.
      this.orderModule = Preconditions.checkNotNull(orderModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Both fields must be set: a missing one throws IllegalStateException naming its canonical
     * class, with the module checked first.
     */
    public OrderComponent build() {
      if (orderModule == null) {
        throw new IllegalStateException(OrderModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }

      return new DaggerOrderComponent(this);
    }
  }

  /**
   * Adapts AppComponent.repositoryManager() to a Provider so OrderModel_Factory can take it; a
   * null return throws NullPointerException with the message given.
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
   * Same adapter for the RxErrorHandler passed to OrderPresenter_Factory.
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
