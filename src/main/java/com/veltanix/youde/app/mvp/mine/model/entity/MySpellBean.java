/*
 * Holds one group-buy order entry for display. It carries the team and order it belongs to, the
 * goods shown, the regular and group prices with their costs, the minimum group size, and a status
 * with its status_thumb. Every value except status is a String, so code doing arithmetic on prices
 * or counts has to parse them first.
 */
package com.veltanix.youde.app.mvp.mine.model.entity;

import com.frame.library.commonadapter.QuickInterface;

public class MySpellBean implements QuickInterface {
    /**
     * Identifies the group this entry belongs to; order_id below names the order within it.
     */
    private String team_id;
    private String order_id;
    private String goods_id;
    private String goods_name;
    private String goods_thumb;
    private String limit_num; //最少拼团人数
    private String warehouse_price; //商品现价
    private String shop_integral;//商品成本
    private String team_price;//商品团价
    private String team_integral;//商品团购成本
    private int status;//0 正在拼团1拼团成功
    private String status_thumb;

    public String getTeam_id() {
        return team_id;
    }

    public void setTeam_id(String team_id) {
        this.team_id = team_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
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

    public String getLimit_num() {
        return limit_num;
    }

    public void setLimit_num(String limit_num) {
        this.limit_num = limit_num;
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

    public String getTeam_price() {
        return team_price;
    }

    public void setTeam_price(String team_price) {
        this.team_price = team_price;
    }

    public String getTeam_integral() {
        return team_integral;
    }

    public void setTeam_integral(String team_integral) {
        this.team_integral = team_integral;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Accepts any int. Only 0 and 1 have a meaning in the field's note, and nothing here rejects
     * other values.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatus_thumb() {
        return status_thumb;
    }

    public void setStatus_thumb(String status_thumb) {
        this.status_thumb = status_thumb;
    }

    /**
     * Returns the constant 0 for every instance, so all entries report the same type through
     * QuickInterface whatever their status or data.
     */
    @Override
    public int getType() {
        return 0;
    }
}
