/*
 * Wraps the MainService calls for user info, nickname change, points, prize lists, coupons, order
 * count and avatar upload, each through the same pipeline. Every method puts its arguments into a
 * map and asks the repository manager for the Retrofit MainService to create the request
 * observable. It then hands that observable to a CommonCache method, with the map as the dynamic
 * key and eviction switched on. The cache's Reply wrapper is unwrapped with getData, so callers
 * get the BaseResponse type the service declares. Methods hold no state between calls apart from
 * the repository manager.
 */
package com.veltanix.youde.app.mvp.mine.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.veltanix.youde.app.mvp.api.BaseResponse;
import com.veltanix.youde.app.mvp.api.cache.CommonCache;
import com.veltanix.youde.app.mvp.api.service.MainService;
import com.veltanix.youde.app.mvp.common.entity.ListBean;
import com.veltanix.youde.app.mvp.mine.contract.MyContract;
import com.veltanix.youde.app.mvp.mine.model.entity.CouponBean;
import com.veltanix.youde.app.mvp.mine.model.entity.IntegralBean;
import com.veltanix.youde.app.mvp.mine.model.entity.PrizaBean;
import com.veltanix.youde.app.mvp.mine.model.entity.UserBean;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MultipartBody;

/**
 * Activity-scoped, so one activity component reuses a single instance of this model.
 */
@ActivityScope
public class MyModel extends BaseModel implements MyContract.Model {

