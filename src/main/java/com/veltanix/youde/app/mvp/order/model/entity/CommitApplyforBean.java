/*
 * Carries what an after-sale request for one goods line needs: its rec_id and chargeoff_status,
 * the goods shown as a GoodsBean, the reasons to choose from, a contact block and the refund
 * totals. Three static nested classes model the reason list, the contact block and the refund
 * block. All members are plain getters and setters with no checks, and every amount here is a
 * string, unlike the double fee in LogisticsBean.
 */
package com.veltanix.youde.app.mvp.order.model.entity;

import com.veltanix.youde.app.mvp.goods.model.entity.GoodsBean;
import java.util.List;

/**
 * What an after-sale request of one goods starts from.
 */
public class CommitApplyforBean {

    private String rec_id;
    private String chargeoff_status;
    /**
     * Uses the goods package's GoodsBean rather than a type of this package.
     */
    private GoodsBean goods_info;
    /**
     * Each entry pairs a cause_id with its display cause_name; the list is null until set.
     */
    private List<CauseListBean> cause_list;
    private UserInfoBean user_info;
    private ReturnMoneyBean return_money;

    public String getRec_id() {
        return rec_id;
    }

    public void setRec_id(String rec_id) {
        this.rec_id = rec_id;
    }

    public String getChargeoff_status() {
        return chargeoff_status;
    }

    public void setChargeoff_status(String chargeoff_status) {
        this.chargeoff_status = chargeoff_status;
    }

    public GoodsBean getGoods_info() {
        return goods_info;
    }

    public void setGoods_info(GoodsBean goods_info) {
        this.goods_info = goods_info;
    }

    public List<CauseListBean> getCause_list() {
        return cause_list;
    }

    public void setCause_list(List<CauseListBean> cause_list) {
        this.cause_list = cause_list;
    }

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfoBean user_info) {
        this.user_info = user_info;
    }

    public ReturnMoneyBean getReturn_money() {
        return return_money;
    }

    public void setReturn_money(ReturnMoneyBean return_money) {
        this.return_money = return_money;
    }

    /**
     * One selectable reason; being static, it is built without any outer CommitApplyforBean.
     */
    public static class CauseListBean {

        private String cause_id;
        private String cause_name;

        public String getCause_id() {
            return cause_id;
        }

        public void setCause_id(String cause_id) {
            this.cause_id = cause_id;
        }

        public String getCause_name() {
            return cause_name;
        }

        public void setCause_name(String cause_name) {
            this.cause_name = cause_name;
        }
    }

    /**
     * Consignee name, mobile and address kept together as one block, each a nullable string.
     */
    public static class UserInfoBean {

        private String consignee;
        private String mobile;
        private String address;

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }

    /**
     * Totals for the whole request, refoundpriceAll and refoundintegralAll, both strings that this
     * class never computes or checks.
     */
    public static class ReturnMoneyBean {

        private String refoundpriceAll;
        private String refoundintegralAll;

        public String getRefoundpriceAll() {
            return refoundpriceAll;
        }

        public void setRefoundpriceAll(String refoundpriceAll) {
            this.refoundpriceAll = refoundpriceAll;
        }

        public String getRefoundintegralAll() {
            return refoundintegralAll;
        }

        public void setRefoundintegralAll(String refoundintegralAll) {
            this.refoundintegralAll = refoundintegralAll;
        }
    }
}
