/*
 * Adds user id, token, mobile number and code fields to CommonRequestBean for a bind request; the
 * class has setters only, so nothing in it reads the values back.
 */
package com.veltanix.youde.app.mvp.login.model.requset;

import com.veltanix.youde.app.mvp.common.entity.CommonRequestBean;

/**
 * Cache key of the bind-mobile request.
 */
public class BindRequestBean extends CommonRequestBean {

    private String user_id;
    private String token;
    private String mobile;
    private String code;

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
