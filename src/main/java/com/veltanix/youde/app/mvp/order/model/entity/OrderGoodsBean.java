/*
 * Serializable line of an order, holding display strings for thumbnail, name, price, points and
 * quantity, plus package fields. When extension_code marks a package, package_goods_list holds its
 * goods and format_package_list_saving a ready-made saving text. The select flag is the one field
 * that is not text from the order and defaults to false.
 */
package com.veltanix.youde.app.mvp.order.model.entity;

import com.veltanix.youde.app.mvp.goods.model.entity.GoodsBean;
import java.io.Serializable;
import java.util.List;

/**
 * A line of an order; a gift package lists its goods.
 */
public class OrderGoodsBean implements Serializable {

    private String goods_thumb;
    private String goods_name;
    private String warehouse_price;
    private String shop_integral;
    private String goods_number;
    private String extension_code;//package_buy 套餐
    /**
     * Already formatted text; this class shows it as given and never derives it from
     * package_goods_list.
     */
    private String format_package_list_saving;
    /**
     * Null until set, so a line that is not a package may have no list at all; check for null
     * before iterating.
     */
    private List<GoodsBean> package_goods_list;
    /**
     * Defaults to false; only setSelect changes it, so any view that toggles a line must call the
     * setter.
     */
    private boolean select;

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

    public String getWarehouse_price() {
        return warehouse_price;
    }

    public void setWarehouse_price(String warehouse_price) {
        this.warehouse_price = warehouse_price;
    }

    public String getShop_integral() {
        return shop_integral;
    }

    public void setShop_integral(String shop_integral) {
        this.shop_integral = shop_integral;
    }

    public String getGoods_number() {
        return goods_number;
    }

    public void setGoods_number(String goods_number) {
        this.goods_number = goods_number;
    }

    public String getExtension_code() {
        return extension_code;
    }

    public void setExtension_code(String extension_code) {
        this.extension_code = extension_code;
    }

    public String getFormat_package_list_saving() {
        return format_package_list_saving;
    }

    public void setFormat_package_list_saving(String format_package_list_saving) {
        this.format_package_list_saving = format_package_list_saving;
    }

    public List<GoodsBean> getPackage_goods_list() {
        return package_goods_list;
    }

    public void setPackage_goods_list(List<GoodsBean> package_goods_list) {
        this.package_goods_list = package_goods_list;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
