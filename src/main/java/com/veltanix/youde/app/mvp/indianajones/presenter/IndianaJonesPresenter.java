/*
 * Loads one page of list entries for the view and hands the result to it. getIndianaJonesList asks
 * the model for a page and runs the request on the io scheduler. It shows and hides the view's
 * loading state around the request and ties the subscription to the view's lifecycle, so it is
 * disposed with the activity. A response with code 0 goes to the view's load method; any other
 * code shows its message as a toast, and stream errors go to the injected RxErrorHandler.
 */
package com.veltanix.youde.app.mvp.indianajones.presenter;

import com.frame.library.utils.ToastUtil;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.veltanix.youde.app.app.config.StaticValue;
import com.veltanix.youde.app.mvp.api.BaseResponse;
import com.veltanix.youde.app.mvp.common.entity.ListBean;
import com.veltanix.youde.app.mvp.indianajones.contract.IndianaJonesContract;
import com.veltanix.youde.app.mvp.indianajones.model.entity.IndianaJonesBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class IndianaJonesPresenter extends BasePresenter<IndianaJonesContract.Model, IndianaJonesContract.View> {
    @Inject
    RxErrorHandler mErrorHandle;
    @Inject
    public IndianaJonesPresenter(IndianaJonesContract.Model model, IndianaJonesContract.View rootView) {
        super(model, rootView);
    }

    public void getIndianaJonesList(String page ,String pageSize){
        mModel.indianaJonesList(StaticValue.app_key,"dsc.activity.dbqblist.get", page,pageSize).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {mRootView.showLoading();})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {mRootView.hideLoading();})
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ListBean<IndianaJonesBean>>>(mErrorHandle){

                    @Override
                    public void onNext(BaseResponse<ListBean<IndianaJonesBean>> stringBaseResponse) {

                        if(stringBaseResponse.getCode() == 0){
                            mRootView.load(stringBaseResponse.getData());
                        }else {
                            ToastUtil.show(mRootView.getActivity(),stringBaseResponse.getMsg());
                        }


                    }
                });
    }
}
