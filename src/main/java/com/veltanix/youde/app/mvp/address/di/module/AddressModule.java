/*
 * Dagger module that gives the graph the view passed in by the activity and binds the Model
 * interface to the injectable AddressModel, both scoped per activity.
 */
package com.veltanix.youde.app.mvp.address.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.veltanix.youde.app.mvp.address.contract.AddressContact;
import com.veltanix.youde.app.mvp.address.model.AddressModel;

import dagger.Module;
import dagger.Provides;

@Module
public class AddressModule {

    private AddressContact.View view;

    public AddressModule(AddressContact.View view){
        this.view = view;

    }

    @Provides
    @ActivityScope
    AddressContact.View provideAddressView(){
        return this.view;
    }

    @ActivityScope
    @Provides
    AddressContact.Model provideAddressModel(AddressModel model) {
        return model;
    }
}
