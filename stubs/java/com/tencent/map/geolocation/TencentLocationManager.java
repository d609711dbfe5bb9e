// Plain stand-in (a device) for com.tencent.map.geolocation.TencentLocationManager of the Tencent
// location SDK. The device's position is the one named by the system properties location.city,
// location.latitude and location.longitude. With no location.city set there is no fix, and the
// listener gets a non-zero error code so the app's own fallback runs.
package com.tencent.map.geolocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public class TencentLocationManager {

    private static final TencentLocationManager instance = new TencentLocationManager();

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static TencentLocationManager getInstance(Context context) {
        return instance;
    }

    /** Delivers one fix (or error) to the listener on the main thread, unless it is removed first. */
    public void requestLocationUpdates(TencentLocationRequest request, final TencentLocationListener listener) {
        handler.postAtTime(new Runnable() {
            @Override
            public void run() {
                String city = System.getProperty("location.city");
                if (city == null) {
                    listener.onLocationChanged(null, 1, "no location");
                } else {
                    listener.onLocationChanged(new TencentLocation(city,
                            Double.parseDouble(System.getProperty("location.latitude", "0")),
                            Double.parseDouble(System.getProperty("location.longitude", "0"))),
                            TencentLocation.ERROR_OK, "OK");
                }
            }
        }, listener, SystemClock.uptimeMillis());
    }

    public void removeUpdates(TencentLocationListener listener) {
        handler.removeCallbacksAndMessages(listener);
    }
}
