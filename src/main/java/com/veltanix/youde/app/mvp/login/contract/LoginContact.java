/*
 * Declares the login feature's MVP contract: what the screen must expose, a one-method callback,
 * and the network operations the model offers. Every model method takes app_key and method first
 * and returns an Observable of the server's response.
 */
package com.veltanix.youde.app.mvp.login.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.veltanix.youde.app.mvp.api.BaseResponse;
import com.veltanix.youde.app.mvp.mine.model.entity.UserBean;

import io.reactivex.Observable;

public interface LoginContact {


    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {


        /**
         * Interface fields are implicitly public static final, so this is a shared constant.
         */
        String type_findPwd="findPwd";

        /**
         * 获取上下文context
         */
        Activity getActivity();

        /**
         * Takes an untyped result, so implementers must cast it.
         */
        void load(Object object);
    }

    /**
     * Single-method callback that hands back an untyped result.
     */
    interface CaptchaCallBack{
        void callback(Object object);
    }

    interface Model extends IModel {
        Observable<BaseResponse<UserBean>> login(String app_key, String method, String user_name, String user_pwd);
        /**
         * 忘记密码
         */
        Observable<BaseResponse> findPwd(String app_key, String method, String mobile, String code, String user_pwd);

        Observable<BaseResponse<UserBean>> sendCaptcha(String app_key, String method, String event, String mobile);


        Observable<BaseResponse> bindMobile(String app_key,String method,String user_id,String token,String mobile,String code);

        Observable<BaseResponse> modifyPwd(String app_key,String method,String user_id,String token, String user_pwd);
    }
}
