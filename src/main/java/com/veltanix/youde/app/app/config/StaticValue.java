/*
 * Holds process-wide static configuration in four groups: a block of mutable settings (keys, base
 * URLs, region ids) that any class may read or overwrite, a long run of final string identifiers
 * in the dotted dsc form, two display labels, and one shared list of Activity instances. Nothing
 * here is computed or validated. Every value is a literal or an empty list, set when the class is
 * first initialized, and any value reassigned later lasts only as long as the process.
 */
package com.veltanix.youde.app.app.config;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The class has only static members and declares no constructor, so it is used through the class
 * name, although the implicit public constructor still allows new StaticValue().
 */
public class StaticValue {
    /**
     * This field and the eight after it are public static but not final, so any code can replace
     * them at runtime, and every later reader then sees the new value instead of the literal
     * below.
     */
    public static String app_key = "YOUR_APP_KEY";
    public static String APPID_WX = "YOUR_WECHAT_APP_ID";
    /**
     * The value ends in '?', so appending a query such as m=x&c=y gives a complete URL with no
     * extra separator needed.
     */
    public static String WEB_URL = "https://shop.example/mobile/index.php?";
    public static String DEFAULT_URL = "https://www.baidu.com";
    /**
     * Unlike WEB_URL, this value already carries a full query string, so any further parameter
     * would need a leading '&'.
     */
    public static String dbqbUrl = "https://mall.example/mobile/index.php?m=activity&c=dbqb&a=info";
    /**
     * Region ids are kept as strings ("52", "2" and "805" here), which matches String-typed
     * parameters such as warehouseId and areaId in ActionContract.Model.getTimeSeckillList;
     * comparing them numerically would need parsing first.
     */
    public static String cityId = "52";
    /**
     * This starts empty while cityId already has a value, so a reader cannot assume the name
     * matches the id until something assigns it.
     */
    public static String cityName = "";
    public static String provinceId = "2";
    public static String warehouseId = "805";

    /**
     * From here on the fields are static final with literal initializers, which makes them
     * compile-time constants that Java inlines into callers, so changing one means recompiling
     * every class that uses it.
     */
    public static final String method_login = "dsc.user.login.get";
    public static final String method_sendCaptcha = "dsc.user.message.send.get";
    public static final String method_bindMobile = "dsc.user.mobile.bind.get";
    public static final String method_findPwd = "dsc.user.mobile.reset.get";
    public static final String method_getHomeBean = "dsc.index.list.get";
    public static final String method_getShoppingCartNum = "dsc.cart.num.get";
    public static final String method_getGoodsFreight = "dsc.goods.freight.get";
    public static final String method_getSeckillingDetail = "dsc.activity.seckilldetail.get";
    public static final String method_getPresaleGoodsInfo = "dsc.activity.presaledetail.get";
    public static final String method_getSpellGoodsInfo = "dsc.activity.team_goods_detail.get";
    public static final String method_getReduceList = "dsc.activity.auctiondownlist.get";
    public static final String method_reduceGoodsInfo = "dsc.activity.auctiondown.get";
    public static final String method_getCollectStatus = "dsc.collection.bygood.get";
    public static final String method_setCollectStatus = "dsc.collection.bygood.set";
    public static final String method_getGoodsAttr = "dsc.goods.attr.get";
    /**
     * This field, method_couponMarket and method_goodsCouponList share the dsc.goods.coupont stem
     * and differ only in the last segment (get, all, list), so the right one must be picked by the
     * full string.
     */
    public static final String method_getCoupon = "dsc.goods.coupont.get";
    public static final String method_couponMarket = "dsc.goods.coupont.all";
    public static final String method_goodsList = "dsc.goods.list.get";
    public static final String method_getOrderList = "dsc.order.list.get";
    public static final String method_getOrderInfo = "dsc.order.info.get";
    public static final String method_getAddressList = "dsc.user.address.list.get";
    public static final String method_getAddressDetial = "dsc.user.address.info.get";
    public static final String method_modifyDefalutAddress = "dsc.user.address.ischeck.post";
    public static final String method_changeHead = "dsc.user.head.update";
    public static final String method_getUserCouponList = "dsc.user.coupont.get";
    public static final String method_getCartList = "dsc.cart.list.get";
    public static final String method_getGift = "dsc.cart.getgift.get";
    public static final String method_goodsInfo = "dsc.goods.info.get";
    public static final String method_getCategory = "dsc.category.list.get";
    public static final String method_getTimeSeckill = "dsc.activity.seckill.get";
    public static final String method_seckillList = "dsc.activity.seckilllist.get";
    public static final String method_getPresaleList = "dsc.activity.presalelist.get";
    public static final String method_commitOrder = "dsc.user.flow.done";
    public static final String method_orderConfirm = "dsc.user.cart.flow";
    public static final String method_cartSelect = "dsc.cart.ischecked.post";
    public static final String method_cartModifyNum = "dsc.cart.edit.num.post";
    public static final String method_cartDelete = "dsc.cart.delete.post";
    public static final String method_cycelList = "dsc.cycel.list.get";
    public static final String method_getGoodsEvaluateList = "dsc.goods.comment.list.get";
    public static final String method_orderDelete = "dsc.order.delete";
    public static final String method_orderCount = "dsc.order.count.get";
    public static final String method_addCartCommon = "dsc.user.cart.common.add";
    public static final String method_getFilterLsit = "dsc.brand.list.get";
    public static final String method_payWechat = "dsc.user.flow.pay";
    public static final String method_kefu = "dsc.user.kefu.into";
    public static final String method_myCollectList = "dsc.user.collection.list";

