// Stand-in for the unserved library class com.frame.library.utils.VerifyUtils, written from its callers.
package com.frame.library.utils;

public class VerifyUtils {

    /** a mainland mobile number: 11 digits starting with 1 */
    public static boolean isPhone(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }
}
