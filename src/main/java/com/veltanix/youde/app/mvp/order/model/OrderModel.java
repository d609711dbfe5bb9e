/*
 * Wraps each order, after-sales, review, payment and customer-service request of the order
 * contract in one fixed chain: call a MainService Retrofit endpoint, pass the resulting observable
 * through a CommonCache provider, then unwrap the reply. Every method builds a key object from its
 * arguments, emits the service observable through Observable.just, flatMaps it into a cache
 * provider with a DynamicKey on that object and EvictDynamicKey(true), and maps the provider's
 * reply back to a BaseResponse. The only shared state is the repository manager inherited from
 * BaseModel, which hands out both the Retrofit service and the cache service on each call. The key
 * object never reaches the server, because the service call receives the same values as separate
 * arguments.
 */
package com.veltanix.youde.app.mvp.order.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.veltanix.youde.app.mvp.api.BaseResponse;
import com.veltanix.youde.app.mvp.api.cache.CommonCache;
import com.veltanix.youde.app.mvp.api.service.MainService;
import com.veltanix.youde.app.mvp.common.entity.ListBean;
import com.veltanix.youde.app.mvp.order.contract.OrderContact;
import com.veltanix.youde.app.mvp.order.model.entity.ApplyforBean;
import com.veltanix.youde.app.mvp.order.model.entity.ChangeDetailsBean;
import com.veltanix.youde.app.mvp.order.model.entity.CommitApplyforBean;
import com.veltanix.youde.app.mvp.order.model.entity.EvaluateOrderBean;
import com.veltanix.youde.app.mvp.order.model.entity.OrderBean;
import com.veltanix.youde.app.mvp.order.model.entity.OrderConfirmBean;
import com.veltanix.youde.app.mvp.order.model.entity.PayOrderBean;
import com.veltanix.youde.app.mvp.order.model.entity.RequestCommitOrderBean;
import com.veltanix.youde.app.mvp.order.model.entity.RequsetApplyforBean;
import com.veltanix.youde.app.mvp.order.model.entity.UploadBean;
import com.veltanix.youde.app.mvp.pay.model.PayBean;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MultipartBody;

/**
 * Dagger provides this model within the ActivityScope scope, so one activity component reuses a
 * single instance. It declares no fields of its own and reaches both network and cache only
 * through the inherited mRepositoryManager.
 */
@ActivityScope
public class OrderModel extends BaseModel implements OrderContact.Model {

    /**
     * Dagger builds the model through this injected constructor and supplies the repository
     * manager from its graph.
     */
    @Inject
    public OrderModel(IRepositoryManager repositoryManager) {
        // BaseModel keeps the manager as mRepositoryManager, and every method below relies on it
        // to obtain MainService and CommonCache.
        super(repositoryManager);
    }

