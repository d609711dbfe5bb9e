/*
 * Fetches the group-buy data for the spell screens: the activity list, the user's own groups, one
 * group's progress and its member list. Each method builds a map of its request parameters, gets
 * the Retrofit request observable from MainService, and hands it to the matching CommonCache
 * method keyed by that map. It then unwraps the cache Reply into a plain BaseResponse. All four
 * methods take the same steps and differ only in parameters and result type. Both services come
 * from the repository manager inherited from BaseModel.
 */
package com.veltanix.youde.app.mvp.spell.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.veltanix.youde.app.mvp.activities.model.entity.SpellDetialsBean;
import com.veltanix.youde.app.mvp.api.BaseResponse;
import com.veltanix.youde.app.mvp.api.cache.CommonCache;
import com.veltanix.youde.app.mvp.api.service.MainService;
import com.veltanix.youde.app.mvp.common.entity.ListBean;
import com.veltanix.youde.app.mvp.mine.model.entity.MySpellBean;
import com.veltanix.youde.app.mvp.spell.contract.SpellContact;
import com.veltanix.youde.app.mvp.spell.model.entity.SpellMemberBean;
import com.veltanix.youde.app.mvp.spell.model.entity.SpellProgressBean;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;
import io.rx_cache2.Reply;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * ================================================
 * Model 层，用于实现 {@link com.veltanix.youde.app.mvp.spell.contract.SpellContact.Model}
 * ================================================
 */
