/*
 * Shopping-cart data layer in which each of seven methods sends one cart request through
 * MainService and routes it through the RxCache CommonCache service. Every method follows the same
 * steps. The arguments are copied into a HashMap under their request names. The Retrofit
 * Observable is wrapped with Observable.just so that flatMap can pass it to the cache. The map
 * becomes the cache's DynamicKey, and EvictDynamicKey(true) drops that entry first. The cache
 * emits a Reply, and the final map unwraps it to the BaseResponse the presenter receives.
 */
package com.veltanix.youde.app.mvp.shoppingcart.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.veltanix.youde.app.mvp.api.BaseResponse;
import com.veltanix.youde.app.mvp.api.cache.CommonCache;
import com.veltanix.youde.app.mvp.api.service.MainService;
import com.veltanix.youde.app.mvp.shoppingcart.contract.ShoppingContract;
import com.veltanix.youde.app.mvp.shoppingcart.model.entity.ActionInfoBean;
import com.veltanix.youde.app.mvp.shoppingcart.model.entity.ShoppingBean;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * ActivityScope lets one component share a single instance; the only state is the repository
 * manager inherited from BaseModel.
 */
@ActivityScope
public class ShoppingModel extends BaseModel implements ShoppingContract.Model {


    /**
     * The repository manager comes from the app component and supplies both the Retrofit service
     * and the cache service used below.
     */
    @Inject
    public ShoppingModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse> cartDelete(String appKey, String method, String userId,
                                               String token, String id) {
        // The map mirrors the request arguments, so the cache key differs per user, token and cart
        // item. Two calls with the same five values build maps with equal contents and address the
        // same entry. Null arguments are stored as null values.
        Map<String, String> params = new HashMap<>();
        params.put("app_key", appKey);
        params.put("method", method);
        params.put("user_id", userId);
        params.put("token", token);
        params.put("id", id);
        // Obtaining the service and calling cartDelete only builds the request Observable; the
        // network call runs once the cache service subscribes to it.
        return Observable.just( mRepositoryManager
                .obtainRetrofitService( MainService.class )
                .cartDelete(appKey,method,userId,token,id) )
                .flatMap(new Function<Observable<BaseResponse>, ObservableSource<BaseResponse>>() {
                    // Runs once, for the single Observable emitted by just, and returns the
                    // cache-wrapped stream that flatMap subscribes to. An error from the request
                    // or from the cache passes through to the subscriber.
                    @Override
                    public ObservableSource<BaseResponse> apply(Observable<BaseResponse> baseResponseObservable) throws Exception {
                        // Because eviction is true, any stored response under this key is
                        // discarded and the network result is fetched, so this request is not
                        // answered from old data.
                        return mRepositoryManager.obtainCacheService( CommonCache.class )
                                .commonBaseResponse( baseResponseObservable, new DynamicKey( params ), new EvictDynamicKey( true ) )
                                .map( listReply -> listReply.getData() );
                    }
                });
    }

    @Override
    public Observable<BaseResponse> cartModifyNum(String appKey, String method, String userId, String token, String id, String type, String num) {
        // Seven entries: type and num travel as strings beside the item id. For example, changing
        // the same item with num "2" and then "3" produces two different keys.
        Map<String, String> params = new HashMap<>();
        params.put("app_key", appKey);
        params.put("method", method);
        params.put("user_id", userId);
        params.put("token", token);
        params.put("id", id);
        params.put("type", type);
        params.put("num", num);
        return Observable.just( mRepositoryManager
                .obtainRetrofitService( MainService.class )
                .cartModifyNum(appKey,method,userId,token,id,type,num) )
                .flatMap(new Function<Observable<BaseResponse>, ObservableSource<BaseResponse>>() {
                    @Override
                    public ObservableSource<BaseResponse> apply(Observable<BaseResponse> baseResponseObservable) throws Exception {
                        return mRepositoryManager.obtainCacheService( CommonCache.class )
                                .commonBaseResponse( baseResponseObservable, new DynamicKey( params ), new EvictDynamicKey( true ) )
                                .map( listReply -> listReply.getData() );
                    }
                });
    }

    @Override
    public Observable<BaseResponse<ShoppingBean>> getCartList(String appKey, String method, String userId, String token) {
        // Only four entries and no item id, so every cart-list request for the same app_key,
        // method, user_id and token shares one cache key.
        Map<String, String> params = new HashMap<>();
        params.put("app_key", appKey);
        params.put("method", method);
        params.put("user_id", userId);
        params.put("token", token);
        return Observable.just(mRepositoryManager
                .obtainRetrofitService( MainService.class )
                .getCartList(appKey,method,userId,token))
                .flatMap(new Function<Observable<BaseResponse<ShoppingBean>>, ObservableSource<BaseResponse<ShoppingBean>>>() {
                    @Override
                    public ObservableSource<BaseResponse<ShoppingBean>> apply(Observable<BaseResponse<ShoppingBean>> baseResponseObservable) throws Exception {
                        // Uses the cache's getCartList instead of commonBaseResponse, which keeps
                        // the BaseResponse<ShoppingBean> type through the Reply for the final map.
                        return mRepositoryManager.obtainCacheService( CommonCache.class )
                                .getCartList( baseResponseObservable, new DynamicKey( params ), new EvictDynamicKey( true ) )
                                .map( listReply -> listReply.getData() );
                    }
                });
    }

