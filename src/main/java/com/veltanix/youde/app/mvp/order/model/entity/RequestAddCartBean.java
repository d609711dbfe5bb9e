/*
 * Builds an add-to-cart request from seventeen String values passed once to the constructor, on
 * top of whatever CommonRequestBean carries. It has no getters or setters, so the private fields
 * can be read only through reflection, and no method changes them after construction.
 */
package com.veltanix.youde.app.mvp.order.model.entity;

import com.veltanix.youde.app.mvp.common.entity.CommonRequestBean;

public class RequestAddCartBean extends CommonRequestBean {
    private String user_id;
    private String token;
    private String warehouse_id;
    private String goods_id;
    private String number;
    private String spec;
    private String area_id;
    private String area_city;
    private String cart_type;
    private String auctiondown_id;
    private String cycel_id;
    private String format;
    private String sec_goods_id;
    private String package_id;
    private String presale_id;
    private String t_id;
    private String team_id;

    /**
     * All seventeen parameters are Strings, so the compiler cannot catch arguments passed in the
     * wrong order; callers must follow this exact sequence, and null is stored as given, even for
     * number.
     */
    public RequestAddCartBean(String user_id, String token, String warehouse_id, String goods_id, String number, String spec, String area_id, String area_city, String cart_type, String auctiondown_id, String cycel_id, String format, String sec_goods_id, String package_id, String presale_id, String t_id, String team_id) {
        this.user_id = user_id;
        this.token = token;
        this.warehouse_id = warehouse_id;
        this.goods_id = goods_id;
        this.number = number;
        this.spec = spec;
        this.area_id = area_id;
        this.area_city = area_city;
        this.cart_type = cart_type;
        this.auctiondown_id = auctiondown_id;
        this.cycel_id = cycel_id;
        this.format = format;
        this.sec_goods_id = sec_goods_id;
        this.package_id = package_id;
        this.presale_id = presale_id;
        this.t_id = t_id;
        this.team_id = team_id;
    }
}
