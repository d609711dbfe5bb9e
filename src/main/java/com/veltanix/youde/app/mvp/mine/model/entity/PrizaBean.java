/*
 * Holds the fields of one prize record, all as strings with plain getters and setters and no
 * checks. A reply may fill only some fields and leave the rest null.
 */
package com.veltanix.youde.app.mvp.mine.model.entity;

/**
 * A prize the user won.
 */
public class PrizaBean {

    private String id;
    /**
     * thumb and goods_thumb are separate fields; nothing here falls back from one to the other
     * when one is null.
     */
    private String thumb;
    private String goods_thumb;
    private String goods_name;
    private String address_info;
    /**
     * shipping_url is a raw string, neither parsed nor validated here, so code that opens it must
     * handle null or malformed text.
     */
    private String shipping_url;
    private String order_id;
    /**
     * These are strings in seconds, so an API that takes milliseconds needs a parse then a
     * multiply by 1000, e.g. "60" becomes 60000; a null or empty value fails the parse.
     */
    private String begin_time;//秒
    private String end_time;//秒

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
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

    public String getAddress_info() {
        return address_info;
    }

    public void setAddress_info(String address_info) {
        this.address_info = address_info;
    }

    public String getShipping_url() {
        return shipping_url;
    }

    public void setShipping_url(String shipping_url) {
        this.shipping_url = shipping_url;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getBegin_time() {
        return begin_time;
    }

    public void setBegin_time(String begin_time) {
        this.begin_time = begin_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }
}
