/*
 * Presenter for the shopping cart screen: each public method sends one request through the
 * injected Model, or through GoodsModel for collecting, passing StaticValue.app_key, a fixed
 * method name, and the user_id and token read from SPUtils (empty string when absent). Every chain
 * does its network work on the io scheduler, delivers on the main thread, is bound to the view's
 * lifecycle so it stops when the view goes away, and routes errors to the injected RxErrorHandler.
 * Results come back as a toast, a RequestCallBack value, or a call to mRootView.load. The two
 * field-injected members are set only after the constructor runs.
 */
package com.veltanix.youde.app.mvp.shoppingcart.presenter;

import android.text.TextUtils;

import com.frame.library.utils.SPUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.veltanix.youde.app.app.config.StaticValue;
import com.veltanix.youde.app.mvp.api.BaseResponse;
import com.veltanix.youde.app.mvp.common.entity.RequestCallBack;
import com.veltanix.youde.app.mvp.goods.model.GoodsModel;
import com.veltanix.youde.app.mvp.login.ui.actiity.LoginActivity;
import com.veltanix.youde.app.mvp.shoppingcart.contract.ShoppingContract;
import com.veltanix.youde.app.mvp.shoppingcart.model.entity.ActionInfoBean;
import com.veltanix.youde.app.mvp.shoppingcart.model.entity.ShoppingBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class ShoppingPresenter extends BasePresenter<ShoppingContract.Model, ShoppingContract.View> {
    /**
     * This is set by field injection after construction, so it is still null inside the
     * constructor. Every subscriber below passes it to ErrorHandleSubscriber to handle failed
     * requests.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    /**
     * Only model and view arrive here; mErrorHandler and goodsModel are filled in afterwards by
     * the members injector.
     */
    @Inject
    public ShoppingPresenter(ShoppingContract.Model model, ShoppingContract.View rootView) {
        super(model, rootView);
    }

    //删除购物车-----------------------------------------------------------cart.delete.post
    public void cartDelete(String cart_id, RequestCallBack callBack) {
        // The second subscribeOn(mainThread) does not move the request off io, since the
        // subscribeOn nearest the source wins; it only decides where the doOnSubscribe action
        // runs. The same pattern repeats in every method below.
        mModel.cartDelete(StaticValue.app_key, "dsc.cart.delete.post",
                SPUtils.get(mRootView.getActivity(), "user_id", "").toString(),
                SPUtils.get(mRootView.getActivity(), "token", "").toString(), cart_id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // The server message is shown for any response code. callBack fires only
                        // when code is 0, so a failed delete gives the caller no call at all.
                        ArmsUtils.makeText(mRootView.getActivity(), baseResponse.getMsg());
                        if (baseResponse.getCode() == 0) {
                            callBack.callBack("完成");
                        }
                    }
                });
    }

    //更改数量-----------------------------------------------------------cart.edit.num.post
    public void cartModifyNum(String rec_id, String attr_number, String goods_id, RequestCallBack callBack) {
        mModel.cartModifyNum(StaticValue.app_key, "dsc.cart.edit.num.post",
                SPUtils.get(mRootView.getActivity(), "user_id", "").toString(),
                SPUtils.get(mRootView.getActivity(), "token", "").toString(), rec_id, attr_number, goods_id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // As with delete, the toast always shows and callBack("成功") runs only on
                        // code 0.
                        ArmsUtils.makeText(mRootView.getActivity(), baseResponse.getMsg());
                        if (baseResponse.getCode() == 0) {
                            callBack.callBack("成功");
                        }
                    }
                });
    }

    //是否选中----------------------------------------------------------cart.ischecked.post
    public void cartSelect(String rec_id, String is_checked, RequestCallBack callBack) {
        mModel.cartSelect(StaticValue.app_key, "dsc.cart.ischecked.post",
                SPUtils.get(mRootView.getActivity(), "user_id", "").toString(),
                SPUtils.get(mRootView.getActivity(), "token", "").toString(), rec_id, is_checked)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        ArmsUtils.makeText(mRootView.getActivity(), baseResponse.getMsg());
                        // Unlike delete and quantity change, this always calls back, with "成功" for
                        // code 0 and "失败" otherwise. Errors that reach the RxErrorHandler still
                        // produce no callback.
                        if (baseResponse.getCode() == 0) {
                            callBack.callBack("成功");
                        } else callBack.callBack("失败");
                    }
                });
    }

    //领取满赠礼品-----------------------------------------------------cart.getgift.get
    public void getGift(String cart_id, String gift_id) {
        // Takes no callback: the only result the caller sees is the server message toast.
        mModel.getGift(StaticValue.app_key, "dsc.cart.getgift.get",
                SPUtils.get(mRootView.getActivity(), "user_id", "").toString(),
                SPUtils.get(mRootView.getActivity(), "token", "").toString(), cart_id, gift_id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        ArmsUtils.makeText(mRootView.getActivity(), baseResponse.getMsg());
                    }
                });
    }

    //购物车列表-----------------------------------------------------------------cart.list.get
    public void getCartList() {
        // This is the only request here with retries and a timeout: on error it resubscribes up to
        // 2 more times with a 1000 ms delay. The 30 s timeout sits after the retry operator, so it
        // covers the whole retried chain. showLoading runs on the main thread because of the later
        // subscribeOn, and hideLoading in doFinally runs on success, error or disposal.
        mModel.getCartList(StaticValue.app_key, "dsc.cart.list.get",
                SPUtils.get(mRootView.getActivity(), "user_id", "").toString(),
                SPUtils.get(mRootView.getActivity(), "token", "").toString())
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1000))
                .timeout(30, TimeUnit.SECONDS)
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ShoppingBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // Passes the data to the view without checking the response code.
                        mRootView.load(baseResponse.getData());
                    }
                });
    }

    //更换购物车活动商品-----------------------------------------------------------------cart.changeact.post
    public void cartModifyAction(String rec_id, String goods_id, RequestCallBack callBack) {
        // Shows the loading indicator while the switch request runs, like getCartList but with no
        // retry or timeout.
        mModel.cartModifyAction(StaticValue.app_key, "dsc.cart.changeact.post",
                SPUtils.get(mRootView.getActivity(), "user_id", "").toString(),
                SPUtils.get(mRootView.getActivity(), "token", "").toString(), rec_id, goods_id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // On success only the callback is invoked, with no toast. On failure only
                        // the toast is shown and the callback never runs.
                        if (baseResponse.getCode() == 0) {
                            callBack.callBack("成功");
                        } else ArmsUtils.makeText(mRootView.getActivity(), baseResponse.getMsg());
                    }
                });
    }

    /**
     * 获取优惠券列表
     *
     * @param rec_id 从购物区列表获取
     */
    public void cartActionList(String rec_id, RequestCallBack callBack) {
        mModel.cartActionList(StaticValue.app_key, "dsc.cart.actlist.get",
                SPUtils.get(mRootView.getActivity(), "user_id", "").toString(),
                SPUtils.get(mRootView.getActivity(), "token", "").toString(), rec_id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<ActionInfoBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        // On code 0 the callback gets the data object itself, the
                        // List<ActionInfoBean> declared on the subscriber, rather than a status
                        // string as in the other methods.
                        if (response.getCode() == 0) {
                            callBack.callBack(response.getData());
                        } else ArmsUtils.makeText(mRootView.getActivity(), response.getMsg());
                    }
                });
    }


    /**
     * Field-injected like mErrorHandler, and used only by setCollectStatus, which sends its
     * request through GoodsModel rather than the cart Model.
     */
    @Inject
    GoodsModel goodsModel;

    /**
     * Checks login first: a request is sent only when the stored user_id and token are both
     * non-empty; otherwise nothing is sent and LoginActivity is started instead. The argument
     * order differs from the cart calls, with goodsId before uid and token.
     */
    public void setCollectStatus(String goodsId) {
        String uid = SPUtils.get(mRootView.getActivity(), "user_id", "").toString();
        String token = SPUtils.get(mRootView.getActivity(), "token", "").toString();
        if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(token)) {
            goodsModel.setCollectStatus(StaticValue.app_key, "dsc.collection.bygood.set", goodsId, uid, token)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> {


                    })
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> {


                    })
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                        @Override
                        public void onNext(BaseResponse s) {

                            // The result is reported only as a toast of the server message, with
                            // no code check and no callback.
                            ArmsUtils.makeText(mRootView.getActivity(), s.getMsg());

                        }
                    });

        } else {
            LoginActivity.startActivity(mRootView.getActivity());

        }

    }
}
