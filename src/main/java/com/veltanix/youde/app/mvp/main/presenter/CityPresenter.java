/*
 * Loads hot-city and per-region city lists from the model and hands them to the view, and starts
 * location updates once the needed runtime permissions are held. Each network call runs on an IO
 * thread, delivers on the main thread, is disposed with the view's lifecycle, and passes errors to
 * the injected RxErrorHandler; only responses with code 0 reach the view. Location start-up goes
 * initAMap, then requestPermissions, then either onGranted directly or, after the system dialog,
 * the activity's forwarded onRequestPermissionsResult, which calls onGranted or onDenied on the
 * stored listener.
 */
package com.veltanix.youde.app.mvp.main.presenter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import com.frame.library.utils.FrameUtils;
import com.frame.library.utils.L;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.veltanix.youde.app.app.config.StaticValue;
import com.veltanix.youde.app.mvp.api.BaseResponse;
import com.veltanix.youde.app.mvp.main.contract.CityContract;
import com.veltanix.youde.app.mvp.main.model.entity.CityBean;
import com.veltanix.youde.app.mvp.main.utils.LocationUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Implements both callback interfaces so it can pass itself as the permission listener in initAMap
 * and also act as a location listener.
 */
@ActivityScope
public class CityPresenter extends BasePresenter<CityContract.Model, CityContract.View> implements
        CityContract.View.CheckPermissionsListener, TencentLocationListener {

    /**
     * Set by requestPermissions and read in onRequestPermissionsResult, so that method relies on a
     * request having been made first.
     */
    private CityContract.View.CheckPermissionsListener permissionsListener;

    /**
     * Field-injected after the constructor runs, so it is not available inside the constructor;
     * every subscriber below is built with it.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public CityPresenter(CityContract.Model model, CityContract.View rootView){
        super(model, rootView);
    }

    /**
     * Asks the model for hot cities; no loading indicator is shown, and a non-zero response code
     * is dropped without telling the view.
     */
    public void hotCity(){
        // The first subscribeOn puts the request on an IO thread; the later
        // subscribeOn(mainThread) only moves the doOnSubscribe step above it, and observeOn brings
        // results back to the main thread for the view.
        mModel.hotCity(StaticValue.app_key, "dsc.region.hotcity.get")
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<CityBean.City>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<CityBean.City>> record) {
                        if (record.getCode() == 0){
                            mRootView.hotLoad(record.getData());
                        }
                    }
                });
    }

    /**
     * Fetches the cities under parent_id, which arrive grouped by letter, and passes the view one
     * flat list.
     */
    public void cityList(String parent_id){
        mModel.cityList(StaticValue.app_key, "dsc.region.citylist.get", parent_id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // Runs on the main thread because of the subscribeOn(mainThread) that follows,
                    // so the view can be touched here.
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally fires on success, error or disposal, so the loading indicator is
                    // hidden however the request ends.
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<CityBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<CityBean>> record) {
                        if (record.getCode() == 0){
                            List<CityBean.City> list = new ArrayList<>();
                            // Example: groups {letter A, [c1, c2]} and {letter B, []} give [c1,
                            // c2], each with pinyin A; group B adds nothing.
                            for (CityBean cityBean : record.getData()){
                                List<CityBean.City> cityList = cityBean.getList();
                                // Groups with a null or empty list are skipped, so a response made
                                // only of empty groups yields an empty list for the view.
                                if (cityList == null || cityList.size() == 0)
                                    continue;
                                for (CityBean.City city : cityList){
                                    // Overwrites each city's pinyin with its group's letter, so
                                    // later code sees the grouping key on the city itself.
                                    city.setPinyin(cityBean.getLetter());
                                    list.add(city);
                                }
                            }
                            mRootView.cityList(list);
                        }
                    }
                });
    }

    /**
     * The listener handed to LocationUtils; kept so onGranted, which may run later from the
     * permission result, can still reach it.
     */
    TencentLocationListener locationListener;
    public void initAMap(TencentLocationListener locationListener) {
        this.locationListener = locationListener;
        // Before Android M (API 23) permissions are granted at install time, so location starts at
        // once.
        if(android.os.Build.VERSION.SDK_INT<android.os.Build.VERSION_CODES.M){
            LocationUtils.initLocation(mRootView.getActivity(), locationListener);
        }else{
            // Passes this presenter as the callback, so the outcome lands in its own onGranted or
            // onDenied.
            requestPermissions(CityContract.View.NEEDED_PERMISSIONS, this);
        }

    }


    /**
     * 请求权限
     * @param permissions 需要申请的权限
     * @param permissionsListener 回调接口
     */
    private void requestPermissions(String[] permissions, CityContract.View.CheckPermissionsListener permissionsListener) {
        // With no activity the method returns silently: no request is made and no callback fires.
        if (mRootView.getActivity() == null) {
            return;
        }

        this.permissionsListener = permissionsListener;
        List<String> deniedPermissions = findDeniedPermissions(permissions);
        if (!deniedPermissions.isEmpty()) {
            // All requested permissions, not just the denied ones, go to the system dialog;
            // request code 732 must match the check in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(mRootView.getActivity(), permissions, 732);
        } else {
            // Everything is already granted, so the callback fires synchronously with no dialog.
            this.permissionsListener.onGranted();
        }
    }

    /**
     * 查找权限
     */
    private List<String> findDeniedPermissions(String... permissions) {
        // Returns the permissions not yet granted, in input order; an empty array gives an empty
        // list.
        List<String> deniedPermissionList = new ArrayList<>();
        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(mRootView.getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                deniedPermissionList.add(permission);
            }
        }
        return deniedPermissionList;
    }

    /**
     * 权限回调
     * @param requestCode 对应请求权限时的code
     * @param permissions 对应请求权限时的permissions
     * @param grantResults 对应请求权限时的grantResults
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results with other request codes are ignored; the activity must forward its own
        // onRequestPermissionsResult here for the flow to finish.
        if (requestCode == 732) {
            List<String> deniedPermissionList = new ArrayList<>();
            // 返回值
            int length = grantResults.length;
            // 遍历返回值
            for (int i = 0; i < length; ++i) {
                // 如果不等于grant，说明当前权限没有被授权
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    // grantResults and permissions are index-aligned, so index i maps a result to
                    // its permission name.
                    deniedPermissionList.add(permissions[i]);
                }
            }

            // A single denial is enough to report denial; onGranted fires only when no result
            // differs from PERMISSION_GRANTED, which includes an empty result array.
            if (deniedPermissionList.size() > 0) {
                this.permissionsListener.onDenied(deniedPermissionList, mRootView.getActivity());
            } else {
                this.permissionsListener.onGranted();
            }
        }

    }

    /**
     * 获得权限
     */
    @Override
    public void onGranted() {
        // Uses the listener stored by initAMap rather than this presenter, so initAMap must have
        // run first.
        LocationUtils.initLocation(mRootView.getActivity(), locationListener);
    }

    /**
     * 拒绝权限
     */
    @Override
    public void onDenied(List<String> permissions, Context context) {
        // Only shows a fixed toast asking the user to enable the permission in settings; location
        // is not started.
        FrameUtils.showToast(context, "权限被禁用，请到设置里打开");
    }

    @Override
    public void onLocationChanged(TencentLocation location, int error, String reason) {
        // Other error codes are dropped with no callback; only a successful fix is logged.
        if (error == TencentLocation.ERROR_OK) {
            L.e("maplocation", "location: " + location.getCity() + " " + location.getProvider() + " " + location.getBearing());
            Location curLocation = new Location(location.getProvider());
            curLocation.setLatitude(location.getLatitude());  //纬度
            curLocation.setLongitude(location.getLongitude());    //经度
            curLocation.setAccuracy(location.getAccuracy());    //精度信息
            curLocation.setBearing(location.getBearing());   //得到方向
        }
    }

    @Override
    public void onStatusUpdate(String name, int status, String desc) {

    }
}
