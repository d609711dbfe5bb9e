/*
 * Holds the values of an after-sale application as Strings: app key and method, user and token,
 * the record id, service type, return cause and number, refund price and integral, a charge-off
 * status, contact name, mobile and address, remarks, a description and an attribute list. Unlike
 * the two request classes above, it does not extend CommonRequestBean and carries app_key and
 * method itself. It offers an empty constructor, a full constructor, and a getter and a setter for
 * each field, with no validation anywhere.
 */
package com.veltanix.youde.app.mvp.order.model.entity;

public class RequsetApplyforBean {
    /**
     * app_key and method are ordinary fields set by the caller, not inherited; nothing gives them
     * defaults, so a request built with the empty constructor has both null.
     */
    private String app_key;
    private String method;
    private String user_id;
    private String token;
    private String rec_id;
    private String service_type;
    private String return_cause;
    /**
     * The return count and the refund amounts below are Strings, so their numeric form and range
     * are left to whoever sets and reads them.
     */
    private String return_number;
    private String refound_price;
    private String refound_integral;
    private String chargeoff_status;
    private String name;
    /**
     * name, mobile and address are contact details held in plain String fields and returned
     * unchanged by their getters.
     */
    private String mobile;
    private String address;
    private String return_remark;
    private String return_des;
    /**
     * attr_list is a single String, not a list; whatever encoding the caller uses is stored as is.
     */
    private String attr_list;

    /**
     * Leaves all seventeen fields null; each must be set through its setter.
     */
    public RequsetApplyforBean() {
    }

    /**
     * All seventeen parameters are Strings taken in a fixed order the compiler cannot verify; for
     * example, passing refound_integral where refound_price belongs compiles and stores the two
     * values swapped. Every value, null included, is stored unchanged.
     */
    public RequsetApplyforBean(String app_key, String method, String user_id, String token, String rec_id, String service_type, String return_cause, String return_number, String refound_price, String refound_integral, String chargeoff_status, String name, String mobile, String address, String return_remark, String return_des, String attr_list) {
        this.app_key = app_key;
        this.method = method;
        this.user_id = user_id;
        this.token = token;
        this.rec_id = rec_id;
        this.service_type = service_type;
        this.return_cause = return_cause;
        this.return_number = return_number;
        this.refound_price = refound_price;
        this.refound_integral = refound_integral;
        this.chargeoff_status = chargeoff_status;
        this.name = name;
        this.mobile = mobile;
        this.address = address;
        this.return_remark = return_remark;
        this.return_des = return_des;
        this.attr_list = attr_list;
    }

    public String getApp_key() {
        return app_key;
    }

    public String getMethod() {
        return method;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getToken() {
        return token;
    }

    public String getRec_id() {
        return rec_id;
    }

    public String getService_type() {
        return service_type;
    }

    public String getReturn_cause() {
        return return_cause;
    }

    public String getReturn_number() {
        return return_number;
    }

    public String getRefound_price() {
        return refound_price;
    }

    public String getRefound_integral() {
        return refound_integral;
    }

    public String getChargeoff_status() {
        return chargeoff_status;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }

    public String getReturn_remark() {
        return return_remark;
    }

    public String getReturn_des() {
        return return_des;
    }

    public String getAttr_list() {
        return attr_list;
    }

    /**
     * Each setter replaces its field outright, with no check, so a later call overwrites an
     * earlier one and null clears the field.
     */
    public void setApp_key(String app_key) {
        this.app_key = app_key;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setRec_id(String rec_id) {
        this.rec_id = rec_id;
    }

    public void setService_type(String service_type) {
        this.service_type = service_type;
    }

    public void setReturn_cause(String return_cause) {
        this.return_cause = return_cause;
    }

    public void setReturn_number(String return_number) {
        this.return_number = return_number;
    }

    public void setRefound_price(String refound_price) {
        this.refound_price = refound_price;
    }

    public void setRefound_integral(String refound_integral) {
        this.refound_integral = refound_integral;
    }

    public void setChargeoff_status(String chargeoff_status) {
        this.chargeoff_status = chargeoff_status;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setReturn_remark(String return_remark) {
        this.return_remark = return_remark;
    }

    public void setReturn_des(String return_des) {
        this.return_des = return_des;
    }

    public void setAttr_list(String attr_list) {
        this.attr_list = attr_list;
    }
}
