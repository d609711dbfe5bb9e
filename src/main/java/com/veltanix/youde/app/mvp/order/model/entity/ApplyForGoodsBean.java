/*
 * Serializable holder for one goods line of an order in an after-sale request, set and read
 * through plain getters and setters with no checks or logic. ApplyforBean keeps a list of these as
 * goods_list. Price, points and quantity are stored as strings, so any arithmetic must parse them
 * first.
 */
package com.veltanix.youde.app.mvp.order.model.entity;

import java.io.Serializable;

/**
 * A goods of an order that may be returned.
 */
public class ApplyForGoodsBean implements Serializable {

    private String rec_id;
    private String goods_thumb;
    private String goods_name;
    private String warehouse_price;
    private String shop_integral;
    private String goods_number;
    private int is_refound;//1 已申请

    public String getRec_id() {
        return rec_id;
    }

    public void setRec_id(String rec_id) {
        this.rec_id = rec_id;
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

    public String getWarehouse_price() {
        return warehouse_price;
    }

    public void setWarehouse_price(String warehouse_price) {
        this.warehouse_price = warehouse_price;
    }

    public String getShop_integral() {
        return shop_integral;
    }

    public void setShop_integral(String shop_integral) {
        this.shop_integral = shop_integral;
    }

    public String getGoods_number() {
        return goods_number;
    }

    public void setGoods_number(String goods_number) {
        this.goods_number = goods_number;
    }

    /**
     * Returns 0 for a bean whose is_refound was never set, because the field is a primitive int
     * rather than an Integer.
     */
    public int getIs_refound() {
        return is_refound;
    }

    public void setIs_refound(int is_refound) {
        this.is_refound = is_refound;
    }
}
