/*
 * Serializable record of one bought goods line, holding ids, thumbnail, name and attribute text
 * through plain accessors without checks. Being Serializable lets it be put in an Intent extra.
 */
package com.veltanix.youde.app.mvp.order.model.entity;

import java.io.Serializable;

/**
 * A bought goods to review (or to return, when order_id is empty).
 */
public class EvaluateOrderBean implements Serializable {

    private String rec_id;
    /**
     * Starts null like every field here, so code that branches on an empty order_id must handle
     * null as well.
     */
    private String order_id;
    private String goods_id;
    private String goods_thumb;
    private String goods_name;
    /**
     * A single string, not a list of attributes.
     */
    private String goods_attr;

    public String getRec_id() {
        return rec_id;
    }

    public void setRec_id(String rec_id) {
        this.rec_id = rec_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_thumb() {
        return goods_thumb;
    }

    public void setGoods_thumb(String goods_thumb) {
        this.goods_thumb = goods_thumb;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_attr() {
        return goods_attr;
    }

    public void setGoods_attr(String goods_attr) {
        this.goods_attr = goods_attr;
    }
}
