// Stands in for RxCache's builder of provider proxies (io.rx_cache2.internal.RxCache); keeps the entries in memory.
package io.rx_cache2.internal;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.LifeCache;
import io.rx_cache2.Reply;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

public final class RxCache {

    /**
     * Entries per provider method, by dynamic key (its toString()).
     */
    private final Map<Method, Map<String, Entry>> mEntries = new HashMap<>();

    /**
     * A proxy of the providers interface. Every method has the shape
     * {@code Observable<Reply<T>> name(Observable<T> loader, DynamicKey key, EvictProvider evict)}.
     */
    @SuppressWarnings("unchecked")
    public <T> T using(Class<T> providers) {
        // Arguments are taken by position here, so each provider method needs exactly these three
        // in this order; RxCache itself finds the loader, key and evict arguments by type and lets
        // the key and evict ones be left out.
        return (T) Proxy.newProxyInstance(providers.getClassLoader(), new Class<?>[]{providers},
                (proxy, method, args) -> provide(method, (Observable<Object>) args[0], (DynamicKey) args[1], (EvictProvider) args[2]));
    }

    private Observable<Reply<Object>> provide(Method method, Observable<Object> loader, DynamicKey dynamicKey, EvictProvider evictProvider) {
        String key = String.valueOf(dynamicKey.getDynamicKey());
        LifeCache lifeCache = method.getAnnotation(LifeCache.class);
        return Observable.defer(() -> {
            synchronized (mEntries) {
                Map<String, Entry> entries = mEntries.get(method);
                if (entries == null) {
                    entries = new HashMap<>();
                    mEntries.put(method, entries);
                }
                if (evictProvider.evict()) {
                    if (evictProvider instanceof EvictDynamicKey) {
                        entries.remove(key);
                    } else {
                        entries.clear();
                    }
                }
                Entry entry = entries.get(key);
                if (entry != null && entry.expiry > System.currentTimeMillis()) {
                    return Observable.just(new Reply<>(entry.data));
                }
            }
            return loader.map(data -> {
                synchronized (mEntries) {
                    long expiry = lifeCache == null ? Long.MAX_VALUE
                            : System.currentTimeMillis() + lifeCache.timeUnit().toMillis(lifeCache.duration());
                    mEntries.get(method).put(key, new Entry(data, expiry));
                }
                return new Reply<>(data);
            });
        });
    }

    private static final class Entry {
        final Object data;
        final long expiry;

        Entry(Object data, long expiry) {
            this.data = data;
            this.expiry = expiry;
        }
    }
}
