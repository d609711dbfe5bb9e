package com.veltanix.youde.app.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.veltanix.billing.BillingService;
import com.veltanix.youde.app.mvp.pay.ui.activity.ReapalSignActivity;
import com.veltanix.youde.app.wxapi.beans.WxPayBean;

import java.util.Map;

/**
 * 支付: WeChat pay through the WeChat SDK, the order-string channel through the billing service,
 * and the bank-card channel through ReapalSignActivity.
 */
public class PayUtils {

    /**
     * 微信支付. api is already registered with StaticValue.APPID_WX by the caller.
     */
    public static void wxPay(IWXAPI api, WxPayBean bean) {
        PayReq req = new PayReq();
        req.appId = bean.getAppid();
        req.partnerId = bean.getPartnerid();
        req.prepayId = bean.getPrepayid();
        req.packageValue = bean.getPackageValue();
        req.nonceStr = bean.getNoncestr();
        req.timeStamp = bean.getTimestamp();
        req.sign = bean.getSign();
        api.sendReq(req);
    }

    /**
     * 支付宝支付. The payment blocks, so it runs off the main thread; handler gets the answer as a
     * Map in msg.obj.
     */
    public static void alipay(Activity activity, final Handler handler, final String orderInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = BillingService.pay(orderInfo);
                Message msg = new Message();
                msg.obj = result;
                handler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * 银行卡支付: opens the card signing screen for the order.
     */
    public static void reapal(Activity activity, String order_sn) {
        Intent intent = new Intent(activity, ReapalSignActivity.class);
        intent.putExtra("id", order_sn);
        activity.startActivity(intent);
    }
}
