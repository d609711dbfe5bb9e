// Stand-in for the unserved library class com.frame.library.commonadapter.QuickInterface, written from its callers.
package com.frame.library.commonadapter;

/**
 * A list item that names its view type for {@link QuickTypeAdapter}.
 */
public interface QuickInterface {
    int getType();
}