    @Override
    public Observable<BaseResponse> cartModifyAction(String appKey, String method, String userId, String token, String id, String actId) {
        Map<String, String> params = new HashMap<>();
        params.put("app_key", appKey);
        params.put("method", method);
        params.put("user_id", userId);
        params.put("token", token);
        params.put("id", id);
        // The activity id is stored under act_id next to the item id, so moving the same item to
        // another activity uses a separate key.
        params.put("act_id", actId);
        return Observable.just( mRepositoryManager
                .obtainRetrofitService( MainService.class )
                .cartModifyAction(appKey,method,userId,token,id,actId) )
                .flatMap(new Function<Observable<BaseResponse>, ObservableSource<BaseResponse>>() {
                    @Override
                    public ObservableSource<BaseResponse> apply(Observable<BaseResponse> baseResponseObservable) throws Exception {
                        return mRepositoryManager.obtainCacheService( CommonCache.class )
                                .commonBaseResponse( baseResponseObservable, new DynamicKey( params ), new EvictDynamicKey( true ) )
                                .map( listReply -> listReply.getData() );
                    }
                });
    }

    @Override
    public Observable<BaseResponse> cartSelect(String appKey, String method, String userId, String token, String type, String id) {
        Map<String, String> params = new HashMap<>();
        params.put("app_key", appKey);
        params.put("method", method);
        params.put("user_id", userId);
        params.put("token", token);
        params.put("type", type);
        params.put("id", id);
        // For this service call the order is type first, then id; the map keys do not depend on
        // order.
        return Observable.just( mRepositoryManager
                .obtainRetrofitService( MainService.class )
                .cartSelect(appKey,method,userId,token,type,id) )
                .flatMap(new Function<Observable<BaseResponse>, ObservableSource<BaseResponse>>() {
                    @Override
                    public ObservableSource<BaseResponse> apply(Observable<BaseResponse> baseResponseObservable) throws Exception {
                        return mRepositoryManager.obtainCacheService( CommonCache.class )
                                .commonBaseResponse( baseResponseObservable, new DynamicKey( params ), new EvictDynamicKey( true ) )
                                .map( listReply -> listReply.getData() );
                    }
                });
    }

    @Override
    public Observable<BaseResponse> getGift(String appKey, String method, String userId, String token, String actId, String id) {
        Map<String, String> params = new HashMap<>();
        params.put("app_key", appKey);
        params.put("method", method);
        params.put("user_id", userId);
        params.put("token", token);
        params.put("act_id", actId);
        // The id argument is stored under the key ids rather than id.
        params.put("ids", id);
        return Observable.just( mRepositoryManager
                .obtainRetrofitService( MainService.class )
                .getGift(appKey,method,userId,token,actId,id) )
                .flatMap(new Function<Observable<BaseResponse>, ObservableSource<BaseResponse>>() {
                    @Override
                    public ObservableSource<BaseResponse> apply(Observable<BaseResponse> baseResponseObservable) throws Exception {
                        return mRepositoryManager.obtainCacheService( CommonCache.class )
                                .commonBaseResponse( baseResponseObservable, new DynamicKey( params ), new EvictDynamicKey( true ) )
                                .map( listReply -> listReply.getData() );
                    }
                });
    }

    @Override
    public Observable<BaseResponse<List<ActionInfoBean>>> cartActionList(String appKey, String method, String userId, String token, String id) {
        Map<String, String> params = new HashMap<>();
        params.put("app_key", appKey);
        params.put("method", method);
        params.put("user_id", userId);
        params.put("token", token);
        params.put("id", id);
        // Follows the same flow with a list payload; the item id in the key keeps each cart item's
        // activity list separate.
        return Observable.just(mRepositoryManager
                .obtainRetrofitService( MainService.class )
                .cartActionList(appKey, method, userId, token, id))
                .flatMap(new Function<Observable<BaseResponse<List<ActionInfoBean>>>, ObservableSource<BaseResponse<List<ActionInfoBean>>>>() {
                    @Override
                    public ObservableSource<BaseResponse<List<ActionInfoBean>>> apply(Observable<BaseResponse<List<ActionInfoBean>>> baseResponseObservable) throws Exception {
                        // The cache's cartActionList method keeps the List<ActionInfoBean> type
                        // through the Reply for the final map.
                        return mRepositoryManager.obtainCacheService( CommonCache.class )
                                .cartActionList( baseResponseObservable, new DynamicKey( params ), new EvictDynamicKey( true ) )
                                .map( listReply -> listReply.getData() );
                    }
                });
    }

}
