/*
 * Plain holder pairing an order's order_sn and add_time with its goods lines; unlike the
 * ApplyForGoodsBean items it holds, it is not Serializable.
 */
package com.veltanix.youde.app.mvp.order.model.entity;

import java.util.List;

/**
 * An order and its goods, for an after-sale request.
 */
public class ApplyforBean {

    private String order_sn;
    private String add_time;
    private List<ApplyForGoodsBean> goods_list;

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    /**
     * Returns the stored list itself, null until set, so callers see and change the same list.
     */
    public List<ApplyForGoodsBean> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<ApplyForGoodsBean> goods_list) {
        this.goods_list = goods_list;
    }
}
