package com.veltanix.youde.app.mvp.shoppingcart.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.veltanix.youde.app.mvp.api.BaseResponse;
import com.veltanix.youde.app.mvp.shoppingcart.model.entity.ActionInfoBean;
import com.veltanix.youde.app.mvp.shoppingcart.model.entity.ShoppingBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * Pairs the cart screen's view with the model that issues the cart requests.
 */
public interface ShoppingContract {

    interface View extends IView {

        /**
         * Request code value 1, shared by every implementer of this view.
         */
        int REQUESTCODE_1 = 1;

        Activity getActivity();

        /**
         * Receives results from the presenter. The payload type is not fixed by the contract, so
         * implementers must check it.
         */
        void load(Object data);
    }

    /**
     * Every request takes the app key, method name, user id and token first. Each method returns
     * an Observable, and the request runs when that Observable is subscribed.
     */
    interface Model extends IModel {

        /**
         * 删除购物车
         * @param appKey
         * @param method
         * @param userId
         * @param token
         * @param id
         * @return
         */
        Observable<BaseResponse> cartDelete(String appKey, String method, String userId, String token
                ,String id);

        /**
         * 修改购物车数量
         * @param appKey
         * @param method
         * @param userId
         * @param token
         * @param id
         * @param type
         * @param num
         * @return
         */
        Observable<BaseResponse> cartModifyNum(String appKey, String method, String userId, String token
                ,String id,String type,String num);


        /**
         * 购物车列表
         * @param appKey
         * @param method
         * @param userId
         * @param token
         * @return
         */
        Observable<BaseResponse<ShoppingBean>> getCartList(String appKey, String method, String userId, String token);

        /**
         * 购买数量更换商品
         * @param appKey
         * @param method
         * @param userId
         * @param token
         * @param id
         * @param actId
         * @return
         */
        Observable<BaseResponse> cartModifyAction(String appKey, String method, String userId, String token,String id,String actId);

        /**
         * 选购商品
         * @param appKey
         * @param method
         * @param userId
         * @param token
         * @param type
         * @param id
         * @return
         */
        Observable<BaseResponse> cartSelect(String appKey, String method, String userId, String token,String type,String id);

        /**
         * 领取赠送商品
         * @param appKey
         * @param method
         * @param userId
         * @param token
         * @param actId
         * @param id
         * @return
         */
        Observable<BaseResponse> getGift(String appKey, String method, String userId, String token,String actId,String id);

        /**
         * 购物车多买多贈列表
         * @param appKey
         * @param method
         * @param userId
         * @param token
         * @param id
         * @return
         */
        Observable<BaseResponse<List<ActionInfoBean>>> cartActionList(String appKey, String method, String userId, String token, String id);

    }
}
