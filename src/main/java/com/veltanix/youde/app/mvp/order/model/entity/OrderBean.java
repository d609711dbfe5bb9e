/*
 * Carries one order as a plain Serializable data object: identifiers, times, status values with
 * their display texts, counts, fee and integral totals, consignee and address, payment and
 * shipping names, staged-payment amounts, the list of its goods and a list of ZqgarrBean entries.
 * Each private field has a public getter and setter that store or return it unchanged, and no
 * field is computed from another. getType gives QuickInterface callers a fixed type, and
 * Serializable lets the whole object graph be written out in one piece when every nested value is
 * serializable.
 */
package com.veltanix.youde.app.mvp.order.model.entity;

import com.frame.library.commonadapter.QuickInterface;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization walks every non-transient field, so each element of zqgarr and of order_goods
 * must itself be serializable or writing this object throws NotSerializableException; ZqgarrBean
 * meets this below.
 */
public class OrderBean implements QuickInterface, Serializable{

    /**
     * order_id, order_sn and transid are Strings, so they are neither parsed nor range-checked and
     * read null when unset.
     */
    private String order_id;
    private String order_sn;
    /**
     * order_time, pay_time, add_time and the order_right start and end times are unformatted text;
     * any ordering on them is lexical, so "9:00" sorts after "10:00".
     */
    private String order_time;
    /**
     * team and zqgfh are primitive ints that read 0 when never set, so 0 cannot be told apart from
     * missing.
     */
    private int team;
    private int zqgfh;
    private String transid;
    /**
     * failure, order_right_tips, order_handler_wuliu and extension_code are plain Strings held
     * exactly as set; the bean applies no trimming or checks, and each reads null until written.
     */
    private String failure;
    private String order_right_tips;
    private String order_right_start_time;
    private String order_right_end_time;
    private String order_handler_wuliu;
    /**
     * order_status and the _txt, _zt and _btxt texts are stored independently; nothing here
     * derives a text from the status, so setting only one leaves the others stale or null.
     */
    private String order_status;
    private String order_status_txt;
    private String order_status_zt;
    private String order_status_btxt;
    /**
     * goods_count, order_goods_num, order_count and package_goods_count are separate ints, none
     * computed from order_goods; an order_goods list of 2 items with goods_count left at 0 is a
     * valid state of this object.
     */
    private int goods_count;
    private int order_goods_num;
    private int order_count;
    /**
     * total_fee, total_integral, shipping_fee and should_total_fee are text, so arithmetic needs a
     * parse; Float.parseFloat throws NumberFormatException on an empty string and
     * NullPointerException on null.
     */
    private String total_fee;
    private String total_integral;
    private String shipping_fee;
    private String pay_status;
    /**
     * order_action_type, give_status and presale_status are ints defaulting to 0; the class
     * assigns no meaning to particular values.
     */
    private int order_action_type;
    /**
     * order_goods and zqgarr stay null, not empty, until set, so loops over them need a null check
     * first.
     */
    private List<OrderGoodsBean> order_goods;
    /**
     * consignee, mobile and detail_address are stored as given with no format check; mobile is a
     * String, so leading zeros and a leading + survive.
     */
    private String consignee;
    private String mobile;
    /**
     * h0, first_h0 and end_h0 sit beside the formated_* money strings; each is stored as given and
     * the bean formats or converts nothing itself.
     */
    private String h0;
    private String pay_name;
    private String shipping_name;
    private String extension_code;
    private String first_h0;
    private String end_h0;
    private String formated_fisrt_money;
    private String formated_end_money;
    private String formated_discount;
    private String pay_time;
    private String add_time;
    private int give_status;
    private int package_goods_count;
    private String detail_address;
    private int presale_status;
    private String should_total_fee;
    private List<ZqgarrBean> zqgarr;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getOrder_time() {
        return order_time;
    }

    public void setOrder_time(String order_time) {
        this.order_time = order_time;
    }

    public String getOrder_handler_wuliu() {
        return order_handler_wuliu;
    }

