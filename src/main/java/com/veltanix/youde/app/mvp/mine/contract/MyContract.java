/*
 * Sets the calls a user-section presenter makes to its data layer and to its screen. Every Model
 * call takes an app key, method name, user id and token before its own arguments, and returns an
 * Observable of BaseResponse. The View offers its Activity and an untyped load callback.
 */
package com.veltanix.youde.app.mvp.mine.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.veltanix.youde.app.mvp.api.BaseResponse;
import com.veltanix.youde.app.mvp.common.entity.ListBean;
import com.veltanix.youde.app.mvp.mine.model.entity.CouponBean;
import com.veltanix.youde.app.mvp.mine.model.entity.IntegralBean;
import com.veltanix.youde.app.mvp.mine.model.entity.PrizaBean;
import com.veltanix.youde.app.mvp.mine.model.entity.UserBean;

import io.reactivex.Observable;
import okhttp3.MultipartBody;

/**
 * Presenter and screens of the "mine" part talk only through these two interfaces.
 */
public interface MyContract {

    interface Model extends IModel {

        Observable<BaseResponse<UserBean>> getUserInfo(String app_key, String method, String user_id, String token);

        Observable<BaseResponse<UserBean>> modifyNickname(String app_key, String method, String user_id, String token, String name);

        /**
         * Paging values travel as strings, and the order here is page_size then page, the reverse
         * of getMyPriza.
         */
        Observable<BaseResponse<ListBean<IntegralBean>>> integralInfo(String app_key, String method, String user_id, String token, String page_size, String page, String top_number);

        Observable<BaseResponse<ListBean<PrizaBean>>> getMyPriza(String app_key, String method, String user_id, String token, String page, String page_size);

        Observable<BaseResponse<ListBean<PrizaBean>>> getMyPrizaSeckill(String app_key, String method, String user_id, String token, String page, String page_size);

        /**
         * Here a limit_status filter comes first, then pageSize, then page.
         */
        Observable<BaseResponse<ListBean<CouponBean>>> getUserCouponList(String app_key, String method, String user_id, String token, String limit_status, String pageSize, String page);

        Observable<BaseResponse> getOrderCount(String app_key, String method, String user_id, String token);

        Observable<BaseResponse> changeHead(String app_key, String method, String user_id, String token, MultipartBody.Part file);
    }

    interface View extends IView {

        Activity getActivity();

        /**
         * Receives any payload as Object, so the screen must check or cast to the type it expects.
         */
        void load(Object data);
    }
}
