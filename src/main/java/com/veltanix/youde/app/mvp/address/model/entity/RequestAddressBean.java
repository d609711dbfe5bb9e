/*
 * A bean with setters only and no getters. Its values are read only through CommonRequestBean's
 * reflective toString, which lists these nine fields and then app_key and method.
 */
package com.veltanix.youde.app.mvp.address.model.entity;

import com.veltanix.youde.app.mvp.common.entity.CommonRequestBean;

/**
 * Cache key of the address edit request.
 */
public class RequestAddressBean extends CommonRequestBean {

    /**
     * user_id and token are part of the key text. So the same address sent for another user, or
     * with a new token, gives a different key.
     */
    private String user_id;
    private String token;
    private String address_id;
    private String consignee;
    private String province;
    private String city;
    private String district;
    private String mobile;
    /**
     * Any field left unset appears as "null" in the key text.
     */
    private String address;

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
