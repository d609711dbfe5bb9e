/*
 * Declares the app's client-side contract with its backend. Each method maps to one HTTP request
 * against the single relative path api.php, and the server tells operations apart by the method
 * query value sent alongside app_key. Retrofit builds the implementation at runtime from the
 * annotations. It turns every argument into a URL-encoded query parameter, in declaration order,
 * and returns an RxJava Observable that emits the decoded response. Most results come wrapped in
 * BaseResponse with a typed payload: a single bean, a plain List, or a paged ListBean. A few use a
 * raw BaseResponse, ListBaseResponse or a bare GoodsBean. The interface holds no state, so each
 * call that acts for a signed-in user takes user_id and token from its caller.
 */
package com.veltanix.youde.app.mvp.api.service;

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

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * The implementation comes from Retrofit.create on this interface. That needs an RxJava 2 call
 * adapter registered, because Retrofit has no built-in support for an Observable return type. It
 * also needs a converter that can build the declared response classes. Because every method hits
 * the same path, the response is decoded into the type of the Java method that was called,
 * whatever string was passed as method. The method value and the Java signature must therefore be
 * kept in step by the caller. With the RxJava 2 adapter, each subscription issues its own request,
 * so subscribing twice sends the request twice.
 */
public interface MainService {

    /**
     * Interface fields are implicitly public static final, which makes this a compile-time
     * constant that annotations may use. Retrofit splits the string at its first colon into the
     * header name Accept and its value. Every method lists this one constant, so editing it
     * changes the header on all requests at once. Adding a second header to one method means
     * extending that method's array, not this string.
     */
    String HEADER_API_VERSION = "Accept: application/vnd.github.v3+json";

    /**
     * 登录
     */
    @GET("api.php")
    @Headers({HEADER_API_VERSION})
    Observable<BaseResponse<UserBean>> login(@Query("app_key") String app_key, @Query("method") String method, @Query("user_name") String username, @Query("user_pwd") String password);

    /**
     * 首页相关接口
     */
    @GET("api.php")
    @Headers({HEADER_API_VERSION})
    Observable<BaseResponse<HomeBean>> getHomeBean(@Query("app_key") String app_key, @Query("method") String method);

    /**
     * 商品列表
     */
    @GET("api.php")
    @Headers({HEADER_API_VERSION})
    Observable<BaseResponse<ListBean<GoodsBean>>> getGoodsList(@Query("app_key") String app_key, @Query("method") String method, @Query("page") String page, @Query("page_size") String page_size,
                                                               @Query("sort_order") String sort_order, @Query("sort_by") String sort_by, @Query("min_price") String min_price,
                                                               @Query("max_price") String max_price, @Query("brand_id") String brand_id, @Query("warehouse_id") String warehouse_id,
                                                               @Query("keyword") String keyword, @Query("cat_id") String cat_id, @Query("cou_id") String cou_id);

    /**
     * 发送验证码
     */
    @GET("api.php")
    @Headers({HEADER_API_VERSION})
    Observable<BaseResponse<UserBean>> sendCaptcha(@Query("app_key") String app_key, @Query("method") String method, @Query("event") String event, @Query("mobile") String mobile);

    /**
     * BaseResponse is used here without a type argument, so the response declares no payload type.
     * Callers get only what the envelope class itself exposes, not a typed count. The raw form is
     * shared by most of the write-style calls below.
     */
    @GET("api.php")
    @Headers({HEADER_API_VERSION})
    Observable<BaseResponse> getShoppingCartNum(@Query("app_key") String app_key, @Query("method") String method, @Query("user_id") String user_id, @Query("token") String token);

    /* 修改商品加入购物车数量 */
    @GET("api.php")
    @Headers({HEADER_API_VERSION})
    Observable<BaseResponse> cartModifyNum(@Query("app_key") String app_key, @Query("method") String method, @Query("user_id") String user_id, @Query("token") String token, @Query("id") String id,
                                           @Query("type") String type, @Query("num") String num);

    /* 修改购物车已选商品 */
    @Headers({HEADER_API_VERSION})
    @POST("api.php")
    Observable<BaseResponse> cartSelect(@Query("app_key") String app_key, @Query("method") String method, @Query("user_id") String user_id, @Query("token") String token, @Query("type") String type,
                                        @Query("id") String id);

    /* 获取城市名称 */
    @GET("api.php")
    @Headers({HEADER_API_VERSION})
    Observable<BaseResponse<CityBean.City>> getCityInfo(@Query("app_key") String app_key, @Query("method") String method, @Query("region_name") String region_name);

    /* 获取热门城市*/
    @GET("api.php")
    @Headers({HEADER_API_VERSION})
    Observable<BaseResponse<List<CityBean.City>>> hotCity(@Query("app_key") String app_key, @Query("method") String method);

    /* 获取城市列表 */
    @GET("api.php")
    @Headers({HEADER_API_VERSION})
    Observable<BaseResponse<List<CityBean>>> cityList(@Query("app_key") String app_key, @Query("method") String method, @Query("region_name") String region_name);

    /* 根据上级ID获取地址列表 */
    @GET("api.php")
    @Headers({HEADER_API_VERSION})
    Observable<BaseResponse<ListBean<RegionBean>>> getRegionList(@Query("app_key") String app_key, @Query("method") String method, @Query("parent_id") String parent_id,
                                                                 @Query("page_size") String page_size, @Query("page") String page);

