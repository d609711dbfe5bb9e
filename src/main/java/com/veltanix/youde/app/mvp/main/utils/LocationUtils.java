package com.veltanix.youde.app.mvp.main.utils;

import android.app.Activity;

import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

/**
 * 定位: starts location updates for one listener at a time and stops them again. Callers call
 * removeUpdate from their first callback, so one fix is all they get.
 */
public class LocationUtils {

    private static TencentLocationManager locationManager;
    private static TencentLocationListener locationListener;

    public static void initLocation(Activity activity, TencentLocationListener listener) {
        locationManager = TencentLocationManager.getInstance(activity.getApplicationContext());
        locationListener = listener;
        locationManager.requestLocationUpdates(TencentLocationRequest.create(), listener);
    }

    public static void removeUpdate() {
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
        locationListener = null;
    }
}
