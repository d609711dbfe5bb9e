/*
 * Holds one presale item on top of the goods fields inherited from GoodsBean. It is the element
 * type of the ListBean that ActionPresenter.getPresaleList hands to its view, which reads it
 * through the getters. Each field name mirrors a key in the sample block below, so renaming a
 * field would stop it matching its key.
 */
package com.veltanix.youde.app.mvp.activities.model.entity;

import com.veltanix.youde.app.mvp.goods.model.entity.GoodsBean;

public class PresaleBean extends GoodsBean {

    /**
     * pre_num : 1
     * limited_number : 10
     * begin_time : 1513224000
     * end_time : 1513828800
     * send_time : 2017-12-25
     * presale_price : ￥10.00
     * presale_integral : 0
     * final_price : ￥5.00
     * final_integral : 111031
     */

    private String pre_num;//预售数量
    /**
     * thumb has no entry in the sample block above, so nothing there shows what form its value
     * takes.
     */
    private String thumb;
    /**
     * limited_number is kept as a String here, while ReduceDetialsBean holds its limited_number as
     * an int, so code that compares the two must convert one side.
     */
    private String limited_number;
    /**
     * begin_time and end_time are longs, unlike send_time, which the sample shows as formatted
     * text rather than a plain number.
     */
    private long begin_time;//开始时间
    private long end_time;//结束时间
    private String send_time;//发售时间
    /**
     * The sample shows prices already formatted with a currency sign, so they are kept as display
     * text. Any arithmetic on them would first need the sign stripped and the rest parsed.
     */
    private String presale_price;//预售价格
    /**
     * The integral fields are Strings even though the sample values are plain digits, so they need
     * parsing before any comparison or sum.
     */
    private String presale_integral;//预售积分
    private String final_price;//最终价格
    private String final_integral;//最终积分

    public String getPre_num() {
        return pre_num;
    }

    public void setPre_num(String pre_num) {
        this.pre_num = pre_num;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getLimited_number() {
        return limited_number;
    }

    public void setLimited_number(String limited_number) {
        this.limited_number = limited_number;
    }

    public long getBegin_time() {
        return begin_time;
    }

    public void setBegin_time(long begin_time) {
        this.begin_time = begin_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public String getSend_time() {
        return send_time;
    }

    public void setSend_time(String send_time) {
        this.send_time = send_time;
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
}
