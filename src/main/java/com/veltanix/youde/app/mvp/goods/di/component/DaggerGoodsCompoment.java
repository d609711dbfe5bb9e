/*
 * Builds the goods object graph and hands its presenter to the screens. Builder demands a
 * GoodsModule and an AppComponent, then initialize creates providers in dependency order:
 * repository manager, models, view, error handler and finally the presenter. Each public inject
 * passes one screen to a private helper that stores the presenter in that screen's mPresenter
 * field. The presenter, model and view providers are wrapped in DoubleCheck, so one component
 * instance gives every screen it injects the same GoodsPresenter object. The repository manager
 * and error handler are fetched from AppComponent on each get.
 */
package com.veltanix.youde.app.mvp.goods.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.veltanix.youde.app.mvp.base.ListBaseActivity_MembersInjector;
import com.veltanix.youde.app.mvp.base.ListBaseFragment_MembersInjector;
import com.veltanix.youde.app.mvp.goods.contract.GoodsContract;
import com.veltanix.youde.app.mvp.goods.di.module.GoodsModule;
import com.veltanix.youde.app.mvp.goods.di.module.GoodsModule_ProvideGoodsModelFactory;
import com.veltanix.youde.app.mvp.goods.di.module.GoodsModule_ProvideGoodsViewFactory;
import com.veltanix.youde.app.mvp.goods.model.GoodsModel;
import com.veltanix.youde.app.mvp.goods.model.GoodsModel_Factory;
import com.veltanix.youde.app.mvp.goods.presenter.GoodsPresenter;
import com.veltanix.youde.app.mvp.goods.presenter.GoodsPresenter_Factory;
import com.veltanix.youde.app.mvp.goods.ui.activity.CouponMarketActivity;
import com.veltanix.youde.app.mvp.goods.ui.activity.DeliverywayActivity;
import com.veltanix.youde.app.mvp.goods.ui.activity.FilterActivity;
import com.veltanix.youde.app.mvp.goods.ui.activity.GoodsActivity;
import com.veltanix.youde.app.mvp.goods.ui.activity.GoodsListActivity;
import com.veltanix.youde.app.mvp.goods.ui.activity.GoodsSpecificationActivity;
import com.veltanix.youde.app.mvp.goods.ui.activity.SearchActivity;
import com.veltanix.youde.app.mvp.goods.ui.fragment.GoodsCycleFragment;
import com.veltanix.youde.app.mvp.goods.ui.fragment.GoodsDetailFragment;
import com.veltanix.youde.app.mvp.goods.ui.fragment.GoodsEvaluateFragment;
import com.veltanix.youde.app.mvp.goods.ui.fragment.GoodsFragment;
import com.veltanix.youde.app.mvp.goods.ui.fragment.GoodsSeckillingFragment;
import com.veltanix.youde.app.mvp.goods.ui.fragment.GoodsSpellFragment;
import com.veltanix.youde.app.mvp.main.ui.fragment.CategoryFragment;
import com.veltanix.youde.app.mvp.mine.ui.activity.CouponListActivity;
import com.veltanix.youde.app.mvp.mine.ui.activity.MyCollectActivity;
import com.veltanix.youde.app.mvp.order.model.OrderModel;
import com.veltanix.youde.app.mvp.order.model.OrderModel_Factory;
import com.veltanix.youde.app.mvp.shoppingcart.ui.activity.SpellOrderListActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("unchecked")
public final class DaggerGoodsCompoment implements GoodsCompoment {
  /**
   * Wrapped in DoubleCheck, so the first get builds the GoodsModel and later calls return that
   * same object.
   */
  private Provider<GoodsModel> goodsModelProvider;

  /**
   * Exposes the cached GoodsModel as GoodsContract.Model through the module's provide method. The
   * presenter receives this one, not goodsModelProvider directly.
   */
  private Provider<GoodsContract.Model> provideGoodsModelProvider;

  /**
   * Comes from GoodsModule alone, so the view is whatever the module was built with.
   */
  private Provider<GoodsContract.View> provideGoodsViewProvider;

