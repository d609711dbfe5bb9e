/*
 * Declares the MVP pair for the list screen. The Model fetches a page of IndianaJonesBean items,
 * and the View receives the loaded results.
 */
package com.veltanix.youde.app.mvp.indianajones.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.veltanix.youde.app.mvp.api.BaseResponse;
import com.veltanix.youde.app.mvp.common.entity.ListBean;
import com.veltanix.youde.app.mvp.indianajones.model.entity.IndianaJonesBean;

import io.reactivex.Observable;

public interface IndianaJonesContract {

    interface View extends IView {
        /**
         * Returns the Activity hosting this View
         *
         * @return Activity of View
         */
        Activity getActivity();
        /**
         * Receives a loaded result as an untyped Object, so implementations must cast it.
         */
        void load(Object result);
    }

    interface Model extends IModel {
        /**
         * Page number and page size are passed as strings alongside the key and method values.
         */
        Observable<BaseResponse<ListBean<IndianaJonesBean>>> indianaJonesList(String app_key,String method,String page,String page_size);
    }


}
