/*
 * Drives the spell screens. Each public method calls SpellModel, or GoodsModel for the cart, with
 * a fixed method name and StaticValue.app_key, adding the user id and token from SPUtils where
 * needed, and delivers the result to the View on the main thread. The four list and detail calls
 * share one chain: the request runs on the io scheduler and is observed on the main thread,
 * loading is hidden when the stream ends, the subscription is disposed with the view's lifecycle,
 * and errors go to the injected RxErrorHandler. Responses with code 0 go to the View's load
 * method; other codes show the server message or, in two calls, send code 2 to login.
 */
package com.veltanix.youde.app.mvp.spell.presenter;

import com.frame.library.utils.SPUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.veltanix.youde.app.app.config.StaticValue;
import com.veltanix.youde.app.mvp.activities.model.entity.SpellDetialsBean;
import com.veltanix.youde.app.mvp.api.BaseResponse;
import com.veltanix.youde.app.mvp.common.entity.ListBean;
import com.veltanix.youde.app.mvp.common.entity.RequestCallBack;
import com.veltanix.youde.app.mvp.goods.model.GoodsModel;
import com.veltanix.youde.app.mvp.login.ui.actiity.LoginActivity;
import com.veltanix.youde.app.mvp.mine.model.entity.MySpellBean;
import com.veltanix.youde.app.mvp.spell.contract.SpellContact;
import com.veltanix.youde.app.mvp.spell.model.entity.SpellMemberBean;
import com.veltanix.youde.app.mvp.spell.model.entity.SpellProgressBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class SpellPresenter extends BasePresenter<SpellContact.Model, SpellContact.View> {
    /**
     * Set by field injection after the constructor runs, so the constructor must not use it; every
     * subscriber in this class passes it to ErrorHandleSubscriber.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    /**
     * Also field-injected; only addCartAndOrder uses it, reaching the cart endpoint through the
     * goods model instead of SpellContact.Model.
     */
    @Inject
    GoodsModel goodsModel;

    /**
     * Model and view come from SpellModule's bindings; BasePresenter keeps them as mModel and
     * mRootView.
     */
    @Inject
    public SpellPresenter(SpellContact.Model model, SpellContact.View rootView) {
        super(model, rootView);
    }


    public void download(String url) {

    }

    /**
     * 获得拼团商品列表
     *
     * @param page_size 分页数目
     * @param page      第几页
     */
    public void activitySpellList(String page_size, String page) {
        // The first subscribeOn puts the request on an io thread. The later
        // subscribeOn(mainThread) only decides where the empty doOnSubscribe runs. observeOn then
        // moves onNext and doFinally to the main thread, so the View can be touched there.
        mModel.activitySpellList(StaticValue.app_key, "dsc.activity.team.list", page_size, page).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs after completion, after an error and after disposal, so the
                    // refresh indicator is hidden in every one of these cases.
                    mRootView.hideLoading();//隐藏下拉刷新的进度条
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ListBean<SpellDetialsBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ListBean<SpellDetialsBean>> response) {
                        // With code 0 the data goes to the View. Any other code shows the server
                        // message as a toast; when that message equals the fixed empty-data text,
                        // the activity is finished first.
                        if (response.getCode() == 0) {
                            mRootView.load(response.getData());
                        } else {
                            if (response.getMsg().equals("数据为空值")){
                                mRootView.getActivity().finish();
                            }
                            ArmsUtils.makeText(mRootView.getActivity(), response.getMsg());
                        }
                    }
                });
    }

    /**
     * 获得我的拼团list
     *
     * @param status
     * @param page_size
     * @param page
     */
    public void mySpellList(int status, int page_size, int page) {
        // user_id and token come from SPUtils with "" as the default, so a user with no stored
        // values sends empty strings. The int arguments become strings by concatenation: status 1,
        // page_size 10 and page 2 give "1", "10" and "2".
        mModel.mySpellList(StaticValue.app_key, "dsc.activity.myteam.get", SPUtils.get(mRootView.getActivity(), "user_id", "").toString(),
                SPUtils.get(mRootView.getActivity(), "token", "").toString(), status + "", page_size + "", page + "")
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();//隐藏下拉刷新的进度条
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ListBean<MySpellBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ListBean<MySpellBean>> response) {
                        if (response.getCode() == 0) {
                            mRootView.load(response.getData());
                        } else {
                            if (response.getMsg().equals("数据为空值")){
                                mRootView.getActivity().finish();
                            }
                            ArmsUtils.makeText(mRootView.getActivity(), response.getMsg());
                        }
                    }
                });
    }

    /**
     * 获取拼团进程
     *
     * @param team_id 拼团id
     * @param user_id 用户id
     */
    public void spellProgress(String team_id, String user_id) {
        mModel.spellProgress(StaticValue.app_key, "dsc.activity.team_progress.get", team_id, user_id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();//隐藏下拉刷新的进度条
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<SpellProgressBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<SpellProgressBean> response) {
                        if (response.getCode() == 0) {
                            mRootView.load(response.getData());
                        } else if (response.getCode() == 2) {
                            // Code 2 opens LoginActivity and finishes this screen; spellMember
                            // does the same, while the two list calls above treat code 2 like any
                            // other failure.
                            LoginActivity.startActivity(mRootView.getActivity());
                            mRootView.getActivity().finish();
                        } else {
                            if (response.getMsg().equals("数据为空值")){
                                mRootView.getActivity().finish();
                            }
                            ArmsUtils.makeText(mRootView.getActivity(), response.getMsg());
                        }
                    }
                });
    }

    /**
     * 获取拼团会员列表
     *
     * @param team_id 拼团id
     */
    public void spellMember(String team_id) {
        // Same chain and response handling as spellProgress, including sending code 2 to login.
        mModel.teamMember(StaticValue.app_key, "dsc.activity.team_member.get", team_id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();//隐藏下拉刷新的进度条
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<SpellMemberBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<SpellMemberBean>> response) {
                        if (response.getCode() == 0) {
                            mRootView.load(response.getData());
                        } else if (response.getCode() == 2) {
                            LoginActivity.startActivity(mRootView.getActivity());
                            mRootView.getActivity().finish();
                        } else {
                            if (response.getMsg().equals("数据为空值")){
                                mRootView.getActivity().finish();
                            }
                            ArmsUtils.makeText(mRootView.getActivity(), response.getMsg());
                        }
                    }
                });
    }

    /**
     * 加入进购物车
     * @param goods_id
     * @param goods_number
     * @param goods_attr_id
     * @param spec
     */
    public void addCartAndOrder(String goods_id, String goods_number, String goods_attr_id, String spec, String activity_id, String team_id, String meg, String extension_code, final RequestCallBack callBack) {
        // Sends StaticValue.warehouseId and six fixed empty strings between team_id and meg. Every
        // argument is a String, so a swapped order would still compile; it must match
        // GoodsModel.addCartAndOrder exactly. The empty doFinally leaves any loading indicator to
        // the caller.
        goodsModel.addCartAndOrder(StaticValue.app_key, "dsc.user.cart.common.add"
                , SPUtils.get(mRootView.getActivity(), "user_id", "").toString(), SPUtils.get(mRootView.getActivity(), "token", "").toString()
                , StaticValue.warehouseId, goods_id, goods_number, goods_attr_id, spec, activity_id, team_id, "", "", "", "", "", "", meg, extension_code)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        // The whole response goes to the callback without a code check, so the
                        // caller decides what counts as success. On error only mErrorHandler is
                        // told; the callback is not called.
                        callBack.callBack(response);
                    }
                });
    }
}
