/*
 * Serializable data holder for one cart offer: identity and display text, availability, a checked
 * flag, the gifts it offers and the gifts of it already in the cart. There is no logic, only plain
 * accessors. Fields stay null, or 0 for the flag, until set.
 */
package com.veltanix.youde.app.mvp.shoppingcart.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * An offer on a group of cart goods, with its gifts.
 */
public class ActionInfoBean implements Serializable {

    private String act_id;
    private String act_type;//0 满赠
    private String act_type_text;
    private String act_name;
    private String msg;//html
    private String available;
    private String available_text;
    private String act_desc;//html
    /**
     * An int flag rather than a boolean; it defaults to 0 until set.
     */
    private int is_checked;
    /**
     * Gifts the offer makes available, each carrying its own select flag.
     */
    private List<ActGiftBean> act_gift_list;
    /**
     * Gifts of this offer already in the cart, held as CartGoodsBean so each also has its rec_id.
     */
    private List<CartGoodsBean> act_cart_gift;

    public String getAct_id() {
        return act_id;
    }

    public void setAct_id(String act_id) {
        this.act_id = act_id;
    }

    public String getAct_type() {
        return act_type;
    }

    public void setAct_type(String act_type) {
        this.act_type = act_type;
    }

    public String getAct_type_text() {
        return act_type_text;
    }

    public void setAct_type_text(String act_type_text) {
        this.act_type_text = act_type_text;
    }

    public String getAct_name() {
        return act_name;
    }

    public void setAct_name(String act_name) {
        this.act_name = act_name;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getAvailable() {
        return available;
    }

    public void setAvailable(String available) {
        this.available = available;
    }

    public String getAvailable_text() {
        return available_text;
    }

    public void setAvailable_text(String available_text) {
        this.available_text = available_text;
    }

    public String getAct_desc() {
        return act_desc;
    }

    public void setAct_desc(String act_desc) {
        this.act_desc = act_desc;
    }

    public int getIs_checked() {
        return is_checked;
    }

    public void setIs_checked(int is_checked) {
        this.is_checked = is_checked;
    }

    public List<ActGiftBean> getAct_gift_list() {
        return act_gift_list;
    }

    public void setAct_gift_list(List<ActGiftBean> act_gift_list) {
        this.act_gift_list = act_gift_list;
    }

    public List<CartGoodsBean> getAct_cart_gift() {
        return act_cart_gift;
    }

    public void setAct_cart_gift(List<CartGoodsBean> act_cart_gift) {
        this.act_cart_gift = act_cart_gift;
    }

    /**
     * Implements Serializable as well, since the outer class carries a list of these, and
     * serializing it would fail with NotSerializableException if the elements could not be
     * serialized.
     */
    public static class ActGiftBean implements Serializable {

        private String id;
        private String name;
        private String thumb_img;
        /**
         * Starts false for every gift until set.
         */
        private boolean select;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getThumb_img() {
            return thumb_img;
        }

        public void setThumb_img(String thumb_img) {
            this.thumb_img = thumb_img;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
