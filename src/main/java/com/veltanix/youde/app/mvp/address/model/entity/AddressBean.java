/*
 * Serializable holder of one address as get/set pairs. It keeps the province, city and district
 * ids next to their display names, plus a combined region text and two int flags and one boolean
 * flag.
 */
package com.veltanix.youde.app.mvp.address.model.entity;

import java.io.Serializable;

/**
 * A delivery address of the user.
 */
public class AddressBean implements Serializable {

    /**
     * Kept as a String, like the three region ids below.
     */
    private String address_id;
    private String consignee;
    private String mobile;
    private String address;
    private String province;//地区 id
    private String city;
    private String district;
    /**
     * Display names that go with the ids in province, city and district.
     */
    private String province_name;
    private String city_name;
    private String district_name;
    private String region;//省市区
    private int is_defalut;//1 默认地址
    /**
     * An int flag whose values are not given meaning anywhere in this class.
     */
    private int ischeck;
    /**
     * This flag is not transient, so it is written out along with the address when the bean is
     * serialized.
     */
    private boolean select;

    /**
     * String getters return null for any field that was never set.
     */
    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public void setDistrict_name(String district_name) {
        this.district_name = district_name;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    /**
     * Reads 0 when never set, because an int field starts at 0.
     */
    public int getIs_defalut() {
        return is_defalut;
    }

    public void setIs_defalut(int is_defalut) {
        this.is_defalut = is_defalut;
    }

    public int getIscheck() {
        return ischeck;
    }

    public void setIscheck(int ischeck) {
        this.ischeck = ischeck;
    }

    /**
     * false until setSelect(true) is called.
     */
    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
