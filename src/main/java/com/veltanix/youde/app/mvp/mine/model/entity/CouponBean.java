/*
 * Holds one coupon as read from a server reply, with money and times kept as strings, plus a local
 * select flag. Implementing Serializable lets an instance be put into a Bundle or Intent extra
 * with all its fields.
 */
package com.veltanix.youde.app.mvp.mine.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A coupon, of the market or of the user.
 */
public class CouponBean implements Serializable {

    private String id;
    private String cou_id;
    private String cou_name;
    /**
     * cou_money and cou_man are strings, so any sum or comparison needs parsing first; a null or
     * non-numeric value fails at that point, not here.
     */
    private String cou_money;
    private String cou_man;//满 X 可用
    /**
     * Start and end times stay in whatever text form the server sends; nothing in this class
     * parses or checks them.
     */
    private String cou_start_time;
    private String cou_end_time;
    private String is_mutex;//1 互斥券, 3 全场券
    /**
     * Left unset, these two ints hold Java's default 0, which matches neither of the flagged
     * values of 1.
     */
    private int cou_is_receive;//1 已领取
    private int enable_ling;//1 可领取
    private List<String> couponType;//范围
    /**
     * select starts false and holds selection state for the list rather than coupon data; being a
     * plain field, it is serialized along with the rest.
     */
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCou_id() {
        return cou_id;
    }

    public void setCou_id(String cou_id) {
        this.cou_id = cou_id;
    }

    public String getCou_name() {
        return cou_name;
    }

    public void setCou_name(String cou_name) {
        this.cou_name = cou_name;
    }

    public String getCou_money() {
        return cou_money;
    }

    public void setCou_money(String cou_money) {
        this.cou_money = cou_money;
    }

    public String getCou_man() {
        return cou_man;
    }

    public void setCou_man(String cou_man) {
        this.cou_man = cou_man;
    }

    public String getCou_start_time() {
        return cou_start_time;
    }

    public void setCou_start_time(String cou_start_time) {
        this.cou_start_time = cou_start_time;
    }

    public String getCou_end_time() {
        return cou_end_time;
    }

    public void setCou_end_time(String cou_end_time) {
        this.cou_end_time = cou_end_time;
    }

    public String getIs_mutex() {
        return is_mutex;
    }

    public void setIs_mutex(String is_mutex) {
        this.is_mutex = is_mutex;
    }

    public int getCou_is_receive() {
        return cou_is_receive;
    }

    public void setCou_is_receive(int cou_is_receive) {
        this.cou_is_receive = cou_is_receive;
    }

    public int getEnable_ling() {
        return enable_ling;
    }

    public void setEnable_ling(int enable_ling) {
        this.enable_ling = enable_ling;
    }

    public List<String> getCouponType() {
        return couponType;
    }

    public void setCouponType(List<String> couponType) {
        this.couponType = couponType;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
