/*
 * Runs the login-related requests for whichever screen is injected as the view. Each request
 * method gets an observable from the injected model, passing the shared app key and a fixed method
 * string. The request runs on an IO thread and results come back on the main thread. Each request
 * is tied to the view's lifecycle so it is dropped when the screen goes away, and errors go to the
 * injected handler. Results reach the screen as a toast, through the view's load method, through a
 * callback, or by finishing or starting activities. getTimer is unrelated to the requests and only
 * schedules a delayed jump to the main screen.
 */
package com.veltanix.youde.app.mvp.login.presenter;

import android.app.Activity;

import com.frame.library.utils.SPUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.veltanix.youde.app.app.config.StaticValue;
import com.veltanix.youde.app.mvp.api.BaseResponse;
import com.veltanix.youde.app.mvp.login.contract.LoginContact;
import com.veltanix.youde.app.mvp.login.ui.actiity.LoginActivity;
import com.veltanix.youde.app.mvp.main.ui.activity.MainActivity;
import com.veltanix.youde.app.mvp.mine.model.entity.UserBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class LoginPresenter extends BasePresenter<LoginContact.Model, LoginContact.View> {
    /**
     * Set by field injection right after the constructor returns (see the factory), so it is still
     * null while the constructor runs.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public LoginPresenter(LoginContact.Model model, LoginContact.View rootView) {
        super(model, rootView);
    }

    /**
     * Schedules a single task 1000 ms from now that starts MainActivity with argument 0 and then
     * finishes the given activity. The returned Timer can be cancelled to stop the jump before it
     * fires.
     */
    public Timer getTimer(Activity activity) {
        TimerTask timerTask;
        timerTask = new TimerTask() {
            @Override
            public void run() {
                MainActivity.startActivity(activity, 0);
                activity.finish();
            }
        };
        // A java.util.Timer runs its task on its own background thread, not the UI thread.
        Timer timer = new Timer();
        timer.schedule(timerTask, 1000);
        return timer;
    }

    /**
     * Shows no loading indicator because both hooks are empty. A response with code 0 is passed
     * whole to the view's load; any other code only shows its message as a toast.
     */
    public void login(String username,String password) {
        // Every chain in this class has the same order. The first subscribeOn(io) decides where
        // the request runs. The later subscribeOn(mainThread) only moves the doOnSubscribe hook
        // above it, so showLoading runs on the main thread. observeOn then delivers onNext and
        // doFinally on the main thread.
        mModel.login(StaticValue.app_key, "dsc.user.login.get", username, password)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UserBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<UserBean> userBeanBaseResponse) {
                        // The code treats 0 as success. For example, code 1 with message "wrong
                        // password" produces only a toast and load is not called.
                        if(userBeanBaseResponse.getCode()==0){
                            mRootView.load(userBeanBaseResponse);
                        }else{
                            ArmsUtils.makeText(mRootView.getActivity(),userBeanBaseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * Toasts the server message whatever the code. Only when the code is 0 is the response data
     * handed to callBack, so on failure the caller's callback is never invoked.
     */
    public void sendCaptcha(String type,String mobile,LoginContact.CaptchaCallBack callBack) {
        mModel.sendCaptcha(StaticValue.app_key, "dsc.user.message.send.get", type, mobile)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // Runs on the main thread because of the subscribeOn(mainThread) placed after
                    // this hook.
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally fires on completion, on error and on disposal, so the indicator is
                    // hidden even when the lifecycle binding cancels the request.
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        ArmsUtils.makeText(mRootView.getActivity(),baseResponse.getMsg());
                        if(baseResponse.getCode()==0){
                            callBack.callback(baseResponse.getData());
                        }
                    }
                });
    }

    /**
     * Toasts the message and passes the response to the view's load whatever its code, so the view
     * has to check the code itself.
     */
    public void findPwd(String mobile,String code,String password){
        mModel.findPwd(StaticValue.app_key, "dsc.user.mobile.reset.get", mobile, code, password)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        ArmsUtils.makeText(mRootView.getActivity(),baseResponse.getMsg());
                        mRootView.load(baseResponse);
                    }
                });
    }

    /**
     * Reads the stored "user_id" and "token", each defaulting to an empty string, and sends them
     * with the new mobile and code. On code 0 the current activity is finished. On code 2 the
     * login screen is opened for an expired token. Any other code shows only the toast.
     */
    public void bindMobile(String mobile,String code){
        mModel.bindMobile(StaticValue.app_key, "dsc.user.mobile.bind.get",
                SPUtils.get(mRootView.getActivity(),"user_id","").toString(),
                SPUtils.get(mRootView.getActivity(),"token","").toString(),
                mobile, code)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        ArmsUtils.makeText(mRootView.getActivity(),baseResponse.getMsg());
                        if(baseResponse.getCode()==0){
                            mRootView.getActivity().finish();
                        }else if(baseResponse.getCode()==2){
                            LoginActivity.startActivityForTokenOverdue(mRootView.getActivity());
                        }
                    }
                });
    }
    /**
     * Uses the same stored user_id and token as bindMobile. Apart from the toast, only code 2 is
     * acted on, by reopening login; on success the screen stays as it is.
     */
    public void modifyPwd(String password){
        mModel.modifyPwd(StaticValue.app_key, "dsc.user.update_pwd.post",
                SPUtils.get(mRootView.getActivity(),"user_id","").toString(),
                SPUtils.get(mRootView.getActivity(),"token","").toString(),
                password)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        ArmsUtils.makeText(mRootView.getActivity(),baseResponse.getMsg());
                        if(baseResponse.getCode()==2){
                            LoginActivity.startActivityForTokenOverdue(mRootView.getActivity());
                        }
                    }
                });
    }
}
