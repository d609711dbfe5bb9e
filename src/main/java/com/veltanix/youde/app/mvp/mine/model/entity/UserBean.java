/*
 * Holds session data such as user_id and token alongside profile fields, all as strings; a reply
 * may fill only some of them and leave the others null. Serializable, so a whole instance can
 * travel in a Bundle or Intent extra.
 */
package com.veltanix.youde.app.mvp.mine.model.entity;

import java.io.Serializable;

/**
 * The signed-in user; also the reply of the captcha request (code).
 */
public class UserBean implements Serializable {

    private String user_id;
    /**
     * The token sits in the same Serializable object as the profile, so anything that serializes a
     * UserBean carries the token with it.
     */
    private String token;
    private String code;//验证码
    private String user_picture;
    private String nick_name;
    /**
     * user_role is a string, so role checks must compare with equals, not ==.
     */
    private String user_role;
    private String h0;//积分
    private String mobile;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getUser_picture() {
        return user_picture;
    }

    public void setUser_picture(String user_picture) {
        this.user_picture = user_picture;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getUser_role() {
        return user_role;
    }

    public void setUser_role(String user_role) {
        this.user_role = user_role;
    }

    public String getH0() {
        return h0;
    }

    public void setH0(String h0) {
        this.h0 = h0;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
