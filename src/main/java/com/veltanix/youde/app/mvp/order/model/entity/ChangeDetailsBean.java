/*
 * Carries one item's return and refund record as a plain data object: identifiers, amounts, status
 * strings, contact and address text, shipment entries in each direction, image entries and goods
 * info. Each private field has a public getter and setter that store or return it unchanged, and
 * no field is computed from, checked against or kept in step with another. Static nested classes
 * hold grouped parts: BackShipBean and OutShipBean for entries of the back_ship and out_ship
 * lists, and ReturnGoodsContentBean for the refund totals. getType gives QuickInterface callers a
 * fixed item type.
 */
package com.veltanix.youde.app.mvp.order.model.entity;

import com.frame.library.commonadapter.QuickInterface;

import java.util.List;

/**
 * QuickInterface is met by the getType override at the end of the class; unlike OrderBean, this
 * class does not implement Serializable.
 */
public class ChangeDetailsBean implements QuickInterface{

    /**
     * Identifier fields such as ret_id, order_id, goods_id, user_id and rec_id are Strings, so no
     * numeric parsing or range check happens here and an unset value reads null rather than 0.
     */
    private String ret_id;
    /**
     * warehouse_price and shop_integral are text while actual_return and return_shipping_fee are
     * floats, so arithmetic across them needs a parse first; Float.parseFloat throws
     * NumberFormatException on an empty string and NullPointerException on null.
     */
    private String warehouse_price;
    private String shop_integral;
    private String order_id;
    private String goods_id;
    private String user_id;
    private String rec_id;
    private String order_sn;
    /**
     * return_type, agree_apply, return_status, refound_status and current_status are free-form
     * Strings with no allowed set defined here, so any comparison must match the stored text
     * exactly, including case.
     */
    private String return_type;
    private String attr_val;
    private String return_number;
    /**
     * actual_return and return_shipping_fee are primitive floats: they read 0.0 when never set, so
     * a real zero cannot be told from a missing value, and float is binary, so 0.1 is held as
     * about 0.100000001 and summed amounts can drift slightly.
     */
    private float actual_return;
    private float return_shipping_fee;
    private String return_brief;
    private String addressee;
    private String phone;
    /**
     * apply_time is plain text with no enforced format; comparing such strings is lexical, so
     * "9:00" orders after "10:00" because '9' is greater than '1'.
     */
    private String apply_time;
    private String agree_apply;
    private String return_status;
    private String refound_status;
    private String return_sn;
    /**
     * back_invoice_no and out_invoice_no, with back_shipp_shipping and out_shipp_shipping below,
     * also exist inside each BackShipBean and OutShipBean; the bean keeps these copies separate,
     * so setting one never updates the other.
     */
    private String back_invoice_no;
    private String out_invoice_no;
    /**
     * button_type, refound_cancel_code and activation_type are primitive ints that read 0 until
     * set; this class gives no value a meaning of its own.
     */
    private int button_type;
    private String refound;
    private float return_h0;
    private String action_note;
    private String current_status;
    private String address_detail;
    private String back_shipp_shipping;
    private String out_shipp_shipping;
    /**
     * img_count is stored on its own and never derived from img_list, so a list of 3 entries with
     * img_count still 0 is a possible state.
     */
    private int img_count;
    private int refound_cancel_code;
    /**
     * back_ship and out_ship stay null, not empty, until a setter runs, so code iterating them
     * must check for null first.
     */
    private List<BackShipBean> back_ship;
    private List<OutShipBean> out_ship;
    private String return_cause;


    private int activation_type;
    private String goods_thumb;
    private String goods_name;
    /**
     * return_goods_content is null until set, so reading a refund total through it needs a null
     * check on this object before calling its getters.
     */
    private ReturnGoodsContentBean return_goods_content;
    /**
     * img_list and goodsattr, like the other list fields, are held as given: the setter stores the
     * caller's list and the getter hands back that same reference.
     */
    private List<String> img_list;
    private List<String> goodsattr;

