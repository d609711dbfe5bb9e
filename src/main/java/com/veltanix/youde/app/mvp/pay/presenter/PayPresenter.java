/*
 * Drives card signing and code-confirmed payment for the pay screens. Every public method reads
 * user_id and token from stored preferences through the view's Activity and calls one model method
 * with a fixed method string. The call runs off the main thread, results arrive on it, loading is
 * hidden when it ends, and the subscription is tied to the view's lifecycle. Replies are routed by
 * code: 0 continues the flow, 2 opens login, and any other code shows the server message. The
 * signing call records its screen in the shared StaticValue.activities list, which the pay
 * confirmation later finishes.
 */
package com.veltanix.youde.app.mvp.pay.presenter;

import android.app.Activity;

import com.frame.library.utils.SPUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.veltanix.youde.app.app.config.StaticValue;
import com.veltanix.youde.app.mvp.api.BaseResponse;
import com.veltanix.youde.app.mvp.common.entity.RequestCallBack;
import com.veltanix.youde.app.mvp.login.ui.actiity.LoginActivity;
import com.veltanix.youde.app.mvp.pay.contract.PayContract;
import com.veltanix.youde.app.mvp.pay.model.ReapalBean;
import com.veltanix.youde.app.mvp.pay.ui.activity.PayStatusActivity;
import com.veltanix.youde.app.mvp.pay.ui.activity.ReapalVerifyActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class PayPresenter extends BasePresenter<PayContract.Model, PayContract.View> {
    /**
     * This field is set by field injection after construction, so it is null inside the
     * constructor. Every subscriber below passes it to ErrorHandleSubscriber, which receives
     * stream errors instead of onNext.
     */
    @Inject
    RxErrorHandler mErrorHandler;


    @Inject
    public PayPresenter(PayContract.Model model, PayContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Starts signing with the card details. On a code 0 reply with data, it opens the verify
     * screen in mode 0 or 1 according to the reply's type.
     */
    public void reapalYuqianyue(String order_sn, String phone, String name,
                                String idNo, String bankCardNo,
                                String bankName, String cardType, String validDate, String cvv) {
        // Missing stored values default to an empty string, so a request still goes out with an
        // empty user_id and token.
        mModel.
                reapalYuqianyue(StaticValue.app_key, "dsc.rongbao.yuqianyue",
                        SPUtils.get(mRootView.getActivity(), "user_id", "").toString(),
                        SPUtils.get(mRootView.getActivity(), "token", "").toString(), order_sn, phone, name,
                        idNo, bankCardNo, bankName, cardType, validDate, cvv)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs on completion, error or disposal, so the loading indicator is
                    // hidden in every outcome.
                    mRootView.hideLoading();//隐藏加载进度
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ReapalBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ReapalBean> message) {
                        if (message.getCode() == 0) {
                            if (message.getData() != null) {
                                ReapalBean data = message.getData();
                                // The phone the user entered is stored on the bean so the verify
                                // screen receives it with the rest of the reply.
                                data.setPhone(phone);
                                // For example, type "sign" opens the verify screen with mode 0,
                                // and type "pay" opens it with mode 1.
                                if (data.getType().equals("sign")){
                                    ReapalVerifyActivity.startActivity(mRootView.getActivity(), data, 0);
                                }else if (message.getData().getType().equals("pay")){
                                    ReapalVerifyActivity.startActivity(mRootView.getActivity(), data,1);
                                }
                                // Clearing and then adding leaves only this screen in the shared
                                // list, which confirmPay and the 3081 case later finish. This runs
                                // even when the type matched neither value.
                                StaticValue.activities.clear();
                                StaticValue.activities.add(mRootView.getActivity());
                            }
                        } else if (message.getCode() == 2) {
                            // Code 2 sends the user to login; unlike the send-info calls, this
                            // screen stays open.
                            LoginActivity.startActivity(mRootView.getActivity());
                        } else {
                            ArmsUtils.makeText(mRootView.getActivity(), message.getMsg());
                        }
                    }
                });
    }

    /**
     * Requests a verification code for the signing step and hands the reply data to the view's
     * load; it differs from reapalSendInfoForPay only in the method string.
     */
    public void reapalSendInfoForSign(String order_sn, String order_no) {
        mModel.
                reapalSendInfo(StaticValue.app_key, "dsc.rongbao.faduanxin",
                        SPUtils.get(mRootView.getActivity(), "user_id", "").toString(),
                        SPUtils.get(mRootView.getActivity(), "token", "").toString(), order_sn, order_no)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();//隐藏加载进度
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ReapalBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ReapalBean> message) {
                        if (message.getCode() == 0) {
                            if (message.getData() != null) {
                                mRootView.load(message.getData());
                            }
                        }else if (message.getCode() == 2) {
                            // On code 2 the login screen starts and the current screen is
                            // finished.
                            LoginActivity.startActivity(mRootView.getActivity());
                            mRootView.getActivity().finish();
                        }  else {
                            ArmsUtils.makeText(mRootView.getActivity(), message.getMsg());
                        }
                    }
                });
    }

    /**
     * Follows the same flow as reapalSendInfoForSign, but sends the payment method string, so the
     * code is requested for paying rather than signing.
     */
    public void reapalSendInfoForPay(String order_sn, String order_no) {
        mModel.
                reapalSendInfo(StaticValue.app_key, "dsc.rongbao.sms",
                        SPUtils.get(mRootView.getActivity(), "user_id", "").toString(),
                        SPUtils.get(mRootView.getActivity(), "token", "").toString(), order_sn, order_no)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();//隐藏加载进度
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ReapalBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ReapalBean> message) {
                        if (message.getCode() == 0) {
                            if (message.getData() != null) {
                                mRootView.load(message.getData());
                            }
                        }else if (message.getCode() == 2) {
                            LoginActivity.startActivity(mRootView.getActivity());
                            mRootView.getActivity().finish();
                        }  else {
                            ArmsUtils.makeText(mRootView.getActivity(), message.getMsg());
                        }
                    }
                });
    }

    /**
     * Confirms signing with the entered code and hands the reply data to the caller's callback
     * instead of the view, so the caller decides what happens next.
     */
    public void confirmSign(String order_sn, String order_no, String check_code, RequestCallBack requestCallBack) {
        mModel.
                confirmPayOrSign(StaticValue.app_key, "dsc.rongbao.qianyue",
                        SPUtils.get(mRootView.getActivity(), "user_id", "").toString(),
                        SPUtils.get(mRootView.getActivity(), "token", "").toString(), order_sn, order_no, check_code)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();//隐藏加载进度
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ReapalBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ReapalBean> message) {
                        if (message.getCode() == 0) {
                            if (message.getData() != null) {
                                // The callback is called only on code 0 with non-null data; for
                                // other codes it never fires, so the caller must not wait on it to
                                // learn of failures.
                                requestCallBack.callBack(message.getData());
                            }
                        } else if (message.getCode() == 2) {
                            LoginActivity.startActivity(mRootView.getActivity());
                        } else {
                            ArmsUtils.makeText(mRootView.getActivity(), message.getMsg());
                        }
                    }
                });
    }

    /**
     * Confirms payment with the entered code. Success opens the status screen with state 0 and
     * code 3081 opens it with state 3; both then close the whole recorded flow.
     */
    public void confirmPay(String order_sn, String order_no, String check_code) {
        mModel.
                confirmPayOrSign(StaticValue.app_key, "dsc.rongbao.smspay",
                        SPUtils.get(mRootView.getActivity(), "user_id", "").toString(),
                        SPUtils.get(mRootView.getActivity(), "token", "").toString(), order_sn, order_no, check_code)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();//隐藏加载进度
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ReapalBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ReapalBean> message) {
                        if (message.getCode() == 0) {
                            if (message.getData() != null) {
                                // The status screen is started first; then every screen recorded
                                // by the signing call is finished, and this one after them.
                                PayStatusActivity.startActivity(mRootView.getActivity(), 0);
                                if (StaticValue.activities.size() > 0) {
                                    for (Activity iterable : StaticValue.activities) {
                                        iterable.finish();
                                    }
                                }
                                // This screen is finished on its own because the list holds only
                                // the screen recorded by reapalYuqianyue.
                                mRootView.getActivity().finish();
                            }
                        } else if (message.getCode() == 2) {
                            LoginActivity.startActivity(mRootView.getActivity());
                        } else {
                            // The message is shown for every other code, including 3081, before
                            // that case goes on to the status screen.
                            ArmsUtils.makeText(mRootView.getActivity(), message.getMsg());
                            if (message.getCode() == 3081) {
                                // Code 3081 is the one non-zero code that also ends the flow. It
                                // opens the status screen with state 3 and closes the same screens
                                // as success.
                                PayStatusActivity.startActivity(mRootView.getActivity(), 3);
                                if (StaticValue.activities.size() > 0) {
                                    for (Activity iterable : StaticValue.activities) {
                                        iterable.finish();
                                    }
                                }
                                mRootView.getActivity().finish();
                            }
                        }
                    }
                });
    }
}
