/*
 * Setter-only holder of the parameters for a seckill slot's goods page: user id, token, two ids
 * and paging. Every value is a string, so page numbers go in as text such as "1" and "10".
 */
package com.veltanix.youde.app.mvp.activities.model.entity;

import com.veltanix.youde.app.mvp.common.entity.CommonRequestBean;

/**
 * Cache key of a seckill slot's goods list.
 */
public class RequestSeckillingBean extends CommonRequestBean {

    private String user_id;
    private String token;
    private String id;
    private String show_id;
    private String page;
    private String page_size;

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setShow_id(String show_id) {
        this.show_id = show_id;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setPage_size(String page_size) {
        this.page_size = page_size;
    }
}