    public String getRet_id() {
        return ret_id;
    }

    public void setRet_id(String ret_id) {
        this.ret_id = ret_id;
    }



    public String getShop_integral() {
        return shop_integral;
    }

    public void setShop_integral(String shop_integral) {
        this.shop_integral = shop_integral;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getApply_time() {
        return apply_time;
    }

    public void setApply_time(String apply_time) {
        this.apply_time = apply_time;
    }

    public String getAgree_apply() {
        return agree_apply;
    }

    public void setAgree_apply(String agree_apply) {
        this.agree_apply = agree_apply;
    }

    public String getReturn_status() {
        return return_status;
    }

    public void setReturn_status(String return_status) {
        this.return_status = return_status;
    }

    public String getRefound_status() {
        return refound_status;
    }

    public void setRefound_status(String refound_status) {
        this.refound_status = refound_status;
    }

    public String getReturn_sn() {
        return return_sn;
    }

    public void setReturn_sn(String return_sn) {
        this.return_sn = return_sn;
    }

    public String getReturn_number() {
        return return_number;
    }

    public void setReturn_number(String return_number) {
        this.return_number = return_number;
    }


    public String getRefound() {
        return refound;
    }

    public void setRefound(String refound) {
        this.refound = refound;
    }

    public String getGoods_thumb() {
        return goods_thumb;
    }

    public void setGoods_thumb(String goods_thumb) {
        this.goods_thumb = goods_thumb;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public int getRefound_cancel_code() {
        return refound_cancel_code;
    }

    public void setRefound_cancel_code(int refound_cancel_code) {
        this.refound_cancel_code = refound_cancel_code;

    }

    public int getActivation_type() {
        return activation_type;
    }

    public void setActivation_type(int activation_type) {
        this.activation_type = activation_type;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getRec_id() {
        return rec_id;
    }

    public void setRec_id(String rec_id) {
        this.rec_id = rec_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getReturn_type() {
        return return_type;
    }

    public void setReturn_type(String return_type) {
        this.return_type = return_type;
    }

    public String getAttr_val() {
        return attr_val;
    }

    public void setAttr_val(String attr_val) {
        this.attr_val = attr_val;
    }

    public float getActual_return() {
        return actual_return;
    }

    public void setActual_return(float actual_return) {
        this.actual_return = actual_return;
    }

    public float getReturn_shipping_fee() {
        return return_shipping_fee;
    }

    public void setReturn_shipping_fee(float return_shipping_fee) {
        this.return_shipping_fee = return_shipping_fee;
    }

    public String getReturn_brief() {
        return return_brief;
    }

    public void setReturn_brief(String return_brief) {
        this.return_brief = return_brief;
    }

    public String getAddressee() {
        return addressee;
    }

    public void setAddressee(String addressee) {
        this.addressee = addressee;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getBack_invoice_no() {
        return back_invoice_no;
    }

    public void setBack_invoice_no(String back_invoice_no) {
        this.back_invoice_no = back_invoice_no;
    }

    public String getOut_invoice_no() {
        return out_invoice_no;
    }

    public void setOut_invoice_no(String out_invoice_no) {
        this.out_invoice_no = out_invoice_no;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing through the result changes
     * this bean and anyone else holding the list.
     */
    public List<BackShipBean> getBack_ship() {
        return back_ship;
    }

    public void setBack_ship(List<BackShipBean> back_ship) {
        this.back_ship = back_ship;
    }

    public List<OutShipBean> getOut_ship() {
        return out_ship;
    }

    public void setOut_ship(List<OutShipBean> out_ship) {
        this.out_ship = out_ship;
    }

    public float getReturn_h0() {
        return return_h0;
    }

    public void setReturn_h0(float return_h0) {
        this.return_h0 = return_h0;
    }
    public String getAction_note() {
        return action_note;
    }

    public void setAction_note(String action_note) {
        this.action_note = action_note;
    }

    public String getCurrent_status() {
        return current_status;
    }

    public void setCurrent_status(String current_status) {
        this.current_status = current_status;
    }

    public String getAddress_detail() {
        return address_detail;
    }

    public void setAddress_detail(String address_detail) {
        this.address_detail = address_detail;
    }

    public String getBack_shipp_shipping() {
        return back_shipp_shipping;
    }

    public void setBack_shipp_shipping(String back_shipp_shipping) {
        this.back_shipp_shipping = back_shipp_shipping;
    }

    public String getOut_shipp_shipping() {
        return out_shipp_shipping;
    }

    public void setOut_shipp_shipping(String out_shipp_shipping) {
        this.out_shipp_shipping = out_shipp_shipping;
    }

    public String getWarehouse_price() {
        return warehouse_price;
    }

    public void setWarehouse_price(String warehouse_price) {
        this.warehouse_price = warehouse_price;
    }

    public int getImg_count() {
        return img_count;
    }
    public void setImg_count(int img_count) {
        this.img_count = img_count;
    }

    public int getButton_type() {
        return button_type;
    }

    public void setButton_type(int button_type) {
        this.button_type = button_type;
    }

    public ReturnGoodsContentBean getReturn_goods_content() {
        return return_goods_content;
    }

    public void setReturn_goods_content(ReturnGoodsContentBean return_goods_content) {
        this.return_goods_content = return_goods_content;
    }

    public List<String> getImg_list() {
        return img_list;
    }

    public void setImg_list(List<String> img_list) {
        this.img_list = img_list;
    }

    public List<String> getGoodsattr() {
        return goodsattr;
    }

    public void setGoodsattr(List<String> goodsattr) {
        this.goodsattr = goodsattr;
    }

    /**
     * Holds one entry of the back_ship list, pairing back_shipp_shipping with back_invoice_no;
     * being static, it can be created without an enclosing ChangeDetailsBean.
     */
    public static class BackShipBean {

        private String back_shipp_shipping;

        private String back_invoice_no;

        public String getBack_shipp_shipping() {
            return back_shipp_shipping;
        }

        public void setBack_shipp_shipping(String back_shipp_shipping) {
            this.back_shipp_shipping = back_shipp_shipping;
        }

        public String getBack_invoice_no() {
            return back_invoice_no;
        }

        public void setBack_invoice_no(String back_invoice_no) {
            this.back_invoice_no = back_invoice_no;
        }
    }

    /**
     * Same two-field shape as BackShipBean, for entries of the out_ship list; its values are
     * independent of the outer bean's single out_* fields.
     */
    public static class OutShipBean {

        private String out_shipp_shipping;
        private String out_invoice_no;


        public String getOut_shipp_shipping() {
            return out_shipp_shipping;
        }

        public void setOut_shipp_shipping(String out_shipp_shipping) {
            this.out_shipp_shipping = out_shipp_shipping;
        }

        public String getOut_invoice_no() {
            return out_invoice_no;
        }

        public void setOut_invoice_no(String out_invoice_no) {
            this.out_invoice_no = out_invoice_no;
        }
    }

    /**
     * Groups refoundprice and refoundintegralall, both kept as Strings, so a caller must parse
     * them before any arithmetic and handle null when unset.
     */
    public static class ReturnGoodsContentBean {
        private String refoundprice;
        private String refoundintegralall;


        public String getRefoundprice() {
            return refoundprice;
        }

        public void setRefoundprice(String refoundprice) {
            this.refoundprice = refoundprice;
        }

        public String getRefoundintegralall() {
            return refoundintegralall;
        }

        public void setRefoundintegralall(String refoundintegralall) {
            this.refoundintegralall = refoundintegralall;
        }
    }

    public String getReturn_cause() {
        return return_cause;
    }

    public void setReturn_cause(String return_cause) {
        this.return_cause = return_cause;
    }

    /**
     * Always returns 0, so every instance reports the same type; OrderBean's getType returns 0 as
     * well, so the two classes share that value.
     */
    @Override
    public int getType() {
        return 0;
    }

}
