/*
 * Serializable shipping choice: an id and a name as strings and a fee as a double, through plain
 * accessors.
 */
package com.veltanix.youde.app.mvp.order.model.entity;

import java.io.Serializable;

/**
 * A shipping option.
 */
public class LogisticsBean implements Serializable {

    private String shipping_id;
    private String shipping_name;
    /**
     * A primitive double, so an unset fee reads as 0.0 and sums of fees can carry binary rounding
     * error.
     */
    private double shipping_fee;

    public String getShipping_id() {
        return shipping_id;
    }

    public void setShipping_id(String shipping_id) {
        this.shipping_id = shipping_id;
    }

    public String getShipping_name() {
        return shipping_name;
    }

    public void setShipping_name(String shipping_name) {
        this.shipping_name = shipping_name;
    }

    public double getShipping_fee() {
        return shipping_fee;
    }

    public void setShipping_fee(double shipping_fee) {
        this.shipping_fee = shipping_fee;
    }
}
