// Stand-in for the unserved library class com.frame.library.utils.SDCardUtils, written from its callers.
package com.frame.library.utils;

import android.content.Context;

import java.io.File;

public class SDCardUtils {

    /**
     * The directory for the camera / head image, on the app's external storage; created, and
     * ending with a separator so callers may append a file name.
     */
    public static String getHeadPath(Context context) {
        return context.getExternalFilesDir("head").getAbsolutePath() + File.separator;
    }
}