    // 获取订单列表
    @Override
    public Observable<BaseResponse<ListBean<OrderBean>>> getOrderList(String app_key, String method, String user_id, String token, String page_size, String page, String status) {
        // The map only serves as the cache key. The Retrofit call below gets these values as
        // direct arguments, so adding or removing an entry here changes which cache slot is used
        // but not what is sent. The raw Map type stores values as Object.
        Map map = new HashMap();
        map.put("app_key", app_key);
        map.put("method", method);
        map.put("user_id", user_id);
        map.put("token", token);
        map.put("page_size", page_size);
        map.put("page", page);
        // Each parameter that differs between calls gives a different key. For example, page "1"
        // and page "2" with the same status produce two maps that differ in one entry, and so two
        // separate cache slots.
        map.put("status", status);
        // Observable.just evaluates its argument right away, so the MainService call object is
        // created when this method runs. The outer observable emits that one inner observable, and
        // flatMap swaps it for the cache provider's stream.
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class)
                .getOrderList(app_key, method, user_id, token, page_size, page, status))
                .flatMap(new Function<Observable<BaseResponse<ListBean<OrderBean>>>, ObservableSource<BaseResponse<ListBean<OrderBean>>>>() {
                    // The outer observable emits exactly one item, so this runs once per
                    // subscription and builds the cache lookup at that point.
                    @Override
                    public ObservableSource<BaseResponse<ListBean<OrderBean>>> apply(@NonNull Observable<BaseResponse<ListBean<OrderBean>>> baseResponseObservable) throws Exception {
                        // EvictDynamicKey(true) makes RxCache discard whatever is stored under
                        // this dynamic key, so the provider loads from the given observable again
                        // and stores the new result. The final map unwraps the reply object into
                        // the BaseResponse the caller receives.
                        return mRepositoryManager.obtainCacheService(CommonCache.class)
                                .getOrderList(baseResponseObservable, new DynamicKey(map), new EvictDynamicKey(true))
                                .map(listBeanReply -> listBeanReply.getData());
                    }
                });
    }

    //申请售后
    @Override
    public Observable<BaseResponse<ApplyforBean>> applyFor(String app_key, String method, String user_id, String token, String order_id) {
        // The key includes order_id, so each order gets its own cache slot, and two users asking
        // about the same order are kept apart by user_id and token.
        Map map = new HashMap();
        map.put("app_key", app_key);
        map.put("method", method);
        map.put("user_id", user_id);
        map.put("token", token);
        map.put("order_id", order_id);
        // Uses the same wrap, cache and unwrap chain as the order list, with the applyFor
        // provider. Because eviction is on, a repeat call for the same order still loads from the
        // service rather than the stored copy.
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class)
                .applyFor(app_key, method, user_id, token, order_id))
                .flatMap(new Function<Observable<BaseResponse<ApplyforBean>>, ObservableSource<BaseResponse<ApplyforBean>>>() {
                    @Override
                    public ObservableSource<BaseResponse<ApplyforBean>> apply(@NonNull Observable<BaseResponse<ApplyforBean>> baseResponseObservable) throws Exception {
                        return mRepositoryManager.obtainCacheService(CommonCache.class)
                                .applyFor(baseResponseObservable, new DynamicKey(map), new EvictDynamicKey(true))
                                .map(listBeanReply -> listBeanReply.getData());
                    }
                });
    }


    //订单详情
    @Override
    public Observable<BaseResponse<OrderBean>> getOrderInfo(String app_key, String method, String user_id, String token, String order_id) {
        // Built from the same five entries as applyFor. Because the two methods use different
        // cache providers, identical keys here do not collide with applyFor's stored entries.
        Map map = new HashMap();
        map.put("app_key", app_key);
        map.put("method", method);
        map.put("user_id", user_id);
        map.put("token", token);
        map.put("order_id", order_id);
        // The typed reply carries a single OrderBean, unlike the list call, which wraps OrderBean
        // in a ListBean.
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class)
                .getOrderInfo(app_key, method, user_id, token, order_id))
                .flatMap(new Function<Observable<BaseResponse<OrderBean>>, ObservableSource<BaseResponse<OrderBean>>>() {
                    @Override
                    public ObservableSource<BaseResponse<OrderBean>> apply(@NonNull Observable<BaseResponse<OrderBean>> baseResponseObservable) throws Exception {
                        // Goes through the getOrderInfo provider, and eviction forces a new fetch
                        // for this order on every call.
                        return mRepositoryManager.obtainCacheService(CommonCache.class)
                                .getOrderInfo(baseResponseObservable, new DynamicKey(map), new EvictDynamicKey(true))
                                .map(listBeanReply -> listBeanReply.getData());
                    }
                });
    }


    //售后列表
    @Override
    public Observable<BaseResponse<ListBean<ChangeDetailsBean>>> getChangeList(String app_key, String method, String user_id, String token, String page, String page_size) {
        // Unlike getOrderList, this signature takes page before page_size, and both are forwarded
        // to the service in that order. Callers must therefore keep this order, or the two values
        // are swapped on the wire.
        Map map = new HashMap();
        map.put("app_key", app_key);
        map.put("method", method);
        map.put("user_id", user_id);
        map.put("token", token);
        // Both paging values are in the key, so each page of the after-sales list is stored
        // separately, for example page "1" and page "2" at page_size "10".
        map.put("page", page);
        map.put("page_size", page_size);
        // The reply is a ListBean of ChangeDetailsBean, the same entity type getChangeDetails
        // returns for a single entry.
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class)
                .getChangeList(app_key, method, user_id, token, page, page_size))
                .flatMap(new Function<Observable<BaseResponse<ListBean<ChangeDetailsBean>>>, ObservableSource<BaseResponse<ListBean<ChangeDetailsBean>>>>() {
                    @Override
                    public ObservableSource<BaseResponse<ListBean<ChangeDetailsBean>>> apply(@NonNull Observable<BaseResponse<ListBean<ChangeDetailsBean>>> baseResponseObservable) throws Exception {
                        return mRepositoryManager.obtainCacheService(CommonCache.class)
                                .getChangeList(baseResponseObservable, new DynamicKey(map), new EvictDynamicKey(true))
                                .map(listBeanReply -> listBeanReply.getData());
                    }
                });
    }


    //订单确认
    @Override
    public Observable<BaseResponse<OrderConfirmBean>> orderConfirm(String app_key, String method, String user_id, String token, String rec_type, String address_id, String rec_id, String team_id) {
        // Eight parameters make up the key. Any change to rec_type, address_id, rec_id or team_id,
        // such as choosing another address, produces a distinct cache slot.
        Map map = new HashMap();
        map.put("app_key", app_key);
        map.put("method", method);
        map.put("user_id", user_id);
        map.put("token", token);
        map.put("rec_type", rec_type);
        map.put("address_id", address_id);
        map.put("rec_id", rec_id);
        map.put("team_id", team_id);
        // All eight arguments are forwarded in the order of the signature, and the orderConfirm
        // provider returns an OrderConfirmBean inside the response.
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class)
                .orderConfirm(app_key, method, user_id, token, rec_type, address_id, rec_id, team_id))
                .flatMap(new Function<Observable<BaseResponse<OrderConfirmBean>>, ObservableSource<BaseResponse<OrderConfirmBean>>>() {
                    @Override
                    public ObservableSource<BaseResponse<OrderConfirmBean>> apply(@NonNull Observable<BaseResponse<OrderConfirmBean>> baseResponseObservable) throws Exception {
                        return mRepositoryManager.obtainCacheService(CommonCache.class)
                                .orderConfirm(baseResponseObservable, new DynamicKey(map), new EvictDynamicKey(true))
                                .map(listBeanReply -> listBeanReply.getData());
                    }
                });
    }

    //售后订单详情
    @Override
    public Observable<BaseResponse<ChangeDetailsBean>> getChangeDetails(String app_key, String method, String user_id, String token, String order_id, String ret_id) {
        // Both order_id and ret_id are part of the key, so two after-sales records under one order
        // are cached apart.
        Map map = new HashMap();
        map.put("app_key", app_key);
        map.put("method", method);
        map.put("user_id", user_id);
        map.put("token", token);
        map.put("order_id", order_id);
        map.put("ret_id", ret_id);
        // The single-record reply is handled by the getChangeDetails provider, using the same
        // eviction and unwrap steps as the list call.
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class)
                .getChangeDetails(app_key, method, user_id, token, order_id, ret_id))
                .flatMap(new Function<Observable<BaseResponse<ChangeDetailsBean>>, ObservableSource<BaseResponse<ChangeDetailsBean>>>() {
                    @Override
                    public ObservableSource<BaseResponse<ChangeDetailsBean>> apply(@NonNull Observable<BaseResponse<ChangeDetailsBean>> baseResponseObservable) throws Exception {
                        return mRepositoryManager.obtainCacheService(CommonCache.class)
                                .getChangeDetails(baseResponseObservable, new DynamicKey(map), new EvictDynamicKey(true))
                                .map(listBeanReply -> listBeanReply.getData());
                    }
                });
    }

    //售后订单中状态取消申请
    @Override
    public Observable<BaseResponse> postmarketingCancel(String app_key, String method, String user_id, String token, String rec_id) {
        // The key has only the five common entries plus rec_id, so it is built the same way as in
        // postmarketingActive below.
        Map map = new HashMap();
        map.put("app_key", app_key);
        map.put("method", method);
        map.put("user_id", user_id);
        map.put("token", token);
        map.put("rec_id", rec_id);
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class)
                .postmarketingActive(app_key, method, user_id, token, rec_id))
                .flatMap(new Function<Observable<BaseResponse>, ObservableSource<BaseResponse>>() {
                    @Override
                    public ObservableSource<BaseResponse> apply(@NonNull Observable<BaseResponse> baseResponseObservable) throws Exception {
                        // commonBaseResponse is the shared provider for calls whose reply has no
                        // typed payload. Calls that use it are told apart only by their key maps,
                        // in which the method value is one entry.
                        return mRepositoryManager.obtainCacheService(CommonCache.class)
                                .commonBaseResponse(baseResponseObservable, new DynamicKey(map), new EvictDynamicKey(true))
                                .map(listBeanReply -> listBeanReply.getData());
                    }
                });
    }

    /**
     * Same five-argument shape as postmarketingCancel, with rec_id as the only item-specific value
     * in the key.
     */
    @Override
    public Observable<BaseResponse> postmarketingActive(String app_key, String method, String user_id, String token, String rec_id) {
        Map map = new HashMap();
        map.put("app_key", app_key);
        map.put("method", method);
        map.put("user_id", user_id);
        map.put("token", token);
        map.put("rec_id", rec_id);
        // The untyped BaseResponse result means callers can read only the response's own fields,
        // not any payload type.
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class)
                .postmarketingActive(app_key, method, user_id, token, rec_id))
                .flatMap(new Function<Observable<BaseResponse>, ObservableSource<BaseResponse>>() {
                    @Override
                    public ObservableSource<BaseResponse> apply(@NonNull Observable<BaseResponse> baseResponseObservable) throws Exception {
                        // Stored through commonBaseResponse like the other status-changing calls
                        // in this class, with eviction forcing a new request each time.
                        return mRepositoryManager.obtainCacheService(CommonCache.class)
                                .commonBaseResponse(baseResponseObservable, new DynamicKey(map), new EvictDynamicKey(true))
                                .map(listBeanReply -> listBeanReply.getData());
                    }
                });
    }

    //订单删除
    @Override
    public Observable<BaseResponse> orderDelete(String app_key, String method, String user_id, String token, String order_id) {
        // Keyed by order_id. The key map has the same five entries as orderCancel and
        // confirmReceived, so with one shared provider only the method value keeps their cache
        // slots apart.
        Map map = new HashMap();
        map.put("app_key", app_key);
        map.put("method", method);
        map.put("user_id", user_id);
        map.put("token", token);
        map.put("order_id", order_id);
        // The deletion result is returned as a plain BaseResponse, so success is judged from the
        // response itself by whoever subscribes.
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class)
                .orderDelete(app_key, method, user_id, token, order_id))
                .flatMap(new Function<Observable<BaseResponse>, ObservableSource<BaseResponse>>() {
                    @Override
                    public ObservableSource<BaseResponse> apply(@NonNull Observable<BaseResponse> baseResponseObservable) throws Exception {
                        return mRepositoryManager.obtainCacheService(CommonCache.class)
                                .commonBaseResponse(baseResponseObservable, new DynamicKey(map), new EvictDynamicKey(true))
                                .map(listBeanReply -> listBeanReply.getData());
                    }
                });
    }

    //售后列表删除
    @Override
    public Observable<BaseResponse> refoundDelete(String app_key, String method, String user_id, String token, String ret_id) {
        // After-sales records are identified by ret_id here, not rec_id, which matches the key
        // getChangeDetails uses for the same kind of record.
        Map map = new HashMap();
        map.put("app_key", app_key);
        map.put("method", method);
        map.put("user_id", user_id);
        map.put("token", token);
        map.put("ret_id", ret_id);
        // Passes ret_id as the fifth service argument and routes the reply through
        // commonBaseResponse.
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class)
                .refoundDelete(app_key, method, user_id, token, ret_id))
                .flatMap(new Function<Observable<BaseResponse>, ObservableSource<BaseResponse>>() {
                    @Override
                    public ObservableSource<BaseResponse> apply(@NonNull Observable<BaseResponse> baseResponseObservable) throws Exception {
                        return mRepositoryManager.obtainCacheService(CommonCache.class)
                                .commonBaseResponse(baseResponseObservable, new DynamicKey(map), new EvictDynamicKey(true))
                                .map(listBeanReply -> listBeanReply.getData());
                    }
                });
    }

    // 取消订单
    @Override
    public Observable<BaseResponse> orderCancel(String app_key, String method, String user_id, String token, String order_id) {
        // Builds the same five-entry key as orderDelete. The entries differ between the two calls
        // only by the method value the caller supplies.
        Map map = new HashMap();
        map.put("app_key", app_key);
        map.put("method", method);
        map.put("user_id", user_id);
        map.put("token", token);
        map.put("order_id", order_id);
        // The cancel request uses the common provider, so nothing beyond the plain BaseResponse
        // comes back.
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class)
                .orderCancel(app_key, method, user_id, token, order_id))
                .flatMap(new Function<Observable<BaseResponse>, ObservableSource<BaseResponse>>() {
                    @Override
                    public ObservableSource<BaseResponse> apply(@NonNull Observable<BaseResponse> baseResponseObservable) throws Exception {
                        return mRepositoryManager.obtainCacheService(CommonCache.class)
                                .commonBaseResponse(baseResponseObservable, new DynamicKey(map), new EvictDynamicKey(true))
                                .map(listBeanReply -> listBeanReply.getData());
                    }
                });
    }

    // 确认收货
    @Override
    public Observable<BaseResponse> confirmReceived(String app_key, String method, String user_id, String token, String order_id) {
        // Takes the same arguments and builds the same key shape as orderCancel, so separate cache
        // slots depend on the caller passing a different method value.
        Map map = new HashMap();
        map.put("app_key", app_key);
        map.put("method", method);
        map.put("user_id", user_id);
        map.put("token", token);
        map.put("order_id", order_id);
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class)
                .orderCancel(app_key, method, user_id, token, order_id))
                .flatMap(new Function<Observable<BaseResponse>, ObservableSource<BaseResponse>>() {
                    @Override
                    public ObservableSource<BaseResponse> apply(@NonNull Observable<BaseResponse> baseResponseObservable) throws Exception {
                        // Like the other status-changing calls, the result passes through
                        // commonBaseResponse with eviction on and is unwrapped to a plain
                        // BaseResponse.
                        return mRepositoryManager.obtainCacheService(CommonCache.class)
                                .commonBaseResponse(baseResponseObservable, new DynamicKey(map), new EvictDynamicKey(true))
                                .map(listBeanReply -> listBeanReply.getData());
                    }
                });
    }

    //评论订单列表
    @Override
    public Observable<BaseResponse<List<EvaluateOrderBean>>> evaluateOrderList(String app_key, String method, String user_id, String token, String order_id) {
        // Keyed per order, because one order can hold several items to review. The reply is a
        // plain List rather than a paged ListBean.
        Map map = new HashMap();
        map.put("app_key", app_key);
        map.put("method", method);
        map.put("user_id", user_id);
        map.put("token", token);
        map.put("order_id", order_id);
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class)
                .evaluateOrderList(app_key, method, user_id, token, order_id))
                .flatMap(new Function<Observable<BaseResponse<List<EvaluateOrderBean>>>, ObservableSource<BaseResponse<List<EvaluateOrderBean>>>>() {
                    @Override
                    public ObservableSource<BaseResponse<List<EvaluateOrderBean>>> apply(@NonNull Observable<BaseResponse<List<EvaluateOrderBean>>> baseResponseObservable) throws Exception {
                        // The evaluateOrderList provider returns the list of EvaluateOrderBean
                        // entries unwrapped from the reply, with no paging values involved.
                        return mRepositoryManager.obtainCacheService(CommonCache.class)
                                .evaluateOrderList(baseResponseObservable, new DynamicKey(map), new EvictDynamicKey(true))
                                .map(listBeanReply -> listBeanReply.getData());
                    }
                });
    }

    //订单评论详情
    @Override
    public Observable<BaseResponse<EvaluateOrderBean>> getEvaluateInfo(String app_key, String method, String user_id, String token, String rec_id) {
        // A single review is looked up by rec_id alone, without order_id, so the key is the five
        // common entries plus rec_id.
        Map map = new HashMap();
        map.put("app_key", app_key);
        map.put("method", method);
        map.put("user_id", user_id);
        map.put("token", token);
        map.put("rec_id", rec_id);
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class)
                .getEvaluateInfo(app_key, method, user_id, token, rec_id))
                .flatMap(new Function<Observable<BaseResponse<EvaluateOrderBean>>, ObservableSource<BaseResponse<EvaluateOrderBean>>>() {
                    @Override
                    public ObservableSource<BaseResponse<EvaluateOrderBean>> apply(@NonNull Observable<BaseResponse<EvaluateOrderBean>> baseResponseObservable) throws Exception {
                        // Reuses EvaluateOrderBean as the reply type, the same entity the list
                        // call returns per item.
                        return mRepositoryManager.obtainCacheService(CommonCache.class)
                                .getEvaluateInfo(baseResponseObservable, new DynamicKey(map), new EvictDynamicKey(true))
                                .map(listBeanReply -> listBeanReply.getData());
                    }
                });
    }


    //评论上传图片
    @Override
    public Observable<BaseResponse<List<UploadBean>>> evaluateUploadImage(String app_key, String method, String user_id, String token, String rec_id, String goods_id, String order_id, MultipartBody.Part image) {
        // The key holds the item, goods and order ids together with the image part itself.
        Map map = new HashMap();
        map.put("app_key", app_key);
        map.put("method", method);
        map.put("user_id", user_id);
        map.put("token", token);
        map.put("rec_id", rec_id);
        map.put("goods_id", goods_id);
        map.put("order_id", order_id);
        // The MultipartBody.Part object is stored in the key map as a value, while the same part
        // is sent as the upload body in the service call below.
        map.put("image", image);
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class)
                .evaluateUploadImage(app_key, method, user_id, token, rec_id, goods_id, order_id, image))
                .flatMap(new Function<Observable<BaseResponse<List<UploadBean>>>, ObservableSource<BaseResponse<List<UploadBean>>>>() {
                    @Override
                    public ObservableSource<BaseResponse<List<UploadBean>>> apply(@NonNull Observable<BaseResponse<List<UploadBean>>> baseResponseObservable) throws Exception {
                        // The uploadImage provider is shared with applyforUploadImage. Their keys
                        // differ because this one also holds goods_id and order_id, and the method
                        // value can differ as well.
                        return mRepositoryManager.obtainCacheService(CommonCache.class)
                                .uploadImage(baseResponseObservable, new DynamicKey(map), new EvictDynamicKey(true))
                                .map(listBeanReply -> listBeanReply.getData());
                    }
                });
    }


    // 申请售后上传图片
    @Override
    public Observable<BaseResponse<List<UploadBean>>> applyforUploadImage(String app_key, String method, String user_id, String token, String rec_id, MultipartBody.Part image) {
        // The after-sales upload needs only rec_id and the image part in its key, fewer entries
        // than the review upload.
        Map map = new HashMap();
        map.put("app_key", app_key);
        map.put("method", method);
        map.put("user_id", user_id);
        map.put("token", token);
        map.put("rec_id", rec_id);
        map.put("image", image);
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class)
                .applyforUploadImage(app_key, method, user_id, token, rec_id, image))
                .flatMap(new Function<Observable<BaseResponse<List<UploadBean>>>, ObservableSource<BaseResponse<List<UploadBean>>>>() {
                    @Override
                    public ObservableSource<BaseResponse<List<UploadBean>>> apply(@NonNull Observable<BaseResponse<List<UploadBean>>> baseResponseObservable) throws Exception {
                        // Returns the server's list of UploadBean entries for the uploaded image
                        // through the shared uploadImage provider.
                        return mRepositoryManager.obtainCacheService(CommonCache.class)
                                .uploadImage(baseResponseObservable, new DynamicKey(map), new EvictDynamicKey(true))
                                .map(listBeanReply -> listBeanReply.getData());
                    }
                });
    }

    //评论图片删除
    @Override
    public Observable<BaseResponse> evaluateImageDelete(String app_key, String method, String user_id, String token, String comment_image_id, String goods_id) {
        // The image is identified by comment_image_id, and goods_id is sent alongside. Both go
        // into the key, in the order the service call takes them.
        Map map = new HashMap();
        map.put("app_key", app_key);
        map.put("method", method);
        map.put("user_id", user_id);
        map.put("token", token);
        map.put("comment_image_id", comment_image_id);
        map.put("goods_id", goods_id);
        // The delete call forwards comment_image_id before goods_id, matching the signature's
        // order.
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class)
                .evaluateImageDelete(app_key, method, user_id, token, comment_image_id, goods_id))
                .flatMap(new Function<Observable<BaseResponse>, ObservableSource<BaseResponse>>() {
                    @Override
                    public ObservableSource<BaseResponse> apply(@NonNull Observable<BaseResponse> baseResponseObservable) throws Exception {
                        return mRepositoryManager.obtainCacheService(CommonCache.class)
                                .commonBaseResponse(baseResponseObservable, new DynamicKey(map), new EvictDynamicKey(true))
                                .map(listBeanReply -> listBeanReply.getData());
                    }
                });
    }

    //申请售后图片删除
    @Override
    public Observable<BaseResponse> applyforImageDelete(String app_key, String method, String user_id, String token, String return_image_id, String rec_id) {
        // Here return_image_id comes before rec_id, both in the signature and in the service call,
        // which is the reverse of how applyforUploadImage places rec_id.
        Map map = new HashMap();
        map.put("app_key", app_key);
        map.put("method", method);
        map.put("user_id", user_id);
        map.put("token", token);
        map.put("return_image_id", return_image_id);
        map.put("rec_id", rec_id);
        // Only a plain BaseResponse comes back, so the image list shown to the user has to be
        // refreshed or edited by the caller.
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class)
                .applyforImageDelete(app_key, method, user_id, token, return_image_id, rec_id))
                .flatMap(new Function<Observable<BaseResponse>, ObservableSource<BaseResponse>>() {
                    @Override
                    public ObservableSource<BaseResponse> apply(@NonNull Observable<BaseResponse> baseResponseObservable) throws Exception {
                        return mRepositoryManager.obtainCacheService(CommonCache.class)
                                .commonBaseResponse(baseResponseObservable, new DynamicKey(map), new EvictDynamicKey(true))
                                .map(listBeanReply -> listBeanReply.getData());
                    }
                });
    }

    //用户评论
    @Override
    public Observable<BaseResponse> evaluateCommit(String app_key, String method, String user_id, String token, String rec_id, String goods_id, String order_id, String content, String comment_rank) {
        // The free-text content and comment_rank both go into the key as strings, so any edit to
        // the review text yields a new cache slot.
        Map map = new HashMap();
        map.put("app_key", app_key);
        map.put("method", method);
        map.put("user_id", user_id);
        map.put("token", token);
        map.put("rec_id", rec_id);
        map.put("goods_id", goods_id);
        map.put("order_id", order_id);
        map.put("content", content);
        map.put("comment_rank", comment_rank);
        // Nine arguments go to evaluateCommit in the same order as the signature, ending with
        // content and then comment_rank.
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class)
                .evaluateCommit(app_key, method, user_id, token, rec_id, goods_id, order_id, content, comment_rank))
                .flatMap(new Function<Observable<BaseResponse>, ObservableSource<BaseResponse>>() {
                    @Override
                    public ObservableSource<BaseResponse> apply(@NonNull Observable<BaseResponse> baseResponseObservable) throws Exception {
                        return mRepositoryManager.obtainCacheService(CommonCache.class)
                                .commonBaseResponse(baseResponseObservable, new DynamicKey(map), new EvictDynamicKey(true))
                                .map(listBeanReply -> listBeanReply.getData());
                    }
                });
    }


    // 提交用户快递单号的请求
    @Override
    public Observable<BaseResponse> userEditExpressCommit(String app_key, String method, String user_id, String token, String ret_id, String shipping_name, String invoice_no) {
        // The key holds ret_id plus the courier's shipping_name and invoice_no, so resubmitting
        // different tracking details for one record uses a new slot.
        Map map = new HashMap();
        map.put("app_key", app_key);
        map.put("method", method);
        map.put("user_id", user_id);
        map.put("token", token);
        map.put("ret_id", ret_id);
        map.put("shipping_name", shipping_name);
        map.put("invoice_no", invoice_no);
        // Forwards ret_id, shipping_name and invoice_no after the four common values, in that
        // order.
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class)
                .userEditExpressCommit(app_key, method, user_id, token, ret_id, shipping_name, invoice_no))
                .flatMap(new Function<Observable<BaseResponse>, ObservableSource<BaseResponse>>() {
                    @Override
                    public ObservableSource<BaseResponse> apply(@NonNull Observable<BaseResponse> baseResponseObservable) throws Exception {
                        return mRepositoryManager.obtainCacheService(CommonCache.class)
                                .commonBaseResponse(baseResponseObservable, new DynamicKey(map), new EvictDynamicKey(true))
                                .map(listBeanReply -> listBeanReply.getData());
                    }
                });
    }

    //申请售后初始化
    @Override
    public Observable<BaseResponse<CommitApplyforBean>> commitApplyforInit(String app_key, String method, String user_id, String token, String order_id, String rec_id) {
        // Initialising an after-sales form needs both order_id and rec_id, and both go into the
        // key so each item of an order is cached apart.
        Map map = new HashMap();
        map.put("app_key", app_key);
        map.put("method", method);
        map.put("user_id", user_id);
        map.put("token", token);
        map.put("order_id", order_id);
        map.put("rec_id", rec_id);
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class)
                .commitApplyforInit(app_key, method, user_id, token, order_id, rec_id))
                .flatMap(new Function<Observable<BaseResponse<CommitApplyforBean>>, ObservableSource<BaseResponse<CommitApplyforBean>>>() {
                    @Override
                    public ObservableSource<BaseResponse<CommitApplyforBean>> apply(@NonNull Observable<BaseResponse<CommitApplyforBean>> baseResponseObservable) throws Exception {
                        // The commitApplyforInit provider returns a CommitApplyforBean that
                        // carries the initial form data.
                        return mRepositoryManager.obtainCacheService(CommonCache.class)
                                .commitApplyforInit(baseResponseObservable, new DynamicKey(map), new EvictDynamicKey(true))
                                .map(listBeanReply -> listBeanReply.getData());
                    }
                });
    }


    //提交申请售后
    @Override
    public Observable<BaseResponse> commitApplyfor(String app_key, String method, String user_id, String token, String order_id, String rec_id, String type, String content, String img_file, String send_num, String setout, String address, String tel, String username, String zip, String area, String ret_remark) {
        // Instead of a map, a RequsetApplyforBean holding all seventeen arguments serves as the
        // cache key. Its constructor takes them in the same order as the service call below, from
        // app_key through ret_remark.
        RequsetApplyforBean bean = new RequsetApplyforBean(app_key, method, user_id, token, order_id, rec_id,
                type, content, img_file, send_num, setout, address, tel, username, zip, area, ret_remark);
        // The service still receives every field as a separate argument, so the bean affects only
        // the cache key, not the request.
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class)
                .commitApplyfor(app_key, method, user_id, token, order_id, rec_id, type, content, img_file, send_num, setout, address, tel, username, zip, area, ret_remark))
                .flatMap(new Function<Observable<BaseResponse>, ObservableSource<BaseResponse>>() {
                    @Override
                    public ObservableSource<BaseResponse> apply(@NonNull Observable<BaseResponse> baseResponseObservable) throws Exception {
                        // DynamicKey wraps the bean here, so how that bean represents itself
                        // decides which cache slot the submission uses.
                        return mRepositoryManager.obtainCacheService(CommonCache.class)
                                .commonBaseResponse(baseResponseObservable, new DynamicKey(bean), new EvictDynamicKey(true))
                                .map(listBeanReply -> listBeanReply.getData());
                    }
                });
    }


    //提交订单
    @Override
    public Observable<BaseResponse<PayOrderBean>> commitOrder(String app_key,
                                                              String method,
                                                              String user_id,
                                                              String token,
                                                              String address_id,
                                                              String consignee,
                                                              String tel,
                                                              String secondTel,
                                                              String province,
                                                              String city,
                                                              String district,
                                                              String address,
                                                              String zipcode,
                                                              String pay_id,
                                                              String shipping_id,
                                                              String ids,
                                                              String rec_type) {
        // The bean constructor takes fifteen values, starting at user_id and ending at rec_type.
        // app_key and method are not among them.
        RequestCommitOrderBean commitBean = new RequestCommitOrderBean(user_id, token, address_id, consignee, tel, secondTel, province, city,
                district, address, zipcode, pay_id, shipping_id, ids, rec_type);
        // app_key and method are filled in through setters right after construction, before the
        // bean is used as the cache key inside apply, so both are part of the key object.
        commitBean.setApp_key(app_key);
        commitBean.setMethod(method);
        // The final service argument comes from commitBean.getPlatform(), because this method has
        // no platform parameter. Taking it from the bean means the request and the key object
        // carry the same value.
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class)
                .commitOrder(app_key, method, user_id, token, address_id, consignee, tel, secondTel, province, city, district,
                        address, zipcode, pay_id, shipping_id, ids, rec_type, commitBean.getPlatform()))
                .flatMap(new Function<Observable<BaseResponse<PayOrderBean>>, ObservableSource<BaseResponse<PayOrderBean>>>() {
                    @Override
                    public ObservableSource<BaseResponse<PayOrderBean>> apply(@NonNull Observable<BaseResponse<PayOrderBean>> baseResponseObservable) throws Exception {
                        // The commitOrder provider returns a PayOrderBean, which callers can pass
                        // into the payment step that follows an order submission.
                        return mRepositoryManager.obtainCacheService(CommonCache.class)
                                .commitOrder(baseResponseObservable, new DynamicKey(commitBean), new EvictDynamicKey(true))
                                .map(listBeanReply -> listBeanReply.getData());
                    }
                });
    }


    //支付微信
    @Override
    public Observable<BaseResponse<PayBean>> payWechat(String appkey, String method, String user_id, String token,
                                                       String order_sn, String pay_id) {
        // Declared as a raw Map but created with the diamond operator, so it behaves like the
        // other key maps in this class.
        Map map = new HashMap<>();
        map.put("app_key", appkey);
        map.put("method", method);
        map.put("user_id", user_id);
        map.put("token", token);
        map.put("order_sn", order_sn);
        // platform is the literal "2", written both here and in the service call below. Both must
        // change together so the cache key matches what was sent.
        map.put("platform", "2");
        map.put("pay_id", pay_id);
        // The service takes platform between order_sn and pay_id, so the literal sits in sixth
        // position among the seven arguments.
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class)
                .payWechat(appkey, method, user_id, token, order_sn, "2", pay_id))
                .flatMap(new Function<Observable<BaseResponse<PayBean>>, ObservableSource<BaseResponse<PayBean>>>() {
                    @Override
                    public ObservableSource<BaseResponse<PayBean>> apply(@NonNull Observable<BaseResponse<PayBean>> baseResponseObservable) throws Exception {
                        // The pay provider returns the PayBean the caller needs to start the
                        // payment, unwrapped like every other reply here.
                        return mRepositoryManager.obtainCacheService(CommonCache.class)
                                .pay(baseResponseObservable, new DynamicKey(map), new EvictDynamicKey(true))
                                .map(listBeanReply -> listBeanReply.getData());
                    }
                });
    }


    //客服
    @Override
    public Observable<BaseResponse> kefu(String appkey, String method, String user_id, String token,
                                         String group, String order_sn, String type, String id, String cycel_id) {
        // Takes nine arguments, and all of them go into the key, including group, type, id and
        // cycel_id.
        Map map = new HashMap();
        map.put("app_key", appkey);
        map.put("method", method);
        map.put("user_id", user_id);
        map.put("token", token);
        map.put("group", group);
        map.put("order_sn", order_sn);
        map.put("type", type);
        map.put("id", id);
        // cycel_id is the last entry and the last service argument, so the key and the call list
        // the same nine values.
        map.put("cycel_id", cycel_id);
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class)
                .kefu(appkey, method, user_id, token, group, order_sn, type, id, cycel_id))
                .flatMap(new Function<Observable<BaseResponse>, ObservableSource<BaseResponse>>() {
                    @Override
                    public ObservableSource<BaseResponse> apply(@NonNull Observable<BaseResponse> baseResponseObservable) throws Exception {
                        // The response is untyped and goes through commonBaseResponse. With
                        // eviction on, every call reaches the service again.
                        return mRepositoryManager.obtainCacheService(CommonCache.class)
                                .commonBaseResponse(baseResponseObservable, new DynamicKey(map), new EvictDynamicKey(true))
                                .map(listBeanReply -> listBeanReply.getData());
                    }
                });
    }




}
