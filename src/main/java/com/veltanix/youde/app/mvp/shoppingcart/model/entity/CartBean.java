/*
 * Turns a ShoppingBean response into one flat list of CartBean rows, one per goods entry, for the
 * shopping cart. Goods that belong to an activity group carry that group's ActionInfoBean and the
 * isShowTop/isShowBottom flags, and the last row of a group also carries the group's gift list.
 * Goods without an activity pass through as the item supplies them. TotalBean separately holds a
 * selected count and a total price.
 */
package com.veltanix.youde.app.mvp.shoppingcart.model.entity;

import com.veltanix.youde.app.mvp.goods.model.entity.GoodsBean;

import java.util.ArrayList;
import java.util.List;

public class CartBean extends GoodsBean {
    /**
     * 活动券
     */
    private ActionInfoBean actionInfoBean;
    /**
     * 1	int	选中状态，是goods部分选中状态，定标识goods和activity选中状态
     */
    private int is_checked;

    /**
     * cart_id
     * string	购物车ID
     */
    private String rec_id;

    /**
     * iscar的数量
     */
    private int attr_number;

    /**
     * 满赠
     */
    private List<CartGoodsBean> giveBean;

    /**
     * These are row-boundary flags. getCartBean sets isShowTop on the first goods of an activity
     * group and isShowBottom on every goods of such a group, while goods outside a group keep both
     * false.
     */
    private boolean isShowTop = false;
    private boolean isShowBottom = false;

    public ActionInfoBean getActionInfoBean() {
        return actionInfoBean;
    }

    public void setActionInfoBean(ActionInfoBean actionInfoBean) {
        this.actionInfoBean = actionInfoBean;
    }

    public int getIs_checked() {
        return is_checked;
    }

    public void setIs_checked(int is_checked) {
        this.is_checked = is_checked;
    }

    public boolean isShowTop() {
        return isShowTop;
    }

    public void setShowTop(boolean showTop) {
        isShowTop = showTop;
    }

    public boolean isShowBottom() {
        return isShowBottom;
    }

    public void setShowBottom(boolean showBottom) {
        isShowBottom = showBottom;
    }

    public String getRec_id() {
        return rec_id;
    }

    public void setRec_id(String rec_id) {
        this.rec_id = rec_id;
    }

    public int getAttr_number() {
        return attr_number;
    }

    public void setAttr_number(int attr_number) {
        this.attr_number = attr_number;
    }

    public List<CartGoodsBean> getGiveBean() {
        return giveBean;
    }

    public void setGiveBean(List<CartGoodsBean> giveBean) {
        this.giveBean = giveBean;
    }

    public static class TotalBean {
        /**
         * 1	int	全选择的数量
         */
        private int total_number;
        /**
         * 1	double	总价格
         */
        private double total_price;

        public int getTotal_number() {
            return total_number;
        }

        public void setTotal_number(int total_number) {
            this.total_number = total_number;
        }

        public double getTotal_price() {
            return total_price;
        }

        public void setTotal_price(double total_price) {
            this.total_price = total_price;
        }
    }


    /**
     * Walks the items in order and appends their goods, so the result keeps the server's grouping;
     * a null shoppingBean or a null list yields an empty list. Example: an activity item with
     * three goods gives rows 0 to 2, each with showBottom and the ActionInfoBean. Row 0 also gets
     * showTop and row 2 also gets the gift list, so with one goods that single row gets all three.
     */
    public static List<CartBean> getCartBean(ShoppingBean shoppingBean) {
        List<CartBean> cartBeans = new ArrayList<>();
        cartBeans.clear();
        if (shoppingBean != null && shoppingBean.getList() != null) {
            for (ShoppingBean.ShoppingItem list : shoppingBean.getList()) {
                if (list.getAct_info() != null) {
                    for (int i = 0; i < list.getAct_goods_list().size(); i++) {
                        CartBean cartBean = list.getAct_goods_list().get(i);
                        cartBean.setActionInfoBean(list.getAct_info());
                        cartBean.setShowBottom(true);
                        if (i == 0) cartBean.setShowTop(true);
                        if (i == list.getAct_goods_list().size() - 1) {
                            if (list.getAct_info().getAct_cart_gift() != null)
                                cartBean.setGiveBean(list.getAct_info().getAct_cart_gift());
                        }
                        cartBeans.add(cartBean);
                    }
                } else
                    cartBeans.addAll(list.getAct_goods_list());
            }
        }
        return cartBeans;
    }
}
