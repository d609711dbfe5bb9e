/*
 * Carries one row of the price-reduction list that ActionPresenter.getReduceList passes to its
 * view. It adds reduction figures, counts and a start/end pair to the inherited goods fields.
 * Through QuickInterface it also reports a row type, which is the constant 0 for every instance.
 */
package com.veltanix.youde.app.mvp.activities.model.entity;

import com.frame.library.commonadapter.QuickInterface;
import com.veltanix.youde.app.mvp.goods.model.entity.GoodsBean;

/**
 * A price-reduction list row. Field names follow the keys in the sample above, plus goods_thumb.
 * act_id and goods_thumb are GoodsBean's; end_time (epoch seconds) ends the reduction.
 */
public class ReduceDetialsBean extends GoodsBean implements QuickInterface {

    /**
     * act_id : 49
     * act_name : 淘宝腾讯钉钉淘宝腾讯钉钉
     * amplitude : 123.00
     * amplitude_score : 123
     * number : 2
     * limited_number : 3
     * current_price : ￥10.00
     * current_score : 251
     * amplitude_time : 2017-11-16 15:14:55
     * start_time : 1510833378
     */

    private String act_name;
    /**
     * amplitude and amplitude_score are Strings, though the sample shows a decimal and an integer,
     * so any arithmetic on them needs parsing first.
     */
    private String amplitude;
    private String amplitude_score;
    /**
     * number and limited_number are ints here, whereas PresaleBean keeps its limited_number as a
     * String.
     */
    private int number;
    private int limited_number;
    /**
     * current_price arrives pre-formatted with a currency sign, as in the sample, so it is display
     * text and not a number.
     */
    private String current_price;
    private String current_score;
    private String amplitude_time;
    /**
     * start_time is a String although the sample shows a plain number, while end_time is a long,
     * so comparing the two needs a conversion first.
     */
    private String start_time;
    private long end_time;

    public String getAct_name() {
        return act_name;
    }

    public void setAct_name(String act_name) {
        this.act_name = act_name;
    }

    public String getAmplitude() {
        return amplitude;
    }

    public void setAmplitude(String amplitude) {
        this.amplitude = amplitude;
    }

    public String getAmplitude_score() {
        return amplitude_score;
    }

    public void setAmplitude_score(String amplitude_score) {
        this.amplitude_score = amplitude_score;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getLimited_number() {
        return limited_number;
    }

    public void setLimited_number(int limited_number) {
        this.limited_number = limited_number;
    }

    public String getCurrent_price() {
        return current_price;
    }

    public void setCurrent_price(String current_price) {
        this.current_price = current_price;
    }

    public String getCurrent_score() {
        return current_score;
    }

    public void setCurrent_score(String current_score) {
        this.current_score = current_score;
    }

    public String getAmplitude_time() {
        return amplitude_time;
    }

    public void setAmplitude_time(String amplitude_time) {
        this.amplitude_time = amplitude_time;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    /**
     * Every instance returns 0, so anything that branches on QuickInterface.getType sees all
     * reduction rows as one kind. Telling rows apart would mean returning something other than
     * this constant.
     */
    @Override
    public int getType() {
        return 0;
    }
}
