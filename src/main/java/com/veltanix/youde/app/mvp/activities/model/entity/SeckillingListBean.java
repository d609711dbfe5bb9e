/*
 * One time-limited sale event with an id, an image, and begin and end times. The times are strings
 * of seconds, unlike TimeLineBean's longs, so parse them and compare with
 * System.currentTimeMillis() / 1000, not with milliseconds.
 */
package com.veltanix.youde.app.mvp.activities.model.entity;

/**
 * A time-limited sale event.
 */
public class SeckillingListBean {

    private String id;
    private String thumb;
    private String begin_time;//秒
    private String end_time;//秒

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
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
}
