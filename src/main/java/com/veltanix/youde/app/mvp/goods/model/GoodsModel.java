/*
 * Fetches goods-related server data (listings, categories, filters, details, coupons, reviews,
 * freight, favourites, cart and order calls) and routes every response through an RxCache
 * provider. Each method first builds a key object from its arguments, either a request bean or a
 * HashMap, and then gets a request Observable from the Retrofit MainService. It wraps that
 * Observable with Observable.just and, inside flatMap, hands it to a CommonCache provider along
 * with the key, forcing eviction. Finally it unwraps the cache Reply with getData(). Nothing
 * reaches the network until the caller subscribes to the returned Observable, and the only shared
 * state is the injected repository manager.
 */
package com.veltanix.youde.app.mvp.goods.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.veltanix.youde.app.app.config.StaticValue;
import com.veltanix.youde.app.mvp.api.BaseResponse;
import com.veltanix.youde.app.mvp.api.ListBaseResponse;
import com.veltanix.youde.app.mvp.api.cache.CommonCache;
import com.veltanix.youde.app.mvp.api.service.MainService;
import com.veltanix.youde.app.mvp.common.entity.CommonRequestBean;
import com.veltanix.youde.app.mvp.common.entity.ListBean;
import com.veltanix.youde.app.mvp.goods.contract.GoodsContract;
import com.veltanix.youde.app.mvp.goods.model.entity.AttrPriceBean;
import com.veltanix.youde.app.mvp.goods.model.entity.CatogeryBean;
import com.veltanix.youde.app.mvp.goods.model.entity.EvaluateBean;
import com.veltanix.youde.app.mvp.goods.model.entity.EvaluateNumBean;
import com.veltanix.youde.app.mvp.goods.model.entity.FilterBean;
import com.veltanix.youde.app.mvp.goods.model.entity.FreightBean;
import com.veltanix.youde.app.mvp.goods.model.entity.GoodsBean;
import com.veltanix.youde.app.mvp.goods.model.entity.GoodsPromotionBean;
import com.veltanix.youde.app.mvp.goods.model.entity.RequstGoodsListBean;
import com.veltanix.youde.app.mvp.mine.model.entity.CollectBean;
import com.veltanix.youde.app.mvp.mine.model.entity.CouponBean;
import com.veltanix.youde.app.mvp.order.model.entity.RequestAddCartBean;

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
 * Dagger's activity scope gives one instance per activity component, so every consumer injected
 * from that component shares this model and its repository manager.
 */
@ActivityScope
public class GoodsModel extends BaseModel implements GoodsContract.Model {

    /**
     * The repository manager is kept by BaseModel as mRepositoryManager. Every method below takes
     * both its Retrofit service and its cache service from it, so this constructor must run with a
     * non-null manager before any fetch.
     */
    @Inject
    public GoodsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Paged and filtered goods listing. All thirteen arguments go into the request and also into
     * the cache key bean. A change to any of them, for example page "1" to "2", produces a
     * different key and therefore a separate cache entry.
     */
    @Override
    public Observable<BaseResponse<ListBean<GoodsBean>>> getGoodsList(String appKey, String method, String page, String pageSize, String sortOrder, String sortBy, String minPrice, String maxPrice, String brandId, String warehouseId, String keyWord, String catId, String couId) {
        // The bean only feeds the DynamicKey below. The network request gets the same values as
        // separate arguments, so the two must be kept in step when a parameter is added.
        RequstGoodsListBean requstGoodsListBean = new RequstGoodsListBean();
        requstGoodsListBean.setApp_key(appKey);
        requstGoodsListBean.setMethod(method);
        requstGoodsListBean.setPage(page);
        requstGoodsListBean.setPage_size(pageSize);
        requstGoodsListBean.setSort_order(sortOrder);
        requstGoodsListBean.setSort_by(sortBy);
        requstGoodsListBean.setMin_price(minPrice);
        requstGoodsListBean.setMax_price(maxPrice);
        requstGoodsListBean.setBrand_id(brandId);
        requstGoodsListBean.setWarehouse_id(warehouseId);
        requstGoodsListBean.setKeyword(keyWord);
        requstGoodsListBean.setCat_id(catId);
        requstGoodsListBean.setCou_id(couId);
        // Calling the service method here only builds the request Observable; Retrofit's RxJava
        // adapter sends the HTTP call when it is subscribed to. Observable.just emits that
        // unsubscribed Observable as a single item, so flatMap can pass it to the cache provider
        // as its loader.
        return Observable.just(mRepositoryManager
                .obtainRetrofitService(MainService.class)
                .getGoodsList(appKey, method, page, pageSize, sortOrder, sortBy, minPrice, maxPrice, brandId, warehouseId, keyWord, catId, couId))
                .flatMap(new Function<Observable<BaseResponse<ListBean<GoodsBean>>>, ObservableSource<BaseResponse<ListBean<GoodsBean>>>>() {
                    // The argument is the request Observable itself, still unsubscribed. The cache
                    // layer decides whether and when to subscribe to it.
                    @Override
                    public ObservableSource<BaseResponse<ListBean<GoodsBean>>> apply(Observable<BaseResponse<ListBean<GoodsBean>>> observable) throws Exception {
                        // EvictDynamicKey(true) makes RxCache discard the entry stored under this
                        // key before resolving it. The loader observable therefore runs on every
                        // subscription, and the fresh response is stored again under the key. The
                        // map step strips the Reply wrapper and passes on only the response body.
                        return mRepositoryManager.obtainCacheService(CommonCache.class)
                                .getGoodsList(observable, new DynamicKey(requstGoodsListBean), new EvictDynamicKey(true))
                                .map(baseResponseReply -> baseResponseReply.getData());
                    }
                });
    }

