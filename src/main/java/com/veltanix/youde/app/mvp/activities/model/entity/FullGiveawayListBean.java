/*
 * Holds one full-giveaway promotion as received: its id, banner image, name, begin and end times
 * as strings, and its rule groups. FullGiveawayListActivity shows the image, the name and both
 * times, and passes act_id on to the detail screen.
 */
package com.veltanix.youde.app.mvp.activities.model.entity;

import java.util.List;

/**
 * A full-giveaway promotion with its rule groups.
 */
public class FullGiveawayListBean {

    private String act_id;
    private String act_thumb;
    private String act_name;
    /**
     * Shown verbatim between 活动时间: and 至, so the user sees whatever format the server sends; a
     * null value shows as "null".
     */
    private String begin_time;
    private String end_time;
    private List<GroupBean> group;

    public String getAct_id() {
        return act_id;
    }

    public void setAct_id(String act_id) {
        this.act_id = act_id;
    }

    public String getAct_thumb() {
        return act_thumb;
    }

    public void setAct_thumb(String act_thumb) {
        this.act_thumb = act_thumb;
    }

    public String getAct_name() {
        return act_name;
    }

    public void setAct_name(String act_name) {
        this.act_name = act_name;
    }

    public String getBegin_time() {
        return begin_time;
    }

    public void setBegin_time(String begin_time) {
        this.begin_time = begin_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public List<GroupBean> getGroup() {
        return group;
    }

    public void setGroup(List<GroupBean> group) {
        this.group = group;
    }

    public static class GroupBean {

        /**
         * Holds markup, so it needs HTML parsing before display or the tags appear as text.
         */
        private String act_type_text;//html
        private String gift_url;

        public String getAct_type_text() {
            return act_type_text;
        }

        public void setAct_type_text(String act_type_text) {
            this.act_type_text = act_type_text;
        }

        public String getGift_url() {
            return gift_url;
        }

        public void setGift_url(String gift_url) {
            this.gift_url = gift_url;
        }
    }
}
