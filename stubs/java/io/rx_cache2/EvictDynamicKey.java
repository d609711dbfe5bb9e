// Stands in for RxCache's EvictDynamicKey (io.rx_cache2.EvictDynamicKey): when true, drops only the entry of the call's dynamic key.
package io.rx_cache2;

public class EvictDynamicKey extends EvictProvider {

    public EvictDynamicKey(boolean evict) {
        super(evict);
    }
}