    /* 获取活动列表 */
    @GET("api.php")
    @Headers({HEADER_API_VERSION})
    Observable<BaseResponse<List<ActivityBean>>> activityList(@Query("app_key") String app_key, @Query("method") String method);

    /* 满赠活动列表 */
    @GET("api.php")
    @Headers({HEADER_API_VERSION})
    Observable<BaseResponse<List<FullGiveawayListBean>>> getFullGiveawayList(@Query("app_key") String app_key, @Query("method") String method);

    /* 满赠活动商品列表 */
    @GET("api.php")
    @Headers({HEADER_API_VERSION})
    Observable<BaseResponse<ListBean<GoodsBean>>> fullGiveawayDetail(@Query("app_key") String app_key, @Query("method") String method, @Query("id") String id, @Query("page") String page,
                                                                     @Query("page_size") String page_size);

    /* 限时秒杀列表 */
    @GET("api.php")
    @Headers({HEADER_API_VERSION})
    Observable<BaseResponse<List<SeckillingListBean>>> getSeckillList(@Query("app_key") String app_key, @Query("method") String method, @Query("user_id") String user_id, @Query("token") String token);

    /* 夺宝列表 */
    @GET("api.php")
    @Headers({HEADER_API_VERSION})
    Observable<BaseResponse<ListBean<IndianaJonesBean>>> indianaJonesList(@Query("app_key") String app_key, @Query("method") String method, @Query("page") String page, @Query("page_size") String page_size);

    /* 拼团商品列表 */
    @GET("api.php")
    @Headers({HEADER_API_VERSION})
    Observable<BaseResponse<ListBean<SpellDetialsBean>>> activitySpellList(@Query("app_key") String app_key, @Query("method") String method, @Query("page_size") String page_size,
                                                                           @Query("page") String page);

    /* 限时秒杀商品详情 */
    @GET("api.php")
    @Headers({HEADER_API_VERSION})
    Observable<BaseResponse<GoodsBean>> getSeckillingDetails(@Query("app_key") String app_key, @Query("method") String method, @Query("user_id") String user_id, @Query("token") String token,
                                                             @Query("id") String id);

    /* 限时秒杀商品时间 */
    @GET("api.php")
    @Headers({HEADER_API_VERSION})
    Observable<BaseResponse<List<TimeLineBean>>> seckillingTopTime(@Query("app_key") String app_key, @Query("method") String method, @Query("id") String id);

    /* 限时秒杀商品列表 */
    @GET("api.php")
    @Headers({HEADER_API_VERSION})
    Observable<BaseResponse<ListBean<SeckillingBean>>> getTimeSeckillList(@Query("app_key") String app_key, @Query("method") String method, @Query("user_id") String user_id, @Query("token") String token,
                                                                          @Query("id") String id, @Query("show_id") String show_id, @Query("page") String page, @Query("page_size") String page_size);

    /* 夺宝揭晓商品列表 */
    @GET("api.php")
    @Headers({HEADER_API_VERSION})
    Observable<BaseResponse<ListBean<ReduceDetialsBean>>> getReduceList(@Query("app_key") String app_key, @Query("method") String method, @Query("page") String page, @Query("page_size") String page_size);

    /* 夺宝揭晓商品详情 */
    @GET("api.php")
    @Headers({HEADER_API_VERSION})
    Observable<BaseResponse<GoodsBean>> getReduceGoodsInfo(@Query("app_key") String app_key, @Query("method") String method, @Query("id") String id);

    /* 公告列表 */
    @GET("api.php")
    @Headers({HEADER_API_VERSION})
    Observable<BaseResponse<List<AnnountcementBean.Item>>> getAnnouncementList(@Query("app_key") String app_key, @Query("method") String method, @Query("cat_id") String cat_id);

    /* 公告内容 */
    @GET("api.php")
    @Headers({HEADER_API_VERSION})
    Observable<BaseResponse<AnnountcementBean>> getAnnouncementContent(@Query("app_key") String app_key, @Query("method") String method, @Query("ad_id") String ad_id);



    /* 预售商品列表 */
    @GET("api.php")
    @Headers({HEADER_API_VERSION})
    Observable<BaseResponse<ListBean<PresaleBean>>> getPresaleList(@Query("app_key") String app_key, @Query("method") String method, @Query("page") String page, @Query("page_size") String page_size);

    /* 预售详情 */
    @GET("api.php")
    @Headers({HEADER_API_VERSION})
    Observable<BaseResponse<GoodsBean>> getPresaleGoodsInfo(@Query("app_key") String app_key, @Query("method") String method, @Query("id") String id);

    /* 根据省市区获取仓库ID */
    @GET("api.php")
    @Headers({HEADER_API_VERSION})
    Observable<BaseResponse<WarehouseBean>> getWareHouseID(@Query("app_key") String app_key, @Query("method") String method, @Query("region_id") String region_id);

    /* 商品筛选列表 */
    @GET("api.php")
    @Headers({HEADER_API_VERSION})
    Observable<BaseResponse<List<FilterBean>>> getFilterList(@Query("app_key") String app_key, @Query("method") String method);

    /* 商品分类列表 */
    @GET("api.php")
    @Headers({HEADER_API_VERSION})
    Observable<ListBaseResponse<CatogeryBean>> getGoodsCatogery(@Query("app_key") String app_key, @Query("method") String method);