    /**
     * Category tree fetch keyed only by app key and method, so every call with the same pair uses
     * one cache entry. The service and provider methods are spelled getGoodsCatogery and are
     * called as spelled.
     */
    @Override
    public Observable<ListBaseResponse<CatogeryBean>> getGoodsCategory(String appKey, String method) {
        // The bean carries no data beyond the two arguments; it exists to be the DynamicKey.
        CommonRequestBean commonRequestBean = new CommonRequestBean();
        commonRequestBean.setApp_key(appKey);
        commonRequestBean.setMethod(method);
        return Observable.just(mRepositoryManager
                .obtainRetrofitService(MainService.class)
                .getGoodsCatogery(appKey, method))
                .flatMap(new Function<Observable<ListBaseResponse<CatogeryBean>>, ObservableSource<ListBaseResponse<CatogeryBean>>>() {
                    @Override
                    public ObservableSource<ListBaseResponse<CatogeryBean>> apply(Observable<ListBaseResponse<CatogeryBean>> observable) throws Exception {
                        return mRepositoryManager.obtainCacheService(CommonCache.class)
                                .getGoodsCatogery(observable, new DynamicKey(commonRequestBean), new EvictDynamicKey(true))
                                .map(listBaseResponseReply -> listBaseResponseReply.getData());
                    }
                });

    }

    /**
     * Filter options for the goods list. It follows the same just, flatMap, cache and unwrap chain
     * as the category fetch, and its cache key is built from the same two values.
     */
    @Override
    public Observable<BaseResponse<List<FilterBean>>> getFilterList(String appKey, String method) {
        CommonRequestBean commonRequestBean = new CommonRequestBean();
        commonRequestBean.setApp_key(appKey);
        commonRequestBean.setMethod(method);
        return Observable.just(mRepositoryManager
                .obtainRetrofitService(MainService.class)
                .getFilterList(appKey, method))
                .flatMap(new Function<Observable<BaseResponse<List<FilterBean>>>, ObservableSource<BaseResponse<List<FilterBean>>>>() {
                    @Override
                    public ObservableSource<BaseResponse<List<FilterBean>>> apply(Observable<BaseResponse<List<FilterBean>>> observable) throws Exception {
                        return mRepositoryManager.obtainCacheService(CommonCache.class)
                                .getFilterList(observable, new DynamicKey(commonRequestBean), new EvictDynamicKey(true))
                                .map(listBaseResponseReply -> listBaseResponseReply.getData());
                    }
                });
    }

