// Stands in for the MVPArms framework's model contract (com.jess.arms.mvp.IModel), written from the app's callers.
package com.jess.arms.mvp;

public interface IModel {

    void onDestroy();
}
