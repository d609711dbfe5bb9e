/*
 * Extends CommonRequestBean with the goods list's paging, sorting, price, brand, warehouse,
 * keyword, category and cou_id values.
 */
package com.veltanix.youde.app.mvp.goods.model.entity;

import com.veltanix.youde.app.mvp.common.entity.CommonRequestBean;

/**
 * Filter of the goods list, and cache key of its request.
 */
public class RequstGoodsListBean extends CommonRequestBean {

    /**
     * Every value here is a String, page numbers and prices included, and unset ones stay null; no
     * setter checks format or range, so a min_price above max_price passes through unchanged.
     */
    private String page;
    private String page_size;
    private String sort_order;
    private String sort_by;
    private String min_price;
    private String max_price;
    private String brand_id;
    private String warehouse_id;
    private String keyword;
    private String cat_id;
    private String cou_id;

    /**
     * Most fields have only a setter, so outside this class they can be read back only by
     * reflection; min_price, max_price and brand_id also have getters.
     */
    public void setPage(String page) {
        this.page = page;
    }

    public void setPage_size(String page_size) {
        this.page_size = page_size;
    }

    public void setSort_order(String sort_order) {
        this.sort_order = sort_order;
    }

    public void setSort_by(String sort_by) {
        this.sort_by = sort_by;
    }

    public String getMin_price() {
        return min_price;
    }

    public void setMin_price(String min_price) {
        this.min_price = min_price;
    }

    public String getMax_price() {
        return max_price;
    }

    public void setMax_price(String max_price) {
        this.max_price = max_price;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public void setWarehouse_id(String warehouse_id) {
        this.warehouse_id = warehouse_id;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
    }

    public void setCou_id(String cou_id) {
        this.cou_id = cou_id;
    }
}
