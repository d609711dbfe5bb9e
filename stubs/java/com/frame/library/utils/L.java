// Stand-in for the unserved library class com.frame.library.utils.L, written from its callers.
package com.frame.library.utils;

import android.util.Log;

/**
 * Logging.
 */
public class L {

    private static final String TAG = "L";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