    /**
     * This group uses the dsc.region and dsc.user.address stems, and the address ids end in .post
     * or .get; that suffix is part of the value and must be kept when building or comparing them.
     */
    public static final String method_getWarehouseId = "dsc.region.warehouse.get";
    public static final String method_getCityInfo = "dsc.region.cityinfo.get";
    public static final String method_addAddressInfo = "dsc.user.address.insert.post";
    public static final String method_modifyAddressInfo = "dsc.user.address.update.post";
    public static final String method_deleteAddressInfo = "dsc.user.address.del.get";
    public static final String method_getUserInfo = "dsc.user.info.get";
    public static final String method_evaluateOrderList = "dsc.order.comment.list";
    public static final String method_evaluateCommit = "dsc.order.comment.submit";
    public static final String method_evaluateNum = "dsc.goods.comment.listnum.get";
    /**
     * The value dsc.order.comment is a prefix of dsc.order.comment.submit and of the other
     * dsc.order.comment ids, so any lookup must compare whole strings rather than prefixes.
     */
    public static final String method_getEvaluateInfo = "dsc.order.comment";
    public static final String method_getRegionList = "dsc.region.list.get";
    public static final String method_citylist = "dsc.region.citylist.get";
    public static final String method_hotcity = "dsc.region.hotcity.get";

    public static final String method_confirmReceived = "dsc.order.affirm.received";
    public static final String method_orderCancel = "dsc.order.cancel";
    public static final String method_getMyPrize = "dsc.activity.myprize.get";
    public static final String method_modifyNickname = "dsc.user.update_nickname.post";
    public static final String method_modifyPwd = "dsc.user.update_pwd.post";
    public static final String method_activityList = "dsc.activity.list.get";
    public static final String method_cycelGoodsInfo = "dsc.cycel.info.get";
    public static final String method_activitySpellList = "dsc.activity.team.list";
    public static final String method_cartActionList = "dsc.cart.actlist.get";
    public static final String method_cartModifyAction = "dsc.cart.changeact.post";
    public static final String method_goodsPromotionList = "dsc.goods.promotion.list";
    /**
     * The dsc.order.refound stem recurs through this block and later (apply.submit, apply.return,
     * list, detail, cancel, active, delete, edit.express), so searching for that stem finds these
     * related ids together.
     */
    public static final String method_applyFor = "dsc.order.refound.info";
    public static final String method_applyforUploadImage = "dsc.order.upload.return.image";
    public static final String method_commitApplyfor = "dsc.order.refound.apply.submit";
    public static final String method_commitApplyforInit = "dsc.order.refound.apply.return";
    public static final String method_applyforImageDelete = "dsc.order.clear.return.image";
    public static final String method_goodsCouponList = "dsc.goods.coupont.list";
    /**
     * This is a display label in Chinese, not a dsc identifier, even though it sits among the
     * identifiers; type_annountcement further down is the only other label like it.
     */
    public static final String type_dbqb = "夺宝奇兵";
    public static final String method_indianaJonesList = "dsc.activity.dbqblist.get";
    public static final String method_getGifbagList = "dsc.activity.packagelist.get";
    public static final String method_getChangeList = "dsc.order.refound.list";
    public static final String method_getChangeDetails = "dsc.order.refound.detail";
    public static final String method_postmarketingCancel = "dsc.order.refound.cancel";
    public static final String method_postmarketingActive = "dsc.order.refound.active";
    public static final String method_refoundDelete = "dsc.order.refound.delete";
    public static final String method_evaluateUploadImage = "dsc.order.comment.upload.image";
    public static final String method_evaluateImageDelete = "dsc.order.comment.clear.image";
    public static final String method_userEditExpressCommit = "dsc.order.refound.edit.express";
    public static final String type_annountcement = "公告";
    public static final String method_getAnnouncementCategory = "dsc.article.cat.get";
    public static final String method_getAnnouncementList = "dsc.article.list.get";
    public static final String method_getAnnouncementContent = "dsc.article.content.get";
    public static final String method_cartSpellorderList = "dsc.cart.collectbills.get";
    public static final String method_setAddressForMyPrize = "dsc.activity.address.set";
    public static final String method_getFullGiveawayList = "dsc.activity.actlist.get";
    public static final String method_fullGiveawayDetail = "dsc.activity.actdetail.get";
    /**
     * This id and the next four share one stem and follow one another here; method_confirmPay
     * belongs to the same stem even though its name does not show it.
     */
    public static final String method_reapalYuqianyue = "dsc.rongbao.yuqianyue";
    public static final String method_reapalSendInfoForSign = "dsc.rongbao.faduanxin";
    public static final String method_reapalSign = "dsc.rongbao.qianyue";
    public static final String method_reapalSendInfoForPay = "dsc.rongbao.sms";
    public static final String method_confirmPay = "dsc.rongbao.smspay";
    public static final String method_myTeam = "dsc.activity.myteam.get";
    public static final String method_spellProgress = "dsc.activity.team_progress.get";
    public static final String method_teamMember = "dsc.activity.team_member.get";//拼团成员
    public static final String method_myPrizeSeckill = "dsc.activity.mysecprize.get";//抢购奖品
    public static final String method_seckillingTopTime = "dsc.activity.seckilltoptime.get";
    /**
     * The list is static, mutable and unsynchronized, so any class can add or remove Activity
     * entries, and each added Activity stays referenced here until some code removes it.
     */
    public static List<Activity> activities = new ArrayList<>();
}
