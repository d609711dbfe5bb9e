/*
 * Builds one WeChat send request: the url goes into a web page object, the goods name becomes its
 * title, and the request goes out through the given api.
 */
package com.veltanix.youde.app.wxapi.share;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.veltanix.youde.app.mvp.goods.model.entity.GoodsBean;

/**
 * 微信分享: sends url to a WeChat chat as a web page titled with the goods name.
 */
public class WXShareUtils {

    public static void wxShare(String url, IWXAPI api, GoodsBean goodsBean) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = goodsBean.getGoods_name();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // transaction is the word webpage followed by the current millisecond time, which makes it
        // differ from call to call.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        // WXSceneSession sends to a single chat rather than to Moments or favourites.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}
