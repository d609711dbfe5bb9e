// Stands in for RxCache's EvictProvider (io.rx_cache2.EvictProvider): when true, drops all entries of the provider before loading.
package io.rx_cache2;

public class EvictProvider {
    private final boolean evict;

    public EvictProvider(boolean evict) {
        this.evict = evict;
    }

    public boolean evict() {
        return evict;
    }
}
