// Stands in for the MVPArms framework's repository manager contract (com.jess.arms.integration.IRepositoryManager).
package com.jess.arms.integration;

public interface IRepositoryManager {

    /**
     * The Retrofit service of the given interface, built once per interface.
     */
    <T> T obtainRetrofitService(Class<T> service);

    /**
     * The response cache (io.rx_cache2) proxy of the given provider interface, built once per interface.
     */
    <T> T obtainCacheService(Class<T> cache);
}