    /**
     * warehouse_id comes before goods_id here, while getSpellGoodsInfo just below takes goods_id
     * first. Both are plain Strings, so swapped arguments compile and silently send each value
     * under the other key. For example, passing "12" then "3" here yields
     * warehouse_id=12&goods_id=3. Each call site must follow its own method's order.
     */
    @GET("api.php")
    @Headers({HEADER_API_VERSION})
    Observable<BaseResponse<GoodsBean>> getGoodsInfo(@Query("app_key") String app_key, @Query("method") String method, @Query("warehouse_id") String warehouse_id,
                                                     @Query("goods_id") String goods_id);

    /* 拼团商品详情 */
    @GET("api.php")
    @Headers({HEADER_API_VERSION})
    Observable<BaseResponse<GoodsBean>> getSpellGoodsInfo(@Query("app_key") String app_key, @Query("method") String method, @Query("goods_id") String goods_id,
                                                          @Query("warehouse_id") String warehouse_id);

    /**
     * The response is decoded straight into GoodsBean rather than unwrapped from BaseResponse, so
     * the caller receives no envelope to inspect before reading the bean. This signature is
     * overloaded by the five-argument getGoodsBean further down. Java chooses between them by
     * argument count alone: three Strings select this one.
     */
    @GET("api.php")
    @Headers({HEADER_API_VERSION})
    Observable<GoodsBean> getGoodsBean(@Query("app_key") String app_key, @Query("method") String method, @Query("goods_id") String goods_id);

    /* 商品属性价格 */
    @GET("api.php")
    @Headers({HEADER_API_VERSION})
    Observable<BaseResponse<AttrPriceBean>> getGoodsAttr(@Query("app_key") String app_key, @Query("method") String method, @Query("goods_id") String goods_id, @Query("attr_id") String attr_id,
                                                         @Query("warehouse_id") String warehouse_id);

    /**
     * The coupon identifier goes out as cou_id together with the user's id and token. The response
     * is a raw BaseResponse, so the outcome has to be read from the envelope alone, since no
     * payload type is declared.
     */
    @GET("api.php")
    @Headers({HEADER_API_VERSION})
    Observable<BaseResponse> getCoupon(@Query("app_key") String app_key, @Query("method") String method, @Query("user_id") String user_id, @Query("token") String token, @Query("cou_id") String cou_id);

    /**
     * The payload is a plain List rather than a ListBean, and no page or page_size parameters are
     * sent. Each response therefore carries the result as one undivided list. The user's id and
     * token go out with the goods_id, unlike evaluateNum, which needs only the goods id.
     */
    @GET("api.php")
    @Headers({HEADER_API_VERSION})
    Observable<BaseResponse<List<CouponBean>>> getGoodsCouponList(@Query("app_key") String app_key, @Query("method") String method, @Query("goods_id") String goods_id,
                                                                  @Query("user_id") String user_id, @Query("token") String token);

    /**
     * Only goods_id is sent beyond the common pair, with no user credentials. The EvaluateNumBean
     * payload is fetched separately from the paged list returned by getGoodsEvaluateList.
     */
    @GET("api.php")
    @Headers({HEADER_API_VERSION})
    Observable<BaseResponse<EvaluateNumBean>> evaluateNum(@Query("app_key") String app_key, @Query("method") String method, @Query("goods_id") String goods_id);



    /**
     * This overload adds page and page_size to the three-argument form above and shares its bare
     * GoodsBean return type. Retrofit omits any query parameter whose value is null. A call such
     * as getGoodsBean(k, m, "7", null, null) therefore sends the same query string as
     * getGoodsBean(k, m, "7"). An empty string would instead send page= with no value.
     */
    @GET("api.php")
    @Headers({HEADER_API_VERSION})
    Observable<GoodsBean> getGoodsBean(@Query("app_key") String app_key, @Query("method") String method, @Query("goods_id") String goods_id,
                                       @Query("page") String page, @Query("page_size") String page_size);

    /* 获取商品评论列表 */
    @GET("api.php")
    @Headers({HEADER_API_VERSION})
    Observable<BaseResponse<ListBean<EvaluateBean>>> getGoodsEvaluateList(@Query("app_key") String app_key, @Query("method") String method, @Query("goods_id") String goods_id, @Query("rank") String rank,
                                                                          @Query("page_size") String page_size, @Query("page") String page);


    /**
     * Only page is sent, with no page_size, so this request leaves the size of each page to the
     * server. A page value of null drops the parameter entirely.
     */
    @GET("api.php")
    @Headers({HEADER_API_VERSION})
    Observable<BaseResponse<ListBean<GoodsBean>>> getCycleList(@Query("app_key") String app_key, @Query("method") String method, @Query("page") String page);

    @GET("api.php")
    @Headers({HEADER_API_VERSION})
    Observable<BaseResponse<GoodsBean>> getCycleGoodsInfo(@Query("app_key") String app_key, @Query("method") String method, @Query("warehouse_id") String warehouse_id, @Query("goods_id") String goods_id,
                                                          @Query("cycel_id") String cycel_id);


    /**
     * Seven positional Strings: the common pair, then goods_id, the three region parts province,
     * city and district, and finally warehouse_id. Since all share one type, the compiler cannot
     * catch a misordered region argument. For example, passing a city value in the province slot
     * sends it as province.
     */
    @GET("api.php")
    @Headers({HEADER_API_VERSION})
    Observable<BaseResponse<FreightBean>> getGoodsFreight(@Query("app_key") String app_key, @Query("method") String method, @Query("goods_id") String goods_id, @Query("province") String province, @Query("city") String city, @Query("district") String district, @Query("warehouse_id") String warehouse_id);