    /**
     * Plain goods detail keyed by a four-entry map. The getGoodsInfo provider used here is also
     * used by the seckill, presale, spell and reduce detail methods below, so those results share
     * one provider and are separated only by their key maps.
     */
    @Override
    public Observable<BaseResponse<GoodsBean>> getGoodsInfo(String appKey, String method, String warehouseId, String goodsId) {
        // A raw HashMap serves as the cache key. Only its contents matter for the key, not the
        // insertion order of the put calls.
        Map map = new HashMap();
        map.put("app_key", appKey);
        map.put("method", method);
        map.put("warehouse_id", warehouseId);
        map.put("goods_id", goodsId);
        return Observable.just(mRepositoryManager
                .obtainRetrofitService(MainService.class)
                .getGoodsInfo(appKey, method, warehouseId, goodsId))
                .flatMap(new Function<Observable<BaseResponse<GoodsBean>>, ObservableSource<BaseResponse<GoodsBean>>>() {
                    @Override
                    public ObservableSource<BaseResponse<GoodsBean>> apply(Observable<BaseResponse<GoodsBean>> observable) throws Exception {
                        return mRepositoryManager.obtainCacheService(CommonCache.class)
                                .getGoodsInfo(observable, new DynamicKey(map), new EvictDynamicKey(true))
                                .map(listBaseResponseReply -> listBaseResponseReply.getData());
                    }
                });
    }

    /**
     * Detail for a cycle goods item. The cycle id is added as a fifth key entry, and this method
     * uses its own getCycleGoodsInfo provider, not the shared goods-detail one.
     */
    @Override
    public Observable<BaseResponse<GoodsBean>> getCycleGoodsInfo(String appKey, String method, String warehouseId, String goodsId, String cycleId) {
        Map map = new HashMap();
        map.put("app_key", appKey);
        map.put("method", method);
        map.put("warehouse_id", warehouseId);
        map.put("goods_id", goodsId);
        // This entry only shapes the cache key under the name "cycel_id". The request itself
        // receives cycleId as a direct argument, so renaming the key would change caching but not
        // the call.
        map.put("cycel_id", cycleId);
        return Observable.just(mRepositoryManager
                .obtainRetrofitService(MainService.class)
                .getCycleGoodsInfo(appKey, method, warehouseId, goodsId, cycleId))
                .flatMap(new Function<Observable<BaseResponse<GoodsBean>>, ObservableSource<BaseResponse<GoodsBean>>>() {
                    @Override
                    public ObservableSource<BaseResponse<GoodsBean>> apply(Observable<BaseResponse<GoodsBean>> observable) throws Exception {
                        return mRepositoryManager.obtainCacheService(CommonCache.class)
                                .getCycleGoodsInfo(observable, new DynamicKey(map), new EvictDynamicKey(true))
                                .map(listBaseResponseReply -> listBaseResponseReply.getData());
                    }
                });
    }

    /**
     * Coupons available for one goods item. The key includes user id and token, so two users, or
     * one user after the token changes, get separate cache entries for the same goods id.
     */
    @Override
    public Observable<BaseResponse<List<CouponBean>>> getGoodsCouponList(String appKey, String method, String goodsId, String userId, String token) {
        Map map = new HashMap();
        map.put("app_key", appKey);
        map.put("method", method);
        map.put("goods_id", goodsId);
        map.put("user_id", userId);
        map.put("token", token);
        return Observable.just(mRepositoryManager
                .obtainRetrofitService(MainService.class)
                .getGoodsCouponList(appKey, method, goodsId, userId, token))
                .flatMap(new Function<Observable<BaseResponse<List<CouponBean>>>, ObservableSource<BaseResponse<List<CouponBean>>>>() {
                    @Override
                    public ObservableSource<BaseResponse<List<CouponBean>>> apply(Observable<BaseResponse<List<CouponBean>>> observable) throws Exception {
                        return mRepositoryManager.obtainCacheService(CommonCache.class)
                                .getGoodsCouponList(observable, new DynamicKey(map), new EvictDynamicKey(true))
                                .map(listBaseResponseReply -> listBaseResponseReply.getData());
                    }
                });
    }

