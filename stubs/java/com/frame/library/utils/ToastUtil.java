// Stand-in for the unserved library class com.frame.library.utils.ToastUtil, written from its callers.
package com.frame.library.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
