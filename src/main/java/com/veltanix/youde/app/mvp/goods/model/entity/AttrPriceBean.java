/*
 * A plain get/set holder. product_price stays a String, so callers must parse it before doing
 * arithmetic, while product_number is an int that reads 0 until set.
 */
package com.veltanix.youde.app.mvp.goods.model.entity;

/**
 * Price and stock of the chosen specification.
 */
public class AttrPriceBean {

    private String product_price;
    private int product_number;

    public String getProduct_price() {
        return product_price;
    }

    public void setProduct_price(String product_price) {
        this.product_price = product_price;
    }

    public int getProduct_number() {
        return product_number;
    }

    public void setProduct_number(int product_number) {
        this.product_number = product_number;
    }
}