    /**
     * Paged coupon market listing. Status, page and page size are all part of the key, so each
     * page of each status is cached under its own entry.
     */
    @Override
    public Observable<BaseResponse<ListBean<CouponBean>>> couponMarket(String appKey, String method, String status, String userId, String token, String pageSize, String page) {
        Map map = new HashMap();
        map.put("app_key", appKey);
        map.put("method", method);
        map.put("status", status);
        map.put("user_id", userId);
        map.put("token", token);
        map.put("page_size", pageSize);
        map.put("page", page);
        return Observable.just(mRepositoryManager
                .obtainRetrofitService(MainService.class)
                .couponMarket(appKey, method, status, userId, token, pageSize, page))
                .flatMap(new Function<Observable<BaseResponse<ListBean<CouponBean>>>, ObservableSource<BaseResponse<ListBean<CouponBean>>>>() {
                    @Override
                    public ObservableSource<BaseResponse<ListBean<CouponBean>>> apply(Observable<BaseResponse<ListBean<CouponBean>>> observable) throws Exception {
                        return mRepositoryManager.obtainCacheService(CommonCache.class)
                                .couponMarket(observable, new DynamicKey(map), new EvictDynamicKey(true))
                                .map(listBaseResponseReply -> listBaseResponseReply.getData());
                    }
                });
    }

    /**
     * Claims one coupon. The response is the untyped BaseResponse, and it still passes through the
     * cache provider with forced eviction, so each subscription reaches the server.
     */
    @Override
    public Observable<BaseResponse> getCoupon(String appKey, String method, String userId, String token, String couId) {
        Map map = new HashMap();
        map.put("app_key", appKey);
        map.put("method", method);
        map.put("user_id", userId);
        map.put("token", token);
        map.put("cou_id", couId);
        return Observable.just(mRepositoryManager
                .obtainRetrofitService(MainService.class)
                .getCoupon(appKey, method, userId, token, couId))
                .flatMap(new Function<Observable<BaseResponse>, ObservableSource<BaseResponse>>() {
                    @Override
                    public ObservableSource<BaseResponse> apply(Observable<BaseResponse> observable) throws Exception {
                        return mRepositoryManager.obtainCacheService(CommonCache.class)
                                .getCoupon(observable, new DynamicKey(map), new EvictDynamicKey(true))
                                .map(listBaseResponseReply -> listBaseResponseReply.getData());
                    }
                });
    }

    /**
     * Price and stock for a chosen attribute set of a goods item. Each distinct attr_id string,
     * combined with goods and warehouse, gets its own cache entry.
     */
    @Override
    public Observable<BaseResponse<AttrPriceBean>> getGoodsAttr(String appKey, String method, String goodsId, String attrId, String warehouseId) {
        Map map = new HashMap();
        map.put("app_key", appKey);
        map.put("method", method);
        map.put("goods_id", goodsId);
        map.put("attr_id", attrId);
        map.put("warehouse_id", warehouseId);
        return Observable.just(mRepositoryManager
                .obtainRetrofitService(MainService.class)
                .getGoodsAttr(appKey, method, goodsId, attrId, warehouseId))
                .flatMap(new Function<Observable<BaseResponse<AttrPriceBean>>, ObservableSource<BaseResponse<AttrPriceBean>>>() {
                    @Override
                    public ObservableSource<BaseResponse<AttrPriceBean>> apply(Observable<BaseResponse<AttrPriceBean>> observable) throws Exception {
                        return mRepositoryManager.obtainCacheService(CommonCache.class)
                                .getGoodsAttr(observable, new DynamicKey(map), new EvictDynamicKey(true))
                                .map(baseResponseReply -> baseResponseReply.getData());
                    }
                });
    }

    /**
     * Promotion list for one goods item, keyed by app key, method and goods id only. All users
     * therefore share the entry for a given goods id.
     */
    @Override
    public Observable<BaseResponse<List<GoodsPromotionBean>>> goodsPromotionList(String appKey, String method, String goodsId) {
        Map map = new HashMap();
        map.put("app_key", appKey);
        map.put("method", method);
        map.put("goods_id", goodsId);
        return Observable.just(mRepositoryManager
                .obtainRetrofitService(MainService.class)
                .goodsPromotionList(appKey, method, goodsId))
                .flatMap(new Function<Observable<BaseResponse<List<GoodsPromotionBean>>>, ObservableSource<BaseResponse<List<GoodsPromotionBean>>>>() {
                    @Override
                    public ObservableSource<BaseResponse<List<GoodsPromotionBean>>> apply(Observable<BaseResponse<List<GoodsPromotionBean>>> observable) throws Exception {
                        return mRepositoryManager.obtainCacheService(CommonCache.class)
                                .goodsPromotionList(observable, new DynamicKey(map), new EvictDynamicKey(true))
                                .map(listBaseResponseReply -> listBaseResponseReply.getData());
                    }
                });
    }

