/*
 * Holds the data shown when confirming an order: a TotalBean of counts and amounts, the consignee
 * AddressBean, and lists of payment options, user coupons, logistics entries and goods rows, each
 * read and written through plain getters and setters. PaymentListBean and OrderConfimGoodsBean
 * implement QuickInterface, and both report type 0. OrderConfimGoodsBean extends GoodsBean and
 * adds a discount price, a cycle description, an expand flag and a nested list of package goods.
 * No method here computes or checks anything, so every field declared in this file keeps its
 * default of null, zero or false until set.
 */
package com.veltanix.youde.app.mvp.order.model.entity;

import com.frame.library.commonadapter.QuickInterface;
import com.veltanix.youde.app.mvp.address.model.entity.AddressBean;
import com.veltanix.youde.app.mvp.goods.model.entity.GoodsBean;
import com.veltanix.youde.app.mvp.mine.model.entity.CouponBean;

import java.util.List;

public class OrderConfirmBean {

    /**
     * getTotal returns null until setTotal is called, so callers reading totals must allow for a
     * missing block.
     */
    private TotalBean total;
    private AddressBean consignee;
    /**
     * None of the four lists below is initialised, so each getter returns null rather than an
     * empty list until its setter runs; code that iterates them must check for null first.
     */
    private List<PaymentListBean> payment_list;
    private List<CouponBean> user_coupons;
    private List<LogisticsBean> shiping;
    /**
     * The field is named goods_list, but its accessors are getGood_list and setGood_list, so
     * callers and anything keyed on accessor names see good_list.
     */
    private List<OrderConfimGoodsBean> goods_list;

    public TotalBean getTotal() {
        return total;
    }

    public void setTotal(TotalBean total) {
        this.total = total;
    }

    public AddressBean getConsignee() {
        return consignee;
    }

    public void setConsignee(AddressBean consignee) {
        this.consignee = consignee;
    }

    public List<PaymentListBean> getPayment_list() {
        return payment_list;
    }

    public void setPayment_list(List<PaymentListBean> payment_list) {
        this.payment_list = payment_list;
    }

    public List<CouponBean> getUser_coupons() {
        return user_coupons;
    }

    public void setUser_coupons(List<CouponBean> user_coupons) {
        this.user_coupons = user_coupons;
    }

    public List<LogisticsBean> getShiping() {
        return shiping;
    }

    public void setShiping(List<LogisticsBean> shiping) {
        this.shiping = shiping;
    }

    public List<OrderConfimGoodsBean> getGood_list() {
        return goods_list;
    }

    public void setGood_list(List<OrderConfimGoodsBean> goods_list) {
        this.goods_list = goods_list;
    }

    /**
     * One payment option as an id and display-name pair; getType returns the constant 0, so every
     * option reports the same type to any QuickInterface consumer.
     */
    public static class PaymentListBean implements QuickInterface {

        private String pay_id;
        private String pay_name;

        public String getPay_id() {
            return pay_id;
        }

        public void setPay_id(String pay_id) {
            this.pay_id = pay_id;
        }

        public String getPay_name() {
            return pay_name;
        }

        public void setPay_name(String pay_name) {
            this.pay_name = pay_name;
        }

        @Override
        public int getType() {
            return 0;
        }
    }

    /**
     * Only goods_count, rec_type, isExistPackage and couponsCount are ints; every price, integral
     * and value field is a String, so any arithmetic needs parsing by the caller, and null or
     * non-numeric text is not guarded here.
     */
    public static class TotalBean {

        private int goods_count;
        private String goods_price;
        private String shop_integral;
        private String cart_value;
        private int rec_type;
        private String h0;
        /**
         * isExistPackage is an int rather than a boolean, and this class gives no meaning to any
         * of its values.
         */
        private int isExistPackage;
        private String presale_price;
        private String presale_integral;
        private String final_price;
        private String final_integral;
        /**
         * couponsCount is a separate int that nothing here ties to the size of user_coupons, so
         * the two can disagree.
         */
        private int couponsCount;
        private String priceAll;

        public int getGoods_count() {
            return goods_count;
        }

        public void setGoods_count(int goods_count) {
            this.goods_count = goods_count;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public String getShop_integral() {
            return shop_integral;
        }

        public void setShop_integral(String shop_integral) {
            this.shop_integral = shop_integral;
        }

        public String getCart_value() {
            return cart_value;
        }

        public void setCart_value(String cart_value) {
            this.cart_value = cart_value;
        }

        public int getRec_type() {
            return rec_type;
        }

        public void setRec_type(int rec_type) {
            this.rec_type = rec_type;
        }

        public String getH0() {
            return h0;
        }

        public void setH0(String h0) {
            this.h0 = h0;
        }

        public int getIsExistPackage() {
            return isExistPackage;
        }

        public void setIsExistPackage(int isExistPackage) {
            this.isExistPackage = isExistPackage;
        }

        public String getPresale_price() {
            return presale_price;
        }

        public void setPresale_price(String presale_price) {
            this.presale_price = presale_price;
        }

        public String getPresale_integral() {
            return presale_integral;
        }

        public void setPresale_integral(String presale_integral) {
            this.presale_integral = presale_integral;
        }

        public String getFinal_price() {
            return final_price;
        }

        public void setFinal_price(String final_price) {
            this.final_price = final_price;
        }

        public String getFinal_integral() {
            return final_integral;
        }

        public void setFinal_integral(String final_integral) {
            this.final_integral = final_integral;
        }

        public int getCouponsCount() {
            return couponsCount;
        }

        public void setCouponsCount(int couponsCount) {
            this.couponsCount = couponsCount;
        }

        public String getPriceAll() {
            return priceAll;
        }

        public void setPriceAll(String priceAll) {
            this.priceAll = priceAll;
        }
    }

    /**
     * One goods row of the order; it inherits the GoodsBean fields and adds the fields below for
     * this screen.
     */
    public static class OrderConfimGoodsBean extends GoodsBean implements QuickInterface{
        /**
         * isOpen starts false and changes only through setOpen; nothing else in this class uses
         * it.
         */
        private boolean isOpen = false;
        private String discount_price;
        private String goods_cycel_des;
        /**
         * Holds plain GoodsBean items, not OrderConfimGoodsBean, so nested package entries carry
         * none of the extra fields or the QuickInterface type; null until set.
         */
        private List<GoodsBean> package_goods_list;

        public List<GoodsBean> getPackage_goods_list() {
            return package_goods_list;
        }

        public void setPackage_goods_list(List<GoodsBean> package_goods_list) {
            this.package_goods_list = package_goods_list;
        }

        public boolean isOpen() {
            return isOpen;
        }

        public void setOpen(boolean open) {
            isOpen = open;
        }

        public String getGoods_cycel_des() {
            return goods_cycel_des;
        }

        public void setGoods_cycel_des(String goods_cycel_des) {
            this.goods_cycel_des = goods_cycel_des;
        }

        public String getDiscount_price() {
            return discount_price;
        }

        public void setDiscount_price(String discount_price) {
            this.discount_price = discount_price;
        }

        /**
         * Returns the constant 0, the same value PaymentListBean returns, so the two types cannot
         * be told apart by getType alone.
         */
        @Override
        public int getType() {
            return 0;
        }
    }
}
