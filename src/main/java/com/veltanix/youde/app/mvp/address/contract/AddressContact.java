/*
 * Defines the contract between the address screens and their data layer. The View gets every
 * loaded result through the single load(Object) callback and exposes its Activity. The Model
 * declares one Observable-returning call for each address operation: list, region lookup, detail,
 * add, modify, delete, set default and submit an address for a prize. Every call takes app_key and
 * method first, and all its values, including paging, are Strings.
 */
package com.veltanix.youde.app.mvp.address.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.veltanix.youde.app.mvp.address.model.entity.AddressBean;
import com.veltanix.youde.app.mvp.address.model.entity.RegionBean;
import com.veltanix.youde.app.mvp.api.BaseResponse;
import com.veltanix.youde.app.mvp.common.entity.ListBean;

import io.reactivex.Observable;

public interface AddressContact {

    interface View extends IView{

        /**
         * As an interface field it is implicitly public, static and final, so every View
         * implementation shares the value 1.
         */
        int requestCode = 1;

        /**
         * The parameter is Object, so an implementation must check or cast whatever result type
         * arrives.
         */
        void load(Object response);

        Activity getActivity();
    }

    interface Model extends IModel{

        Observable<BaseResponse<ListBean<AddressBean>>> getAddressList(String app_key, String method, String user_id, String token, String page_size, String page);

        Observable<BaseResponse<ListBean<RegionBean>>> getRegionList(String app_key, String method, String parent_id, String page_size, String page);

        Observable<BaseResponse<AddressBean>> getAddressDetail(String app_key, String method, String user_id, String token, String address_id);

        Observable<BaseResponse> addAddressInfo(String app_key, String method, String user_id, String token, String consignee, String province, String city, String district, String mobile, String address);

        Observable<BaseResponse> modifyAddressInfo(String app_key, String method, String user_id, String token, String consignee, String province, String city, String district, String mobile, String address, String address_id);
      //删除收货地址
        Observable<BaseResponse> deleteAddressInfo(String app_key, String method, String user_id, String token, String address_id);
      //设置默认收货地址
        Observable<BaseResponse> modifyDefaultAddressInfo(String app_key, String method, String user_id, String token, String address_id);

        Observable<BaseResponse> setAddressForMyPrize(String app_key, String method, String user_id, String token, String id, String address_id);
    }
}
