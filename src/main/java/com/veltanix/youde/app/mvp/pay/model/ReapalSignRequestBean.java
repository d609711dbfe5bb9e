/*
 * Holds the fields of a bank-card pay request, each set once by the constructor; it declares no
 * getters or setters of its own.
 */
package com.veltanix.youde.app.mvp.pay.model;

import com.veltanix.youde.app.mvp.common.entity.CommonRequestBean;

/**
 * Cache key of the bank-card pay requests.
 */
public class ReapalSignRequestBean extends CommonRequestBean {

    private String user_id;
    private String token;
    private String order_sn;
    private String phone;
    private String name;
    private String idNo;
    private String bankCardNo;
    private String bankName;
    private String cardType;
    private String validDate;
    private String cvv;

    /**
     * Arguments are stored in the order given. All of them are strings, including card type, valid
     * date and cvv, and none is checked for null.
     */
    public ReapalSignRequestBean(String user_id, String token, String order_sn, String phone, String name, String idNo, String bankCardNo, String bankName, String cardType, String validDate, String cvv) {
        this.user_id = user_id;
        this.token = token;
        this.order_sn = order_sn;
        this.phone = phone;
        this.name = name;
        this.idNo = idNo;
        this.bankCardNo = bankCardNo;
        this.bankName = bankName;
        this.cardType = cardType;
        this.validDate = validDate;
        this.cvv = cvv;
    }
}
