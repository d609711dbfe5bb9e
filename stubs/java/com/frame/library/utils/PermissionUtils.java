// Stand-in for the unserved library class com.frame.library.utils.PermissionUtils, written from its callers.
package com.frame.library.utils;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions through Android's permission system. Results of the requests made here go
 * to the activity's onRequestPermissionsResult.
 */
public class PermissionUtils {

    /** the request code of permissionCheckAndOpen */
    public static final int PERMISSION_CODE_6 = 6;

    public interface PermissionRequestSuccessCallBack {
        void onHasPermission();
    }

    public interface PermissionCheckCallBack {
        void onHasPermission();

        void onUserHasAlreadyTurnedDown(String... permission);

        void onUserHasAlreadyTurnedDownAndDontAsk(String... permission);
    }

    /**
     * Calls back at once when every permission is granted; otherwise requests the missing ones.
     */
    public static void checkAndRequestMorePermissions(Activity activity, String[] permissions, int requestCode, PermissionRequestSuccessCallBack callBack) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED)
                missing.add(permission);
        }
        if (missing.isEmpty()) {
            callBack.onHasPermission();
        } else {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        }
    }

    /**
     * Granted: onHasPermission. Never asked: requests it with PERMISSION_CODE_6. Refused before:
     * onUserHasAlreadyTurnedDown, or onUserHasAlreadyTurnedDownAndDontAsk once the user chose not
     * to be asked again.
     */
    public static void permissionCheckAndOpen(Activity activity, String permission, PermissionCheckCallBack callBack) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            callBack.onHasPermission();
            return;
        }
        SharedPreferences asked = activity.getSharedPreferences("frame_permissions", Activity.MODE_PRIVATE);
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            callBack.onUserHasAlreadyTurnedDown(permission);
        } else if (asked.getBoolean(permission, false)) {
            callBack.onUserHasAlreadyTurnedDownAndDontAsk(permission);
        } else {
            asked.edit().putBoolean(permission, true).apply();
            ActivityCompat.requestPermissions(activity, new String[]{permission}, PERMISSION_CODE_6);
        }
    }
}
