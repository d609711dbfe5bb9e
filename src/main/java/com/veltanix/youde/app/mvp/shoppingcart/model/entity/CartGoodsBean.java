/*
 * A GoodsBean plus one extra string, rec_id, with plain accessors; ActionInfoBean uses it for
 * gifts already in the cart.
 */
package com.veltanix.youde.app.mvp.shoppingcart.model.entity;

import com.veltanix.youde.app.mvp.goods.model.entity.GoodsBean;

/**
 * A gift already in the cart.
 */
public class CartGoodsBean extends GoodsBean {

    private String rec_id;

    public String getRec_id() {
        return rec_id;
    }

    public void setRec_id(String rec_id) {
        this.rec_id = rec_id;
    }
}
