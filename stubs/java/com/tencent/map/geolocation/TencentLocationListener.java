// Plain stand-in (a device) for com.tencent.map.geolocation.TencentLocationListener of the Tencent
// location SDK: receives the fix, or a non-zero error code, from TencentLocationManager.
package com.tencent.map.geolocation;

public interface TencentLocationListener {

    void onLocationChanged(TencentLocation location, int error, String reason);

    void onStatusUpdate(String name, int status, String desc);
}
