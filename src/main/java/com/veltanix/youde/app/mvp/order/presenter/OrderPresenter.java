/*
 * Turns order, after-sales, review, checkout, payment and support actions into authenticated
 * requests on the injected model, and sends each reply to the view or to a RequestCallBack the
 * caller passes in. Each request method builds the same chain. It reads user_id and token from
 * SPUtils, calls the model on the io scheduler and delivers on the main thread. It then ties the
 * subscription to the view's lifecycle, and most methods hide the loading indicator in doFinally.
 * Reply codes are sorted the same way throughout: 0 is success, 2 opens LoginActivity, and any
 * other code shows the server message. onActivityResult feeds picked or captured images into the
 * two upload methods, and the bean it is given decides which upload is used.
 */
package com.veltanix.youde.app.mvp.order.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.frame.library.refreshloadmore.RefreshLoadMoreLayout;
import com.frame.library.utils.SDCardUtils;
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
import com.veltanix.youde.app.mvp.order.contract.OrderContact;
import com.veltanix.youde.app.mvp.order.model.entity.ApplyforBean;
import com.veltanix.youde.app.mvp.order.model.entity.ChangeDetailsBean;
import com.veltanix.youde.app.mvp.order.model.entity.CommitApplyforBean;
import com.veltanix.youde.app.mvp.order.model.entity.EvaluateOrderBean;
import com.veltanix.youde.app.mvp.order.model.entity.OrderBean;
import com.veltanix.youde.app.mvp.order.model.entity.OrderConfirmBean;
import com.veltanix.youde.app.mvp.order.model.entity.PayOrderBean;
import com.veltanix.youde.app.mvp.order.model.entity.RequestCommitOrderBean;
import com.veltanix.youde.app.mvp.order.model.entity.RequsetApplyforBean;
import com.veltanix.youde.app.mvp.order.model.entity.UploadBean;
import com.veltanix.youde.app.mvp.pay.model.PayBean;
import com.veltanix.youde.app.utils.ImageUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * One presenter per activity component; the model and view passed to the constructor are reached
 * below as mModel and mRootView, and every method uses mRootView.getActivity() for preferences,
 * toasts and navigation.
 */
@ActivityScope
public class OrderPresenter extends BasePresenter<OrderContact.Model, OrderContact.View> {

    /**
     * Handed to every ErrorHandleSubscriber, so a failed request stream, for example a network
     * error, goes to this shared handler instead of the onNext branches; onNext only runs for
     * replies that actually arrived.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    /**
     * Dagger supplies both collaborators and super stores them for the request methods below.
     */
    @Inject
    public OrderPresenter(OrderContact.Model model, OrderContact.View rootView) {
        super(model, rootView);
    }

    /**
     * Loads one page of orders filtered by type. page and page_size are passed through as strings
     * unchanged, so the caller formats them. Nothing here shows a loading indicator, but doFinally
     * still hides one, so a spinner the view showed itself is dismissed when the request ends.
     */
    public void getOrderList(String type, String page, String page_size){
        // The first subscribeOn runs the model call on the io scheduler. The later
        // subscribeOn(mainThread) only decides where doOnSubscribe runs, which matters for the
        // methods that call showLoading there. observeOn moves onNext and doFinally to the main
        // thread so the view is touched only from that thread. Every method below repeats this
        // chain.
        mModel.getOrderList(StaticValue.app_key,"dsc.order.list.get",
                SPUtils.get(mRootView.getActivity(),"user_id","").toString(),
                SPUtils.get(mRootView.getActivity(),"token","").toString(),type,page,page_size)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs after success, error or disposal, so the indicator is cleared
                    // on every outcome, including when the lifecycle binding disposes the request
                    // because the view went away.
                    mRootView.hideLoading();//隐藏进度条
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // A code 0 reply with null data is dropped silently here; the view keeps
                        // whatever it showed before.
                        if (baseResponse.getCode() == 0){
                            // 订单列表
                            if (baseResponse.getData() != null){
                                mRootView.load(baseResponse.getData());
                            }
                        }else if (baseResponse.getCode() == 2){
                            LoginActivity.startActivity(mRootView.getActivity());
                            // Finishing after starting LoginActivity leaves the login screen in
                            // place of this one, so going back does not return to a screen whose
                            // session was rejected.
                            mRootView.getActivity().finish();
                        }else {
                            // For codes other than 0 and 2 the list is left as it is and only
                            // getMsg is shown.
                            ArmsUtils.makeText(mRootView.getActivity(), baseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * Fetches one order's details. Unlike the list call it shows the loading indicator as soon as
     * the request is subscribed. For any code other than 0 and 2 it shows the message and then
     * finishes the activity, so the details screen closes when the order cannot be loaded.
     */
    public void getOrderInfo(String orderId){

        mModel.getOrderInfo(StaticValue.app_key,"dsc.order.info.get",
                SPUtils.get(mRootView.getActivity(),"user_id","").toString(),
                SPUtils.get(mRootView.getActivity(),"token","").toString(),orderId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // This runs on the main thread because of the later subscribeOn(mainThread),
                    // and the doFinally below always pairs it with hideLoading.
                    mRootView.showLoading();//显示进度条
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();//隐藏进度条
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<OrderBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.getCode() == 0){
                            if (baseResponse.getData() != null){
                                mRootView.load(baseResponse.getData());
                            }
                        }else if (baseResponse.getCode() == 2){
                            LoginActivity.startActivity(mRootView.getActivity());
                            mRootView.getActivity().finish();
                        }else {
                            ArmsUtils.makeText(mRootView.getActivity(), baseResponse.getMsg());
                            // A code 0 reply with null data does not reach this branch, so in that
                            // case the screen stays open without loading anything.
                            mRootView.getActivity().finish();
                        }
                    }
                });
    }

