// Stands in for RxCache's Source (io.rx_cache2.Source): where the data of a Reply came from.
package io.rx_cache2;

public enum Source {
    MEMORY, CLOUD
}
