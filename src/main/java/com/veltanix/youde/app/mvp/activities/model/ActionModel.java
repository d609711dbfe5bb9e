/*
 * Activity-scoped data source for the promotion screens. The request methods build a key object
 * from their arguments, ask the Retrofit MainService for a request Observable, and route that
 * Observable through the matching CommonCache method from RxCache. Every cached call passes
 * EvictDynamicKey(true), so the entry stored under the key is dropped and refilled from the
 * network rather than served from cache. Each result is unwrapped from RxCache's Reply with
 * getData. The repository manager supplied by Dagger provides both the Retrofit and the cache
 * services.
 */
package com.veltanix.youde.app.mvp.activities.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.veltanix.youde.app.mvp.activities.contract.ActionContract;
import com.veltanix.youde.app.mvp.activities.model.entity.ActivityBean;
import com.veltanix.youde.app.mvp.activities.model.entity.AnnountcementBean;
import com.veltanix.youde.app.mvp.activities.model.entity.FullGiveawayListBean;
import com.veltanix.youde.app.mvp.activities.model.entity.GiftbagBean;
import com.veltanix.youde.app.mvp.activities.model.entity.PresaleBean;
import com.veltanix.youde.app.mvp.activities.model.entity.ReduceDetialsBean;
import com.veltanix.youde.app.mvp.activities.model.entity.RequestSeckillingBean;
import com.veltanix.youde.app.mvp.activities.model.entity.SeckillingBean;
import com.veltanix.youde.app.mvp.activities.model.entity.SeckillingListBean;
import com.veltanix.youde.app.mvp.activities.model.entity.TimeLineBean;
import com.veltanix.youde.app.mvp.activities.model.requset.ArticleRequestBean;
import com.veltanix.youde.app.mvp.api.BaseResponse;
import com.veltanix.youde.app.mvp.api.cache.CommonCache;
import com.veltanix.youde.app.mvp.api.service.MainService;
import com.veltanix.youde.app.mvp.common.entity.ListBean;
import com.veltanix.youde.app.mvp.goods.model.entity.GoodsBean;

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
public class ActionModel extends BaseModel implements ActionContract.Model {

