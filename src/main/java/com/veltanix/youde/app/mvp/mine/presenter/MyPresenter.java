/*
 * Sends the user's server requests through the injected model and routes each reply to the view, a
 * toast, the login screen or a caller's RequestCallBack. Every request sends StaticValue.app_key,
 * a method name string, and the user_id and token read from SPUtils, which are empty strings when
 * nothing is stored. Each chain makes the call on the io scheduler, delivers on the main thread,
 * and is bound to the view's lifecycle so it is disposed with it. Reply code 0 means success, and
 * in most methods code 2 opens the login screen.
 */
package com.veltanix.youde.app.mvp.mine.presenter;

import android.text.TextUtils;

import com.frame.library.utils.SPUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.veltanix.youde.app.app.config.StaticValue;
import com.veltanix.youde.app.mvp.api.BaseResponse;
import com.veltanix.youde.app.mvp.common.entity.ListBean;
import com.veltanix.youde.app.mvp.common.entity.RequestCallBack;
import com.veltanix.youde.app.mvp.login.ui.actiity.LoginActivity;
import com.veltanix.youde.app.mvp.mine.contract.MyContract;
import com.veltanix.youde.app.mvp.mine.model.entity.CouponBean;
import com.veltanix.youde.app.mvp.mine.model.entity.IntegralBean;
import com.veltanix.youde.app.mvp.mine.model.entity.PrizaBean;
import com.veltanix.youde.app.mvp.mine.model.entity.UserBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.MultipartBody;

