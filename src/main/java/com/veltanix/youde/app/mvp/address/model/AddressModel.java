/*
 * Turns each address operation into a network call whose result passes through a local cache.
 * Every method first collects the request values into a key object and gets the matching call from
 * the Retrofit MainService. It then flatMaps that Observable into the CommonCache provider of the
 * same name, passing the key as a DynamicKey plus EvictDynamicKey(true), and maps the cache result
 * back to its data. Both services come from the IRepositoryManager given to the constructor.
 */
package com.veltanix.youde.app.mvp.address.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.veltanix.youde.app.mvp.address.contract.AddressContact;
import com.veltanix.youde.app.mvp.address.model.entity.AddressBean;
import com.veltanix.youde.app.mvp.address.model.entity.RegionBean;
import com.veltanix.youde.app.mvp.address.model.entity.RequestAddressBean;
import com.veltanix.youde.app.mvp.api.BaseResponse;
import com.veltanix.youde.app.mvp.api.cache.CommonCache;
import com.veltanix.youde.app.mvp.api.service.MainService;
import com.veltanix.youde.app.mvp.common.entity.ListBean;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class AddressModel extends BaseModel implements AddressContact.Model {

    /**
     * Constructor injection lets AddressModel_Factory create it; the methods below reach the
     * manager through the inherited mRepositoryManager field.
     */
    @Inject
    public AddressModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    /**
     * 获取收货地址列表
     *
     * @param app_key
     * @param method
     * @param user_id
     * @param token
     * @param page_size
     * @param page
     * @return
     */
    @Override
    public Observable<BaseResponse<ListBean<AddressBean>>> getAddressList(String app_key, String method, String user_id, String token, String page_size, String page) {
        // The map of all request values is passed as the DynamicKey, which ties the cache entry to
        // this exact user, token and paging. For example, page "1" and page "2" for the same user
        // are stored under two different keys.
        Map<String, String> map = new HashMap<>();
        map.put("app_key", app_key);
        map.put("method", method);
        map.put("user_id", user_id);
        map.put("token", token);
        map.put("page_size", page_size);
        map.put("page", page);
        // Retrofit's RxJava Observable only prepares the call here; the HTTP request is sent when
        // the cache provider subscribes to it.
        Observable<BaseResponse<ListBean<AddressBean>>> observable = mRepositoryManager.obtainRetrofitService(MainService.class)
                .getAddressList(app_key, method, user_id, token, page_size, page);

        // Observable.just followed by flatMap delays the cache lookup until the returned stream is
        // subscribed, and repeats it for each new subscription instead of running it once when
        // this method returns.
        return Observable.just(observable)
                .flatMap(new Function<Observable<BaseResponse<ListBean<AddressBean>>>, ObservableSource<BaseResponse<ListBean<AddressBean>>>>() {
                    @Override
                    public ObservableSource<BaseResponse<ListBean<AddressBean>>> apply(Observable<BaseResponse<ListBean<AddressBean>>> baseResponseObservable) throws Exception {
                        // EvictDynamicKey(true) clears the stored entry for this key before the
                        // provider runs, so each subscription loads from the network and the cache
                        // then holds the new reply under the key.
                        return mRepositoryManager.obtainCacheService(CommonCache.class)
                                .getAddressList(baseResponseObservable, new DynamicKey(map), new EvictDynamicKey(true))
                                .map(listBeanReply -> listBeanReply.getData()); //自动提取Data
                    }
                });
    }

    /**
     * 获取地区列表
     *
     * @param app_key
     * @param method
     * @param parent_id
     * @param page_size
     * @param page
     * @return
     */
    @Override
    public Observable<BaseResponse<ListBean<RegionBean>>> getRegionList(String app_key, String method, String parent_id, String page_size, String page) {
        // The region key holds parent_id and paging but no user or token, so a given region page
        // uses the same key for every user.
        Map<String, String> map = new HashMap<>();
        map.put("app_key", app_key);
        map.put("method", method);
        map.put("parent_id", parent_id);
        map.put("page_size", page_size);
        map.put("page", page);
        Observable<BaseResponse<ListBean<RegionBean>>> observable = mRepositoryManager.obtainRetrofitService(MainService.class).
                getRegionList(app_key, method, parent_id, page_size, page);

        return Observable.just(observable)
                .flatMap(new Function<Observable<BaseResponse<ListBean<RegionBean>>>, ObservableSource<BaseResponse<ListBean<RegionBean>>>>() {
                    @Override
                    public ObservableSource<BaseResponse<ListBean<RegionBean>>> apply(Observable<BaseResponse<ListBean<RegionBean>>> baseResponseObservable) throws Exception {
                        return mRepositoryManager.obtainCacheService(CommonCache.class)
                                .getRegionList(baseResponseObservable, new DynamicKey(map), new EvictDynamicKey(true))
                                .map(d -> d.getData());
                    }
                });
    }

    /**
     * 获取收货地址详情
     *
     * @param app_key
     * @param method
     * @param user_id
     * @param token
     * @param address_id
     * @return
     */
    @Override
    public Observable<BaseResponse<AddressBean>> getAddressDetail(String app_key, String method, String user_id, String token, String address_id) {
        // Keyed by user, token and address_id, so the details of different addresses get separate
        // entries.
        Map<String, String> map = new HashMap<>();
        map.put("app_key", app_key);
        map.put("method", method);
        map.put("user_id", user_id);
        map.put("token", token);
        map.put("address_id", address_id);
        Observable<BaseResponse<AddressBean>> observable = mRepositoryManager.obtainRetrofitService(MainService.class).
                getAddressDetail(app_key, method, user_id, token, address_id);

        return Observable.just(observable)
                .flatMap(new Function<Observable<BaseResponse<AddressBean>>, ObservableSource<BaseResponse<AddressBean>>>() {
                    @Override
                    public ObservableSource<BaseResponse<AddressBean>> apply(Observable<BaseResponse<AddressBean>> baseResponseObservable) throws Exception {
                        return mRepositoryManager.obtainCacheService(CommonCache.class)
                                .getAddressDetial(baseResponseObservable, new DynamicKey(map), new EvictDynamicKey(true))
                                .map(d -> d.getData());
                    }
                });
    }

    /**
     * 添加收货地址
     *
     * @param app_key
     * @param method
     * @param user_id
     * @param token
     * @param consignee
     * @param province
     * @param city
     * @param district
     * @param mobile
     * @param address
     * @return
     */

    @Override
    public Observable<BaseResponse> addAddressInfo(String app_key, String method, String user_id, String token, String consignee, String province, String city, String district, String mobile, String address) {
        // Write calls also go through the cache. The key holds every submitted field, so adds with
        // different text produce different keys. Because the entry is evicted first, repeating an
        // identical add still sends the request to the server.
        Map<String, String> map = new HashMap<>();
        map.put("app_key", app_key);
        map.put("method", method);
        map.put("user_id", user_id);
        map.put("token", token);
        map.put("consignee", consignee);
        map.put("province", province);
        map.put("city", city);
        map.put("district", district);
        map.put("mobile", mobile);
        map.put("address", address);
        Observable<BaseResponse> observable = mRepositoryManager.obtainRetrofitService(MainService.class)
                .addAddressInfo(app_key, method, user_id, token, consignee, province, city, district, mobile, address);

        return Observable.just(observable)
                .flatMap(new Function<Observable<BaseResponse>, ObservableSource<BaseResponse>>() {
                    @Override
                    public ObservableSource<BaseResponse> apply(Observable<BaseResponse> baseResponseObservable) throws Exception {
                        return mRepositoryManager.obtainCacheService(CommonCache.class)
                                .addAddressInfo(baseResponseObservable, new DynamicKey(map), new EvictDynamicKey(true))
                                .map(j -> j.getData());
                    }
                });
    }

    /**
     * 修改收货地址
     *
     * @param app_key
     * @param method
     * @param user_id
     * @param token
     * @param consignee
     * @param province
     * @param city
     * @param district
     * @param mobile
     * @param address
     * @param address_id
     * @return
     */
    @Override
    public Observable<BaseResponse> modifyAddressInfo(String app_key, String method, String user_id, String token, String consignee, String province, String city, String district, String mobile, String address, String address_id) {
        // Here the values are copied into a RequestAddressBean, and that object becomes the
        // DynamicKey instead of a map. How two modify calls are told apart therefore depends on
        // how RequestAddressBean serves as a key.
        RequestAddressBean addressBean = new RequestAddressBean();
        addressBean.setApp_key(app_key);
        addressBean.setMethod(method);
        addressBean.setUser_id(user_id);
        addressBean.setToken(token);
        addressBean.setConsignee(consignee);
        addressBean.setProvince(province);
        addressBean.setCity(city);
        addressBean.setDistrict(district);
        addressBean.setMobile(mobile);
        addressBean.setAddress(address);
        addressBean.setAddress_id(address_id);

        // The Retrofit call takes the individual strings, so the bean is used only as the cache
        // key.
        Observable<BaseResponse> observable = mRepositoryManager.obtainRetrofitService(MainService.class)
                .modifyAddressInfo(app_key, method, user_id, token, consignee, province, city, district, mobile, address, address_id);

        return Observable.just(observable)
                .flatMap(new Function<Observable<BaseResponse>, ObservableSource<BaseResponse>>() {
                    @Override
                    public ObservableSource<BaseResponse> apply(Observable<BaseResponse> baseResponseObservable) throws Exception {
                        return mRepositoryManager.obtainCacheService(CommonCache.class)
                                .modifyAddressInfo(baseResponseObservable, new DynamicKey(addressBean), new EvictDynamicKey(true))
                                .map(j -> j.getData());
                    }
                });
    }

    /*
    *
    * 删除收货地址
    *
    * */
    @Override
    public Observable<BaseResponse> deleteAddressInfo(String app_key, String method, String user_id, String token, String address_id) {
        // Keyed by user, token and address_id; since the entry is evicted first, deleting the same
        // address twice sends two requests.
        Map<String, String> map = new HashMap<>();
        map.put("app_key", app_key);
        map.put("method", method);
        map.put("user_id", user_id);
        map.put("token", token);
        map.put("address_id", address_id);
        Observable<BaseResponse> observable = mRepositoryManager.obtainRetrofitService(MainService.class)
                .deleteAddressInfo(app_key, method, user_id, token, address_id);

        return Observable.just(observable)
                .flatMap(new Function<Observable<BaseResponse>, ObservableSource<BaseResponse>>() {
                    @Override
                    public ObservableSource<BaseResponse> apply(Observable<BaseResponse> baseResponseObservable) throws Exception {
                        return mRepositoryManager.obtainCacheService(CommonCache.class)
                                .deleteAddressInfo(baseResponseObservable, new DynamicKey(map), new EvictDynamicKey(true))
                                .map(l -> l.getData());
                    }
                });
    }

    /*
     * 设置默认收货地址
     *
     * */
    @Override
    public Observable<BaseResponse> modifyDefaultAddressInfo(String app_key, String method, String user_id, String token, String address_id) {
        // The key is built from the same five fields as in deleteAddressInfo.
        Map<String, String> map = new HashMap<>();
        map.put("app_key", app_key);
        map.put("method", method);
        map.put("user_id", user_id);
        map.put("token", token);
        map.put("address_id", address_id);
        Observable<BaseResponse> observable = mRepositoryManager.obtainRetrofitService(MainService.class).
                modifyDefaultAddressInfo(app_key, method, user_id, token, address_id);

        return Observable.just(observable)
                .flatMap(new Function<Observable<BaseResponse>, ObservableSource<BaseResponse>>() {
                    @Override
                    public ObservableSource<BaseResponse> apply(Observable<BaseResponse> baseResponseObservable) throws Exception {
                        return mRepositoryManager.obtainCacheService(CommonCache.class)
                                .modifyDefaultAddressInfo(baseResponseObservable,new DynamicKey(map), new EvictDynamicKey(true))
                                .map(o -> o.getData());
                    }
                });
    }

    /*
     * 提交地址领取奖品接口
     *
     * */
    @Override
    public Observable<BaseResponse> setAddressForMyPrize(String app_key, String method, String user_id, String token, String id, String address_id) {
        // The prize record id joins the usual user, token and address_id, so the key changes for
        // each prize and each chosen address.
        Map<String, String> map = new HashMap<>();
        map.put("app_key", app_key);
        map.put("method", method);
        map.put("user_id", user_id);
        map.put("token", token);
        map.put("id", id);
        map.put("address_id", address_id);
        Observable<BaseResponse> observable = mRepositoryManager.obtainRetrofitService(MainService.class)
                .setAddressForMyPrize(app_key, method, user_id, token, id, address_id);

       return Observable.just(observable)
               .flatMap(new Function<Observable<BaseResponse>, ObservableSource<BaseResponse>>() {
                   @Override
                   public ObservableSource<BaseResponse> apply(Observable<BaseResponse> baseResponseObservable) throws Exception {
                       return mRepositoryManager.obtainCacheService(CommonCache.class)
                               .modifyDefaultAddressInfo(baseResponseObservable,new DynamicKey(map),new EvictDynamicKey(true))
                               .map(h -> h.getData());
                   }
               });
    }

}
