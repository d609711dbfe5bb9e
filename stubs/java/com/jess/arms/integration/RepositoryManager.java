// Stands in for the MVPArms framework's repository manager: Retrofit (OkHttp, Gson, RxJava2) services and the response cache.
package com.jess.arms.integration;

import com.google.gson.Gson;

import io.rx_cache2.internal.RxCache;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RepositoryManager implements IRepositoryManager {
    private final Retrofit mRetrofit;
    private final RxCache mRxCache = new RxCache();
    private final Map<Class<?>, Object> mRetrofitServices = new HashMap<>();
    private final Map<Class<?>, Object> mCacheServices = new HashMap<>();

    public RepositoryManager(String baseUrl, Gson gson) {
        // Built with a bare OkHttpClient, so requests get OkHttp's defaults and no interceptors;
        // MVPArms instead injects the Retrofit set up by the app's global configuration.
        mRetrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(new OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized <T> T obtainRetrofitService(Class<T> service) {
        Object s = mRetrofitServices.get(service);
        if (s == null) {
            s = mRetrofit.create(service);
            mRetrofitServices.put(service, s);
        }
        return (T) s;
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized <T> T obtainCacheService(Class<T> cache) {
        Object s = mCacheServices.get(cache);
        if (s == null) {
            s = mRxCache.using(cache);
            mCacheServices.put(cache, s);
        }
        return (T) s;
    }
}