    /**
     * Freight for a goods item delivered to a province, city and district from a warehouse. All
     * seven values sit in the key, so a change of delivery district yields a new entry.
     */
    @Override
    public Observable<BaseResponse<FreightBean>> getGoodsFreight(String appKey, String method, String goodsId, String province, String city, String district, String warehouseId) {
        Map map = new HashMap();
        map.put("app_key", appKey);
        map.put("method", method);
        map.put("goods_id", goodsId);
        map.put("province", province);
        map.put("city", city);
        map.put("district", district);
        map.put("warehouse_id", warehouseId);
        return Observable.just(mRepositoryManager
                .obtainRetrofitService(MainService.class)
                .getGoodsFreight(appKey, method, goodsId, province, city, district, warehouseId))
                .flatMap(new Function<Observable<BaseResponse<FreightBean>>, ObservableSource<BaseResponse<FreightBean>>>() {
                    @Override
                    public ObservableSource<BaseResponse<FreightBean>> apply(Observable<BaseResponse<FreightBean>> observable) throws Exception {
                        return mRepositoryManager.obtainCacheService(CommonCache.class)
                                .getGoodsFreight(observable, new DynamicKey(map), new EvictDynamicKey(true))
                                .map(listBaseResponseReply -> listBaseResponseReply.getData());
                    }
                });
    }

    /**
     * Review counts for a goods item. The same key shape is used by getGoodsEvaluateList below,
     * except that the list also adds rank and paging.
     */
    @Override
    public Observable<BaseResponse<EvaluateNumBean>> evaluateNum(String appKey, String method, String goodsId) {
        Map map = new HashMap();
        map.put("app_key", appKey);
        map.put("method", method);
        map.put("goods_id", goodsId);
        return Observable.just(mRepositoryManager
                .obtainRetrofitService(MainService.class)
                .evaluateNum(appKey, method, goodsId))
                .flatMap(new Function<Observable<BaseResponse<EvaluateNumBean>>, ObservableSource<BaseResponse<EvaluateNumBean>>>() {
                    @Override
                    public ObservableSource<BaseResponse<EvaluateNumBean>> apply(Observable<BaseResponse<EvaluateNumBean>> observable) throws Exception {
                        return mRepositoryManager.obtainCacheService(CommonCache.class)
                                .evaluateNum(observable, new DynamicKey(map), new EvictDynamicKey(true))
                                .map(baseResponseReply -> baseResponseReply.getData());
                    }
                });
    }

    /**
     * Paged review list filtered by rank. Rank, page size and page are in the key, so switching
     * the rank tab or page is cached separately.
     */
    @Override
    public Observable<BaseResponse<ListBean<EvaluateBean>>> getGoodsEvaluateList(String appKey, String method, String goodsId, String rank, String pageSize, String page) {
        Map map = new HashMap();
        map.put("app_key", appKey);
        map.put("method", method);
        map.put("goods_id", goodsId);
        map.put("rank", rank);
        map.put("page_size", pageSize);
        map.put("page", page);
        return Observable.just(mRepositoryManager
                .obtainRetrofitService(MainService.class)
                .getGoodsEvaluateList(appKey, method, goodsId, rank, pageSize, page))
                .flatMap(new Function<Observable<BaseResponse<ListBean<EvaluateBean>>>, ObservableSource<BaseResponse<ListBean<EvaluateBean>>>>() {
                    @Override
                    public ObservableSource<BaseResponse<ListBean<EvaluateBean>>> apply(Observable<BaseResponse<ListBean<EvaluateBean>>> observable) throws Exception {
                        return mRepositoryManager.obtainCacheService(CommonCache.class)
                                .getGoodsEvaluateList(observable, new DynamicKey(map), new EvictDynamicKey(true))
                                .map(baseResponseReply -> baseResponseReply.getData());
                    }
                });
    }

