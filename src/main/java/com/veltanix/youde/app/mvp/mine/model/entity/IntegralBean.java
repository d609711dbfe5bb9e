/*
 * Carries one points record: description, creation time, a type flag and an amount, all kept as
 * strings with no checks.
 */
package com.veltanix.youde.app.mvp.mine.model.entity;

/**
 * A change of the user's points.
 */
public class IntegralBean {

    private String des;
    private String create_time;
    private String integralType;//1 支出
    /**
     * The amount is text, so totals need parsing; a null or non-numeric value fails there.
     */
    private String integral;

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getIntegralType() {
        return integralType;
    }

    public void setIntegralType(String integralType) {
        this.integralType = integralType;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }
}