    public void setOrder_handler_wuliu(String order_handler_wuliu) {
        this.order_handler_wuliu = order_handler_wuliu;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getOrder_status_zt() {
        return order_status_zt;
    }

    public void setOrder_status_zt(String order_status_zt) {
        this.order_status_zt = order_status_zt;
    }

    public String getOrder_status_txt() {
        return order_status_txt;
    }

    public void setOrder_status_txt(String order_status_txt) {
        this.order_status_txt = order_status_txt;
    }

    public String getOrder_status_btxt() {
        return order_status_btxt;
    }

    public void setOrder_status_btxt(String order_status_btxt) {
        this.order_status_btxt = order_status_btxt;
    }

    public int getOrder_goods_num() {
        return order_goods_num;
    }

    public void setOrder_goods_num(int order_goods_num) {
        this.order_goods_num = order_goods_num;
    }

    public int getOrder_count() {
        return order_count;
    }

    public void setOrder_count(int order_count) {
        this.order_count = order_count;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }

    public String getTotal_integral() {
        return total_integral;
    }

    public void setTotal_integral(String total_integral) {
        this.total_integral = total_integral;
    }

    public String getShipping_fee() {
        return shipping_fee;
    }

    public void setShipping_fee(String shipping_fee) {
        this.shipping_fee = shipping_fee;
    }

    public String getPay_status() {
        return pay_status;
    }

    public void setPay_status(String pay_status) {
        this.pay_status = pay_status;
    }

    public int getOrder_action_type() {
        return order_action_type;
    }

    public void setOrder_action_type(int order_action_type) {
        this.order_action_type = order_action_type;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this order and anything
     * sharing the list.
     */
    public List<OrderGoodsBean> getOrder_goods() {
        return order_goods;
    }

    public void setOrder_goods(List<OrderGoodsBean> order_goods) {
        this.order_goods = order_goods;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getH0() {
        return h0;
    }

    public void setH0(String h0) {
        this.h0 = h0;
    }

    public String getPay_name() {
        return pay_name;
    }

    public void setPay_name(String pay_name) {
        this.pay_name = pay_name;
    }

    public String getShipping_name() {
        return shipping_name;
    }

    public void setShipping_name(String shipping_name) {
        this.shipping_name = shipping_name;
    }

    public String getExtension_code() {
        return extension_code;
    }

    public void setExtension_code(String extension_code) {
        this.extension_code = extension_code;
    }

    public String getFormated_fisrt_money() {
        return formated_fisrt_money;
    }

    public void setFormated_fisrt_money(String formated_fisrt_money) {
        this.formated_fisrt_money = formated_fisrt_money;
    }

    public String getFirst_h0() {
        return first_h0;
    }

    public void setFirst_h0(String first_h0) {
        this.first_h0 = first_h0;
    }

    public String getFormated_end_money() {
        return formated_end_money;
    }

    public void setFormated_end_money(String formated_end_money) {
        this.formated_end_money = formated_end_money;
    }

    public String getEnd_h0() {
        return end_h0;
    }

    public void setEnd_h0(String end_h0) {
        this.end_h0 = end_h0;
    }

    public String getFormated_discount() {
        return formated_discount;
    }

    public void setFormated_discount(String formated_discount) {
        this.formated_discount = formated_discount;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public int getPackage_goods_count() {
        return package_goods_count;
    }

    public void setPackage_goods_count(int package_goods_count) {
        this.package_goods_count = package_goods_count;
    }

    public int getZqgfh() {
        return zqgfh;
    }

    public void setZqgfh(int zqgfh) {
        this.zqgfh = zqgfh;
    }

    public String getOrder_right_tips() {
        return order_right_tips;
    }

    public void setOrder_right_tips(String order_right_tips) {
        this.order_right_tips = order_right_tips;
    }

    public String getOrder_right_start_time() {
        return order_right_start_time;
    }

    public void setOrder_right_start_time(String order_right_start_time) {
        this.order_right_start_time = order_right_start_time;
    }

    public String getOrder_right_end_time() {
        return order_right_end_time;
    }

    public void setOrder_right_end_time(String order_right_end_time) {
        this.order_right_end_time = order_right_end_time;
    }

    public int getPresale_status() {
        return presale_status;
    }

    public void setPresale_status(int presale_status) {
        this.presale_status = presale_status;
    }


    public String getDetail_address() {
        return detail_address;
    }

    public void setDetail_address(String detail_address) {
        this.detail_address = detail_address;
    }


    public int getTeam() {
        return team;
    }

    public void setTeam(int team) {
        this.team = team;
    }

    public String getFailure() {
        return failure;
    }

    public void setFailure(String failure) {
        this.failure = failure;
    }

    public String getTransid() {
        return transid;
    }

    public void setTransid(String transid) {
        this.transid = transid;
    }

    public int getGoods_count() {
        return goods_count;
    }

    public void setGoods_count(int goods_count) {
        this.goods_count = goods_count;
    }

    public List<ZqgarrBean> getZqgarr() {
        return zqgarr;
    }

    public void setZqgarr(List<ZqgarrBean> zqgarr) {
        this.zqgarr = zqgarr;
    }

    public String getShould_total_fee() {
        return should_total_fee;
    }

    public void setShould_total_fee(String should_total_fee) {
        this.should_total_fee = should_total_fee;
    }

    public int getGive_status() {
        return give_status;
    }

    public void setGive_status(int give_status) {
        this.give_status = give_status;
    }

    /**
     * Holds one zqgarr entry with data, status, order, name and code; it implements Serializable
     * so an OrderBean holding these can be serialized, and being static it needs no enclosing
     * OrderBean instance.
     */
    public static class ZqgarrBean implements Serializable {

        /**
         * data and status are ints that read 0 until set, while order, name and code read null.
         */
        private int data;
        private int status;
        private String order;
        private String name;
        private String code;

        public int getData() {
            return data;
        }

        public void setData(int data) {
            this.data = data;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getOrder() {
            return order;
        }

        public void setOrder(String order) {
            this.order = order;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }



    /**
     * Always returns 0, the same value ChangeDetailsBean returns, so every instance reports one
     * fixed type.
     */
    @Override
    public int getType() {
        return 0;
    }

}