    /**
     * The repository manager goes to BaseModel, which exposes it as mRepositoryManager, the source
     * of both the Retrofit and the cache services below.
     */
    @Inject
    public MyModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<UserBean>> getUserInfo(final String app_key, String method, String user_id, String token) {
        // The map names the cache entry. With app_key "a", method "m", user_id "7" and token "t",
        // only a later call with those same four values maps to the same key. HashMap accepts null
        // values, so a null argument becomes part of the key and does not fail here.
        final Map<String, String> base = new HashMap<>();
        base.put("app_key", app_key);
        base.put("method", method);
        base.put("user_id", user_id);
        base.put("token", token);
        // The service method is called now to build the request observable. Observable.just emits
        // that observable once, and flatMap swaps it for the stream the cache returns.
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class).getUserInfo(app_key, method, user_id, token))
                .flatMap(new Function<Observable<BaseResponse<UserBean>>, ObservableSource<BaseResponse<UserBean>>>() {
                    @Override
                    public ObservableSource<BaseResponse<UserBean>> apply(Observable<BaseResponse<UserBean>> listObservable) throws Exception {
                        // EvictDynamicKey(true) drops any stored entry for this key, so the cache
                        // takes its data from the given source and stores the new result. getData
                        // strips the Reply wrapper.
                        return mRepositoryManager.obtainCacheService(CommonCache.class)
                                .getUserInfo(listObservable, new DynamicKey(base), new EvictDynamicKey(true))
                                .map(booleanReply -> booleanReply.getData());
                    }
                });
    }

    @Override
    public Observable<BaseResponse<UserBean>> modifyNickname(final String app_key, String method, String user_id, String token, String name) {
        final Map<String, String> base = new HashMap<>();
        base.put("app_key", app_key);
        base.put("method", method);
        base.put("user_id", user_id);
        base.put("token", token);
        // The new name is part of the key, so two names for the same user and token give distinct
        // cache entries.
        base.put("nickname", name);
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class).modifyNickname(app_key, method, user_id, token, name))
                .flatMap(new Function<Observable<BaseResponse<UserBean>>, ObservableSource<BaseResponse<UserBean>>>() {
                    @Override
                    public ObservableSource<BaseResponse<UserBean>> apply(Observable<BaseResponse<UserBean>> listObservable) throws Exception {
                        return mRepositoryManager.obtainCacheService(CommonCache.class)
                                .modifyNickname(listObservable, new DynamicKey(base), new EvictDynamicKey(true))
                                .map(booleanReply -> booleanReply.getData());
                    }
                });
    }


    @Override
    public Observable<BaseResponse<ListBean<IntegralBean>>> integralInfo(final String app_key, String method, String user_id, String token, String page_size, String page, String top_number) {
        final Map<String, String> base = new HashMap<>();
        base.put("app_key", app_key);
        base.put("method", method);
        base.put("user_id", user_id);
        base.put("token", token);
        base.put("page_size", page_size);
        base.put("page", page);
        // top_number is stored under "status" in the key map. The service takes it as its last
        // argument, after page_size and page.
        base.put("status", top_number);

        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class).integralInfo(app_key, method, user_id, token, page_size, page, top_number))
                .flatMap(new Function<Observable<BaseResponse<ListBean<IntegralBean>>>, ObservableSource<BaseResponse<ListBean<IntegralBean>>>>() {
                    @Override
                    public ObservableSource<BaseResponse<ListBean<IntegralBean>>> apply(Observable<BaseResponse<ListBean<IntegralBean>>> listObservable) throws Exception {
                        return mRepositoryManager.obtainCacheService(CommonCache.class)
                                .integralInfo(listObservable, new DynamicKey(base), new EvictDynamicKey(true))
                                .map(booleanReply -> booleanReply.getData());
                    }
                });
    }

    @Override
    public Observable<BaseResponse<ListBean<PrizaBean>>> getMyPriza(final String app_key, String method, String user_id, String token, String page, String page_size) {
        final Map<String, String> base = new HashMap<>();
        base.put("app_key", app_key);
        base.put("method", method);
        base.put("user_id", user_id);
        base.put("token", token);
        base.put("page", page);
        base.put("page_size", page_size);

        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class).getMyPriza(app_key, method, user_id, token, page, page_size))
                .flatMap(new Function<Observable<BaseResponse<ListBean<PrizaBean>>>, ObservableSource<BaseResponse<ListBean<PrizaBean>>>>() {
                    @Override
                    public ObservableSource<BaseResponse<ListBean<PrizaBean>>> apply(Observable<BaseResponse<ListBean<PrizaBean>>> listObservable) throws Exception {
                        return mRepositoryManager.obtainCacheService(CommonCache.class)
                                .getMyPriza(listObservable, new DynamicKey(base), new EvictDynamicKey(true))
                                .map(booleanReply -> booleanReply.getData());
                    }
                });
    }

    @Override
    public Observable<BaseResponse<ListBean<PrizaBean>>> getMyPrizaSeckill(final String app_key, String method, String user_id, String token, String page, String page_size) {
        final Map<String, String> base = new HashMap<>();
        base.put("app_key", app_key);
        base.put("method", method);
        base.put("user_id", user_id);
        base.put("token", token);
        base.put("page", page);
        base.put("page_size", page_size);

        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class).getMyPrizaSeckill(app_key, method, user_id, token, page, page_size))
                .flatMap(new Function<Observable<BaseResponse<ListBean<PrizaBean>>>, ObservableSource<BaseResponse<ListBean<PrizaBean>>>>() {
                    @Override
                    public ObservableSource<BaseResponse<ListBean<PrizaBean>>> apply(Observable<BaseResponse<ListBean<PrizaBean>>> listObservable) throws Exception {
                        return mRepositoryManager.obtainCacheService(CommonCache.class)
                                .getMyPrizaSeckill(listObservable, new DynamicKey(base), new EvictDynamicKey(true))
                                .map(booleanReply -> booleanReply.getData());
                    }
                });
    }

    @Override
    public Observable<BaseResponse<ListBean<CouponBean>>> getUserCouponList(final String app_key, String method, String user_id, String token, String limit_status, String pageSize, String page) {
        // limit_status is keyed as "status". The service takes it before pageSize and page, so
        // status "0", size "10" and page "2" give the call (..., "0", "10", "2").
        final Map<String, String> base = new HashMap<>();
        base.put("app_key", app_key);
        base.put("method", method);
        base.put("user_id", user_id);
        base.put("token", token);
        base.put("status", limit_status);
        base.put("page", page);
        base.put("page_size", pageSize);
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class).getUserCouponList(app_key, method, user_id, token, limit_status, pageSize, page))
                .flatMap(new Function<Observable<BaseResponse<ListBean<CouponBean>>>, ObservableSource<BaseResponse<ListBean<CouponBean>>>>() {
                    @Override
                    public ObservableSource<BaseResponse<ListBean<CouponBean>>> apply(Observable<BaseResponse<ListBean<CouponBean>>> listObservable) throws Exception {
                        return mRepositoryManager.obtainCacheService(CommonCache.class)
                                .getUserCouponList(listObservable, new DynamicKey(base), new EvictDynamicKey(true))
                                .map(booleanReply -> booleanReply.getData());
                    }
                });
    }

    @Override
    public Observable<BaseResponse> getOrderCount(final String app_key, String method, String user_id, String token) {
        final Map<String, String> base = new HashMap<>();
        base.put("app_key", app_key);
        base.put("method", method);
        base.put("user_id", user_id);
        base.put("token", token);
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class).getOrderCount(app_key, method, user_id, token))
                .flatMap(new Function<Observable<BaseResponse>, ObservableSource<BaseResponse>>() {
                    @Override
                    public ObservableSource<BaseResponse> apply(Observable<BaseResponse> listObservable) throws Exception {
                        // Shares commonBaseResponse with changeHead, so only the key map,
                        // including the method string, tells their entries apart.
                        return mRepositoryManager.obtainCacheService(CommonCache.class)
                                .commonBaseResponse(listObservable, new DynamicKey(base), new EvictDynamicKey(true))
                                .map(booleanReply -> booleanReply.getData());
                    }
                });
    }

    @Override
    public Observable<BaseResponse> changeHead(final String app_key, String method, String user_id, String token , MultipartBody.Part file) {
        // Typed Map<String, Object> because the MultipartBody.Part itself goes into the key under
        // "image", next to the strings.
        final Map<String, Object> base = new HashMap<>();
        base.put("app_key", app_key);
        base.put("method", method);
        base.put("user_id", user_id);
        base.put("token", token);
        base.put("image", file);
        // The file part reaches the service after token. Like getOrderCount, the reply is a raw
        // BaseResponse.
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class).changeHead(app_key, method, user_id, token , file))
                .flatMap(new Function<Observable<BaseResponse>, ObservableSource<BaseResponse>>() {
                    @Override
                    public ObservableSource<BaseResponse> apply(Observable<BaseResponse> listObservable) throws Exception {
                        return mRepositoryManager.obtainCacheService(CommonCache.class)
                                .commonBaseResponse(listObservable, new DynamicKey(base), new EvictDynamicKey(true))
                                .map(booleanReply -> booleanReply.getData());
                    }
                });
    }
}
