/*
 * The cart as a list of groups, each pairing an ActionInfoBean offer with the CartBean goods under
 * it, plus a CartBean.TotalBean kept in other.
 */
package com.veltanix.youde.app.mvp.shoppingcart.model.entity;

import java.util.List;

/**
 * The cart: groups of goods, each under an offer or none.
 */
public class ShoppingBean {

    private List<ShoppingItem> list;
    private CartBean.TotalBean other;

    public List<ShoppingItem> getList() {
        return list;
    }

    public void setList(List<ShoppingItem> list) {
        this.list = list;
    }

    public CartBean.TotalBean getOther() {
        return other;
    }

    public void setOther(CartBean.TotalBean other) {
        this.other = other;
    }

    /**
     * One group of the cart. No defaults are set, so act_info and act_goods_list stay null until
     * filled, and callers must check both.
     */
    public static class ShoppingItem {

        private ActionInfoBean act_info;
        private List<CartBean> act_goods_list;

        public ActionInfoBean getAct_info() {
            return act_info;
        }

        public void setAct_info(ActionInfoBean act_info) {
            this.act_info = act_info;
        }

        public List<CartBean> getAct_goods_list() {
            return act_goods_list;
        }

        public void setAct_goods_list(List<CartBean> act_goods_list) {
            this.act_goods_list = act_goods_list;
        }
    }
}
