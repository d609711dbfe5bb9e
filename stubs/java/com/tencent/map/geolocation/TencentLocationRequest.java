// Plain stand-in (a device) for com.tencent.map.geolocation.TencentLocationRequest of the Tencent
// location SDK: the request handed to TencentLocationManager; it carries no options.
package com.tencent.map.geolocation;

public class TencentLocationRequest {

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }
}
