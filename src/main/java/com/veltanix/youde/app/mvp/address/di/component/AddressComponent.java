/*
 * Dagger component with activity scope that builds address dependencies from AddressModule and
 * from what AppComponent exports. It injects them into the address list, info and edit activities.
 */
package com.veltanix.youde.app.mvp.address.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.veltanix.youde.app.mvp.address.di.module.AddressModule;
import com.veltanix.youde.app.mvp.address.ui.actiity.AddreassEditActivity;
import com.veltanix.youde.app.mvp.address.ui.actiity.AddressInfoActivity;
import com.veltanix.youde.app.mvp.address.ui.actiity.AddressListActivity;

import dagger.Component;

@ActivityScope
@Component(modules = AddressModule.class, dependencies = AppComponent.class)
public interface AddressComponent {
    void inject(AddressListActivity activity);
    void inject(AddressInfoActivity activity);
    void inject(AddreassEditActivity activity);
}