    /**
     * Returns a plain List of GoodsPromotionBean for one goods_id, with no paging keys and no user
     * credentials. Anyone can make the same request with just the app key and method value.
     */
    @GET("api.php")
    @Headers({HEADER_API_VERSION})
    Observable<BaseResponse<List<GoodsPromotionBean>>> goodsPromotionList(@Query("app_key") String app_key, @Query("method") String method, @Query("goods_id") String goods_id);

    /* 商品详情页客服咨询 */
    @GET("api.php")
    @Headers({HEADER_API_VERSION})
    Observable<BaseResponse> kefu(@Query("app_key") String app_key, @Query("method") String method, @Query("user_id") String user_id, @Query("token") String token, @Query("group") String group, @Query("order_sn") String order_sn,
                                  @Query("type") String type, @Query("id") String id, @Query("cycel_id") String cycel_id);

    /**
     * getCollectStatus and setCollectStatus, just below, have identical parameter lists and return
     * types. On the wire they differ only by the method string the caller passes. Which operation
     * the server performs is decided by that string, not by which Java method is invoked.
     */
    @GET("api.php")
    @Headers({HEADER_API_VERSION})
    Observable<BaseResponse> getCollectStatus(@Query("app_key") String app_key, @Query("method") String method, @Query("goods_id") String goods_id,
                                              @Query("user_id") String user_id, @Query("token") String token);

    /**
     * Identical in shape to getCollectStatus above. Passing this the other's method value would
     * issue that other operation. The raw BaseResponse leaves the result to be read from the
     * envelope.
     */
    @GET("api.php")
    @Headers({HEADER_API_VERSION})
    Observable<BaseResponse> setCollectStatus(@Query("app_key") String app_key, @Query("method") String method, @Query("goods_id") String goods_id,
                                              @Query("user_id") String user_id, @Query("token") String token);


    /**
     * Paged like most list calls, with page placed before page_size. Some methods, such as
     * getRegionList and getAddressList, take the two in the reverse order, so arguments must be
     * matched to each signature.
     */
    @GET("api.php")
    @Headers({HEADER_API_VERSION})
    Observable<BaseResponse<ListBean<GiftbagBean>>> getGifbagList(@Query("app_key") String app_key, @Query("method") String method, @Query("page") String page,
                                                                  @Query("page_size") String page_size);

    /**
     * Besides the user credentials, act_id and ids are sent. ids travels as a single query value,
     * so whatever the caller puts in that one string is URL-encoded and sent under the one key.
     */
    @GET("api.php")
    @Headers({HEADER_API_VERSION})
    Observable<BaseResponse> getGift(@Query("app_key") String app_key, @Query("method") String method, @Query("user_id") String user_id, @Query("token") String token,
                                     @Query("act_id") String act_id, @Query("ids") String ids);


    /**
     * The cart arrives as one ShoppingBean object rather than a list or a paged ListBean. Only
     * user_id and token identify whose cart is returned.
     */
    @GET("api.php")
    @Headers({HEADER_API_VERSION})
    Observable<BaseResponse<ShoppingBean>> getCartList(@Query("app_key") String app_key, @Query("method") String method, @Query("user_id") String user_id, @Query("token") String token);

    /**
     * Nineteen positional String parameters, all sent as query values in declaration order. Values
     * a given kind of add does not need should be null, which makes Retrofit leave the key out
     * entirely. An empty string still sends it, for example spec= with nothing after it. Because
     * every parameter is a String, a misplaced argument such as team_id in the t_id slot compiles
     * and is sent under the wrong key.
     */
    @GET("api.php")
    @Headers({HEADER_API_VERSION})
    Observable<BaseResponse> addCartAndOrder(@Query("app_key") String app_key, @Query("method") String method, @Query("user_id") String user_id, @Query("token") String token, @Query("warehouse_id") String warehouse_id,
                                             @Query("goods_id") String goods_id, @Query("number") String number, @Query("spec") String spec, @Query("area_id") String area_id, @Query("area_city") String area_city,
                                             @Query("cart_type") String cart_type, @Query("auctiondown_id") String auctiondown_id, @Query("cycel_id") String cycel_id, @Query("format") String format,
                                             @Query("sec_goods_id") String sec_goods_id, @Query("package_id") String package_id, @Query("presale_id") String presale_id, @Query("t_id") String t_id, @Query("team_id") String team_id

    );

    @Headers({HEADER_API_VERSION})
    @POST("api.php")
    Observable<BaseResponse<List<ActionInfoBean>>> cartActionList(@Query("app_key") String app_key,
                                                                  @Query("method") String method,
                                                                  @Query("user_id") String user_id,
                                                                  @Query("token") String token,
                                                                  @Query("id") String id);

    /**
     * A POST whose data, the cart entry id and the act_id to apply, also sits entirely in the
     * query string with an empty body. The raw BaseResponse declares no payload.
     */
    @Headers({HEADER_API_VERSION})
    @POST("api.php")
    Observable<BaseResponse> cartModifyAction(@Query("app_key") String app_key,
                                              @Query("method") String method, @Query("user_id") String user_id,
                                              @Query("token") String token, @Query("id") String id,
                                              @Query("act_id") String act_id);