    /**
     * Fetches the refund data for the order line identified by recId and passes it to the view.
     * Code handling matches the order list: error codes show the message but keep the screen open.
     */
    public void applyFor(String recId){

        mModel.applyFor(StaticValue.app_key,"dsc.order.refound.info",
                SPUtils.get(mRootView.getActivity(),"user_id","").toString(),
                SPUtils.get(mRootView.getActivity(),"token","").toString(),recId).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();//隐藏进度条
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ApplyforBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.getCode() == 0){
                            // 退款数据
                            if (baseResponse.getData() != null){
                                mRootView.load(baseResponse.getData());
                            }
                        }else if (baseResponse.getCode() == 2){
                            LoginActivity.startActivity(mRootView.getActivity());
                            mRootView.getActivity().finish();
                        }else {
                            ArmsUtils.makeText(mRootView.getActivity(), baseResponse.getMsg());
                        }
                    }
                });

    }

    /**
     * Loads a page of after-sales records. The int arguments become strings by concatenation: page
     * 2 and pageSize 10 are sent as "2" and "10". The ListBean data goes to the view unchanged.
     */
    public void getChangeList(int page,int pageSize){

        mModel.getChangeList(StaticValue.app_key,"dsc.order.refound.list",
                SPUtils.get(mRootView.getActivity(),"user_id","").toString(),
                SPUtils.get(mRootView.getActivity(),"token","").toString(),page+"",pageSize+"").subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();//隐藏进度条
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ListBean<ChangeDetailsBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.getCode() == 0){
                            if (baseResponse.getData() != null){
                                mRootView.load(baseResponse.getData());
                            }
                        }else if (baseResponse.getCode() == 2){
                            LoginActivity.startActivity(mRootView.getActivity());
                            mRootView.getActivity().finish();
                        }else {
                            ArmsUtils.makeText(mRootView.getActivity(), baseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * Fetches one after-sales record by line id and order id. The loading indicator is shown from
     * subscription until doFinally. Error codes show the message and keep the screen open, unlike
     * getOrderInfo.
     */
    public void getChangeDetails(String recId,String orderId){
        mModel.getChangeDetails(StaticValue.app_key,"dsc.order.refound.detail",
                SPUtils.get(mRootView.getActivity(),"user_id","").toString(),
                SPUtils.get(mRootView.getActivity(),"token","").toString(),recId,orderId).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();//显示进度条
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();//隐藏进度条
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ChangeDetailsBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.getCode() == 0){
                            if (baseResponse.getData() != null){
                                mRootView.load(baseResponse.getData());
                            }
                        }else if (baseResponse.getCode() == 2){
                            LoginActivity.startActivity(mRootView.getActivity());
                            mRootView.getActivity().finish();
                        }else {
                            ArmsUtils.makeText(mRootView.getActivity(), baseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * Requests checkout data for the chosen address, shipping, payment and bonus ids and loads the
     * OrderConfirmBean into the view. Overlapping calls are not cancelled, so whichever reply
     * arrives last is what the view ends up showing.
     */
    public void orderConfirm(String addressId,String shippingId,String payId,String bonusId){
        mModel.orderConfirm(StaticValue.app_key,"dsc.user.cart.flow",
                SPUtils.get(mRootView.getActivity(),"user_id","").toString(),
                SPUtils.get(mRootView.getActivity(),"token","").toString(),addressId,shippingId,payId,bonusId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();//隐藏进度条
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<OrderConfirmBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.getCode()==0){
                            // 数据
                            if (baseResponse.getData() != null){
                                mRootView.load(baseResponse.getData());
                            }
                        }else if (baseResponse.getCode()==2){
                            LoginActivity.startActivity(mRootView.getActivity());
                            mRootView.getActivity().finish();
                        }else {
                            ArmsUtils.makeText(mRootView.getActivity(), baseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * Action with no callback. The caller learns the outcome from the message shown; a list view
     * (the after-sales list) reloads on success.
     */
    public void postmarketingActive(String recId){
        mModel.postmarketingActive(StaticValue.app_key,"dsc.order.refound.active",
                SPUtils.get(mRootView.getActivity(),"user_id","").toString(),
                SPUtils.get(mRootView.getActivity(),"token","").toString(),recId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();//隐藏进度条
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        ArmsUtils.makeText(mRootView.getActivity(), baseResponse.getMsg());
                        // The reload happens only when the view itself implements
                        // RefreshLoadMoreLayout.CallBack; any other view gets just the message.
                        if (baseResponse.getCode()==2){
                            LoginActivity.startActivity(mRootView.getActivity());
                            mRootView.getActivity().finish();
                        } else if (baseResponse.getCode()==0 && mRootView instanceof RefreshLoadMoreLayout.CallBack) {
                            ((RefreshLoadMoreLayout.CallBack) mRootView).onRefresh();// the list reloads to show the request's new state
                        }
                    }
                });

    }

    /**
     * Same pattern as postmarketingActive: the message is always shown, code 2 changes screens and
     * code 0 reloads a list view.
     */
    public void postmarketingCancel(String recId){
        // Only recId is sent, and nothing is returned to the caller, so a state change becomes
        // visible only through the message and the reload below.
        mModel.postmarketingCancel(StaticValue.app_key,"dsc.order.refound.cancel",
                SPUtils.get(mRootView.getActivity(),"user_id","").toString(),
                SPUtils.get(mRootView.getActivity(),"token","").toString(),recId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();//隐藏进度条
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        ArmsUtils.makeText(mRootView.getActivity(), baseResponse.getMsg());
                        if (baseResponse.getCode()==2){
                            LoginActivity.startActivity(mRootView.getActivity());
                            mRootView.getActivity().finish();
                        } else if (baseResponse.getCode()==0 && mRootView instanceof RefreshLoadMoreLayout.CallBack) {
                            ((RefreshLoadMoreLayout.CallBack) mRootView).onRefresh();// the list reloads to show the request's new state
                        }
                    }
                });

    }

    /**
     * Deletes an order. The server message is shown for every reply code, including success.
     * callBack receives null only on code 0, so updating the caller's list is left to the
     * callback.
     */
    public void orderDelete(String orderId,RequestCallBack callBack){
        mModel.orderDelete(StaticValue.app_key,"dsc.order.delete",
                SPUtils.get(mRootView.getActivity(),"user_id","").toString(),
                SPUtils.get(mRootView.getActivity(),"token","").toString(),orderId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();//隐藏进度条
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        ArmsUtils.makeText(mRootView.getActivity(), baseResponse.getMsg());
                        if (baseResponse.getCode()==2){
                            LoginActivity.startActivity(mRootView.getActivity());
                            mRootView.getActivity().finish();
                        }else if (baseResponse.getCode()==0){
                            // 成功
                            callBack.callBack(null);
                        }
                    }
                });

    }

    /**
     * Deletes an after-sales record. On code 0 the callback receives a fixed non-null string
     * instead of the null that orderDelete passes, so a shared callback that checks for null sees
     * the two methods differently.
     */
    public void refoundDelete(String recId,RequestCallBack callBack){
        mModel.refoundDelete(StaticValue.app_key,"dsc.order.refound.delete",
                SPUtils.get(mRootView.getActivity(),"user_id","").toString(),
                SPUtils.get(mRootView.getActivity(),"token","").toString(),recId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();//隐藏进度条
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        ArmsUtils.makeText(mRootView.getActivity(), baseResponse.getMsg());
                        if (baseResponse.getCode()==2){
                            LoginActivity.startActivity(mRootView.getActivity());
                            mRootView.getActivity().finish();
                        }else if (baseResponse.getCode()==0) {
                            // 成功回调
                            callBack.callBack("成功");
                        }
                    }
                });
    }

    /**
     * Cancels an order with the same handling as orderDelete: the message is always shown, null
     * goes to the callback on code 0, and code 2 opens login. When the stream fails, the error
     * goes to mErrorHandler and the callback is not called.
     */
    public void orderCancel(String orderId,RequestCallBack callBack){
        mModel.orderCancel(StaticValue.app_key,"dsc.order.cancel",
                SPUtils.get(mRootView.getActivity(),"user_id","").toString(),
                SPUtils.get(mRootView.getActivity(),"token","").toString(),orderId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();//隐藏进度条
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        ArmsUtils.makeText(mRootView.getActivity(), baseResponse.getMsg());
                        if (baseResponse.getCode()==2){
                            LoginActivity.startActivity(mRootView.getActivity());
                            mRootView.getActivity().finish();
                        }else if (baseResponse.getCode()==0){
                            // 成功
                            callBack.callBack(null);
                        }
                    }
                });

    }

    /**
     * Marks an order as received. Success reaches the caller only through callBack(null); any code
     * other than 0 or 2 ends after the message.
     */
    public void confirmReceived(String orderId,RequestCallBack callBack){
        mModel.confirmReceived(StaticValue.app_key,"dsc.order.affirm.received",
                SPUtils.get(mRootView.getActivity(),"user_id","").toString(),
                SPUtils.get(mRootView.getActivity(),"token","").toString(),orderId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();//隐藏进度条
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        ArmsUtils.makeText(mRootView.getActivity(), baseResponse.getMsg());
                        if (baseResponse.getCode()==2){
                            LoginActivity.startActivity(mRootView.getActivity());
                            mRootView.getActivity().finish();
                        }else if (baseResponse.getCode()==0){
                            callBack.callBack(null);
                        }
                    }
                });

    }

    /**
     * Loads the review list for one order. Code 0 passes getData to the view without the null
     * check the order list uses, so the view's load must accept null.
     */
    public void evaluateOrderList(String orderId){
        mModel.evaluateOrderList(StaticValue.app_key,"dsc.order.comment.list",
                SPUtils.get(mRootView.getActivity(),"user_id","").toString(),
                SPUtils.get(mRootView.getActivity(),"token","").toString(),orderId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();//隐藏进度条
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<EvaluateOrderBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.getCode()==2){
                            LoginActivity.startActivity(mRootView.getActivity());
                            mRootView.getActivity().finish();
                        }else if (baseResponse.getCode()==0){
                            mRootView.load(baseResponse.getData());
                        }else {
                            ArmsUtils.makeText(mRootView.getActivity(), baseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * Loads review data for one order with the same handling as evaluateOrderList; the message is
     * shown only for codes other than 0 and 2.
     */
    public void getEvaluateInfo(String orderId){
        mModel.getEvaluateInfo(StaticValue.app_key,"dsc.order.comment",
                SPUtils.get(mRootView.getActivity(),"user_id","").toString(),
                SPUtils.get(mRootView.getActivity(),"token","").toString(),orderId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();//隐藏进度条
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<EvaluateOrderBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.getCode()==2){
                            LoginActivity.startActivity(mRootView.getActivity());
                            mRootView.getActivity().finish();
                        }else if (baseResponse.getCode()==0){
                            mRootView.load(baseResponse.getData());
                        }else {
                            ArmsUtils.makeText(mRootView.getActivity(), baseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * Uploads one review image for the line identified by row, goodsId and orderId. The returned
     * UploadBean list goes to view.load, which is how an image chosen in onActivityResult reaches
     * the screen. No indicator is shown for the upload, though doFinally hides one.
     */
    public void evaluateUploadImage(String row,String goodsId,String orderId,MultipartBody.Part file){
        mModel.evaluateUploadImage(StaticValue.app_key,"dsc.order.comment.upload.image",
                SPUtils.get(mRootView.getActivity(),"user_id","").toString(),
                SPUtils.get(mRootView.getActivity(),"token","").toString(),row,goodsId,orderId,file)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();//隐藏进度条
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<UploadBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.getCode()==2){
                            LoginActivity.startActivity(mRootView.getActivity());
                            mRootView.getActivity().finish();
                        }else if (baseResponse.getCode()==0){
                            mRootView.load(baseResponse.getData());
                        }else {
                            ArmsUtils.makeText(mRootView.getActivity(), baseResponse.getMsg());
                        }
                    }
                });

    }

    /**
     * Return-request counterpart of evaluateUploadImage: only row and the file part are sent, and
     * the UploadBean list also goes to view.load. onActivityResult takes this path when the bean
     * has no order id.
     */
    public void applyforUploadImage(String row,MultipartBody.Part file){
        mModel.applyforUploadImage(StaticValue.app_key,"dsc.order.upload.return.image",
                SPUtils.get(mRootView.getActivity(),"user_id","").toString(),
                SPUtils.get(mRootView.getActivity(),"token","").toString(),row,file)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();//隐藏进度条
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<UploadBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.getCode()==2){
                            LoginActivity.startActivity(mRootView.getActivity());
                            mRootView.getActivity().finish();
                        }else if (baseResponse.getCode()==0){
                            mRootView.load(baseResponse.getData());
                        }else {
                            ArmsUtils.makeText(mRootView.getActivity(), baseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * Removes one uploaded review image by recId and imgId. On success the presenter does not
     * touch the view, so any change on screen is left to the callback, which receives null on code
     * 0.
     */
    public void evaluateImageDelete(String recId,String imgId,RequestCallBack callBack){
        mModel.evaluateImageDelete(StaticValue.app_key,"dsc.order.comment.clear.image",
                SPUtils.get(mRootView.getActivity(),"user_id","").toString(),
                SPUtils.get(mRootView.getActivity(),"token","").toString(),recId,imgId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();//隐藏进度条
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        ArmsUtils.makeText(mRootView.getActivity(), baseResponse.getMsg());
                        if (baseResponse.getCode()==2){
                            LoginActivity.startActivity(mRootView.getActivity());
                            mRootView.getActivity().finish();
                        }else if (baseResponse.getCode()==0){
                            callBack.callBack(null);
                        }
                    }
                });

    }

    /**
     * Same handling as evaluateImageDelete, for images attached to a return request.
     */
    public void applyforImageDelete(String recId,String imgId,RequestCallBack callBack){
        mModel.applyforImageDelete(StaticValue.app_key,"dsc.order.clear.return.image",
                SPUtils.get(mRootView.getActivity(),"user_id","").toString(),
                SPUtils.get(mRootView.getActivity(),"token","").toString(),recId,imgId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();//隐藏进度条
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        ArmsUtils.makeText(mRootView.getActivity(), baseResponse.getMsg());
                        if (baseResponse.getCode()==2){
                            LoginActivity.startActivity(mRootView.getActivity());
                            mRootView.getActivity().finish();
                        }else if (baseResponse.getCode()==0){
                            callBack.callBack(null);
                        }
                    }
                });

    }

    /**
     * Submits a review with content and score exactly as given. On code 0 the current activity is
     * finished after the message, so the review screen closes itself and no callback is involved.
     */
    public void evaluateCommit(String recId,String goodsId,String orderId,String content,String score){
        mModel.evaluateCommit(StaticValue.app_key,"dsc.order.comment.submit",
                SPUtils.get(mRootView.getActivity(),"user_id","").toString(),
                SPUtils.get(mRootView.getActivity(),"token","").toString(),recId,goodsId,orderId,content,score)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();//隐藏进度条
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        ArmsUtils.makeText(mRootView.getActivity(), baseResponse.getMsg());
                        if (baseResponse.getCode()==2){
                            LoginActivity.startActivity(mRootView.getActivity());
                            mRootView.getActivity().finish();
                        }else if (baseResponse.getCode()==0){
                            mRootView.getActivity().finish();
                        }
                    }
                });

    }

    /**
     * Submits the courier name and tracking number for a return. Its doFinally is empty, so this
     * request neither shows nor hides the loading indicator. On code 0 the callback receives the
     * same fixed string as in refoundDelete.
     */
    public void userEditExpressCommit(String recId,String expressName,String expressNumber,RequestCallBack callBack){
        mModel.userEditExpressCommit(StaticValue.app_key,"dsc.order.refound.edit.express",
                SPUtils.get(mRootView.getActivity(),"user_id","").toString(),
                SPUtils.get(mRootView.getActivity(),"token","").toString(),recId,expressName,expressNumber)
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
                    public void onNext(BaseResponse baseResponse) {
                        ArmsUtils.makeText(mRootView.getActivity(), baseResponse.getMsg());
                        if (baseResponse.getCode()==2){
                            LoginActivity.startActivity(mRootView.getActivity());
                            mRootView.getActivity().finish();
                        }else if (baseResponse.getCode()==0){
                            callBack.callBack("成功");
                        }
                    }
                });

    }

    /**
     * Sends the return or refund application by spreading the bean's getters into the model call
     * in the positional order the model declares. Swapping two getters of the same type here would
     * send values under the wrong parameters with no compile error.
     */
    public void commitApplyfor(RequsetApplyforBean bean){
        mModel.commitApplyfor(StaticValue.app_key,"dsc.order.refound.apply.submit",
                SPUtils.get(mRootView.getActivity(),"user_id","").toString(),
                SPUtils.get(mRootView.getActivity(),"token","").toString(),bean.getRec_id(),bean.getService_type(),
                bean.getReturn_cause(),bean.getReturn_number(),bean.getRefound_price(),bean.getRefound_integral(),
                bean.getChargeoff_status(),bean.getName(),bean.getMobile(),bean.getAddress(),bean.getReturn_remark(),
                bean.getReturn_des(),bean.getAttr_list())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();//隐藏进度条
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        ArmsUtils.makeText(mRootView.getActivity(), baseResponse.getMsg());
                        if (baseResponse.getCode()==2){
                            LoginActivity.startActivity(mRootView.getActivity());
                            mRootView.getActivity().finish();
                        }else if (baseResponse.getCode()==0){
                            // Success closes the application screen after the message has been
                            // shown.
                            mRootView.getActivity().finish();
                        }
                    }
                });
    }

    /**
     * Places the order. The warehouse id is read from the shared StaticValue.warehouseId instead
     * of the bean, so whatever value it holds at call time is sent. Loading shows on subscribe and
     * hides in doFinally. On code 0 the PayOrderBean data goes to callBack and nothing is shown on
     * screen.
     */
    public void commitOrder(RequestCommitOrderBean bean, RequestCallBack callBack){
        mModel.commitOrder(StaticValue.app_key,"dsc.user.flow.done",SPUtils.get(mRootView.getActivity(),"user_id","").toString()
        ,SPUtils.get(mRootView.getActivity(),"token","").toString(),bean.getRec_type(),bean.getAddress_id(),
                StaticValue.warehouseId,bean.getRec_id(),bean.getShipping_id(),bean.getPay_id(),bean.getT_id(),
                bean.getTeam_id(),bean.getPostscript(),bean.getCou_id(),bean.getPresale_id(),bean.getGooods_cycel_id(),
                bean.getGoods_cycel_format())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();//显示进度条
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();//隐藏进度条
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<PayOrderBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.getCode()==2){
                            LoginActivity.startActivity(mRootView.getActivity());
                            // Here code 2 opens LoginActivity without finishing the current
                            // screen; the return only ends onNext.
                            return;
                        }else if (baseResponse.getCode()==0){
                            callBack.callBack(baseResponse.getData());
                        }else {
                            ArmsUtils.makeText(mRootView.getActivity(), baseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * Fetches the starting data for a return application on recId and orderId and passes the
     * CommitApplyforBean to callBack instead of to the view. Error codes only show the message.
     */
    public void commitApplyforInit(String recId,String orderId,RequestCallBack callBack){

        mModel.commitApplyforInit(StaticValue.app_key,"dsc.order.refound.apply.return",
                SPUtils.get(mRootView.getActivity(),"user_id","").toString(),
                SPUtils.get(mRootView.getActivity(),"token","").toString(),recId,orderId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();//隐藏进度条
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<CommitApplyforBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.getCode()==2){
                            LoginActivity.startActivity(mRootView.getActivity());
                            mRootView.getActivity().finish();
                        }else if (baseResponse.getCode()==0){
                            callBack.callBack(baseResponse.getData());
                        }else {
                            ArmsUtils.makeText(mRootView.getActivity(), baseResponse.getMsg());
                        }

                    }
                });
    }

    /**
     * Requests payment data. The two parameters are forwarded after the stored user_id and token,
     * so the model receives both pairs. On code 0 callBack gets the PayBean data. Code 2 opens
     * LoginActivity but keeps this screen open.
     */
    public void pay(String userid,String token,RequestCallBack callBack){
        mModel.payWechat(StaticValue.app_key,"dsc.user.flow.pay", SPUtils.get(mRootView.getActivity(), "user_id", "").toString(),
                SPUtils.get(mRootView.getActivity(), "token", "").toString(),userid,token)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();//隐藏进度条
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<PayBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.getCode()==2){
                            LoginActivity.startActivity(mRootView.getActivity());
                        }else if (baseResponse.getCode()==0){
                            callBack.callBack(baseResponse.getData());
                        }else {
                            ArmsUtils.makeText(mRootView.getActivity(), baseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * Sends a support request for a shop and goods with the given ids, title and content. On code
     * 0 the whole BaseResponse, not only getData, is passed to callBack, so the caller reads the
     * code, message and data itself.
     */
    public void kefu(String shopId,String goodsId,String userId,String title,String content,RequestCallBack callBack){
        mModel.kefu(StaticValue.app_key,"dsc.user.kefu.into", SPUtils.get(mRootView.getActivity(), "user_id", "").toString(),
                SPUtils.get(mRootView.getActivity(), "token", "").toString(),shopId,goodsId,userId,title,content)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();//隐藏进度条
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.getCode()==2){
                            LoginActivity.startActivity(mRootView.getActivity());
                        }else if (baseResponse.getCode()==0){
                            callBack.callBack(baseResponse);
                        }else {
                            ArmsUtils.makeText(mRootView.getActivity(), baseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * Sends a picked or captured image to one of two uploads, and xorg decides which. A bean with
     * a non-empty order id gets a review image through evaluateUploadImage with its rec, goods and
     * order ids. Any other non-null bean gets a return-request image sent with only its rec id,
     * and a null bean means nothing is uploaded. Request codes other than 1 and 3 are ignored.
     */
    public void onActivityResult(Activity context, int requestCode, int resultCode, Intent data, EvaluateOrderBean xorg){
        // Request code 1 does not use data at all. It reads a fixed file named image.jpg under
        // SDCardUtils.getHeadPath, written by the camera; a cancelled camera uploads nothing.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            File file = new File(SDCardUtils.getHeadPath(context),  "image.jpg");
            // The media type image/jpg is fixed whatever the file contains, and "image" is the
            // form field name sent with the part; the file name comes from the File itself.
            RequestBody requestImage = RequestBody.create(MediaType.parse("image/jpg"), file);
            MultipartBody.Part filePart = MultipartBody.Part.createFormData("image",file.getName(),requestImage);
            // Example: a bean whose order_id is "" or null counts as empty for TextUtils.isEmpty,
            // so this branch is skipped and the image goes to applyforUploadImage with the bean's
            // rec_id.
            if (xorg!=null&&!TextUtils.isEmpty(xorg.getOrder_id())){
                evaluateUploadImage(xorg.getRec_id(),xorg.getGoods_id(),xorg.getOrder_id(),filePart);
                // Returning here keeps a review upload from also being sent as a return-request
                // upload by the next branch.
                return;
            }
            if (xorg!=null) {
                applyforUploadImage(xorg.getRec_id(), filePart);
            }
        } else if (requestCode == 3) {
            // Request code 3 does not check resultCode; it relies only on data and its Uri being
            // present, so a result without a Uri uploads nothing.
            if (null != data && null != data.getData()) {
                // The content Uri is turned into a file path before the part is built;
                // java.io.File throws NullPointerException for a null pathname, so this step needs
                // a usable path.
                String realPath = ImageUtils.getRealFilePath(context, data.getData());
                File file = new File(realPath);
                RequestBody requestImage = RequestBody.create(MediaType.parse("image/jpg"), file);
                MultipartBody.Part filePart = MultipartBody.Part.createFormData("image",file.getName(),requestImage);
                // Same routing as the camera branch: a non-empty order id means a review upload,
                // otherwise a non-null bean means a return-request upload.
                if (xorg!=null&&!TextUtils.isEmpty(xorg.getOrder_id())){
                    evaluateUploadImage(xorg.getRec_id(),xorg.getGoods_id(),xorg.getOrder_id(),filePart);
                    return;
                }
                if (xorg!=null) {
                    applyforUploadImage(xorg.getRec_id(), filePart);
                }
            }
        }
    }
}
