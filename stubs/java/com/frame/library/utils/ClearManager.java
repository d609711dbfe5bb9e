// Stand-in for the unserved library class com.frame.library.utils.ClearManager, written from its callers.
package com.frame.library.utils;

import android.content.Context;

public class ClearManager {

    /**
     * Wipes everything SPUtils stored (user_id, token, search history...).
     */
    public static void cleanSharedPreference(Context context) {
        SPUtils.prefs(context).edit().clear().apply();
    }
}
