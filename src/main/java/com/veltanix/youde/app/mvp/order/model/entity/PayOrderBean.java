/*
 * Carries an order serial string and an integer pay value, with plain getters and setters and no
 * checks.
 */
package com.veltanix.youde.app.mvp.order.model.entity;

public class PayOrderBean {

    private String order_sn;
    private int pay;

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public int getPay() {
        return pay;
    }

    public void setPay(int pay) {
        this.pay = pay;
    }

}