    /**
     * Removes by the single id value sent as a query parameter on a GET. Its parameter list
     * matches cartActionList apart from the HTTP verb and return type.
     */
    @GET("api.php")
    @Headers({HEADER_API_VERSION})
    Observable<BaseResponse> cartDelete(@Query("app_key") String app_key, @Query("method") String method, @Query("user_id") String user_id, @Query("token") String token, @Query("id") String id);



    /* 修改头像 */
    @Multipart
    @Headers({HEADER_API_VERSION})
    @POST("api.php")
    Observable<BaseResponse> changeHead(@Query("app_key") String app_key, @Query("method") String method, @Query("user_id") String user_id, @Query("token") String token,
                                        @Part MultipartBody.Part file);

    /**
     * Like the other non-multipart POST calls, mobile and code travel in the URL query string
     * rather than in a form body. The result is a raw BaseResponse.
     */
    @Headers({HEADER_API_VERSION})
    @POST("api.php")
    Observable<BaseResponse> bindMobile(@Query("app_key") String app_key, @Query("method") String method, @Query("user_id") String user_id, @Query("token") String token,
                                        @Query("mobile") String mobile, @Query("code") String code);

    /* 获取订单数量 */
    @GET("api.php")
    @Headers({HEADER_API_VERSION})
    Observable<BaseResponse> getOrderCount(@Query("app_key") String app_key, @Query("method") String method, @Query("user_id") String user_id, @Query("token") String token);


    /* 修改昵称 */
    @GET("api.php")
    @Headers({HEADER_API_VERSION})
    Observable<BaseResponse<UserBean>> modifyNickname(@Query("app_key") String app_key, @Query("method") String method, @Query("user_id") String user_id, @Query("token") String token, @Query("nickname") String nickname);

    /* 修改密码 */
    @GET("api.php")
    @Headers({HEADER_API_VERSION})
    Observable<BaseResponse> modifyPwd(@Query("app_key") String app_key, @Query("method") String method, @Query("user_id") String user_id, @Query("token") String token, @Query("user_pwd") String user_pwd);


    /* 修改默认地址 */
    @GET("api.php")
    @Headers({HEADER_API_VERSION})
    Observable<BaseResponse> modifyDefaultAddressInfo(@Query("app_key") String app_key, @Query("method") String method, @Query("user_id") String user_id, @Query("token") String token, @Query("address_id") String address_id);

    /* 增加地址 */
    @GET("api.php")
    @Headers({HEADER_API_VERSION})
    Observable<BaseResponse> addAddressInfo(@Query("app_key") String app_key, @Query("method") String method, @Query("user_id") String user_id, @Query("token") String token, @Query("consignee") String consignee, @Query("province") String province,
                                            @Query("city") String city, @Query("district") String district, @Query("mobile") String mobile, @Query("address") String address);

    /* 修改地址 */
    @GET("api.php")
    @Headers({HEADER_API_VERSION})
    Observable<BaseResponse> modifyAddressInfo(@Query("app_key") String app_key, @Query("method") String method, @Query("user_id") String user_id, @Query("token") String token,
                                               @Query("consignee") String consignee,
                                               @Query("province") String province, @Query("city") String city, @Query("district") String district, @Query("mobile") String mobile,
                                               @Query("address") String address, @Query("address_id") String address_id);

    /* 地址列表 */
    @GET("api.php")
    @Headers({HEADER_API_VERSION})
    Observable<BaseResponse<ListBean<AddressBean>>> getAddressList(@Query("app_key") String app_key, @Query("method") String method, @Query("user_id") String user_id, @Query("token") String token,
                                                                   @Query("page_size") String page_size, @Query("page") String page);

    /**
     * Same parameter list as modifyDefaultAddressInfo and getAddressDetail: the common pair, the
     * user credentials and address_id. Only the method value and the declared return type tell the
     * three apart.
     */
    @GET("api.php")
    @Headers({HEADER_API_VERSION})
    Observable<BaseResponse> deleteAddressInfo(@Query("app_key") String app_key, @Query("method") String method, @Query("user_id") String user_id, @Query("token") String token, @Query("address_id") String address_id);


    /* 获取地址详情 */
    @GET("api.php")
    @Headers({HEADER_API_VERSION})
    Observable<BaseResponse<AddressBean>> getAddressDetail(@Query("app_key") String app_key, @Query("method") String method, @Query("user_id") String user_id, @Query("token") String token, @Query("address_id") String address_id);

    /* 获取我的优惠券 */
    @GET("api.php")
    @Headers({HEADER_API_VERSION})
    Observable<BaseResponse<ListBean<CouponBean>>> getUserCouponList(@Query("app_key") String app_key, @Query("method") String method, @Query("user_id") String user_id, @Query("token") String token, @Query("status") String status, @Query("page_size") String page_size, @Query("page") String page);

    /* 获取积分收支记录 */

    @GET("api.php")
    @Headers({HEADER_API_VERSION})
    Observable<BaseResponse<ListBean<IntegralBean>>> integralInfo(@Query("app_key") String app_key, @Query("method") String method, @Query("user_id") String user_id, @Query("token") String token, @Query("page_size") String page_size, @Query("page") String page, @Query("status") String status);

