/*
 * Declares the home screen's view and model. The view renders whatever data object it is given,
 * supplies an RxPermissions instance and its Activity, and shows a city label. The model fetches
 * home content for a warehouse id and resolves both a warehouse and a city from two coordinate
 * strings.
 */
package com.veltanix.youde.app.mvp.main.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.veltanix.youde.app.mvp.api.BaseResponse;
import com.veltanix.youde.app.mvp.goods.model.entity.WarehouseBean;
import com.veltanix.youde.app.mvp.main.model.entity.CityBean;
import com.veltanix.youde.app.mvp.main.model.entity.HomeBean;

import io.reactivex.Observable;

public interface HomeContract {
    interface View extends IView {
        /**
         * The two request codes differ, so scan results and city-selection results can be told
         * apart when they return.
         */
        int INTENT_SCAN = 1;//请求扫一扫CODE
        int INTENT_CITY = 7;//请求城市选择

        /**
         * 显示数据
         * @param data
         */
        void load(Object data);

        RxPermissions getRxPermissions();

        Activity getActivity();

        void setCityText(String msg);
    }

    interface Model extends IModel {
        Observable<BaseResponse<HomeBean>> getHomeBean(String token, String warehouseId);

        Observable<BaseResponse<WarehouseBean>> getWarehouseId(String token, String lng, String lon);

        Observable<BaseResponse<CityBean.City>> getCityInfo(String token, String lng, String lon);
    }
}
