/*
 * Declares the main screen's view, which holds only a permission request code, and an empty model.
 */
package com.veltanix.youde.app.mvp.main.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface MainContract {
    interface View extends IView {
        int REQUESTCODE_PERMISSION=6;
    }

    interface Model extends IModel {

    }
}
