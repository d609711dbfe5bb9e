/*
 * Loads the home page data and resolves a picked city into region and warehouse ids kept in
 * StaticValue for the rest of the app. Requests run on an IO thread, deliver on the main thread,
 * end with the view's lifecycle, and send errors to the injected RxErrorHandler. A city chosen on
 * another screen comes back through onActivityResult, which triggers getCityInfo, whose success in
 * turn calls getWarehouseId, so the ids are filled in that order.
 */
package com.veltanix.youde.app.mvp.main.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.veltanix.youde.app.app.config.StaticValue;
import com.veltanix.youde.app.mvp.api.BaseResponse;
import com.veltanix.youde.app.mvp.goods.model.entity.WarehouseBean;
import com.veltanix.youde.app.mvp.main.contract.HomeContract;
import com.veltanix.youde.app.mvp.main.model.entity.CityBean;
import com.veltanix.youde.app.mvp.main.model.entity.HomeBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class HomePresenter extends BasePresenter<HomeContract.Model, HomeContract.View> {

    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public HomePresenter(HomeContract.Model model, HomeContract.View rootView){
        super(model, rootView);
        mRootView = rootView;
    }

    /**
     * Only this request retries and times out; the others fail on the first error.
     */
    public void getHomeBean(){
        // RetryWithDelay(2, 1000) allows up to three attempts, one second apart; the 30-second
        // timeout sits after the retries, so it bounds the wait for a result across all of them.
        mModel.getHomeBean(StaticValue.app_key, "dsc.index.list.get")
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1000))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .timeout(30, TimeUnit.SECONDS)//超时
                .doOnSubscribe(disposable -> {
                    // Shown on the main thread once the subscription passes the
                    // subscribeOn(mainThread) step; hidden again in doFinally on success, error,
                    // timeout or disposal.
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<HomeBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<HomeBean> record) {
                        // A code-0 response with no data is ignored just like a non-zero code, and
                        // no message is shown for either.
                        if (record.getCode() == 0 && record.getData() != null){
                            mRootView.load(record.getData());
                        }
                    }
                });
    }

    /**
     * Looks up the warehouse for an area and stores it globally rather than in the view; readers
     * of StaticValue.warehouseId see the new value only after this succeeds.
     */
    public void getWarehouseId(String areaID){
        mModel.getWarehouseId(StaticValue.app_key, "dsc.region.warehouse.get", areaID)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<WarehouseBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<WarehouseBean> record) {
                        if (record.getCode() == 0){
                            // Code 0 with null data leaves the previous warehouse id in place.
                            if (record.getData() != null)
                                StaticValue.warehouseId = record.getData().getWarehouse_id();
                        }else {
                            // Any non-zero code shows the server's message as a toast.
                            ArmsUtils.makeText(mRootView.getActivity(), record.getMsg());
                        }
                    }
                });
    }

    /**
     * Resolves an area id into province and city ids, then chains the warehouse lookup.
     */
    public void getCityInfo(String area_id){
        mModel.getCityInfo(StaticValue.app_key, "dsc.region.cityinfo.get", area_id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<CityBean.City>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<CityBean.City> record) {
                        if (record.getCode() == 0){
                            if (record.getData() != null) {
                                // parent_id becomes the province and region_id the city, and both
                                // are set before the warehouse lookup starts with that same
                                // region_id.
                                StaticValue.provinceId = record.getData().getParent_id();
                                StaticValue.cityId = record.getData().getRegion_id();
                                getWarehouseId(record.getData().getRegion_id());
                            }
                        }else {
                            ArmsUtils.makeText(mRootView.getActivity(), record.getMsg());
                        }
                    }
                });
    }

    public void onActivityResult(Context context, int requestCode, int resultCode, Intent data) {
        // Returns early once the view has been detached.
        if (mRootView == null) {
            return;
        }
        // Request code 7 must match the code the caller used to start that screen; a cancelled
        // result is ignored.
        if (requestCode == 7 && resultCode == Activity.RESULT_OK) {
            // The string extra "data" is both shown as the city text and passed straight to
            // getCityInfo as its area id.
            String city = data.getStringExtra("data");
            mRootView.setCityText(city);
            getCityInfo(city);
        }
    }
}