@ActivityScope
public class MyPresenter extends BasePresenter<MyContract.Model, MyContract.View> {
    /**
     * Set by member injection after the constructor returns, as MyPresenter_Factory.get shows, so
     * it is null while the constructor runs. Each ErrorHandleSubscriber below receives it to
     * handle errors raised in its request chain.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public MyPresenter(MyContract.Model model, MyContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Sends the stored id and token even when they are empty, unlike getOrderCount and changeHead.
     * The first subscribeOn, nearest the source, puts the request on the io thread; the later
     * subscribeOn(mainThread) does not move it.
     */
    public void getUserInfo() {
        mModel.getUserInfo(StaticValue.app_key, "dsc.user.info.get", SPUtils.get(mRootView.getActivity(), "user_id", "").toString(),
                SPUtils.get(mRootView.getActivity(), "token", "").toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UserBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<UserBean> baseResponse) {
                        // Code 0 loads the returned user into the view. Code 2 uses the
                        // token-overdue login entry, which no other method here uses. Any other
                        // code shows the server message.
                        if (baseResponse.getCode() == 0) {
                            mRootView.load(baseResponse.getData());
                        } else if (baseResponse.getCode() == 2) {
                            LoginActivity.startActivityForTokenOverdue(mRootView.getActivity());
                        } else {
                            ArmsUtils.makeText(mRootView.getActivity(), baseResponse.getMsg());
                        }
                    }
                });

    }

    /**
     * Shows the server message for every reply before branching, so a successful change also
     * produces a toast.
     */
    public void modifyNickname(String nickname) {
        mModel.modifyNickname(StaticValue.app_key, "dsc.user.update_nickname.post", SPUtils.get(mRootView.getActivity(), "user_id", "").toString(),
                SPUtils.get(mRootView.getActivity(), "token", "").toString(), nickname).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UserBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<UserBean> baseResponse) {
                        ArmsUtils.makeText(mRootView.getActivity(), baseResponse.getMsg());
                        if (baseResponse.getCode() == 0) {
                            mRootView.load(baseResponse.getData());
                            // Closes the screen right after the view has been given the updated
                            // user, so anything load starts runs against an activity that is
                            // finishing.
                            mRootView.getActivity().finish();
                        } else if (baseResponse.getCode() == 2) {
                            // Code 2 opens the login screen through the plain entry. Other
                            // non-zero codes end with only the toast shown above.
                            LoginActivity.startActivity(mRootView.getActivity());
                        }

                    }
                });

    }

    /**
     * Loads one page of integral records, passing page, footType and userType on in that order. It
     * never calls showLoading itself but hides loading in doFinally, which runs after success,
     * error or lifecycle disposal.
     */
    public void integralInfo(String page, String footType, String userType) {
        mModel.integralInfo(StaticValue.app_key, "dsc.user.integral.get", SPUtils.get(mRootView.getActivity(), "user_id", "").toString(),
                SPUtils.get(mRootView.getActivity(), "token", "").toString(), page, footType, userType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ListBean<IntegralBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ListBean<IntegralBean>> baseResponse) {
                        if (baseResponse.getCode() == 0) {
                            // A success with null data is dropped without touching the view.
                            if (baseResponse.getData() != null)
                                mRootView.load(baseResponse.getData());
                        } else if (baseResponse.getCode() == 2) {
                            LoginActivity.startActivity(mRootView.getActivity());
                        } else {
                            // Any code other than 0 and 2 only shows the server message text.
                            ArmsUtils.makeText(mRootView.getActivity(), baseResponse.getMsg());
                        }

                    }
                });

    }

    /**
     * Shows loading when the subscription starts and hides it in doFinally. The indicator is
     * therefore paired for success, error and disposal alike.
     */
    public void getMyPriza(String page, String pageSize){
        mModel.getMyPriza(StaticValue.app_key, "dsc.activity.myprize.get", SPUtils.get(mRootView.getActivity(), "user_id", "").toString(),
                SPUtils.get(mRootView.getActivity(), "token", "").toString(), page, pageSize).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ListBean<PrizaBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ListBean<PrizaBean>> baseResponse) {
                        if (baseResponse.getCode() == 0) {
                            if ( baseResponse.getData() != null )
                                mRootView.load(baseResponse.getData());
                        } else if (baseResponse.getCode() == 2) {
                            LoginActivity.startActivity(mRootView.getActivity());
                        } else {
                            ArmsUtils.makeText(mRootView.getActivity(), baseResponse.getMsg());
                        }

                    }
                });
    }

    /**
     * Follows the same flow as getMyPriza and differs only in the method name sent, so both feed
     * view.load the same ListBean of PrizaBean.
     */
    public void getMyPrizaSeckill(String page, String pageSize){
        mModel.getMyPrizaSeckill(StaticValue.app_key, "dsc.activity.mysecprize.get", SPUtils.get(mRootView.getActivity(), "user_id", "").toString(),
                SPUtils.get(mRootView.getActivity(), "token", "").toString(), page, pageSize).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ListBean<PrizaBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ListBean<PrizaBean>> baseResponse) {
                        if (baseResponse.getCode() == 0) {
                            if ( baseResponse.getData() != null )
                                mRootView.load(baseResponse.getData());
                        } else if (baseResponse.getCode() == 2) {
                            LoginActivity.startActivity(mRootView.getActivity());
                        } else {
                            ArmsUtils.makeText(mRootView.getActivity(), baseResponse.getMsg());
                        }

                    }
                });
    }

    /**
     * Reorders its arguments for the model call: valid goes first, then page and footType. The
     * model's parameter order therefore differs from this method's.
     */
    public void getUserCouponList(String page,String footType,String valid){
        mModel.getUserCouponList(StaticValue.app_key, "dsc.user.coupont.get",  SPUtils.get(mRootView.getActivity(), "user_id", "").toString(),
                SPUtils.get(mRootView.getActivity(), "token", "").toString(), valid, page, footType).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ListBean<CouponBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ListBean<CouponBean>> baseResponse) {
                        // Mirrors integralInfo: only non-null data on code 0 reaches the view, and
                        // code 2 opens login.
                        if (baseResponse.getCode() == 0) {
                            if ( baseResponse.getData() != null )
                                mRootView.load(baseResponse.getData());
                        } else if (baseResponse.getCode() == 2) {
                            LoginActivity.startActivity(mRootView.getActivity());
                        } else {
                            ArmsUtils.makeText(mRootView.getActivity(), baseResponse.getMsg());
                        }

                    }
                });
    }

    /**
     * Returns before any request when the stored id or token is empty, so the callback never runs
     * and hideLoading is not called.
     */
    public void getOrderCount(RequestCallBack callBack) {
        String id = SPUtils.get(mRootView.getActivity(), "user_id", "").toString();
        String token =  SPUtils.get(mRootView.getActivity(), "token", "").toString();
        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(token)) return;
        mModel.getOrderCount(StaticValue.app_key,"dsc.order.count.get",id,token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // Only code 0 with non-null data reaches the callback. Every other code,
                        // including 2, is dropped with no toast and no login redirect.
                        if (baseResponse.getCode() == 0) {
                            if ( baseResponse.getData() != null ) {
                                callBack.callBack(baseResponse.getData());
                            }
                        }
                    }
                });
    }

    /**
     * Uploads the given multipart part through the head update call. Like getOrderCount, it skips
     * the request when id or token is empty.
     */
    public void changeHead(MultipartBody.Part file, RequestCallBack callBack){
        String id = SPUtils.get(mRootView.getActivity(), "user_id", "").toString();
        String token =  SPUtils.get(mRootView.getActivity(), "token", "").toString();
        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(token)) return;
        mModel.changeHead(StaticValue.app_key,"dsc.user.head.update",id,token,file).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // Code 0 passes the data to the callback even when it is null. Any other
                        // code, 2 included, only shows the server message.
                        if (baseResponse.getCode() == 0) {
                            callBack.callBack(baseResponse.getData());
                        }else {
                            ArmsUtils.makeText(mRootView.getActivity(), baseResponse.getMsg());
                        }
                    }
                });
    }

}