    /**
     * Seckill detail. The request goes to the service method getSeckillingDetails, but the result
     * is stored through the getGoodsInfo provider. The key map uses user_id, token and id in place
     * of goods_id and warehouse_id.
     */
    @Override
    public Observable<BaseResponse<GoodsBean>> getSeckillingGoodsInfo(String appKey, String method, String userId, String token, String id) {
        Map map = new HashMap();
        map.put("app_key", appKey);
        map.put("method", method);
        map.put("user_id", userId);
        map.put("token", token);
        map.put("id", id);
        return Observable.just(mRepositoryManager
                .obtainRetrofitService(MainService.class)
                .getSeckillingDetails(appKey, method, userId, token, id))
                .flatMap(new Function<Observable<BaseResponse<GoodsBean>>, ObservableSource<BaseResponse<GoodsBean>>>() {
                    @Override
                    public ObservableSource<BaseResponse<GoodsBean>> apply(Observable<BaseResponse<GoodsBean>> observable) throws Exception {
                        // The provider is shared with the plain goods detail, so this entry stays
                        // apart from a plain detail entry only because the key map's contents
                        // differ.
                        return mRepositoryManager.obtainCacheService(CommonCache.class)
                                .getGoodsInfo(observable, new DynamicKey(map), new EvictDynamicKey(true))
                                .map(listBaseResponseReply -> listBaseResponseReply.getData());
                    }
                });
    }

    /**
     * Presale detail looked up by an id, not a goods id. It is stored through the shared
     * goods-detail provider under a three-entry key.
     */
    @Override
    public Observable<BaseResponse<GoodsBean>> getPresaleGoodsInfo(String appKey, String method, String id) {
        Map map = new HashMap();
        map.put("app_key", appKey);
        map.put("method", method);
        map.put("id", id);
        return Observable.just(mRepositoryManager
                .obtainRetrofitService(MainService.class)
                .getPresaleGoodsInfo(appKey, method, id))
                .flatMap(new Function<Observable<BaseResponse<GoodsBean>>, ObservableSource<BaseResponse<GoodsBean>>>() {
                    @Override
                    public ObservableSource<BaseResponse<GoodsBean>> apply(Observable<BaseResponse<GoodsBean>> observable) throws Exception {
                        return mRepositoryManager.obtainCacheService(CommonCache.class)
                                .getGoodsInfo(observable, new DynamicKey(map), new EvictDynamicKey(true))
                                .map(listBaseResponseReply -> listBaseResponseReply.getData());
                    }
                });
    }

    /**
     * Group-buy detail. Its key map has the same four entry names as getGoodsInfo's, so within the
     * shared provider the two entries differ only through their values, such as the method string.
     */
    @Override
    public Observable<BaseResponse<GoodsBean>> getSpellGoodsInfo(String appKey, String method, String goodsId, String warehouseId) {
        Map map = new HashMap();
        map.put("app_key", appKey);
        map.put("method", method);
        map.put("goods_id", goodsId);
        map.put("warehouse_id", warehouseId);
        return Observable.just(mRepositoryManager
                .obtainRetrofitService(MainService.class)
                .getSpellGoodsInfo(appKey, method, goodsId, warehouseId))
                .flatMap(new Function<Observable<BaseResponse<GoodsBean>>, ObservableSource<BaseResponse<GoodsBean>>>() {
                    @Override
                    public ObservableSource<BaseResponse<GoodsBean>> apply(Observable<BaseResponse<GoodsBean>> observable) throws Exception {
                        return mRepositoryManager.obtainCacheService(CommonCache.class)
                                .getGoodsInfo(observable, new DynamicKey(map), new EvictDynamicKey(true))
                                .map(listBaseResponseReply -> listBaseResponseReply.getData());
                    }
                });
    }

    /**
     * Reduce-price detail. Its key map has the same three entry names as the presale map, so
     * within the shared goods-detail provider the two are told apart only by their values, such as
     * method and id.
     */
    @Override
    public Observable<BaseResponse<GoodsBean>> getReduceGoodsInfo(String appKey, String method, String id) {
        Map map = new HashMap();
        map.put("app_key", appKey);
        map.put("method", method);
        map.put("id", id);
        return Observable.just(mRepositoryManager
                .obtainRetrofitService(MainService.class)
                .getReduceGoodsInfo(appKey, method, id))
                .flatMap(new Function<Observable<BaseResponse<GoodsBean>>, ObservableSource<BaseResponse<GoodsBean>>>() {
                    @Override
                    public ObservableSource<BaseResponse<GoodsBean>> apply(Observable<BaseResponse<GoodsBean>> observable) throws Exception {
                        return mRepositoryManager.obtainCacheService(CommonCache.class)
                                .getGoodsInfo(observable, new DynamicKey(map), new EvictDynamicKey(true))
                                .map(listBaseResponseReply -> listBaseResponseReply.getData());
                    }
                });
    }

