/*
 * Describes one flash-sale goods entry on top of the inherited goods fields. It is the element
 * type inside the ListBean that ActionPresenter.getTimeSeckillingInfo passes to its view, and it
 * adds sec_-prefixed fields, an act_time and a begin/end pair.
 */
package com.veltanix.youde.app.mvp.activities.model.entity;

import com.veltanix.youde.app.mvp.goods.model.entity.GoodsBean;

/**
 * 秒杀实体类
 */
public class SeckillingBean extends GoodsBean {
    /**
     * sec_id is held apart from the id field below, and each has its own accessors.
     * getTimeSeckillingInfo also takes a secId as a request argument.
     */
    private String sec_id;
    /**
     * sec_price, like the other sec_ fields, is kept as text, so it must be parsed before any
     * arithmetic.
     */
    private String sec_price;
    private String sec_num;
    /**
     * begin_time and end_time are longs while act_time is a String, so they cannot be compared
     * without converting one side.
     */
    private long begin_time;
    private long end_time;
    private String sec_limit;
    private String sec_integral;
    private String act_time;
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSec_price() {
        return sec_price;
    }

    public void setSec_price(String sec_price) {
        this.sec_price = sec_price;
    }

    public String getSec_num() {
        return sec_num;
    }

    public void setSec_num(String sec_num) {
        this.sec_num = sec_num;
    }

    public String getSec_limit() {
        return sec_limit;
    }

    public void setSec_limit(String sec_limit) {
        this.sec_limit = sec_limit;
    }

    public String getSec_integral() {
        return sec_integral;
    }

    public void setSec_integral(String sec_integral) {
        this.sec_integral = sec_integral;
    }

    public long getBegin_time() {
        return begin_time;
    }

    public void setBegin_time(long begin_time) {
        this.begin_time = begin_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public String getAct_time() {
        return act_time;
    }

    public void setAct_time(String act_time) {
        this.act_time = act_time;
    }

    public String getSec_id() {
        return sec_id;
    }

    public void setSec_id(String sec_id) {
        this.sec_id = sec_id;
    }
}
