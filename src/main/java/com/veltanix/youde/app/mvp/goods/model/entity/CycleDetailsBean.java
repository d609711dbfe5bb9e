/*
 * A Serializable holder of an id and a list of FormatBean entries, each with a price, an h0 value,
 * a description and a select flag. FormatBean is Serializable too, which serializing a list of
 * them requires; otherwise writing the list would fail.
 */
package com.veltanix.youde.app.mvp.goods.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The plans of a cycle purchase.
 */
public class CycleDetailsBean implements Serializable {

    /**
     * Field name kept as cycel_id; the getter and setter use the same spelling.
     */
    private String cycel_id;
    private List<FormatBean> format;

    public String getCycel_id() {
        return cycel_id;
    }

    public void setCycel_id(String cycel_id) {
        this.cycel_id = cycel_id;
    }

    public List<FormatBean> getFormat() {
        return format;
    }

    public void setFormat(List<FormatBean> format) {
        this.format = format;
    }

    public static class FormatBean implements Serializable {

        /**
         * Kept as a String, so callers must parse it before comparing or summing prices.
         */
        private String price;
        private String h0;//积分
        private String des;
        /**
         * false until set; it is stored on the entry itself, so the flag is saved along with it
         * when serialized.
         */
        private boolean select;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getH0() {
            return h0;
        }

        public void setH0(String h0) {
            this.h0 = h0;
        }

        public String getDes() {
            return des;
        }

        public void setDes(String des) {
            this.des = des;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
