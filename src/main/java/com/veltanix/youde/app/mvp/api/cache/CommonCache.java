/*
 * Declares cached data sources for the app's network calls, built on the RxCache library, which
 * generates the implementation from this interface at runtime. Each method wraps an Observable
 * that would otherwise go straight to the server, and hands back that same data inside a Reply,
 * which also records whether it came from memory, disk or the network. Callers pass the raw
 * request Observable as the loader, a DynamicKey to keep separate entries per request, and an
 * EvictProvider to decide whether to reuse a stored entry. No state is shared between methods;
 * each method name is its own cache store, split further by its keys.
 */
package com.veltanix.youde.app.mvp.api.cache;

import com.veltanix.youde.app.mvp.activities.model.entity.ActivityBean;
import com.veltanix.youde.app.mvp.activities.model.entity.AnnountcementBean;
import com.veltanix.youde.app.mvp.activities.model.entity.FullGiveawayListBean;
import com.veltanix.youde.app.mvp.activities.model.entity.GiftbagBean;
import com.veltanix.youde.app.mvp.activities.model.entity.PresaleBean;
import com.veltanix.youde.app.mvp.activities.model.entity.ReduceDetialsBean;
import com.veltanix.youde.app.mvp.activities.model.entity.SeckillingBean;
import com.veltanix.youde.app.mvp.activities.model.entity.SeckillingListBean;
import com.veltanix.youde.app.mvp.activities.model.entity.SpellDetialsBean;
import com.veltanix.youde.app.mvp.activities.model.entity.TimeLineBean;
import com.veltanix.youde.app.mvp.address.model.entity.AddressBean;
import com.veltanix.youde.app.mvp.address.model.entity.RegionBean;
import com.veltanix.youde.app.mvp.api.BaseResponse;
import com.veltanix.youde.app.mvp.api.ListBaseResponse;
import com.veltanix.youde.app.mvp.common.entity.ListBean;
import com.veltanix.youde.app.mvp.goods.model.entity.AttrPriceBean;
import com.veltanix.youde.app.mvp.goods.model.entity.CatogeryBean;
import com.veltanix.youde.app.mvp.goods.model.entity.EvaluateBean;
import com.veltanix.youde.app.mvp.goods.model.entity.EvaluateNumBean;
import com.veltanix.youde.app.mvp.goods.model.entity.FilterBean;
import com.veltanix.youde.app.mvp.goods.model.entity.FreightBean;
import com.veltanix.youde.app.mvp.goods.model.entity.GoodsBean;
import com.veltanix.youde.app.mvp.goods.model.entity.GoodsPromotionBean;
import com.veltanix.youde.app.mvp.goods.model.entity.WarehouseBean;
import com.veltanix.youde.app.mvp.indianajones.model.entity.IndianaJonesBean;
import com.veltanix.youde.app.mvp.main.model.entity.CityBean;
import com.veltanix.youde.app.mvp.main.model.entity.HomeBean;
import com.veltanix.youde.app.mvp.mine.model.entity.CollectBean;
import com.veltanix.youde.app.mvp.mine.model.entity.CouponBean;
import com.veltanix.youde.app.mvp.mine.model.entity.IntegralBean;
import com.veltanix.youde.app.mvp.mine.model.entity.MySpellBean;
import com.veltanix.youde.app.mvp.mine.model.entity.PrizaBean;
import com.veltanix.youde.app.mvp.mine.model.entity.UserBean;
import com.veltanix.youde.app.mvp.order.model.entity.ApplyforBean;
import com.veltanix.youde.app.mvp.order.model.entity.ChangeDetailsBean;
import com.veltanix.youde.app.mvp.order.model.entity.CommitApplyforBean;
import com.veltanix.youde.app.mvp.order.model.entity.EvaluateOrderBean;
import com.veltanix.youde.app.mvp.order.model.entity.OrderBean;
import com.veltanix.youde.app.mvp.order.model.entity.OrderConfirmBean;
import com.veltanix.youde.app.mvp.order.model.entity.PayOrderBean;
import com.veltanix.youde.app.mvp.order.model.entity.UploadBean;
import com.veltanix.youde.app.mvp.pay.model.PayBean;
import com.veltanix.youde.app.mvp.pay.model.ReapalBean;
import com.veltanix.youde.app.mvp.shoppingcart.model.entity.ActionInfoBean;
import com.veltanix.youde.app.mvp.shoppingcart.model.entity.ShoppingBean;
import com.veltanix.youde.app.mvp.spell.model.entity.SpellMemberBean;
import com.veltanix.youde.app.mvp.spell.model.entity.SpellProgressBean;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.LifeCache;
import io.rx_cache2.Reply;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Each method follows the same three-argument shape: the loader Observable, the DynamicKey, then
 * the EvictProvider, and the Reply type must match the loader's element type. RxCache runs the
 * loader only when it finds no live entry for that method and key. Every method here carries a
 * LifeCache of two minutes, so entries expire at that age. For example, getGoodsInfo keyed by
 * goods id 5 runs its loader on the first call. A second call within two minutes with new
 * EvictProvider(false) returns the stored Reply. Passing true instead clears all of that method's
 * keys and runs the loader again.
 */