    /**
     * Reads whether a goods item is in the user's favourites. It uses the generic
     * commonBaseResponse provider, which is also used by setCollectStatus, getShoppingCartNum and
     * addCartAndOrder.
     */
    @Override
    public Observable<BaseResponse> getCollectStatus(String appKey, String method, String goodsId, String userId, String token) {
        Map map = new HashMap();
        map.put("app_key", appKey);
        map.put("method", method);
        map.put("goods_id", goodsId);
        map.put("user_id", userId);
        map.put("token", token);
        return Observable.just(mRepositoryManager
                .obtainRetrofitService(MainService.class)
                .getCollectStatus(appKey, method, goodsId, userId, token))
                .flatMap(new Function<Observable<BaseResponse>, ObservableSource<BaseResponse>>() {
                    @Override
                    public ObservableSource<BaseResponse> apply(Observable<BaseResponse> observable) throws Exception {
                        return mRepositoryManager.obtainCacheService(CommonCache.class)
                                .commonBaseResponse(observable, new DynamicKey(map), new EvictDynamicKey(true))
                                .map(baseResponseReply -> baseResponseReply.getData());
                    }
                });
    }

    /**
     * Toggles or sets the favourite status. Its key map has the same entry names as
     * getCollectStatus's, so within the shared commonBaseResponse provider the two are separated
     * only by their values, such as method.
     */
    @Override
    public Observable<BaseResponse> setCollectStatus(String appKey, String method, String goodsId, String userId, String token) {
        Map map = new HashMap();
        map.put("app_key", appKey);
        map.put("method", method);
        map.put("goods_id", goodsId);
        map.put("user_id", userId);
        map.put("token", token);
        return Observable.just(mRepositoryManager
                .obtainRetrofitService(MainService.class)
                .setCollectStatus(appKey, method, goodsId, userId, token))
                .flatMap(new Function<Observable<BaseResponse>, ObservableSource<BaseResponse>>() {
                    @Override
                    public ObservableSource<BaseResponse> apply(Observable<BaseResponse> observable) throws Exception {
                        return mRepositoryManager.obtainCacheService(CommonCache.class)
                                .commonBaseResponse(observable, new DynamicKey(map), new EvictDynamicKey(true))
                                .map(baseResponseReply -> baseResponseReply.getData());
                    }
                });
    }

    /**
     * Cart item count for the user, keyed by app key, method, user id and token, and returned as
     * an untyped BaseResponse.
     */
    @Override
    public Observable<BaseResponse> getShoppingCartNum(String appKey, String method, String userId, String token) {
        Map map = new HashMap();
        map.put("app_key", appKey);
        map.put("method", method);
        map.put("user_id", userId);
        map.put("token", token);
        return Observable.just(mRepositoryManager
                .obtainRetrofitService(MainService.class)
                .getShoppingCartNum(appKey, method, userId, token))
                .flatMap(new Function<Observable<BaseResponse>, ObservableSource<BaseResponse>>() {
                    @Override
                    public ObservableSource<BaseResponse> apply(Observable<BaseResponse> observable) throws Exception {
                        return mRepositoryManager.obtainCacheService(CommonCache.class)
                                .commonBaseResponse(observable, new DynamicKey(map), new EvictDynamicKey(true))
                                .map(baseResponseReply -> baseResponseReply.getData());
                    }
                });
    }

