/*
 * Declares the goods injection component: it is built from GoodsModule plus an AppComponent
 * dependency, scoped with ActivityScope, and has one inject overload per screen.
 * DaggerGoodsCompoment in this document implements it, and each overload there stores the shared
 * GoodsPresenter in the screen's presenter field. Java picks the overload from the argument's
 * static type at the call site.
 */
package com.veltanix.youde.app.mvp.goods.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.veltanix.youde.app.mvp.goods.di.module.GoodsModule;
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
import com.veltanix.youde.app.mvp.shoppingcart.ui.activity.SpellOrderListActivity;

import dagger.Component;

/**
 * The AppComponent dependency is where the repository manager and error handler come from, so a
 * builder without it cannot build. The scope matches the cached providers, which keep one
 * presenter per component instance.
 */
@ActivityScope
@Component(modules = GoodsModule.class, dependencies = AppComponent.class)
public interface GoodsCompoment {

    /**
     * Only the types listed here can be injected. A new screen needs its own overload before it
     * can receive the presenter.
     */
    void inject(GoodsListActivity goodsListActivity);

    void inject(GoodsActivity goodsActivity);

    void inject(CategoryFragment categoryFragment);

    void inject(GoodsFragment fragment);

    void inject(GoodsCycleFragment fragment);

    void inject(GoodsDetailFragment fragment);

    void inject(GoodsEvaluateFragment fragment);

    void inject(GoodsSpellFragment fragment);

    void inject(GoodsSeckillingFragment fragment);

    void inject(SearchActivity searchActivity);

    void inject(GoodsSpecificationActivity goodsSpecificationActivity);

    void inject(DeliverywayActivity deliverywayActivity);

    void inject(FilterActivity filterActivity);

    /**
     * CouponListActivity and MyCollectActivity from the mine package, SpellOrderListActivity from
     * the shopping cart package and CategoryFragment from main also use this component, so they
     * share the goods presenter and models.
     */
    void inject(CouponListActivity couponListActivity);

    void inject(SpellOrderListActivity spellOrderListActivity);

    void inject(MyCollectActivity myCollectActivity);

    void inject(CouponMarketActivity couponMarketActivity);
}