    /* 我的夺宝获奖列表 */
    @GET("api.php")
    @Headers({HEADER_API_VERSION})
    Observable<BaseResponse<ListBean<PrizaBean>>> getMyPriza(@Query("app_key") String app_key, @Query("method") String method, @Query("user_id") String user_id, @Query("token") String token,
                                                             @Query("page") String page, @Query("page_size") String page_size);

    /* 我的秒杀获奖列表 */
    @GET("api.php")
    @Headers({HEADER_API_VERSION})
    Observable<BaseResponse<ListBean<PrizaBean>>> getMyPrizaSeckill(@Query("app_key") String app_key, @Query("method") String method, @Query("user_id") String user_id, @Query("token") String token,
                                                                    @Query("page") String page, @Query("page_size") String page_size);

    /* 设置获奖商品收货地址 */
    @GET("api.php")
    @Headers({HEADER_API_VERSION})
    Observable<BaseResponse> setAddressForMyPrize(@Query("app_key") String app_key, @Query("method") String method, @Query("user_id") String user_id, @Query("token") String token,
                                                  @Query("id") String id, @Query("address_id") String address_id);

    /* 我的拼团列表 */
    @Headers({HEADER_API_VERSION})
    @POST("api.php")
    Observable<BaseResponse<ListBean<MySpellBean>>> mySpellList(@Query("app_key") String app_key, @Query("method") String method, @Query("user_id") String user_id, @Query("token") String token,
                                                                @Query("status") String status, @Query("page_size") String page_size, @Query("page") String page);

    /* 拼团详情 */
    @Headers({HEADER_API_VERSION})
    @POST("api.php")
    Observable<BaseResponse<SpellProgressBean>> spellProgress(@Query("app_key") String app_key, @Query("method") String method, @Query("team_id") String team_id, @Query("user_id") String user_id);

    /* 拼团成团列表 */
    @Headers({HEADER_API_VERSION})
    @POST("api.php")
    Observable<BaseResponse<List<SpellMemberBean>>> teamMember(@Query("app_key") String app_key, @Query("method") String method, @Query("team_id") String team_id);

    /* 拼团战 */
    @Headers({HEADER_API_VERSION})
    @POST("api.php")
    Observable<BaseResponse<ListBean<GoodsBean>>> spellOrderGoodsList(@Query("app_key") String app_key, @Query("method") String method, @Query("user_id") String user_id, @Query("token") String token,
                                                                      @Query("id") String id, @Query("sort") String sort, @Query("order") String order, @Query("page") String page,
                                                                      @Query("page_size") String page_size);

    /* 获取我的收藏列表 */
    @GET("api.php")
    @Headers({HEADER_API_VERSION})
    Observable<BaseResponse<ListBean<CollectBean>>> myCollectList(@Query("app_key") String app_key, @Query("method") String method, @Query("user_id") String user_id, @Query("token") String token,
                                                                  @Query("page_size") String page_size, @Query("page") String page);

    /* 获取订单列表 */
    @GET("api.php")
    @Headers({HEADER_API_VERSION})
    Observable<BaseResponse<ListBean<OrderBean>>> getOrderList(@Query("app_key") String app_key, @Query("method") String method, @Query("user_id") String user_id, @Query("token") String token,
                                                               @Query("page_size") String page_size, @Query("page") String page, @Query("status") String status);

    /* 订单支付 */
    @Headers({HEADER_API_VERSION})
    @POST("api.php")
    Observable<BaseResponse<PayBean>> payWechat(@Query("app_key") String app_key, @Query("method") String method, @Query("user_id") String user_id, @Query("token") String token,
                                                @Query("order_sn") String order_sn, @Query("platform") String platform,
                                                @Query("pay_id") String pay_id);

    /* 确认收货 */
    @GET("api.php")
    @Headers({HEADER_API_VERSION})
    Observable<BaseResponse> confirmReceived(@Query("app_key") String app_key, @Query("method") String method, @Query("user_id") String user_id, @Query("token") String token,
                                             @Query("order_id") String order_id);


    /* 获取订单详情 */
    @GET("api.php")
    @Headers({HEADER_API_VERSION})
    Observable<BaseResponse<OrderBean>> getOrderInfo(@Query("app_key") String app_key, @Query("method") String method, @Query("user_id") String user_id, @Query("token") String token,
                                                     @Query("order_id") String order_id);


    /* 取消订单 */
    @GET("api.php")
    @Headers({HEADER_API_VERSION})
    Observable<BaseResponse> orderCancel(@Query("app_key") String app_key, @Query("method") String method, @Query("user_id") String user_id, @Query("token") String token,
                                         @Query("order_id") String order_id);

    /* 删除订单 */
    @GET("api.php")
    @Headers({HEADER_API_VERSION})
    Observable<BaseResponse> orderDelete(@Query("app_key") String app_key, @Query("method") String method, @Query("user_id") String user_id, @Query("token") String token,
                                         @Query("order_id") String order_id);

    /* 个人中心用户信息 */
    @GET("api.php")
    @Headers({HEADER_API_VERSION})
    Observable<BaseResponse<UserBean>> getUserInfo(@Query("app_key") String app_key, @Query("method") String method, @Query("user_id") String user_id, @Query("token") String token);

    /* 重置密码 */
    @GET("api.php")
    @Headers({HEADER_API_VERSION})
    Observable<BaseResponse> findPwd(@Query("app_key") String app_key, @Query("method") String method, @Query("mobile") String mobile, @Query("code") String code, @Query("user_pwd") String user_pwd);