    /**
     * Adds to the cart or places an order. All nineteen parameters are Strings, so a caller that
     * swaps two arguments still compiles while sending wrong values. The same order is repeated in
     * the bean constructor and in the service call.
     */
    @Override
    public Observable<BaseResponse> addCartAndOrder(String appKey, String method, String userId, String token, String prId,
                                                    String prType, String productCount, String warehouseId, String areaId, String shippingId, String cityId, String districtId, String invoice,
                                                    String bonusId, String payWay, String invoiceType, String invoiceTitle, String taxpayer, String orderRemarks) {
        // The bean constructor receives the same values in the same order as the request below.
        // Because every value is a String, a misplaced argument here only alters the cache key and
        // is not flagged by the compiler.
        RequestAddCartBean bean = new RequestAddCartBean(userId,token,prId
                ,prType,productCount,warehouseId,areaId,shippingId,cityId,districtId,invoice,bonusId,payWay,invoiceType,invoiceTitle,taxpayer,
                orderRemarks);
        // App key and method are not among the constructor arguments, so they are set afterwards
        // to complete the key.
        bean.setApp_key(appKey);
        bean.setMethod(method);

        // The request receives every argument directly, including app key and method, while the
        // bean built above only feeds the cache key.
        return Observable.just(mRepositoryManager
                .obtainRetrofitService(MainService.class)
                .addCartAndOrder(appKey, method, userId, token, prId, prType, productCount, warehouseId, areaId, shippingId, cityId, districtId, invoice,
                        bonusId, payWay, invoiceType, invoiceTitle, taxpayer, orderRemarks))
                .flatMap(new Function<Observable<BaseResponse>, ObservableSource<BaseResponse>>() {
                    @Override
                    public ObservableSource<BaseResponse> apply(Observable<BaseResponse> observable) throws Exception {
                        return mRepositoryManager.obtainCacheService(CommonCache.class)
                                .commonBaseResponse(observable, new DynamicKey(bean), new EvictDynamicKey(true))
                                .map(baseResponseReply -> baseResponseReply.getData());
                    }
                });
    }

    /**
     * Paged goods list for one group-buy activity id, sortable by sort and order. Page and page
     * size are in the key, so each page gets its own entry.
     */
    @Override
    public Observable<BaseResponse<ListBean<GoodsBean>>> spellOrderGoodsList(String appKey, String method, String userId, String token, String id, String sort, String order, String page, String pageSize) {
        Map map = new HashMap();
        map.put("app_key", appKey);
        map.put("method", method);
        map.put("user_id", userId);
        map.put("id", id);
        map.put("sort", sort);
        map.put("order", order);
        map.put("page", page);
        map.put("page_size", pageSize);
        return Observable.just(mRepositoryManager
                .obtainRetrofitService(MainService.class)
                .spellOrderGoodsList(appKey, method, userId, token, id, sort, order, page, pageSize))
                .flatMap(new Function<Observable<BaseResponse<ListBean<GoodsBean>>>, ObservableSource<BaseResponse<ListBean<GoodsBean>>>>() {
                    @Override
                    public ObservableSource<BaseResponse<ListBean<GoodsBean>>> apply(Observable<BaseResponse<ListBean<GoodsBean>>> observable) throws Exception {
                        // It is stored through the getGoodsList provider used by the main goods
                        // listing; its map key and that method's bean key are separate objects,
                        // giving separate entries.
                        return mRepositoryManager.obtainCacheService(CommonCache.class)
                                .getGoodsList(observable, new DynamicKey(map), new EvictDynamicKey(true))
                                .map(baseResponseReply -> baseResponseReply.getData());
                    }
                });
    }

    /**
     * Paged favourites list for the logged-in user. User, token, page size and page are all part
     * of the key, so each page is cached per user session.
     */
    @Override
    public Observable<BaseResponse<ListBean<CollectBean>>> myCollectList(String appKey, String method, String userId, String token, String pageSize, String page) {
        Map map = new HashMap();
        map.put("app_key", appKey);
        map.put("method", method);
        map.put("user_id", userId);
        map.put("token", token);
        map.put("page_size", pageSize);
        map.put("page", page);
        return Observable.just(mRepositoryManager
                .obtainRetrofitService(MainService.class)
                .myCollectList(appKey, method, userId, token, pageSize, page))
                .flatMap(new Function<Observable<BaseResponse<ListBean<CollectBean>>>, ObservableSource<BaseResponse<ListBean<CollectBean>>>>() {
                    @Override
                    public ObservableSource<BaseResponse<ListBean<CollectBean>>> apply(Observable<BaseResponse<ListBean<CollectBean>>> observable) throws Exception {
                        return mRepositoryManager.obtainCacheService(CommonCache.class)
                                .myCollectList(observable, new DynamicKey(map), new EvictDynamicKey(true))
                                .map(baseResponseReply -> baseResponseReply.getData());
                    }
                });
    }
}
