/*
 * Implements the login contract's five server calls by pairing each Retrofit request with an
 * RxCache provider. Every method builds a key from its arguments, wraps the Retrofit Observable in
 * Observable.just, and in flatMap hands it to the matching CommonCache method with
 * EvictDynamicKey(true), so the entry for that key is dropped and the network result replaces it.
 * The map step then strips the Reply wrapper. The returned Observable is cold, so no request goes
 * out until a caller subscribes.
 */
package com.veltanix.youde.app.mvp.login.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.veltanix.youde.app.mvp.api.BaseResponse;
import com.veltanix.youde.app.mvp.api.cache.CommonCache;
import com.veltanix.youde.app.mvp.api.service.MainService;
import com.veltanix.youde.app.mvp.login.contract.LoginContact;
import com.veltanix.youde.app.mvp.login.model.requset.BindRequestBean;
import com.veltanix.youde.app.mvp.mine.model.entity.UserBean;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;
import io.rx_cache2.Reply;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * With ActivityScope, one instance is shared by all injections within one login component.
 */
@ActivityScope
public class LoginModel extends BaseModel
        implements LoginContact.Model {

    /**
     * The repository manager gives access to both the Retrofit services and the cache services
     * used below.
     */
    @Inject
    public LoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Emits the server's login response with the UserBean inside. Nothing in this method reads or
     * checks its contents.
     */
    @Override
    public Observable<BaseResponse<UserBean>> login(String app_key, String method, String user_name, String user_pwd) {

        // This map is the cache key, so calls with identical parameters share one cache entry. The
        // password stays out of it, as the key is written with the cached reply.
        Map<String, String> request = new HashMap<>();
        request.put("app_key", app_key);
        request.put("method", method);
        request.put("user_name", user_name);

        // The service method runs now, at call time, but with Retrofit's RxJava adapter it only
        // builds the request. The HTTP call is made when the cache provider subscribes to it.
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class).
                login(app_key, method, user_name, user_pwd))
                .flatMap(new Function<Observable<BaseResponse<UserBean>>, ObservableSource<BaseResponse<UserBean>>>() {
                    @Override
                    public ObservableSource<BaseResponse<UserBean>> apply(Observable<BaseResponse<UserBean>> observable) throws Exception {
                        // EvictDynamicKey(true) clears the stored reply for this key first, so the
                        // provider fetches from the network instead of returning an earlier login
                        // result.
                        return mRepositoryManager.obtainCacheService(CommonCache.class).login(observable, new DynamicKey(request), new EvictDynamicKey(true))
                                .map(new Function<Reply<BaseResponse<UserBean>>, BaseResponse<UserBean>>() {
                                    @Override
                                    public BaseResponse<UserBean> apply(Reply<BaseResponse<UserBean>> baseResponseReply) throws Exception {
                                        // getData drops the Reply's source information and leaves
                                        // only the server's response.
                                        return baseResponseReply.getData();
                                    }
                                });
                    }
                });
    }

    /**
     * 忘记密码
     */
    @Override
    public Observable<BaseResponse> findPwd(final String app_key, final String method, final String mobile, final String code, final String user_pwd) {
        // The key includes the code, so each distinct attempt gets its own entry; the new password
        // stays out of it.
        final Map<String,String> request=new HashMap<>();
        request.put("app_key",app_key);
        request.put("method",method);
        request.put("mobile",mobile);
        request.put("code",code);
        // Same pipeline as login, with the password-reset request as the loader.
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class).
                findPwd(app_key, method, mobile, code, user_pwd))
                .flatMap(new Function<Observable<BaseResponse>, ObservableSource<BaseResponse>>() {
                    @Override
                    public ObservableSource<BaseResponse> apply(Observable<BaseResponse> observable) throws Exception {
                        // Eviction keeps a retry with the same mobile and code from being answered
                        // by the stored reply of the earlier attempt.
                        return mRepositoryManager.obtainCacheService(CommonCache.class)
                                .findPwd(observable, new DynamicKey(request), new EvictDynamicKey(true))
                                .map(new Function<Reply<BaseResponse>, BaseResponse>() {
                                    @Override
                                    public BaseResponse apply(Reply<BaseResponse> baseResponseReply) throws Exception {
                                        return baseResponseReply.getData();
                                    }
                                });
                    }
                });
    }

    /**
     * Requests a verification code for the given event and mobile. The response is typed with
     * UserBean, as in login.
     */
    @Override
    public Observable<BaseResponse<UserBean>> sendCaptcha(String app_key, String method, String event, String mobile) {
        // Every argument goes into the key, so a resend with the same four values reuses one
        // entry, which eviction refreshes on each call.
        final Map<String, String> request = new HashMap<>();
        request.put("app_key", app_key);
        request.put("method", method);
        request.put("event", event);
        request.put("mobile", mobile);
        // The send-code request is built now and is sent only when the cache provider subscribes.
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class).
                sendCaptcha(app_key, method, event, mobile))
                .flatMap(new Function<Observable<BaseResponse<UserBean>>, ObservableSource<BaseResponse<UserBean>>>() {
                    @Override
                    public ObservableSource<BaseResponse<UserBean>> apply(Observable<BaseResponse<UserBean>> observable) throws Exception {
                        return mRepositoryManager.obtainCacheService(CommonCache.class)
                                .sendCaptcha(observable, new DynamicKey(request), new EvictDynamicKey(true))
                                .map(new Function<Reply<BaseResponse<UserBean>>, BaseResponse<UserBean>>() {
                                    @Override
                                    public BaseResponse<UserBean> apply(Reply<BaseResponse<UserBean>> baseResponseReply) throws Exception {
                                        return baseResponseReply.getData();
                                    }
                                });
                    }
                });
    }

    @Override
    public Observable<BaseResponse> bindMobile(String app_key, String method, String user_id, String token, String mobile, String code) {
        // Unlike the other methods, this one keys the cache with a BindRequestBean filled from all
        // six arguments instead of a map.
        final BindRequestBean bean = new BindRequestBean();
        bean.setApp_key(app_key);
        bean.setMethod(method);
        bean.setUser_id(user_id);
        bean.setToken(token);
        bean.setMobile(mobile);
        bean.setCode(code);
        // The Retrofit call takes the raw arguments, and the bean serves only as the cache key.
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class).
                bindMobile(app_key, method, user_id, token, mobile, code))
                .flatMap(new Function<Observable<BaseResponse>, ObservableSource<BaseResponse>>() {
                    @Override
                    public ObservableSource<BaseResponse> apply(Observable<BaseResponse> observable) throws Exception {
                        // The bean becomes the DynamicKey. As with the maps, eviction means the
                        // network reply is fetched on every call.
                        return mRepositoryManager.obtainCacheService(CommonCache.class)
                                .bindMobile(observable, new DynamicKey(bean), new EvictDynamicKey(true))
                                .map(new Function<Reply<BaseResponse>, BaseResponse>() {
                                    @Override
                                    public BaseResponse apply(Reply<BaseResponse> baseResponseReply) throws Exception {
                                        return baseResponseReply.getData();
                                    }
                                });
                    }
                });
    }

    /**
     * Changes the password for the account identified by user_id and token and returns the bare
     * response.
     */
    @Override
    public Observable<BaseResponse> modifyPwd(final String app_key, final String method, final String user_id, final String token, final String user_pwd) {
        // Key map for modifyPwd; it carries user_id and token, so entries stay separate per user.
        // The new password stays out of it.
        final Map<String,String> request=new HashMap<>();
        request.put("app_key",app_key);
        request.put("method",method);
        request.put("user_id",user_id);
        request.put("token",token);
        // Same wrap, cache and unwrap steps as findPwd, with the password-change request as the
        // loader.
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class).
                modifyPwd(app_key, method, user_id, token, user_pwd))
                .flatMap(new Function<Observable<BaseResponse>, ObservableSource<BaseResponse>>() {
                    @Override
                    public ObservableSource<BaseResponse> apply(Observable<BaseResponse> observable) throws Exception {
                        // Eviction on every call keeps a repeated change from being answered by a
                        // stored earlier reply.
                        return mRepositoryManager.obtainCacheService(CommonCache.class)
                                .modifyPwd(observable, new DynamicKey(request), new EvictDynamicKey(true))
                                .map(new Function<Reply<BaseResponse>, BaseResponse>() {
                                    @Override
                                    public BaseResponse apply(Reply<BaseResponse> baseResponseReply) throws Exception {
                                        return baseResponseReply.getData();
                                    }
                                });
                    }
                });
    }
}
