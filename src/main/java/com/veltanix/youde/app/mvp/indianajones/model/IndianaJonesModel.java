/*
 * Fetches one page of the list through the Retrofit MainService and routes it through the RxCache
 * CommonCache, keyed by all four request parameters. The network Observable is built first.
 * flatMap then hands it to the cache provider, and the cache reply is unwrapped back to the plain
 * response.
 */
package com.veltanix.youde.app.mvp.indianajones.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.veltanix.youde.app.mvp.api.BaseResponse;
import com.veltanix.youde.app.mvp.api.cache.CommonCache;
import com.veltanix.youde.app.mvp.api.service.MainService;
import com.veltanix.youde.app.mvp.common.entity.ListBean;
import com.veltanix.youde.app.mvp.indianajones.contract.IndianaJonesContract;
import com.veltanix.youde.app.mvp.indianajones.model.entity.IndianaJonesBean;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class IndianaJonesModel extends BaseModel implements IndianaJonesContract.Model {
    @Inject
    public IndianaJonesModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<ListBean<IndianaJonesBean>>> indianaJonesList(String app_key,String method,String page,String page_size) {
        // Serves as the cache key, so calls that differ in any parameter get separate entries; for
        // example, page "1" and page "2" are cached apart.
        Map map = new HashMap<>();
        map.put("app_key",app_key);
        map.put("method",method);
        map.put("page",page);
        map.put("page_size",page_size);
        // Building this Observable does not send the request; the request runs when the cache
        // provider subscribes to it.
        Observable<BaseResponse<ListBean<IndianaJonesBean>>> cache = mRepositoryManager.obtainRetrofitService(MainService.class)
                .indianaJonesList(app_key,method,page,page_size);
        return Observable.just(cache).flatMap(new Function<Observable<BaseResponse<ListBean<IndianaJonesBean>>>, ObservableSource<BaseResponse<ListBean<IndianaJonesBean>>>>() {
            @Override
            public ObservableSource<BaseResponse<ListBean<IndianaJonesBean>>> apply(Observable<BaseResponse<ListBean<IndianaJonesBean>>> listObservable) throws Exception {
                return mRepositoryManager.obtainCacheService(CommonCache.class).
                        indianaJonesList(listObservable,new DynamicKey(map),new EvictDynamicKey(true)).map(reply -> reply.getData());
            }
        });
    }
}
