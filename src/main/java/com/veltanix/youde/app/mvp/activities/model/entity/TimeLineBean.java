/*
 * One time slot of a seckill event, with a display name, status text, and begin and end times.
 */
package com.veltanix.youde.app.mvp.activities.model.entity;

/**
 * A time slot of a seckill event.
 */
public class TimeLineBean {

    private String id;
    private String name;
    private String status_text;
    /**
     * Epoch seconds as a long, unlike SeckillingListBean's strings, so no parsing is needed.
     * Multiply by 1000L for millisecond times, so 1510833378 gives 1510833378000.
     */
    private long begin_time;//秒
    private long end_time;//秒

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

    public String getStatus_text() {
        return status_text;
    }

    public void setStatus_text(String status_text) {
        this.status_text = status_text;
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
}