  /**
   * Not cached here. Each get asks AppComponent again, and both GoodsModel and OrderModel are
   * created through it.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * Wrapped in DoubleCheck, so every inject call on this component reuses a single presenter.
   */
  private Provider<GoodsPresenter> goodsPresenterProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  /**
   * A second model built from the same repository manager, handed to the presenter alongside the
   * goods model.
   */
  private Provider<OrderModel> orderModelProvider;

  /**
   * Private, so an instance exists only after Builder.build has checked that both dependencies
   * were set.
   */
  private DaggerGoodsCompoment(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignments matters. Each provider is passed to later factories when they are
   * created, so moving, for example, the goodsPresenterProvider assignment above the model
   * providers would hand it null fields.
   */
  private void initialize(final Builder builder) {

    // The same AppComponent also feeds rxErrorHandlerProvider below. Both read it from the
    // builder, which is why build insists it is non-null.
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    this.goodsModelProvider =
        DoubleCheck.provider(GoodsModel_Factory.create(repositoryManagerProvider));

    this.provideGoodsModelProvider =
        DoubleCheck.provider(
            GoodsModule_ProvideGoodsModelFactory.create(builder.goodsModule, goodsModelProvider));

    // Needs no other provider, so its place in the sequence only has to come before
    // goodsPresenterProvider.
    this.provideGoodsViewProvider =
        DoubleCheck.provider(GoodsModule_ProvideGoodsViewFactory.create(builder.goodsModule));

    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(builder.appComponent);

    this.orderModelProvider =
        DoubleCheck.provider(OrderModel_Factory.create(repositoryManagerProvider));

    // The presenter factory receives its providers in this order: Model, View, error handler,
    // OrderModel. Because it is cached, the first screen injected fixes the presenter for all
    // later ones.
    this.goodsPresenterProvider =
        DoubleCheck.provider(
            GoodsPresenter_Factory.create(
                provideGoodsModelProvider,
                provideGoodsViewProvider,
                rxErrorHandlerProvider,
                orderModelProvider));
  }

  @Override
  public void inject(GoodsListActivity goodsListActivity) {
    injectGoodsListActivity(goodsListActivity);
  }

  @Override
  public void inject(GoodsActivity goodsActivity) {
    injectGoodsActivity(goodsActivity);
  }

  /**
   * CategoryFragment lives in the main package but is still injected here with the goods
   * presenter.
   */
  @Override
  public void inject(CategoryFragment categoryFragment) {
    injectCategoryFragment(categoryFragment);
  }

  @Override
  public void inject(GoodsFragment goodsFragment) {
    injectGoodsFragment(goodsFragment);
  }

  @Override
  public void inject(GoodsCycleFragment goodsCycleFragment) {
    injectGoodsCycleFragment(goodsCycleFragment);
  }

  @Override
  public void inject(GoodsDetailFragment goodsDetailFragment) {
    injectGoodsDetailFragment(goodsDetailFragment);
  }

  @Override
  public void inject(GoodsEvaluateFragment goodsEvaluateFragment) {
    injectGoodsEvaluateFragment(goodsEvaluateFragment);
  }

  @Override
  public void inject(GoodsSpellFragment goodsSpellFragment) {
    injectGoodsSpellFragment(goodsSpellFragment);
  }

  @Override
  public void inject(GoodsSeckillingFragment goodsSeckillingFragment) {
    injectGoodsSeckillingFragment(goodsSeckillingFragment);
  }

  @Override
  public void inject(SearchActivity searchActivity) {
    injectSearchActivity(searchActivity);
  }

  @Override
  public void inject(GoodsSpecificationActivity goodsSpecificationActivity) {
    injectGoodsSpecificationActivity(goodsSpecificationActivity);
  }

  @Override
  public void inject(DeliverywayActivity deliverywayActivity) {
    injectDeliverywayActivity(deliverywayActivity);
  }

  @Override
  public void inject(FilterActivity filterActivity) {
    injectFilterActivity(filterActivity);
  }

  @Override
  public void inject(CouponListActivity couponListActivity) {
    injectCouponListActivity(couponListActivity);
  }

  @Override
  public void inject(SpellOrderListActivity spellOrderListActivity) {
    injectSpellOrderListActivity(spellOrderListActivity);
  }

  @Override
  public void inject(MyCollectActivity myCollectActivity) {
    injectMyCollectActivity(myCollectActivity);
  }

  @Override
  public void inject(CouponMarketActivity couponMarketActivity) {
    injectCouponMarketActivity(couponMarketActivity);
  }

  /**
   * Each private helper sets only the mPresenter field through the injector of the matching base
   * class and returns the same instance. The public inject methods ignore that return value.
   */
  private GoodsListActivity injectGoodsListActivity(GoodsListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, goodsPresenterProvider.get());
    return instance;
  }