public interface CommonCache {

    /**
     * 通用请求
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<BaseResponse>> commonBaseResponse(Observable<BaseResponse> oProvider, DynamicKey integer, EvictProvider evictProvider);

    /**
     * 添加购物车
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<BaseResponse>> addCart(Observable<BaseResponse> addCart, DynamicKey dynamicKey, EvictProvider evictProvider);

    /**
     * 根据商品Id获取该商品信息
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<BaseResponse<GoodsBean>>> getGoodsInfo(Observable<BaseResponse<GoodsBean>> getGoodsInfo, DynamicKey dynamicKey, EvictProvider evictProvider);

    /**
     * 筛选项栏目
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<BaseResponse<List<FilterBean>>>> getFilterList(Observable<BaseResponse<List<FilterBean>>> getFilterList, DynamicKey dynamicKey, EvictProvider evictProvider);

    /**
     * 发送短信验证码接口
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<BaseResponse<UserBean>>> sendCaptcha(Observable<BaseResponse<UserBean>> sendCaptcha, DynamicKey dynamicKey, EvictProvider evictProvider);

    /**
     * 登录
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<BaseResponse<UserBean>>> login(Observable<BaseResponse<UserBean>> login, DynamicKey dynamicKey, EvictProvider evictProvider);

    /**
     * 找回密码
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<BaseResponse>> findPwd(Observable<BaseResponse> findPwd, DynamicKey dynamicKey, EvictProvider evictProvider);

    /**
     * 修改密码
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<BaseResponse>> modifyPwd(Observable<BaseResponse> modifyPwd, DynamicKey dynamicKey, EvictProvider evictProvider);

    /**
     * 获取地区数据
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<BaseResponse<ListBean<RegionBean>>>> getRegionList(Observable<BaseResponse<ListBean<RegionBean>>> getRegionList, DynamicKey dynamicKey, EvictProvider evictProvider);

    /**
     * 获取用户信息
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<BaseResponse<UserBean>>> getUserInfo(Observable<BaseResponse<UserBean>> userInfo, DynamicKey dynamicKey, EvictProvider evictProvider);

    /**
     * 获取购物车数据
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<BaseResponse<ShoppingBean>>> getCartList(Observable<BaseResponse<ShoppingBean>> getCartList, DynamicKey dynamicKey, EvictProvider evictProvider);

    /**
     * 获取商品列表
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<BaseResponse<ListBean<GoodsBean>>>> getGoodsList(Observable<BaseResponse<ListBean<GoodsBean>>> getGoodsList, DynamicKey dynamicKey, EvictProvider evictProvider);

    /**
     * 获取商品属性数据
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<BaseResponse<AttrPriceBean>>> getGoodsAttr(Observable<BaseResponse<AttrPriceBean>> getGoodsAttr, DynamicKey dynamicKey, EvictProvider evictProvider);

    /**
     * 获取商品分类
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<ListBaseResponse<CatogeryBean>>> getGoodsCatogery(Observable<ListBaseResponse<CatogeryBean>> getGoodsCatogery, DynamicKey dynamicKey, EvictProvider evictProvider);

    /**
     * 获取地址详情
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<BaseResponse<AddressBean>>> getAddressDetial(Observable<BaseResponse<AddressBean>> getAddressDetial, DynamicKey dynamicKey, EvictProvider evictProvider);

    /**
     * 获取地址列表
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<BaseResponse<ListBean<AddressBean>>>> getAddressList(Observable<BaseResponse<ListBean<AddressBean>>> getAddressList, DynamicKey dynamicKey, EvictProvider evictProvider);

    /**
     * 修改默认地址
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<BaseResponse>> modifyDefaultAddressInfo(Observable<BaseResponse> setDefaultAddress, DynamicKey dynamicKey, EvictProvider evictProvider);

    /**
     * 删除地址
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<BaseResponse>> deleteAddressInfo(Observable<BaseResponse> deleteAddress, DynamicKey dynamicKey, EvictProvider evictProvider);

    /**
     * 修改地址
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<BaseResponse>> modifyAddressInfo(Observable<BaseResponse> modifyAddress, DynamicKey dynamicKey, EvictProvider evictProvider);

    /**
     * 添加地址
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<BaseResponse>> addAddressInfo(Observable<BaseResponse> addAddress, DynamicKey dynamicKey, EvictProvider evictProvider);

    /**
     * 获取城市列表
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<BaseResponse<List<CityBean>>>> cityList(Observable<BaseResponse<List<CityBean>>> cityList, DynamicKey dynamicKey, EvictProvider evictProvider);

    /**
     * 热门城市
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<BaseResponse<List<CityBean.City>>>> hotCity(Observable<BaseResponse<List<CityBean.City>>> hotCity, DynamicKey dynamicKey, EvictProvider evictProvider);

    /**
     * 获取城市信息
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<BaseResponse<CityBean.City>>> getCityInfo(Observable<BaseResponse<CityBean.City>> getCityInfo, DynamicKey dynamicKey, EvictProvider evictProvider);

    /**
     * 获取仓库
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<BaseResponse<WarehouseBean>>> getWarehouseId(Observable<BaseResponse<WarehouseBean>> getWarehouseId, DynamicKey dynamicKey, EvictProvider evictProvider);

    /**
     * 绑定手机
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<BaseResponse>> bindMobile(Observable<BaseResponse> bindMobile, DynamicKey dynamicKey, EvictProvider evictProvider);

    /**
     * 修改昵称
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<BaseResponse<UserBean>>> modifyNickname(Observable<BaseResponse<UserBean>> modifyNickname, DynamicKey dynamicKey, EvictProvider evictProvider);

    /**
     * 获取首页数据
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<BaseResponse<HomeBean>>> getHomeBean(Observable<BaseResponse<HomeBean>> getHomeBean, DynamicKey dynamicKey, EvictProvider evictProvider);

    /**
     * 获取期数商品列表
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<BaseResponse<ListBean<GoodsBean>>>> getCycleList(Observable<BaseResponse<ListBean<GoodsBean>>> getCycleList, DynamicKey dynamicKey, EvictProvider evictProvider);

    /**
     * 获取订单列表
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<BaseResponse<ListBean<OrderBean>>>> getOrderList(Observable<BaseResponse<ListBean<OrderBean>>> orderList, DynamicKey dynamicKey, EvictProvider evictProvider);

    /**
     * 获取期数商品详情
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<BaseResponse<GoodsBean>>> getCycleGoodsInfo(Observable<BaseResponse<GoodsBean>> getCycleGoodsInfo, DynamicKey dynamicKey, EvictProvider evictProvider);

    /**
     * 获取中奖纪录
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<BaseResponse<ListBean<PrizaBean>>>> getMyPriza(Observable<BaseResponse<ListBean<PrizaBean>>> prizaList, DynamicKey dynamicKey, EvictProvider evictProvider);

    /**
     * 获取秒杀中奖纪录
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<BaseResponse<ListBean<PrizaBean>>>> getMyPrizaSeckill(Observable<BaseResponse<ListBean<PrizaBean>>> getMyPrizaSeckill, DynamicKey dynamicKey, EvictProvider evictProvider);

    /**
     * 获取公告内容
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<BaseResponse<AnnountcementBean>>> getAnnouncementContent(Observable<BaseResponse<AnnountcementBean>> getAnnouncementContent, DynamicKey dynamicKey, EvictProvider evictProvider);

    /**
     * 公告列表
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<BaseResponse<List<AnnountcementBean.Item>>>> getAnnouncementList(Observable<BaseResponse<List<AnnountcementBean.Item>>> getAnnouncementList, DynamicKey dynamicKey, EvictProvider evictProvider);

    /**
     * 获取订单详情
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<BaseResponse<OrderBean>>> getOrderInfo(Observable<BaseResponse<OrderBean>> getOrderInfo, DynamicKey dynamicKey, EvictProvider evictProvider);

    /**
     * 夺宝列表
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<BaseResponse<ListBean<IndianaJonesBean>>>> indianaJonesList(Observable<BaseResponse<ListBean<IndianaJonesBean>>> indianaJonesList, DynamicKey dynamicKey, EvictProvider evictProvider);


    /**
     * 获取购物车操作列表栏目
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<BaseResponse<List<ActionInfoBean>>>> cartActionList(Observable<BaseResponse<List<ActionInfoBean>>> cartActionList, DynamicKey dynamicKey, EvictProvider evictProvider);

    /**
     * 领取优惠券界面信息
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<BaseResponse<ListBean<CouponBean>>>> couponMarket(Observable<BaseResponse<ListBean<CouponBean>>> couponList, DynamicKey dynamicKey, EvictProvider evictProvider);

    /**
     * 订单确认界面
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<BaseResponse<OrderConfirmBean>>> orderConfirm(Observable<BaseResponse<OrderConfirmBean>> orderConfirm, DynamicKey dynamicKey, EvictProvider evictProvider);

    /**
     * 提交订单
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<BaseResponse<PayOrderBean>>> commitOrder(Observable<BaseResponse<PayOrderBean>> comimtOrder, DynamicKey dynamicKey, EvictProvider evictProvider);

    /**
     * 领取优惠券
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<BaseResponse>> getCoupon(Observable<BaseResponse> getCoupon, DynamicKey dynamicKey, EvictProvider evictProvider);

    /**
     * 获取订单评论列表
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<BaseResponse<List<EvaluateOrderBean>>>> evaluateOrderList(Observable<BaseResponse<List<EvaluateOrderBean>>> evaluateOrderList, DynamicKey dynamicKey, EvictProvider evictProvider);

    /**
     * 获取礼包列表
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<BaseResponse<ListBean<GiftbagBean>>>> getGifbagList(Observable<BaseResponse<ListBean<GiftbagBean>>> gifBagList, DynamicKey dynamicKey, EvictProvider evictProvider);

    /**
     * 提交申请
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<BaseResponse<ApplyforBean>>> applyFor(Observable<BaseResponse<ApplyforBean>> applyfor, DynamicKey dynamicKey, EvictProvider evictProvider);

    /**
     * 融宝支付签名
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<BaseResponse<ReapalBean>>> reapalSign(Observable<BaseResponse<ReapalBean>> reapalBeanObservable, DynamicKey dynamicKey, EvictProvider evictProvider);

    /**
     * 支付
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<BaseResponse<PayBean>>> pay(Observable<BaseResponse<PayBean>> payBeanObservable, DynamicKey dynamicKey, EvictProvider evictProvider);

    /**
     * 评价列表
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<BaseResponse<ListBean<EvaluateBean>>>> getGoodsEvaluateList(Observable<BaseResponse<ListBean<EvaluateBean>>> evaluateList, DynamicKey dynamicKey, EvictProvider evictProvider);

    /**
     * 获取评价数量
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<BaseResponse<EvaluateNumBean>>> evaluateNum(Observable<BaseResponse<EvaluateNumBean>> evaluateNumObservable, DynamicKey dynamicKey, EvictProvider evictProvider);

    /**
     * 获取积分明细
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<BaseResponse<ListBean<IntegralBean>>>> integralInfo(Observable<BaseResponse<ListBean<IntegralBean>>> integralInfoObservable, DynamicKey dynamicKey, EvictProvider evictProvider);

    /**
     * 获取商品运费
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<BaseResponse<FreightBean>>> getGoodsFreight(Observable<BaseResponse<FreightBean>> freightBeanObservable, DynamicKey dynamicKey, EvictProvider evictProvider);

    /**
     * 提交申请初始化数据
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<BaseResponse<CommitApplyforBean>>> commitApplyforInit(Observable<BaseResponse<CommitApplyforBean>> commitApplyforBeanObservable, DynamicKey dynamicKey, EvictProvider evictProvider);

    /**
     * 获取用户优惠券
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<BaseResponse<ListBean<CouponBean>>>> getUserCouponList(Observable<BaseResponse<ListBean<CouponBean>>> couponBeanObservable, DynamicKey dynamicKey, EvictProvider evictProvider);

    /**
     * 获取商品促销列表
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<BaseResponse<List<GoodsPromotionBean>>>> goodsPromotionList(Observable<BaseResponse<List<GoodsPromotionBean>>> promotionBean, DynamicKey dynamicKey, EvictProvider evictProvider);

    /**
     * 获取商品优惠券列表
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<BaseResponse<List<CouponBean>>>> getGoodsCouponList(Observable<BaseResponse<List<CouponBean>>> couponListBeanObservable, DynamicKey dynamicKey, EvictProvider evictProvider);

    /**
     * 获取我的拼团列表
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<BaseResponse<ListBean<MySpellBean>>>> mySpellList(Observable<BaseResponse<ListBean<MySpellBean>>> mSpellListBeanObservable, DynamicKey dynamicKey, EvictProvider evictProvider);

    /**
     * 获取我的收藏列表
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<BaseResponse<ListBean<CollectBean>>>> myCollectList(Observable<BaseResponse<ListBean<CollectBean>>> collectListBeanObservable, DynamicKey dynamicKey, EvictProvider evictProvider);

    /**
     * 获取订单评论
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<BaseResponse<EvaluateOrderBean>>> getEvaluateInfo(Observable<BaseResponse<EvaluateOrderBean>> evaluateOrderBeanObservable, DynamicKey dynamicKey, EvictProvider evictProvider);

    /**
     * 获取拼团商品列表
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<BaseResponse<ListBean<SpellDetialsBean>>>> activitySpellList(Observable<BaseResponse<ListBean<SpellDetialsBean>>> listBaseResponseObservable, DynamicKey dynamicKey, EvictProvider evictProvider);

    /**
     * 获取优惠详情列表
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<BaseResponse<ListBean<ReduceDetialsBean>>>> getReduceList(Observable<BaseResponse<ListBean<ReduceDetialsBean>>> listBaseResponseObservable, DynamicKey dynamicKey, EvictProvider evictProvider);

    /**
     * 获取退货进度列表
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<BaseResponse<ListBean<ChangeDetailsBean>>>> getChangeList(Observable<BaseResponse<ListBean<ChangeDetailsBean>>> listBaseResponseObservable, DynamicKey dynamicKey, EvictProvider evictProvider);

    /**
     * 获取退货进度详情
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<BaseResponse<ChangeDetailsBean>>> getChangeDetails(Observable<BaseResponse<ChangeDetailsBean>> listBaseResponseObservable, DynamicKey dynamicKey, EvictProvider evictProvider);

    /**
     * 获取限时秒杀列表
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<BaseResponse<ListBean<SeckillingBean>>>> getTimeSeckillList(Observable<BaseResponse<ListBean<SeckillingBean>>> timeSeckillListBeanObservable, DynamicKey dynamicKey, EvictProvider evictProvider);

    /**
     * 获取秒杀时间段
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<BaseResponse<List<TimeLineBean>>>> seckillingTopTime(Observable<BaseResponse<List<TimeLineBean>>> timeLineBeanObservable, DynamicKey dynamicKey, EvictProvider evictProvider);

    /**
     * 获取活动列表
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<BaseResponse<List<ActivityBean>>>> activityList(Observable<BaseResponse<List<ActivityBean>>> activityListBeanObservable, DynamicKey dynamicKey, EvictProvider evictProvider);

    /**
     * 获取预售列表
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<BaseResponse<ListBean<PresaleBean>>>> getPresaleList(Observable<BaseResponse<ListBean<PresaleBean>>> presaleListBeanObservable, DynamicKey dynamicKey, EvictProvider evictProvider);

    /**
     * 获取满赠活动列表
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<BaseResponse<List<FullGiveawayListBean>>>> getFullGiveawayList(Observable<BaseResponse<List<FullGiveawayListBean>>> fullGiveawayListBeanObservable, DynamicKey dynamicKey, EvictProvider evictProvider);

    /**
     * 获取满赠商品列表
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<BaseResponse<ListBean<GoodsBean>>>> fullGiveawayDetail(Observable<BaseResponse<ListBean<GoodsBean>>> fullGiveawayDetailObservable, DynamicKey dynamicKey, EvictProvider evictProvider);

    /**
     * 获取秒杀列表
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<BaseResponse<List<SeckillingListBean>>>> getSeckillList(Observable<BaseResponse<List<SeckillingListBean>>> timeSeckillListBaseResponseObservable, DynamicKey dynamicKey, EvictProvider evictProvider);

    /**
     * 上传图片
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<BaseResponse<List<UploadBean>>>> uploadImage(Observable<BaseResponse<List<UploadBean>>> uploadBeanObservable, DynamicKey dynamicKey, EvictProvider evictProvider);

    /**
     * 获取拼团战队成员列表
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<BaseResponse<List<SpellMemberBean>>>> teamMember(Observable<BaseResponse<List<SpellMemberBean>>> teamMemberBeanObservable, DynamicKey dynamicKey, EvictProvider evictProvider);

    /**
     * 获取拼团进度
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<BaseResponse<SpellProgressBean>>> spellProgress(Observable<BaseResponse<SpellProgressBean>> spellProgressBeanObservable, DynamicKey dynamicKey, EvictProvider evictProvider);
}
