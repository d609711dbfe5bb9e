/*
 * Data for one gift package row, with every field a string. GiftBagListActivity shows the
 * thumbnail, the name, the combined price and the saving text, and sends package_id to the
 * presenter when buy is tapped.
 */
package com.veltanix.youde.app.mvp.activities.model.entity;

/**
 * A gift bag (package) on sale, named like the package lines of an order.
 */
public class GiftbagBean {

    private String package_id;
    private String goods_name;
    private String goods_thumb;
    /**
     * Combined with shop_integral into the price line. For example, "99.00" and "10" give
     * "套餐价：¥99.00+10积分", and no arithmetic is done on either value.
     */
    private String warehouse_price;
    private String shop_integral;
    /**
     * Already formatted; it is inserted as is into "(已优惠：...)".
     */
    private String format_package_list_saving;

    public String getPackage_id() {
        return package_id;
    }

    public void setPackage_id(String package_id) {
        this.package_id = package_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_thumb() {
        return goods_thumb;
    }

    public void setGoods_thumb(String goods_thumb) {
        this.goods_thumb = goods_thumb;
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

    public String getFormat_package_list_saving() {
        return format_package_list_saving;
    }

    public void setFormat_package_list_saving(String format_package_list_saving) {
        this.format_package_list_saving = format_package_list_saving;
    }
}
