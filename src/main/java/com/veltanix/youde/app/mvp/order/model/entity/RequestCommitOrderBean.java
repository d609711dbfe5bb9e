/*
 * Collects the values for committing an order: user, token, address, warehouse, cart record,
 * shipping, payment, team, coupon, presale and cycle fields, plus a platform code, on top of
 * CommonRequestBean. It implements Serializable and exposes a getter and a setter for each field.
 * The full constructor fixes platform to "2", while the empty constructor leaves every field null,
 * so an instance built that way has no platform unless setPlatform is called.
 */
package com.veltanix.youde.app.mvp.order.model.entity;

import com.veltanix.youde.app.mvp.common.entity.CommonRequestBean;

import java.io.Serializable;

public class RequestCommitOrderBean extends CommonRequestBean implements Serializable{

    private String user_id;
    private String token;
    private String rec_type;
    private String address_id;
    private String warehouse_id;
    private String rec_id;
    private String shipping_id;
    private String pay_id;
    private String t_id;
    private String team_id;
    /**
     * postscript is free text from the caller, stored without trimming or any length check.
     */
    private String postscript;
    private String cou_id;
    private String presale_id;
    private String gooods_cycel_id;
    private String goods_cycel_format;
    /**
     * platform is the only field with no constructor parameter.
     */
    private String platform;

    /**
     * Leaves every field here null, platform included; fill them through the setters before use.
     */
    public RequestCommitOrderBean() {
    }

    /**
     * Takes fifteen Strings in a fixed order the compiler cannot check, since any String fits any
     * slot; for example, swapping address_id and warehouse_id compiles and silently stores each
     * value in the other field. Nulls are stored as given.
     */
    public RequestCommitOrderBean(String user_id, String token, String rec_type, String address_id, String warehouse_id, String rec_id, String shipping_id, String pay_id, String t_id, String team_id, String postscript, String cou_id, String presale_id, String gooods_cycel_id, String goods_cycel_format) {
        this.user_id = user_id;
        this.token = token;
        this.rec_type = rec_type;
        this.address_id = address_id;
        this.warehouse_id = warehouse_id;
        this.rec_id = rec_id;
        this.shipping_id = shipping_id;
        this.pay_id = pay_id;
        this.t_id = t_id;
        this.team_id = team_id;
        this.postscript = postscript;
        this.cou_id = cou_id;
        this.presale_id = presale_id;
        this.gooods_cycel_id = gooods_cycel_id;
        this.goods_cycel_format = goods_cycel_format;
        // Every instance made by this constructor gets "2", which setPlatform can replace
        // afterwards.
        platform = "2";
    }

    public String getUser_id() {
        return user_id;
    }

    public String getToken() {
        return token;
    }

    public String getRec_type() {
        return rec_type;
    }

    public String getAddress_id() {
        return address_id;
    }

    public String getWarehouse_id() {
        return warehouse_id;
    }

    public String getRec_id() {
        return rec_id;
    }

    public String getShipping_id() {
        return shipping_id;
    }

    public String getPay_id() {
        return pay_id;
    }

    public String getT_id() {
        return t_id;
    }

    public String getTeam_id() {
        return team_id;
    }

    public String getPostscript() {
        return postscript;
    }

    public String getCou_id() {
        return cou_id;
    }

    public String getPresale_id() {
        return presale_id;
    }

    public String getGooods_cycel_id() {
        return gooods_cycel_id;
    }

    public String getGoods_cycel_format() {
        return goods_cycel_format;
    }

    /**
     * Setters overwrite without checks, so the last call wins, and passing null clears a field.
     */
    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setRec_type(String rec_type) {
        this.rec_type = rec_type;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public void setWarehouse_id(String warehouse_id) {
        this.warehouse_id = warehouse_id;
    }

    public void setRec_id(String rec_id) {
        this.rec_id = rec_id;
    }

    public void setShipping_id(String shipping_id) {
        this.shipping_id = shipping_id;
    }

    public void setPay_id(String pay_id) {
        this.pay_id = pay_id;
    }

    public void setT_id(String t_id) {
        this.t_id = t_id;
    }

    public void setTeam_id(String team_id) {
        this.team_id = team_id;
    }

    public void setPostscript(String postscript) {
        this.postscript = postscript;
    }

    public void setCou_id(String cou_id) {
        this.cou_id = cou_id;
    }

    public void setPresale_id(String presale_id) {
        this.presale_id = presale_id;
    }

    public void setGooods_cycel_id(String gooods_cycel_id) {
        this.gooods_cycel_id = gooods_cycel_id;
    }

    public void setGoods_cycel_format(String goods_cycel_format) {
        this.goods_cycel_format = goods_cycel_format;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }
}
