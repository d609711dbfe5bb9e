package com.veltanix.youde.app.mvp.pay.model;

import com.veltanix.youde.app.wxapi.beans.WxPayBean;

/**
 * Reply of the pay request: the channel, and what that channel needs.
 */
public class PayBean extends WxPayBean {

    private String code;//wxpay, alipay, 其他为银行卡
    private String data;//支付宝订单信息

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
