/*
 * Declares the two sides the pay screens are wired through. The view takes results from the
 * presenter and exposes its Activity. The model has three calls, each returning an observable of a
 * wrapped ReapalBean response. The presenter calls the model, then routes each result back through
 * load or by starting screens from getActivity.
 */
package com.veltanix.youde.app.mvp.pay.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.veltanix.youde.app.mvp.api.BaseResponse;
import com.veltanix.youde.app.mvp.pay.model.ReapalBean;

import io.reactivex.Observable;

/**
 * ================================================
 * 展示 {@link IModel} 和 {@link IView} 的契约类
 * ================================================
 */
public interface PayContract {
    interface View extends IView {
        /**
         * Receives a loaded result as an untyped object; the presenter passes a ReapalBean here
         * from both send-info calls.
         */
        void load(Object response);
        Activity getActivity();
    }

    //定义Model层处理数据
    interface Model extends IModel {
        Observable<BaseResponse<ReapalBean>> reapalYuqianyue(String appKey, String method, String userId, String token,
                                                             String order_sn, String phone, String name,
                                                             String idNo, String bankCardNo,
                                                             String bankName, String cardType, String validDate, String cvv);
        Observable<BaseResponse<ReapalBean>> reapalSendInfo(String appKey, String method, String userId, String token,
                                                              String order_sn, String order_no);
        Observable<BaseResponse<ReapalBean>> confirmPayOrSign(String appKey, String method, String userId, String token,
                                                            String order_sn, String order_no, String check_code);
    }
}