  private GoodsActivity injectGoodsActivity(GoodsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, goodsPresenterProvider.get());
    return instance;
  }

  private CategoryFragment injectCategoryFragment(CategoryFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, goodsPresenterProvider.get());
    return instance;
  }

  private GoodsFragment injectGoodsFragment(GoodsFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, goodsPresenterProvider.get());
    return instance;
  }

  private GoodsCycleFragment injectGoodsCycleFragment(GoodsCycleFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, goodsPresenterProvider.get());
    return instance;
  }

  private GoodsDetailFragment injectGoodsDetailFragment(GoodsDetailFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, goodsPresenterProvider.get());
    return instance;
  }

  /**
   * Uses the ListBaseFragment injector, not the BaseFragment one used by the other fragments.
   * MyCollectActivity and CouponMarketActivity likewise use the ListBaseActivity injector.
   */
  private GoodsEvaluateFragment injectGoodsEvaluateFragment(GoodsEvaluateFragment instance) {
    ListBaseFragment_MembersInjector.injectMPresenter(instance, goodsPresenterProvider.get());
    return instance;
  }

  private GoodsSpellFragment injectGoodsSpellFragment(GoodsSpellFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, goodsPresenterProvider.get());
    return instance;
  }

  private GoodsSeckillingFragment injectGoodsSeckillingFragment(GoodsSeckillingFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, goodsPresenterProvider.get());
    return instance;
  }

  private SearchActivity injectSearchActivity(SearchActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, goodsPresenterProvider.get());
    return instance;
  }

  private GoodsSpecificationActivity injectGoodsSpecificationActivity(
      GoodsSpecificationActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, goodsPresenterProvider.get());
    return instance;
  }

  private DeliverywayActivity injectDeliverywayActivity(DeliverywayActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, goodsPresenterProvider.get());
    return instance;
  }

  private FilterActivity injectFilterActivity(FilterActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, goodsPresenterProvider.get());
    return instance;
  }

  private CouponListActivity injectCouponListActivity(CouponListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, goodsPresenterProvider.get());
    return instance;
  }

  private SpellOrderListActivity injectSpellOrderListActivity(SpellOrderListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, goodsPresenterProvider.get());
    return instance;
  }

  private MyCollectActivity injectMyCollectActivity(MyCollectActivity instance) {
    ListBaseActivity_MembersInjector.injectMPresenter(instance, goodsPresenterProvider.get());
    return instance;
  }

  private CouponMarketActivity injectCouponMarketActivity(CouponMarketActivity instance) {
    ListBaseActivity_MembersInjector.injectMPresenter(instance, goodsPresenterProvider.get());
    return instance;
  }

  /**
   * Setters reject null at once, and calling one twice keeps the last value. build then refuses to
   * proceed if either was never called.
   */
  public static final class Builder {
    private GoodsModule goodsModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the missing class, checking GoodsModule before
     * AppComponent. With both set it creates a new component, so two builds give two separate
     * presenters.
     */
    public GoodsCompoment build() {
      if (goodsModule == null) {
        throw new IllegalStateException(GoodsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGoodsCompoment(this);
    }

    public Builder goodsModule(GoodsModule goodsModule) {
      this.goodsModule = Preconditions.checkNotNull(goodsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.repositoryManager() to a Provider. Each get calls through again, and a
   * null result fails with the stated message instead of being returned.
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
   * Works like RepositoryManagerProvider, but for AppComponent.rxErrorHandler(), which the
   * presenter factory receives.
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