@ActivityScope
public class SpellModel extends BaseModel implements SpellContact.Model {
    /**
     * Built by injection with the repository manager; SpellModel_Factory calls this constructor
     * whenever the graph asks for a model.
     */
    @Inject
    public SpellModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<ListBean<SpellDetialsBean>>> activitySpellList(String app_key, String method, String page_size, String page) {
        //构造唯一的Key值
        Map<String, String> map = new HashMap<String, String>();
        // The map doubles as the cache key, so every parameter that changes the result must be in
        // it; for example, page "1" and page "2" with the other values equal give two separate
        // keys and two separate cache entries.
        map.put("app_key", app_key);
        map.put("method", method);
        map.put("page_size", page_size);
        map.put("page", page);
        // Observable.just wraps the request observable itself, not its result, so flatMap receives
        // the request unsubscribed and hands it to the cache service, which decides when to
        // subscribe it.
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class).activitySpellList(app_key, method, page_size, page))
                .flatMap(new Function<Observable<BaseResponse<ListBean<SpellDetialsBean>>>, ObservableSource<BaseResponse<ListBean<SpellDetialsBean>>>>() {
                    @Override
                    public ObservableSource<BaseResponse<ListBean<SpellDetialsBean>>> apply(Observable<BaseResponse<ListBean<SpellDetialsBean>>> listObservable) throws Exception {
                        // EvictDynamicKey(true) tells RxCache to drop any entry stored under this
                        // key before loading, so the request observable runs each time and the
                        // entry is refilled with the new response. The inner class captures map,
                        // so the map must stay effectively final.
                        return mRepositoryManager.obtainCacheService(CommonCache.class).activitySpellList(listObservable, new DynamicKey(map), new EvictDynamicKey(true))
                                .map(new Function<Reply<BaseResponse<ListBean<SpellDetialsBean>>>, BaseResponse<ListBean<SpellDetialsBean>>>() {
                                    @Override
                                    public BaseResponse<ListBean<SpellDetialsBean>> apply(Reply<BaseResponse<ListBean<SpellDetialsBean>>> listReply) throws Exception {
                                        // Only the payload goes on; the Reply's information about
                                        // where the data came from is dropped.
                                        return listReply.getData();
                                    }
                                });
                    }
                });
    }

    @Override
    public Observable<BaseResponse<ListBean<MySpellBean>>> mySpellList(String app_key, String method, String user_id, String token, String status, String page_size, String page) {
        //构造唯一的Key值
        Map<String, String> map = new HashMap<String, String>();
        // The key includes user_id and token, so two users, or one user after a new token, never
        // share an entry; status keeps lists with different status values apart.
        map.put("app_key", app_key);
        map.put("method", method);
        map.put("user_id", user_id);
        map.put("token", token);
        map.put("status", status);
        map.put("page_size", page_size);
        map.put("page", page);
        // Same request-then-cache chain as activitySpellList, with the seven parameters passed to
        // MainService in the order of this method's signature.
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class).mySpellList(app_key, method, user_id, token, status, page_size, page))
                .flatMap(new Function<Observable<BaseResponse<ListBean<MySpellBean>>>, ObservableSource<BaseResponse<ListBean<MySpellBean>>>>() {
                    @Override
                    public ObservableSource<BaseResponse<ListBean<MySpellBean>>> apply(Observable<BaseResponse<ListBean<MySpellBean>>> listObservable) throws Exception {
                        return mRepositoryManager.obtainCacheService(CommonCache.class).mySpellList(listObservable, new DynamicKey(map), new EvictDynamicKey(true))
                                .map(new Function<Reply<BaseResponse<ListBean<MySpellBean>>>, BaseResponse<ListBean<MySpellBean>>>() {
                                    @Override
                                    public BaseResponse<ListBean<MySpellBean>> apply(Reply<BaseResponse<ListBean<MySpellBean>>> listReply) throws Exception {
                                        return listReply.getData();
                                    }
                                });
                    }
                });
    }

    @Override
    public Observable<BaseResponse<SpellProgressBean>> spellProgress(String app_key, String method, String team_id, String user_id) {
        //构造唯一的Key值
        Map<String, String> map = new HashMap<String, String>();
        // Keyed by team and user: team_id "5" with user_id "9" and team_id "5" with user_id "10"
        // are stored apart.
        map.put("app_key", app_key);
        map.put("method", method);
        map.put("team_id", team_id);
        map.put("user_id", user_id);
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class).spellProgress(app_key, method, team_id, user_id)).flatMap(new Function<Observable<BaseResponse<SpellProgressBean>>, ObservableSource<BaseResponse<SpellProgressBean>>>() {
            @Override
            public ObservableSource<BaseResponse<SpellProgressBean>> apply(Observable<BaseResponse<SpellProgressBean>> listObservable) throws Exception {
                // The entry is evicted before loading, so a successful call delivers the response
                // to this request rather than an earlier stored copy.
                return mRepositoryManager.obtainCacheService(CommonCache.class).spellProgress(listObservable, new DynamicKey(map), new EvictDynamicKey(true))
                        .map(new Function<Reply<BaseResponse<SpellProgressBean>>, BaseResponse<SpellProgressBean>>() {
                            @Override
                            public BaseResponse<SpellProgressBean> apply(Reply<BaseResponse<SpellProgressBean>> listReply) throws Exception {
                                return listReply.getData();
                            }
                        });
            }
        });
    }

    @Override
    public Observable<BaseResponse<List<SpellMemberBean>>> teamMember(String app_key, String method, String team_id) {
        //构造唯一的Key值
        Map<String, String> map = new HashMap<String, String>();
        // Members are keyed only by app_key, method and team_id, so every user asking for the same
        // team shares one cache entry.
        map.put("app_key", app_key);
        map.put("method", method);
        map.put("team_id", team_id);
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class).teamMember(app_key, method, team_id))
                .flatMap(new Function<Observable<BaseResponse<List<SpellMemberBean>>>, ObservableSource<BaseResponse<List<SpellMemberBean>>>>() {
                    @Override
                    public ObservableSource<BaseResponse<List<SpellMemberBean>>> apply(Observable<BaseResponse<List<SpellMemberBean>>> listObservable) throws Exception {
                        return mRepositoryManager.obtainCacheService(CommonCache.class).teamMember(listObservable, new DynamicKey(map), new EvictDynamicKey(true))
                                .map(new Function<Reply<BaseResponse<List<SpellMemberBean>>>, BaseResponse<List<SpellMemberBean>>>() {
                                    @Override
                                    public BaseResponse<List<SpellMemberBean>> apply(Reply<BaseResponse<List<SpellMemberBean>>> listReply) throws Exception {
                                        // The whole BaseResponse is returned, including its code
                                        // and message; SpellPresenter inspects the code.
                                        return listReply.getData();
                                    }
                                });
                    }
                });
    }
}
