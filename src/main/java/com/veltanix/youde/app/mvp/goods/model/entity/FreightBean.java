/*
 * Two fields, an int shipping flag and the fee as a string, with no logic.
 */
package com.veltanix.youde.app.mvp.goods.model.entity;

/**
 * Freight of a goods to a region.
 */
public class FreightBean {

    private int is_shipping;//0 不在配送区域
    /**
     * A String, so the fee is neither parsed nor validated here.
     */
    private String shipping_fee;

    public int getIs_shipping() {
        return is_shipping;
    }

    public void setIs_shipping(int is_shipping) {
        this.is_shipping = is_shipping;
    }

    public String getShipping_fee() {
        return shipping_fee;
    }

    public void setShipping_fee(String shipping_fee) {
        this.shipping_fee = shipping_fee;
    }
}