    /**
     * Dagger builds this through ActionModel_Factory. The repository manager passed to BaseModel
     * is what every method below reads as mRepositoryManager.
     */
    @Inject
    public ActionModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Fetches the announcement list for a category. The request bean holds appKey, method and
     * cat_id and serves only as the cache key, because the service call takes the three strings
     * directly.
     */
    @Override
    public Observable<BaseResponse<List<AnnountcementBean.Item>>> getAnnouncementList(String appKey, String method, String cat_id) {

        // The bean is built before the request so that the anonymous Function below can capture it
        // as an effectively final local for the DynamicKey.
        ArticleRequestBean articleRequestBean = new ArticleRequestBean();
        articleRequestBean.setApp_key(appKey);
        articleRequestBean.setMethod(method);
        articleRequestBean.setCat_id(cat_id);

        // The Retrofit method only builds the request Observable. Wrapping it in just and then
        // flatMapping hands that unsubscribed Observable to RxCache, which subscribes to it as the
        // loader when it needs data.
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class)
                .getAnnouncementList(appKey, method,cat_id))
                .flatMap(new Function<Observable<BaseResponse<List<AnnountcementBean.Item>>>,
                        ObservableSource<BaseResponse<List<AnnountcementBean.Item>>>>() {
                    @Override
                    public ObservableSource<BaseResponse<List<AnnountcementBean.Item>>> apply(Observable<BaseResponse<List<AnnountcementBean.Item>>> baseResponseObservable) throws Exception {
                        // Evicting the dynamic key forces a network load on each call, and the
                        // fresh reply is then stored under the bean. The map step strips the
                        // RxCache Reply wrapper, so subscribers see only the BaseResponse.
                        return mRepositoryManager.obtainCacheService(CommonCache.class)
                                .getAnnouncementList(baseResponseObservable, new DynamicKey(articleRequestBean),
                                        new EvictDynamicKey(true))
                                .map(listReply -> listReply.getData());
                    }
                });

    }

    /**
     * Takes the same cache-through-network path as the list call, but here the key bean carries
     * ad_id in place of cat_id.
     */
    @Override
    public Observable<BaseResponse<AnnountcementBean>> getAnnouncementContent(String appKey, String method, String ad_id) {

        ArticleRequestBean articleRequestBean = new ArticleRequestBean();
        articleRequestBean.setApp_key(appKey);
        articleRequestBean.setMethod(method);
        articleRequestBean.setAd_id(ad_id);

        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class)
                .getAnnouncementContent(appKey, method,ad_id))
                .flatMap(new Function<Observable<BaseResponse<AnnountcementBean>>,
                        ObservableSource<BaseResponse<AnnountcementBean>>>() {
                    @Override
                    public ObservableSource<BaseResponse<AnnountcementBean>> apply(Observable<BaseResponse<AnnountcementBean>> baseResponseObservable) throws Exception {
                        return mRepositoryManager.obtainCacheService(CommonCache.class)
                                .getAnnouncementContent(baseResponseObservable, new DynamicKey(articleRequestBean),
                                        new EvictDynamicKey(true))
                                .map(listReply -> listReply.getData());
                    }
                });
    }

    @Override
    public Observable<BaseResponse<AnnountcementBean>> method_getAnnouncementCategory(String appKey, String method, String ad_id) {
        return null;
    }


    /**
     * Loads the seckill list for a user. The key map records all four arguments, token included,
     * and the same four strings go to the service in the order appKey, method, userId, token.
     */
    @Override
    public Observable<BaseResponse<List<SeckillingListBean>>> getSeckillList(String appKey, String method, String userId, String token) {
        // This map is only the cache key and is never passed to the service, which receives the
        // strings as separate arguments.
        Map map=new HashMap();
        map.put("app_key",appKey);
        map.put("method",method);
        map.put("user_id",userId);
        map.put("token",token);

        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class)
        .getSeckillList(appKey, method,userId,token))
                .flatMap(new Function<Observable<BaseResponse<List<SeckillingListBean>>>,
                        ObservableSource<BaseResponse<List<SeckillingListBean>>>>() {
                            @Override
                            public ObservableSource<BaseResponse<List<SeckillingListBean>>> apply(Observable<BaseResponse<List<SeckillingListBean>>> baseResponseObservable) throws Exception {
                                return mRepositoryManager.obtainCacheService(CommonCache.class).getSeckillList(baseResponseObservable,new DynamicKey(map),
                                        new EvictDynamicKey(true))
                                        .map(listReply -> listReply.getData());
                            }
                        });

    }

    /**
     * Pages through seckill items. All eight arguments are copied into a RequestSeckillingBean
     * used as the cache key, and they are also sent to the service in the same order. Fetching
     * page "1" and then page "2", with everything else equal, therefore builds two beans that
     * differ only in page.
     */
    @Override
    public Observable<BaseResponse<ListBean<SeckillingBean>>> getTimeSeckillList(String appKey, String method, String userId, String token,String id,String showId,String page,String pageSize) {

        RequestSeckillingBean requestSeckillingBean=new RequestSeckillingBean();

        requestSeckillingBean.setApp_key(appKey);
        requestSeckillingBean.setMethod(method);
        requestSeckillingBean.setUser_id(userId);
        requestSeckillingBean.setToken(token);
        requestSeckillingBean.setId(id);
        requestSeckillingBean.setShow_id(showId);
        requestSeckillingBean.setPage(page);
        requestSeckillingBean.setPage_size(pageSize);

        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class)
                .getTimeSeckillList(appKey, method,userId,token,id,showId,page,pageSize))
                .flatMap(new Function<Observable<BaseResponse<ListBean<SeckillingBean>>>,
                        ObservableSource<BaseResponse<ListBean<SeckillingBean>>>>() {
                    @Override
                    public ObservableSource<BaseResponse<ListBean<SeckillingBean>>> apply(Observable<BaseResponse<ListBean<SeckillingBean>>> listObservable) throws Exception {
                        // The reply is stored under the whole request bean and, as in the other
                        // calls, evicted first, so each page request reaches the server.
                        return mRepositoryManager.obtainCacheService(CommonCache.class).getTimeSeckillList(listObservable,new DynamicKey(requestSeckillingBean),new EvictDynamicKey(true))
                                .map(listReply -> listReply.getData());
                    }
                });
    }


    /**
     * Loads a paged GoodsBean list. Only appKey, method and page are sent and kept in the key map,
     * so no page size is passed.
     */
    @Override
    public Observable<BaseResponse<ListBean<GoodsBean>>> getCycleList(String appKey, String method, String page) {

        Map map=new HashMap();
        map.put("app_key",appKey);
        map.put("method",method);
        map.put("page",page);

        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class)
                .getCycleList(appKey, method,page))
                .flatMap(new Function<Observable<BaseResponse<ListBean<GoodsBean>>>,
                        ObservableSource<BaseResponse<ListBean<GoodsBean>>>>() {
                    @Override
                    public ObservableSource<BaseResponse<ListBean<GoodsBean>>> apply(Observable<BaseResponse<ListBean<GoodsBean>>> listObservable) throws Exception {
                        return mRepositoryManager.obtainCacheService(CommonCache.class)
                                .getCycleList(listObservable,new DynamicKey(map),new EvictDynamicKey(true))
                                .map(listReply -> listReply.getData());
                    }
                });

    }



    /**
     * Loads TimeLineBean entries. The user_id argument is passed as the service's third parameter
     * and is stored in the key map under "id".
     */
    @Override
    public Observable<BaseResponse<List<TimeLineBean>>> seckillingTopTime(String appKey, String method, String user_id) {
        Map map=new HashMap();
        map.put("app_key",appKey);
        map.put("method",method);
        map.put("id",user_id);

        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class)
                .seckillingTopTime(appKey,method,user_id))
                .flatMap(new Function<Observable<BaseResponse<List<TimeLineBean>>>, ObservableSource<BaseResponse<List<TimeLineBean>>>>() {
                    @Override
                    public ObservableSource<BaseResponse<List<TimeLineBean>>> apply(Observable<BaseResponse<List<TimeLineBean>>> baseResponseObservable) throws Exception {
                        return mRepositoryManager.obtainCacheService(CommonCache.class).seckillingTopTime
                                (baseResponseObservable,new DynamicKey(map),new EvictDynamicKey(true))
                                .map(listReply -> listReply.getData());
                    }
                });
    }


    /**
     * Loads the activity list using only appKey and method, so the key map holds just those two
     * entries.
     */
    @Override
    public Observable<BaseResponse<List<ActivityBean>>> activityList(String appKey, String method) {

        Map map=new HashMap();

        map.put("app_key",appKey);
        map.put("method",method);

        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class)
                    .activityList(appKey,method))
                .flatMap(new Function<Observable<BaseResponse<List<ActivityBean>>>, ObservableSource<BaseResponse<List<ActivityBean>>>>() {
                    @Override
                    public ObservableSource<BaseResponse<List<ActivityBean>>> apply(Observable<BaseResponse<List<ActivityBean>>> baseResponseObservable) throws Exception {
                        return mRepositoryManager.obtainCacheService(CommonCache.class).activityList(baseResponseObservable,
                                new DynamicKey(map),new EvictDynamicKey(true))
                                .map(listReply -> listReply.getData());
                    }
                });
    }

    /**
     * Paged GiftbagBean list: page and pageSize go to the service and also into the key map,
     * alongside appKey and method.
     */
    @Override
    public Observable<BaseResponse<ListBean<GiftbagBean>>> getGifbagList(String appKey, String method, String page, String pageSize) {

        Map map=new HashMap();
        map.put("app_key",appKey);
        map.put("method",method);
        map.put("page",page);
        map.put("page_size",pageSize);

        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class).getGifbagList(appKey, method,page,pageSize))
                .flatMap(new Function<Observable<BaseResponse<ListBean<GiftbagBean>>>,
                        ObservableSource<BaseResponse<ListBean<GiftbagBean>>>>() {
                    @Override
                    public ObservableSource<BaseResponse<ListBean<GiftbagBean>>> apply(Observable<BaseResponse<ListBean<GiftbagBean>>> listObservable) throws Exception {
                        return mRepositoryManager.obtainCacheService(CommonCache.class)
                                .getGifbagList(listObservable,new DynamicKey(map),new EvictDynamicKey(true))
                                .map(listReply -> listReply.getData());
                    }
                });

    }

    /**
     * Paged ReduceDetialsBean list built exactly like getGifbagList, with the same four key-map
     * entries and the same evict-then-load caching.
     */
    @Override
    public Observable<BaseResponse<ListBean<ReduceDetialsBean>>> getReduceList(String appKey, String method, String page, String pageSize) {

        Map map=new HashMap();

        map.put("app_key",appKey);
        map.put("method",method);
        map.put("page",page);
        map.put("page_size",pageSize);

        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class).getReduceList(appKey,method,page,pageSize))
                .flatMap(new Function<Observable<BaseResponse<ListBean<ReduceDetialsBean>>>,
                        ObservableSource<BaseResponse<ListBean<ReduceDetialsBean>>>>() {
                    @Override
                    public ObservableSource<BaseResponse<ListBean<ReduceDetialsBean>>> apply(Observable<BaseResponse<ListBean<ReduceDetialsBean>>> listObservable) throws Exception {
                        return mRepositoryManager.obtainCacheService(CommonCache.class)
                                .getReduceList(listObservable,new DynamicKey(map),new EvictDynamicKey(true))
                                .map(listBeandata -> listBeandata.getData());
                    }
                });
    }

    /**
     * Paged PresaleBean list, identical in shape to getReduceList and differing only in the
     * MainService and CommonCache methods it calls.
     */
    @Override
    public Observable<BaseResponse<ListBean<PresaleBean>>> getPresaleList(String appKey, String method, String page, String pageSize) {
        Map map=new HashMap();

        map.put("app_key",appKey);
        map.put("method",method);
        map.put("page",page);
        map.put("page_size",pageSize);

        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class).getPresaleList(appKey,method,page,pageSize))
                .flatMap(new Function<Observable<BaseResponse<ListBean<PresaleBean>>>,
                        ObservableSource<BaseResponse<ListBean<PresaleBean>>>>() {
                    @Override
                    public ObservableSource<BaseResponse<ListBean<PresaleBean>>> apply(Observable<BaseResponse<ListBean<PresaleBean>>> listObservable) throws Exception {
                        return mRepositoryManager.obtainCacheService(CommonCache.class)
                                .getPresaleList(listObservable,new DynamicKey(map),new EvictDynamicKey(true))
                                .map(listPresalebean -> listPresalebean.getData());
                    }
                });
    }

    /**
     * Unpaged FullGiveawayListBean list, keyed by appKey and method alone, like activityList.
     */
    @Override
    public Observable<BaseResponse<List<FullGiveawayListBean>>> getFullGiveawayList(String appKey, String method) {

        Map map=new HashMap();

        map.put("app_key",appKey);
        map.put("method",method);

        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class).getFullGiveawayList(appKey,method))
                .flatMap(new Function<Observable<BaseResponse<List<FullGiveawayListBean>>>,
                        ObservableSource<BaseResponse<List<FullGiveawayListBean>>>>() {
                    @Override
                    public ObservableSource<BaseResponse<List<FullGiveawayListBean>>> apply(Observable<BaseResponse<List<FullGiveawayListBean>>> listObservable) throws Exception {
                        return mRepositoryManager.obtainCacheService(CommonCache.class)
                                .getFullGiveawayList(listObservable,new DynamicKey(map),new EvictDynamicKey(true))
                                .map(listPresalebean -> listPresalebean.getData());
                    }
                });
    }

    /**
     * Paged GoodsBean list for the given id. The service and cache methods used here are both
     * named fullGiveawayDetail rather than matching this method's name.
     */
    @Override
    public Observable<BaseResponse<ListBean<GoodsBean>>> getFullGiveawayDetail(String appKey, String method, String id, String page, String pageSize) {
        Map map=new HashMap();

        map.put("app_key",appKey);
        map.put("method",method);
        map.put("id",id);
        map.put("page",page);
        map.put("page_size",pageSize);

        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class).fullGiveawayDetail
                (appKey,method,id,page,pageSize))
                .flatMap(new Function<Observable<BaseResponse<ListBean<GoodsBean>>>,
                        ObservableSource<BaseResponse<ListBean<GoodsBean>>>>() {
                    @Override
                    public ObservableSource<BaseResponse<ListBean<GoodsBean>>> apply(Observable<BaseResponse<ListBean<GoodsBean>>> listObservable) throws Exception {
                        // The key map holds all five arguments, so changing id, page or pageSize
                        // yields a map that is not equal to the previous one.
                        return mRepositoryManager.obtainCacheService(CommonCache.class).fullGiveawayDetail
                                (listObservable,new DynamicKey(map),new EvictDynamicKey(true)).map(listBaseResponse -> listBaseResponse.getData());
                    }
                });
    }


}
