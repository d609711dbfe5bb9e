/*
 * Turns each pay request into a network call and passes its result through a cache layer before
 * the presenter sees it. Each method first gets the Retrofit service observable, wraps it in
 * Observable.just, and flatMaps it into the cache service's reapalSign, keyed by the request
 * parameters with eviction on. It then unwraps the cache Reply to the plain response. All three
 * methods share that cache method and differ only in their parameters and key object.
 */
package com.veltanix.youde.app.mvp.pay.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.veltanix.youde.app.mvp.api.BaseResponse;
import com.veltanix.youde.app.mvp.api.cache.CommonCache;
import com.veltanix.youde.app.mvp.api.service.MainService;
import com.veltanix.youde.app.mvp.pay.contract.PayContract;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;
import io.rx_cache2.Reply;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class PayModel extends BaseModel implements PayContract.Model {

    /**
     * The repository manager handed to the base class is the source of both the Retrofit service
     * and the cache service used below.
     */
    @Inject
    public PayModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<ReapalBean>> reapalYuqianyue(String appKey, String method, String userId, String token,
                                                                String order_sn, String phone, String name,
                                                                String idNo, String bankCardNo,
                                                                String bankName, String cardType, String validDate, String cvv) {
        // The request bean, with app key and method set, serves only as the dynamic cache key
        // below; the network call takes the raw parameters instead.
        ReapalSignRequestBean requestBean = new ReapalSignRequestBean(userId, token, order_sn, phone, name,
                idNo, bankCardNo, bankName, cardType, validDate, cvv);
        requestBean.setApp_key(appKey);
        requestBean.setMethod(method);
        // Building this observable does not send the request; the request runs when the cache
        // layer subscribes to it.
        Observable<BaseResponse<ReapalBean>> notices = mRepositoryManager.obtainRetrofitService(MainService.class)
                .reapalYuqianyue(appKey, method, userId, token, order_sn, phone, name, idNo, bankCardNo,
                        bankName, cardType, validDate, cvv);
        // Observable.just followed by flatMap defers obtaining the cache service until
        // subscription, so that work happens on the scheduler the presenter subscribes on.
        return Observable.just(notices).flatMap(new Function<Observable<BaseResponse<ReapalBean>>, ObservableSource<BaseResponse<ReapalBean>>>() {
            @Override
            public ObservableSource<BaseResponse<ReapalBean>> apply(Observable<BaseResponse<ReapalBean>> observable) throws Exception {
                // EvictDynamicKey(true) clears any entry stored under this key first, so the
                // network observable is used every time and the cache holds only the latest reply.
                return mRepositoryManager.obtainCacheService(CommonCache.class)
                        .reapalSign(observable, new DynamicKey(requestBean), new EvictDynamicKey(true))
                        .map(new Function<Reply<BaseResponse<ReapalBean>>, BaseResponse<ReapalBean>>() {
                            @Override
                            public BaseResponse<ReapalBean> apply(Reply<BaseResponse<ReapalBean>> listReply) throws Exception {
                                // Reply also carries where the data came from; only the response
                                // body is passed on.
                                return listReply.getData();
                            }
                        });
            }
        });
    }

    @Override
    public Observable<BaseResponse<ReapalBean>> reapalSendInfo(String appKey, String method, String userId,
                                                               String token, String order_sn,
                                                               String order_no) {
        // The map entries, named after the server's field names, serve only as the dynamic cache
        // key; the network call below takes the raw arguments.
        Map map = new HashMap<String, String>();
        map.put("app_key", appKey);
        map.put("method", method);
        map.put("user_id", userId);
        map.put("token", token);
        map.put("order_sn", order_sn);
        map.put("order_no", order_no);
        Observable<BaseResponse<ReapalBean>> notices = mRepositoryManager.obtainRetrofitService(MainService.class)
                .reapalSendInfo(appKey, method, userId, token, order_sn, order_no);
        return Observable.just(notices).flatMap(new Function<Observable<BaseResponse<ReapalBean>>, ObservableSource<BaseResponse<ReapalBean>>>() {
            @Override
            public ObservableSource<BaseResponse<ReapalBean>> apply(Observable<BaseResponse<ReapalBean>> observable) throws Exception {
                // This uses the same cache method as the signing call, so replies from all three
                // requests go through one cached endpoint and are told apart only by key.
                return mRepositoryManager.obtainCacheService(CommonCache.class)
                        .reapalSign(observable, new DynamicKey(map), new EvictDynamicKey(true))
                        .map(new Function<Reply<BaseResponse<ReapalBean>>, BaseResponse<ReapalBean>>() {
                            @Override
                            public BaseResponse<ReapalBean> apply(Reply<BaseResponse<ReapalBean>> listReply) throws Exception {
                                return listReply.getData();
                            }
                        });
            }
        });
    }

    @Override
    public Observable<BaseResponse<ReapalBean>> confirmPayOrSign(String appKey, String method, String userId,
                                                                 String token, String order_sn,
                                                                 String order_no, String check_code) {
        // The key is built the same way as in the send-info call, with check_code added as a
        // seventh entry.
        Map map = new HashMap<String, String>();
        map.put("app_key", appKey);
        map.put("method", method);
        map.put("user_id", userId);
        map.put("token", token);
        map.put("order_sn", order_sn);
        map.put("order_no", order_no);
        map.put("check_code", check_code);
        Observable<BaseResponse<ReapalBean>> notices = mRepositoryManager.obtainRetrofitService(MainService.class)
                .confirmPayOrSign(appKey, method, userId, token, order_sn, order_no, check_code);
        return Observable.just(notices).flatMap(new Function<Observable<BaseResponse<ReapalBean>>, ObservableSource<BaseResponse<ReapalBean>>>() {
            @Override
            public ObservableSource<BaseResponse<ReapalBean>> apply(Observable<BaseResponse<ReapalBean>> observable) throws Exception {
                return mRepositoryManager.obtainCacheService(CommonCache.class)
                        .reapalSign(observable, new DynamicKey(map), new EvictDynamicKey(true))
                        .map(new Function<Reply<BaseResponse<ReapalBean>>, BaseResponse<ReapalBean>>() {
                            @Override
                            public BaseResponse<ReapalBean> apply(Reply<BaseResponse<ReapalBean>> listReply) throws Exception {
                                return listReply.getData();
                            }
                        });
            }
        });
    }
}
