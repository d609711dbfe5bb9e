/*
 * Loads the data behind the activity screens: announcements, flash sales and their time slots,
 * cycle lists, activity types, gift bags, price reductions, presales and full-giveaway lists. It
 * also adds goods to the cart. Each public method asks mModel, or for the cart a GoodsModel built
 * on the injected repositoryManager, for an Observable and runs the request on the io scheduler.
 * It then delivers the result on the main thread, binds it to the view's lifecycle and routes
 * stream errors to mErrorHandler. In most methods a response code of 0 sends the data to
 * mRootView.load or a callback, and other codes show the server's message as a toast.
 */
package com.veltanix.youde.app.mvp.activities.presenter;

import com.frame.library.utils.SPUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.veltanix.youde.app.app.config.StaticValue;
import com.veltanix.youde.app.mvp.activities.contract.ActionContract;
import com.veltanix.youde.app.mvp.activities.model.entity.ActivityBean;
import com.veltanix.youde.app.mvp.activities.model.entity.AnnountcementBean;
import com.veltanix.youde.app.mvp.activities.model.entity.FullGiveawayListBean;
import com.veltanix.youde.app.mvp.activities.model.entity.GiftbagBean;
import com.veltanix.youde.app.mvp.activities.model.entity.PresaleBean;
import com.veltanix.youde.app.mvp.activities.model.entity.ReduceDetialsBean;
import com.veltanix.youde.app.mvp.activities.model.entity.SeckillingBean;
import com.veltanix.youde.app.mvp.activities.model.entity.SeckillingListBean;
import com.veltanix.youde.app.mvp.activities.model.entity.TimeLineBean;
import com.veltanix.youde.app.mvp.api.BaseResponse;
import com.veltanix.youde.app.mvp.common.entity.ListBean;
import com.veltanix.youde.app.mvp.common.entity.RequestCallBack;
import com.veltanix.youde.app.mvp.goods.model.GoodsModel;
import com.veltanix.youde.app.mvp.goods.model.entity.GoodsBean;
import com.veltanix.youde.app.mvp.login.ui.actiity.LoginActivity;
import com.veltanix.youde.app.mvp.main.ui.activity.MainActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * The activity scope means one presenter instance serves the activity and its view for that
 * component's lifetime.
 */
@ActivityScope
public class ActionPresenter extends BasePresenter<ActionContract.Model, ActionContract.View> {
    /**
     * This field is injected after the constructor runs, so it is still null inside the
     * constructor. Every subscriber below hands it to ErrorHandleSubscriber, which receives stream
     * errors instead of onNext.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    /**
     * Only addCartAndOrder uses this field; it builds a GoodsModel from it instead of going
     * through mModel.
     */
    @Inject
    IRepositoryManager repositoryManager;

