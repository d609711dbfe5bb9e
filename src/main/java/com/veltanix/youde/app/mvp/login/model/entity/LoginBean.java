package com.veltanix.youde.app.mvp.login.model.entity;

/**
 * @Classs LoginBean
 * @Description 登陆返回的bean
 */
public class LoginBean {
}