    /* 提交订单 */
    @Headers({HEADER_API_VERSION})
    @POST("api.php")
    Observable<BaseResponse<PayOrderBean>> commitOrder(@Query("app_key") String app_key, @Query("method") String method, @Query("user_id") String user_id, @Query("token") String token, @Query("rec_type") String rec_type,
                                                       @Query("address_id") String address_id, @Query("warehouse_id") String warehouse_id, @Query("rec_id") String rec_id, @Query("shipping_id") String shipping_id,
                                                       @Query("pay_id") String pay_id, @Query("t_id") String t_id, @Query("team_id") String team_id, @Query("postscript") String postscript, @Query("cou_id") String cou_id,
                                                       @Query("presale_id") String presale_id, @Query("gooods_cycel_id") String gooods_cycel_id, @Query("goods_cycel_format") String goods_cycel_format, @Query("platform") String platform);

    /* 订单确认操作 */
    @GET("api.php")
    @Headers({HEADER_API_VERSION})
    Observable<BaseResponse<OrderConfirmBean>> orderConfirm(@Query("app_key") String app_key, @Query("method") String method, @Query("user_id") String user_id, @Query("token") String token, @Query("rec_type") String rec_type,
                                                            @Query("address_id") String address_id, @Query("rec_id") String rec_id, @Query("team_id") String team_id);

    /* 退换货 */
    @GET("api.php")
    @Headers({HEADER_API_VERSION})
    Observable<BaseResponse<ListBean<ChangeDetailsBean>>> getChangeList(@Query("app_key") String app_key, @Query("method") String method, @Query("user_id") String user_id, @Query("token") String token, @Query("page") String page,
                                                                        @Query("page_size") String page_size);

    /* 退换货详情 */
    @GET("api.php")
    @Headers({HEADER_API_VERSION})
    Observable<BaseResponse<ChangeDetailsBean>> getChangeDetails(@Query("app_key") String app_key, @Query("method") String method, @Query("user_id") String user_id, @Query("token") String token,
                                                                 @Query("order_id") String order_id, @Query("ret_id") String ret_id);


    /**
     * A POST whose ret_id rides in the query string, with an empty body. The neighbouring calls
     * keyed by ret_id, userEditExpressCommit, postmarketingCancel and postmarketingActive, use GET
     * instead.
     */
    @Headers({HEADER_API_VERSION})
    @POST("api.php")
    Observable<BaseResponse> refoundDelete( @Query("app_key") String app_key, @Query("method") String method, @Query("user_id") String user_id, @Query("token") String token,
                                            @Query("ret_id") String ret_id);

    /* 用户自行填写物流信息 */
    @GET("api.php")
    @Headers({HEADER_API_VERSION})
    Observable<BaseResponse> userEditExpressCommit( @Query("app_key") String app_key, @Query("method") String method, @Query("user_id") String user_id, @Query("token") String token,
                                                    @Query("ret_id") String ret_id, @Query("shipping_name") String shipping_name, @Query("invoice_no") String invoice_no);

    /* 取消申请 */
    @GET("api.php")
    @Headers({HEADER_API_VERSION})
    Observable<BaseResponse> postmarketingCancel(@Query("app_key") String app_key, @Query("method") String method, @Query("user_id") String user_id, @Query("token") String token,
                                                 @Query("ret_id") String ret_id);

    /* 激活退款记录 */
    @GET("api.php")
    @Headers({HEADER_API_VERSION})
    Observable<BaseResponse> postmarketingActive(@Query("app_key") String app_key, @Query("method") String method, @Query("user_id") String user_id, @Query("token") String token,
                                                 @Query("ret_id") String ret_id);



    /* 申请售后 初始化数据 */
    @GET("api.php")
    @Headers({HEADER_API_VERSION})
    Observable<BaseResponse<CommitApplyforBean>> commitApplyforInit( @Query("app_key") String app_key, @Query("method") String method,  @Query("user_id") String user_id, @Query("token") String token,
                                          @Query("order_id") String order_id, @Query("rec_id") String rec_id);


    @Multipart
    @Headers({HEADER_API_VERSION})
    @POST("api.php")
    Observable<BaseResponse<List<UploadBean>>> evaluateUploadImage( @Query("app_key") String app_key, @Query("method") String method,  @Query("user_id") String user_id, @Query("token") String token,
                                                                     @Query("rec_id") String rec_id, @Query("goods_id") String goods_id, @Query("order_id") String order_id,
                                                                    @Part MultipartBody.Part file);

    /* 申请售后 提交 */
    @Headers({HEADER_API_VERSION})
    @POST("api.php")
    Observable<BaseResponse> commitApplyfor(@Query("app_key") String app_key, @Query("method") String method,  @Query("user_id") String user_id, @Query("token") String token,
                                                   @Query("rec_id") String rec_id, @Query("service_type") String service_type, @Query("return_cause") String return_cause, @Query("return_number") String return_number,
                                            @Query("refound_price") String refound_price, @Query("refound_integral") String refound_integral,  @Query("chargeoff_status") String chargeoff_status,
                                            @Query("name") String name, @Query("mobile") String mobile, @Query("address") String address, @Query("return_remark") String return_remark,
                                            @Query("return_des") String return_des,@Query("attr_list") String attr_list);

