/*
 * Supplies city data as RxJava streams for the hot-city list and for the city list of one region.
 * Each method builds a MainService Retrofit Observable and hands it to the CommonCache provider,
 * together with a key made from the request values and an eviction flag. It then unwraps the cache
 * reply to the BaseResponse payload. Nothing is requested until the returned Observable is
 * subscribed.
 */
package com.veltanix.youde.app.mvp.main.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.veltanix.youde.app.mvp.api.BaseResponse;
import com.veltanix.youde.app.mvp.api.cache.CommonCache;
import com.veltanix.youde.app.mvp.api.service.MainService;
import com.veltanix.youde.app.mvp.main.contract.CityContract;
import com.veltanix.youde.app.mvp.main.model.entity.CityBean;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class CityModel extends BaseModel implements CityContract.Model {

    /**
     * Dagger supplies the repository manager, and BaseModel receives it; both methods reach the
     * Retrofit and cache services through the inherited mRepositoryManager.
     */
    @Inject
    public CityModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<List<CityBean.City>>> hotCity(String appKey, String method) {
        // This map is used only as the cache key, so calls with the same appKey and method share
        // one cache entry.
        Map<String, Object> request = new HashMap<>();
        request.put("app_key", appKey);
        request.put("method", method);
        // Observable.just wraps the Retrofit Observable without subscribing to it, so the flatMap
        // below can pass it to the cache provider as the loader.
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class).hotCity(appKey,method))
                .flatMap(new Function<Observable<BaseResponse<List<CityBean.City>>>, ObservableSource<BaseResponse<List<CityBean.City>>>>() {
                    @Override
                    public ObservableSource<BaseResponse<List<CityBean.City>>> apply(Observable<BaseResponse<List<CityBean.City>>> listObservable) throws Exception {
                        return mRepositoryManager.obtainCacheService(CommonCache.class)
                                .hotCity(listObservable,new DynamicKey(request),new EvictDynamicKey(true))
                                .map(listReply -> listReply.getData());
                    }
                });
    }

    @Override
    public Observable<BaseResponse<List<CityBean>>> cityList(String appKey, String method, String regionName) {
        Map<String, Object> request = new HashMap<>();
        request.put("app_key", appKey);
        request.put("method", method);
        // Adding region_name to the key gives each region its own cache entry, so two region names
        // produce two separate entries.
        request.put("region_name", regionName);
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class).cityList(appKey,method, regionName))
                .flatMap(new Function<Observable<BaseResponse<List<CityBean>>>, ObservableSource<BaseResponse<List<CityBean>>>>() {
                    @Override
                    public ObservableSource<BaseResponse<List<CityBean>>> apply(Observable<BaseResponse<List<CityBean>>> listObservable) throws Exception {
                        return mRepositoryManager.obtainCacheService(CommonCache.class)
                                .cityList(listObservable,new DynamicKey(request),new EvictDynamicKey(true))
                                .map(listReply -> listReply.getData());
                    }
                });
    }



}
