/*
 * Activity-scoped Dagger component that joins ShoppingModule with the app-wide AppComponent to
 * inject ShoppingCartFragment; both must be supplied when it is built.
 */
package com.veltanix.youde.app.mvp.shoppingcart.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.veltanix.youde.app.mvp.main.ui.fragment.ShoppingCartFragment;
import com.veltanix.youde.app.mvp.shoppingcart.di.module.ShoppingModule;

import dagger.Component;

@ActivityScope
@Component(modules = ShoppingModule.class, dependencies = AppComponent.class)
public interface ShoppingComponent {

    void inject(ShoppingCartFragment shoppingCartFragment);

}
