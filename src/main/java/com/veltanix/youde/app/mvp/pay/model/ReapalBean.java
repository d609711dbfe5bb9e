/*
 * Holds the fields a pay reply returns, as plain get/set pairs. It is Serializable and is the
 * object the presenter passes when starting the verify screen.
 */
package com.veltanix.youde.app.mvp.pay.model;

import java.io.Serializable;

public class ReapalBean implements Serializable {
    private String order_no;
    private String order_sn;
    private String out_trade_no;
    private String phone;
    private String sign_no;
    /**
     * The presenter matches "sign" or "pay" here to open the verify screen in mode 0 or 1; any
     * other value starts no screen.
     */
    private String type;//sign:验证验证码绑卡,pay:验证验证码支付

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * The presenter overwrites this with the phone number the user entered.
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSign_no() {
        return sign_no;
    }

    public void setSign_no(String sign_no) {
        this.sign_no = sign_no;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
