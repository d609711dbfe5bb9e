/*
 * Declares the two sides of a city-selection screen. The view receives a hot-city list and a full
 * city list, exposes its Activity, and declares callbacks for city clicks and permission results.
 * The model returns those lists as RxJava Observables wrapped in BaseResponse, filtered by token,
 * name and shop type. The nested CompareSort orders cities by pinyin for list display.
 */
package com.veltanix.youde.app.mvp.main.contract;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.veltanix.youde.app.mvp.api.BaseResponse;
import com.veltanix.youde.app.mvp.main.model.entity.CityBean;

import io.reactivex.Observable;

import java.util.Comparator;
import java.util.List;

/**
 * @description :城市选择contract
 */
public interface CityContract {
    interface View extends IView {
        int REQUEST_CODE = 732;
        /**
         * Screen-state values for the view; they only need to be distinct from each other.
         */
        int LOCATING = 111, FAILED = 666, SUCCESS = 888;
        String[] NEEDED_PERMISSIONS = {
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };

        /**
         * 查看热门城市
         *
         * @param hotLists
         */
        void hotLoad(List<CityBean.City> hotLists);

        /**
         * 城市列表加载
         *
         * @param cityLists
         */
        void cityList(List<CityBean.City> cityLists);

        /**
         * 查看城市点击监听
         */
        public interface OnCityClickListener {
            void onCityClick(CityBean.City city);
        }

        Activity getActivity();

        interface CheckPermissionsListener {
            void onGranted();

            void onDenied(List<String> deniedPermissions, Context context);
        }
    }

    /**
     * The city list comes back grouped as CityBean items, while hot cities come back as a flat
     * list of CityBean.City.
     */
    interface Model extends IModel {
        /**
         * 获取城市列表
         */
        Observable<BaseResponse<List<CityBean>>> cityList(String token, String cityName, String shopType);

        /**
         * 获取热门城市
         *
         * @param token
         */
        Observable<BaseResponse<List<CityBean.City>>> hotCity(String token, String shopType);

        /**
         * 比较器  用于城市列表排序
         */
        class CompareSort implements Comparator<CityBean.City> {
            @Override
            public int compare(CityBean.City city, CityBean.City that) {
                // Entries whose pinyin is exactly "@" sort before everything else. For example,
                // "@" against "beijing" gives -1, and two "@" entries compare equal.
                if (city.getPinyin().equals("@") || that.getPinyin().equals("@")) {
                    return city.getPinyin().equals(that.getPinyin()) ? 0 : (city.getPinyin().equals("@")) ? -1 : 1;
                } else {
                    // matches needs the whole pinyin to fit the letter range, so "123" against
                    // "chongqing" gives 1 and the digits entry goes after. Two non-matching
                    // entries give 0 and keep their relative order in a stable sort.
                    if (!city.getPinyin().matches("[A-z]+")) {
                        return that.getPinyin().matches("[A-z]+") ? 1 : 0;
                    } else if (!that.getPinyin().matches("[A-z]+")) {
                        return -1;
                    } else {
                        // Both are letter-only, so String.compareTo decides. It is case-sensitive,
                        // so "Beijing" sorts before "anshan".
                        return city.getPinyin().compareTo(that.getPinyin());
                    }
                }
            }
        }
    }
}
