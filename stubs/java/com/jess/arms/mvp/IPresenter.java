// Stands in for the MVPArms framework's presenter contract (com.jess.arms.mvp.IPresenter), written from the app's callers.
package com.jess.arms.mvp;

public interface IPresenter {

    /**
     * Called by the base activity/fragment when it is destroyed.
     */
    void onDestroy();
}
