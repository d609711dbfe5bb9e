// Plain stand-in (a device) for com.tencent.map.geolocation.TencentLocation of the Tencent location
// SDK: a fix made of the values that TencentLocationManager reads from system properties.
package com.tencent.map.geolocation;

public class TencentLocation {

    public static final int ERROR_OK = 0;

    private final String city;
    private final double latitude;
    private final double longitude;

    TencentLocation(String city, double latitude, double longitude) {
        this.city = city;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getCity() {
        return city;
    }

    public String getProvider() {
        return "network";
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getAccuracy() {
        return 0;
    }

    public float getBearing() {
        return 0;
    }
}
