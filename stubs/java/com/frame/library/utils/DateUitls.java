// Stand-in for the unserved library class com.frame.library.utils.DateUitls, written from its callers.
package com.frame.library.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUitls {

    /** now, in the given pattern */
    public static String getCurrentTime(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    /** a PHP timestamp (seconds since 1970, as text) in the given pattern */
    public static String getPhpDate(String seconds, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(Long.parseLong(seconds.trim()) * 1000));
    }
}