    /**
     * The model and rootView passed to super are what the methods below reach as mModel and
     * mRootView.
     */
    @Inject
    public ActionPresenter(ActionContract.Model model, ActionContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 获取系统公告列表
     */
    public void getAnnouncementList() {
        // The first subscribeOn, nearest the source, decides that the request runs on io; the
        // later subscribeOn(main) only moves the doOnSubscribe hook. Here the lifecycle binding
        // sits before observeOn, unlike the other methods. doFinally hides loading after success,
        // after an error or on disposal. "13" is a fixed request argument passed as-is.
        mModel.getAnnouncementList(StaticValue.app_key, "dsc.article.list.get", "13").subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                }).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading()).
                subscribe(new ErrorHandleSubscriber<BaseResponse<List<AnnountcementBean.Item>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<AnnountcementBean.Item>> listBaseResponse) {
                        // Code 0 marks success. Transport and parsing failures never reach onNext;
                        // they go to mErrorHandler instead.
                        if (listBaseResponse.getCode() == 0) {
                            mRootView.load(listBaseResponse.getData());
                        } else {
                            // A non-zero code only shows the server's message, and load is not
                            // called.
                            ArmsUtils.makeText(mRootView.getActivity(), listBaseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * 根据id获取系统公布文章
     *
     * @param articleId
     */
    public void getAnnouncementContent(String articleId) {
        mModel.getAnnouncementContent(StaticValue.app_key, "dsc.article.content.get", articleId).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                }).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading()).
                subscribe(new ErrorHandleSubscriber<BaseResponse<AnnountcementBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<AnnountcementBean> listBaseResponse) {
                        if (listBaseResponse.getCode() == 0) {
                            // load gets a single bean here and lists elsewhere, so its parameter
                            // type is general enough to accept either.
                            mRootView.load(listBaseResponse.getData());
                        } else {
                            ArmsUtils.makeText(mRootView.getActivity(), listBaseResponse.getMsg());
                        }
                    }
                });
    }


    /**
     * 秒杀列表
     */
    public void getSeckillingList() {
        // The user id and token are read from SPUtils with an empty default and sent with the
        // request. doFinally is empty, so this method never calls hideLoading.
        mModel.getSeckillList(StaticValue.app_key, "dsc.activity.seckilllist.get", SPUtils.get(mRootView.getActivity(), "user_id", "").toString(), SPUtils.get(mRootView.getActivity(), "token", "").toString()).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                }).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<SeckillingListBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<SeckillingListBean>> listBaseResponse) {
                        if (listBaseResponse.getCode() == 0) {
                            mRootView.load(listBaseResponse.getData());
                        } else {
                            // Even on a non-zero code the view gets load(null), so the view's load
                            // must accept a null argument.
                            mRootView.load(null);
                            ArmsUtils.makeText(mRootView.getActivity(), listBaseResponse.getMsg());
                        }
                    }
                });
    }


    /**
     * 时间段秒杀列表
     *
     * @param beginTime
     * @param endTime
     * @param secId
     * @param actId
     */
    public void getTimeSeckillingInfo(String beginTime, String endTime, String secId, String actId) {
        mModel.getTimeSeckillList(StaticValue.app_key, "dsc.activity.seckill.get", SPUtils.get(mRootView.getActivity(), "user_id", "").toString(), SPUtils.get(mRootView.getActivity(), "token", "").toString(), beginTime, endTime, secId, actId).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Unlike getSeckillingList, this method hides loading in doFinally. That runs
                    // after onNext, after an error, or when the lifecycle disposes the stream.
                    mRootView.hideLoading();
                }).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ListBean<SeckillingBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ListBean<SeckillingBean>> listBaseResponse) {
                        if (listBaseResponse.getCode() == 0) {
                            mRootView.load(listBaseResponse.getData());
                        } else {
                            // Failure is reported the same way as in getSeckillingList: load(null)
                            // followed by the server's message.
                            mRootView.load(null);
                            ArmsUtils.makeText(mRootView.getActivity(), listBaseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * 秒杀时间段
     */
    public void seckillingTopTime(String date, RequestCallBack requestCallBack) {
        // The time slots go to the caller's RequestCallBack instead of mRootView.load, so the
        // caller decides what to do with them.
        mModel.seckillingTopTime(StaticValue.app_key, "dsc.activity.seckilltoptime.get", date)
                .subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
        }).subscribeOn(AndroidSchedulers.mainThread()).
                observeOn(AndroidSchedulers.mainThread()).doFinally(() ->
        {
        })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<TimeLineBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<TimeLineBean>> timeLineBeanResponse) {
                        if (timeLineBeanResponse.getCode() == 0) {
                            // A success with null data calls no callback at all. Errors routed to
                            // mErrorHandler never reach the callback either, so the caller hears
                            // nothing in those cases.
                            if (timeLineBeanResponse.getData() != null) {
                                requestCallBack.callBack(timeLineBeanResponse.getData());
                            }
                        } else {
                            ArmsUtils.makeText(mRootView.getActivity(), timeLineBeanResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * 获取专题列表
     *
     * @param cycleId
     */
    public void getCycleList(String cycleId) {
        // hideLoading runs on finish, although this method never calls showLoading itself.
        mModel.getCycleList(StaticValue.app_key, "dsc.cycel.list.get", cycleId).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread()).
                observeOn(AndroidSchedulers.mainThread()).doFinally(() ->
        mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ListBean<GoodsBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ListBean<GoodsBean>> listBeanBaseResponse) {
                        if (listBeanBaseResponse.getCode() == 0) {
                            mRootView.load(listBeanBaseResponse.getData());
                        } else {
                            ArmsUtils.makeText(mRootView.getActivity(), listBeanBaseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * 获取活动类型列表数据
     */
    public void activityList() {
        // activityList takes no paging or user arguments and never touches the loading indicator.
        mModel.activityList(StaticValue.app_key, "dsc.activity.list.get").subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread()).
                observeOn(AndroidSchedulers.mainThread()).doFinally(() ->
        {
        })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<ActivityBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<ActivityBean>> listBeanBaseResponse) {
                        if (listBeanBaseResponse.getCode() == 0) {
                            mRootView.load(listBeanBaseResponse.getData());
                        } else {
                            ArmsUtils.makeText(mRootView.getActivity(), listBeanBaseResponse.getMsg());
                        }
                    }
                });
    }


    /**
     * 获取礼包列表
     *
     * @param page
     * @param pageSize
     */
    public void getGifbagList(String page, String pageSize) {
        // page and pageSize are already Strings and are forwarded unchanged.
        mModel.getGifbagList(StaticValue.app_key, "dsc.activity.packagelist.get", page, pageSize)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread()).
                observeOn(AndroidSchedulers.mainThread()).doFinally(() ->
        mRootView.hideLoading()).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ListBean<GiftbagBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ListBean<GiftbagBean>> giftbagBeanBaseResponse) {
                        if (giftbagBeanBaseResponse.getCode() == 0) {
                            // A successful response without data is dropped, and the view is not
                            // told about it.
                            if (giftbagBeanBaseResponse.getData() != null) {
                                mRootView.load(giftbagBeanBaseResponse.getData());
                            }
                        } else {
                            ArmsUtils.makeText(mRootView.getActivity(), giftbagBeanBaseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * 降价列表
     */
    public void getReduceList(String page, String pageSize) {
        mModel.getReduceList(StaticValue.app_key, "dsc.activity.auctiondownlist.get", page, pageSize).
                subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
            // This is the only showLoading in this presenter. doOnSubscribe runs on the scheduler
            // of the nearest subscribeOn below it, the main thread, so the view is updated on the
            // UI thread while the request itself still runs on io.
            mRootView.showLoading();
        }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading()).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ListBean<ReduceDetialsBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ListBean<ReduceDetialsBean>> reduceListBeanBaseResponse) {
                        if (reduceListBeanBaseResponse.getCode() == 0) {
                            mRootView.load(reduceListBeanBaseResponse.getData());
                        } else {
                            ArmsUtils.makeText(mRootView.getActivity(), reduceListBeanBaseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * 获取预售列表
     */
    public void getPresaleList(String page, String pageSize) {
        // This follows getReduceList without the showLoading step; PresaleBean items reach the
        // view inside a ListBean.
        mModel.getPresaleList(StaticValue.app_key, "dsc.activity.presalelist.get", page, pageSize).
                subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
        }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading()).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ListBean<PresaleBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ListBean<PresaleBean>> presaleBeanBaseResponse) {
                        if (presaleBeanBaseResponse.getCode() == 0) {
                            mRootView.load(presaleBeanBaseResponse.getData());
                        } else {
                            ArmsUtils.makeText(mRootView.getActivity(), presaleBeanBaseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * 获取满赠列表
     */
    public void getFullGiveawayList() {
        // No paging arguments are sent, and the result arrives as a plain List rather than a
        // ListBean.
        mModel.getFullGiveawayList(StaticValue.app_key, "dsc.activity.actlist.get").
                subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
        }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading()).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<FullGiveawayListBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<FullGiveawayListBean>> fullGiveawayListBeanBaseResponse) {
                        if (fullGiveawayListBeanBaseResponse.getCode() == 0) {
                            mRootView.load(fullGiveawayListBeanBaseResponse.getData());
                        } else {
                            ArmsUtils.makeText(mRootView.getActivity(), fullGiveawayListBeanBaseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * 加入购物车
     *
     * @param goodsId
     */
    public void addCartAndOrder(String goodsId) {
        // The arguments are positional. After the app key and method come user id, token and
        // warehouse id, then mostly empty strings with "1" and goodsId at fixed slots. A change in
        // GoodsModel.addCartAndOrder's parameter order would send these values to the wrong
        // fields.
        new GoodsModel(repositoryManager).addCartAndOrder(StaticValue.app_key, "dsc.user.cart.common.add"
                , SPUtils.get(mRootView.getActivity(), "user_id", "").toString(), SPUtils.get(mRootView.getActivity(), "token", "").toString(),
                StaticValue.warehouseId, "", "1", "", "", "", "", "", "",
                "", "", goodsId,
                "", "", "").subscribeOn(Schedulers.io()).
                doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread()).
                observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
        })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse response) {
                // Code 2 opens LoginActivity and closes this activity, and it is checked before
                // success.
                if (response.getCode() == 2) {
                    LoginActivity.startActivity(mRootView.getActivity());
                    mRootView.getActivity().finish();
                } else if (response.getCode() == 0) {
                    // Success does not refresh this screen. Instead it opens MainActivity through
                    // startActivityForTokenOverdue with the argument 3, then finishes the current
                    // activity.
                    MainActivity.startActivityForTokenOverdue(mRootView.getActivity(), 3);
                    mRootView.getActivity().finish();
                } else {
                    ArmsUtils.makeText(mRootView.getActivity(), response.getMsg());
                }
            }
        });
    }

    /**
     * Requests the details for actId one page at a time. The int page and pageSize are turned into
     * text with + "", so page 2 is sent as "2".
     */
    public void getFullGiveawayDetail(String actId, int page, int pageSize) {
        mModel.getFullGiveawayDetail(StaticValue.app_key, "dsc.activity.actdetail.get", actId, page + "", pageSize + "").
                subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading()).
                compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse response) {
                // The raw BaseResponse gives getData no declared element type, so load receives
                // whatever the response was parsed into. On failure load(null) is sent, as in the
                // flash-sale methods.
                if (response.getCode() == 0) {
                    mRootView.load(response.getData());
                } else {
                    mRootView.load(null);
                    ArmsUtils.makeText(mRootView.getActivity(), response.getMsg());
                }
            }
        });
    }
}