    /* 订单待评价商品列表 */
    @GET("api.php")
    @Headers({HEADER_API_VERSION})
    Observable<BaseResponse<List<EvaluateOrderBean>>> evaluateOrderList( @Query("app_key") String app_key, @Query("method") String method,  @Query("user_id") String user_id, @Query("token") String token,
                                                                         @Query("order_id") String order_id);

    /* 评价初始化 */
    @GET("api.php")
    @Headers({HEADER_API_VERSION})
    Observable<BaseResponse<EvaluateOrderBean>> getEvaluateInfo( @Query("app_key") String app_key, @Query("method") String method,  @Query("user_id") String user_id, @Query("token") String token,
                                                                     @Query("rec_id") String rec_id);


    /**
     * The review text and comment_rank are sent as query parameters on a GET. The content is
     * URL-encoded into the request line, so its length directly adds to the URL. rec_id, goods_id
     * and order_id are sent alongside them.
     */
    @GET("api.php")
    @Headers({HEADER_API_VERSION})
    Observable<BaseResponse> evaluateCommit( @Query("app_key") String app_key, @Query("method") String method,  @Query("user_id") String user_id, @Query("token") String token,
                                                                 @Query("rec_id") String rec_id, @Query("goods_id") String goods_id, @Query("order_id") String order_id,
                                             @Query("content") String content,  @Query("comment_rank") String comment_rank);

    /**
     * Takes the image identifier as comment_image_id, plus the goods_id, both as plain query
     * values. Its after-sales counterpart, applyforImageDelete, keys the same kind of removal by
     * return_image_id and rec_id instead.
     */
    @GET("api.php")
    @Headers({HEADER_API_VERSION})
    Observable<BaseResponse> evaluateImageDelete( @Query("app_key") String app_key, @Query("method") String method,  @Query("user_id") String user_id, @Query("token") String token,
                                                  @Query("comment_image_id") String comment_image_id, @Query("goods_id") String goods_id );

    /* 申请售后上传图片 */
    @Headers({HEADER_API_VERSION})
    @POST("api.php")
    @Multipart
    Observable<BaseResponse<List<UploadBean>>> applyforUploadImage( @Query("app_key") String app_key, @Query("method") String method,  @Query("user_id") String user_id, @Query("token") String token,
                                                                    @Query("rec_id") String rec_id,
                                                                    @Part MultipartBody.Part file);

    /**
     * Mirrors evaluateImageDelete, but pairs the image id (return_image_id) with rec_id rather
     * than goods_id. The image ids it deletes belong to the after-sales upload flow of
     * applyforUploadImage.
     */
    @GET("api.php")
    @Headers({HEADER_API_VERSION})
    Observable<BaseResponse> applyforImageDelete( @Query("app_key") String app_key, @Query("method") String method,  @Query("user_id") String user_id, @Query("token") String token,
                                                  @Query("return_image_id") String return_image_id, @Query("rec_id") String rec_id );

    /* 申请退货的详情 */
    @GET("api.php")
    @Headers({HEADER_API_VERSION})
    Observable<BaseResponse<ApplyforBean>> applyFor( @Query("app_key") String app_key, @Query("method") String method,  @Query("user_id") String user_id, @Query("token") String token,
                                                     @Query("order_id") String order_id );

    /* 提交支付信息 */
    @GET("api.php")
    @Headers({HEADER_API_VERSION})
    Observable<BaseResponse<ReapalBean>> reapalSendInfo( @Query("app_key") String app_key, @Query("method") String method, @Query("user_id") String user_id, @Query("token") String token,
                                                        @Query("order_sn") String order_sn, @Query("order_no") String order_no);


    /* 确认支付 */
    @GET("api.php")
    @Headers({HEADER_API_VERSION})
    Observable<BaseResponse<ReapalBean>> confirmPayOrSign( @Query("app_key") String app_key, @Query("method") String method, @Query("user_id") String user_id, @Query("token") String token,
                                                         @Query("order_sn") String order_sn,@Query("order_no") String order_no, @Query("check_code") String check_code);

    /**
     * Thirteen positional Strings, all sent as query values on a GET: the common pair, the user
     * credentials and order_sn, then phone, card_no, card_type, owner, cert_no, cert_type, cvv2
     * and validthru. Every one is a String, so a swap such as cert_no with cert_type compiles and
     * sends each value under the other key. The ReapalBean payload type is shared with
     * reapalSendInfo and confirmPayOrSign, which take order_sn and order_no instead.
     */
    @GET("api.php")
    @Headers({HEADER_API_VERSION})
    Observable<BaseResponse<ReapalBean>> reapalYuqianyue( @Query("app_key") String app_key, @Query("method") String method, @Query("user_id") String user_id, @Query("token") String token,
                                                        @Query("order_sn") String order_sn,@Query("phone") String phone, @Query("card_no") String card_no,
                                                        @Query("card_type") String card_type, @Query("owner") String owner, @Query("cert_no") String cert_no,
                                                          @Query("cert_type") String cert_type, @Query("cvv2") String cvv2, @Query("validthru") String validthru);

    /* 优惠券列表 */
    @GET("api.php")
    @Headers({HEADER_API_VERSION})
    Observable<BaseResponse<ListBean<CouponBean>>> couponMarket(@Query("app_key") String app_key, @Query("method") String method, @Query("status") String status, @Query("user_id") String user_id,
                                                                @Query("token") String token, @Query("page_size") String page_size, @Query("page") String page);



}
