/*
 * Shared constants: the base domain, result codes for success and an overdue token, and the banner
 * endpoint path.
 */
package com.veltanix.youde.app.mvp.api;

public interface Api {
    String APP_DOMAIN ="https://api.example/";
    public static final int RequestSuccess = 0;
    public static final int TokenOverdue = 2;

    String CONFIGS_GETBANNERLIST = "api.php";// 广告

}
