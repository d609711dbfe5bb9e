/*
 * Holds one group's values: group id, end time, the spell and surplus counts and the alone price.
 * Each field has a getter and a setter, and the class reports a fixed type through QuickInterface.
 */
package com.veltanix.youde.app.mvp.spell.model.entity;

import com.frame.library.commonadapter.QuickInterface;

public class GroupBean implements QuickInterface{
    private int group_id;
    /**
     * The end time and the price are kept as strings exactly as set; no date or number parsing
     * happens in this class.
     */
    private String end_time;
    private int spell_num;
    private int surplus_num;
    private String alone_price;

    public int getGroup_id() {
        return group_id;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public int getSpell_num() {
        return spell_num;
    }

    public void setSpell_num(int spell_num) {
        this.spell_num = spell_num;
    }

    public int getSurplus_num() {
        return surplus_num;
    }

    public void setSurplus_num(int surplus_num) {
        this.surplus_num = surplus_num;
    }

    public String getAlone_price() {
        return alone_price;
    }

    public void setAlone_price(String alone_price) {
        this.alone_price = alone_price;
    }

    @Override
    public int getType() {
        // Always 0, so every GroupBean reports the same type to code that reads QuickInterface.
        return 0;
    }
}
