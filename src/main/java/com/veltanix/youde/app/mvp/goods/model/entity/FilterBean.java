/*
 * Pairs a brand's id and name with a mutable select flag; every field changes only through its
 * setter, and there is no other logic.
 */
package com.veltanix.youde.app.mvp.goods.model.entity;

/**
 * A brand to filter the goods list by.
 */
public class FilterBean {

    private String brand_id;
    private String brand_name;
    /**
     * Starts false until setSelect(true).
     */
    private boolean select;

    public String getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
