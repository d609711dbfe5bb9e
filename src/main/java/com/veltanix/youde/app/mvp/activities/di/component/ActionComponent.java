/*
 * Declares the dependency-injection contract that supplies the shared presenter to a set of
 * promotion-related activities and one fragment. Objects come from two places: bindings in
 * ActionModule, and objects that AppComponent exposes, which must be passed in when the component
 * is built. Each screen calls the inject overload for its own type, and DaggerActionComponent
 * fills its presenter field.
 */
package com.veltanix.youde.app.mvp.activities.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.veltanix.youde.app.mvp.activities.di.module.ActionModule;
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
import com.veltanix.youde.app.mvp.main.ui.fragment.ActionFragment;

import dagger.Component;

/**
 * Per-component scope: bindings with this scope are created once per ActionComponent instance and
 * reused for every screen injected through that instance.
 */
@ActivityScope
@Component(modules = ActionModule.class, dependencies = AppComponent.class)
public interface ActionComponent {
    /**
     * Overloads are chosen by the exact static type of the argument, so a new screen type needs
     * its own overload here before it can be injected.
     */
    void inject(SeckillingListActivity activity);

    void inject(SeckillingItemListActivity activity);

    void inject(GiftBagListActivity activity);

    void inject(AnnouncementListActivity activity);

    void inject(AnnouncementActivity activity);

    void inject(PresaleListActivity activity);

    void inject(DescribeActivity activity);

    void inject(ReduceListActivity activity);

    void inject(CyclePurchaseListActivity activity);

    void inject(GiveawayListActivity activity);

    void inject(GiveawayDetailActivity activity);

    void inject(FullGiveawayActivity activity);

    void inject(FullGiveawayListActivity activity);

    /**
     * The one fragment overload; it is served by the same presenter binding as the activities.
     */
    void inject(ActionFragment fragment);
}
