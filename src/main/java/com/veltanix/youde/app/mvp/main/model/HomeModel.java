/*
 * Loads three things as RxJava streams: the home screen data, the details of a city, and the
 * warehouse record for a region. All three loaders follow the same path. Each builds the
 * MainService Retrofit Observable and passes it to the CommonCache provider, with a key object
 * made from the request values and an eviction flag. Each then unwraps the cache reply to the
 * BaseResponse payload.
 */
package com.veltanix.youde.app.mvp.main.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.veltanix.youde.app.mvp.api.BaseResponse;
import com.veltanix.youde.app.mvp.api.cache.CommonCache;
import com.veltanix.youde.app.mvp.api.service.MainService;
import com.veltanix.youde.app.mvp.common.entity.CommonRequestBean;
import com.veltanix.youde.app.mvp.goods.model.entity.WarehouseBean;
import com.veltanix.youde.app.mvp.main.contract.HomeContract;
import com.veltanix.youde.app.mvp.main.model.entity.CityBean;
import com.veltanix.youde.app.mvp.main.model.entity.HomeBean;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class HomeModel extends BaseModel implements HomeContract.Model {
    private Gson mGson;
    private Application mApplication;

    /**
     * Dagger supplies all three arguments in this order (see HomeModel_Factory); super receives
     * the repository manager that every loader below uses.
     */
    @Inject
    public HomeModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public Observable<BaseResponse<HomeBean>> getHomeBean(String appKey, String method) {

        // Unlike the other loaders, the home request is keyed by a CommonRequestBean rather than a
        // map. It is built from appKey and method only and serves just as the cache key.
        CommonRequestBean commonRequestBean = new CommonRequestBean();
        commonRequestBean.setApp_key(appKey);
        commonRequestBean.setMethod(method);
        // The Retrofit Observable is created here but not subscribed; the cache provider receives
        // it as its loader.
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class).getHomeBean(appKey,method))
                .flatMap(new Function<Observable<BaseResponse<HomeBean>>, ObservableSource<BaseResponse<HomeBean>>>() {
                    @Override
                    public ObservableSource<BaseResponse<HomeBean>> apply(@NonNull Observable<BaseResponse<HomeBean>> listObservable) throws Exception {
                        return mRepositoryManager.obtainCacheService(CommonCache.class)
                                .getHomeBean(listObservable,
                                        new DynamicKey(commonRequestBean),
                                        new EvictDynamicKey(true))
                                .map(listReply -> listReply.getData());
                    }
                });
    }

    @Override
    public Observable<BaseResponse<CityBean.City>> getCityInfo(String appKey, String method, String regionName) {

        // region_name is part of the key, so details for different regions are cached in separate
        // entries.
        Map<String, Object> request = new HashMap<>();
        request.put("app_key", appKey);
        request.put("method", method);
        request.put("region_name", regionName);
        // The three arguments go to the service in the same order as the keys added to the map
        // above.
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class).getCityInfo(appKey,method,regionName))
                .flatMap(new Function<Observable<BaseResponse<CityBean.City>>, ObservableSource<BaseResponse<CityBean.City>>>() {
                    @Override
                    public ObservableSource<BaseResponse<CityBean.City>> apply(Observable<BaseResponse<CityBean.City>> listObservable) throws Exception {
                        return mRepositoryManager.obtainCacheService(CommonCache.class)
                                .getCityInfo(listObservable,
                                        new DynamicKey(request),
                                        new EvictDynamicKey(true))
                                .map(listReply -> listReply.getData());
                    }
                });
    }

    @Override
    public Observable<BaseResponse<WarehouseBean>> getWarehouseId(String appKey, String method, String regionId) {

        // This entry is keyed by region_id rather than a region name; for example, ids "1" and "2"
        // produce two separate entries.
        Map<String, Object> request = new HashMap<>();
        request.put("app_key", appKey);
        request.put("method", method);
        request.put("region_id", regionId);
        // The service method is spelled getWareHouseID while this method is getWarehouseId; these
        // are distinct identifiers, so a search for one spelling misses the other.
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class).getWareHouseID(appKey,method,regionId))
                .flatMap(new Function<Observable<BaseResponse<WarehouseBean>>, ObservableSource<BaseResponse<WarehouseBean>>>() {
                    @Override
                    public ObservableSource<BaseResponse<WarehouseBean>> apply(Observable<BaseResponse<WarehouseBean>> listObservable) throws Exception {
                        return mRepositoryManager.obtainCacheService(CommonCache.class)
                                .getWarehouseId(listObservable,
                                        new DynamicKey(request),
                                        new EvictDynamicKey(true))
                                .map(listReply -> listReply.getData());
                    }
                });
    }


}
