/*
 * Declares the contract between the goods screens and their data layer. View is what a presenter
 * may call on a screen, and Model is the set of server calls, each returning an RxJava Observable
 * of a response wrapper. In this document DaggerGoodsCompoment takes a Model and a View from
 * GoodsModule and passes them to GoodsPresenter, so the presenter reaches the screen and the data
 * only through these interfaces. Every Model method takes only Strings, and the first one is named
 * for the URL to call.
 */
package com.veltanix.youde.app.mvp.goods.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.tbruyelle.rxpermissions2.RxPermissions;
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
import com.veltanix.youde.app.mvp.mine.model.entity.CollectBean;
import com.veltanix.youde.app.mvp.mine.model.entity.CouponBean;

import io.reactivex.Observable;

import java.util.List;

public interface GoodsContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * Interface constants are implicitly public static final, so any implementer or caller
         * reads them as GoodsContract.View.REQUESTCODE_1 and so on. The four values are distinct.
         */
        int REQUESTCODE_1 = 1;
        int REQUESTCODE_2 = 2;
        int REQUESTCODE_3 = 3;
        int REQUESTCODE_4 = 4;
        /**
         * Takes a plain Object, so an implementation must check and cast the type itself. A wrong
         * cast fails only at run time.
         */
        void load(Object object);

        /**
         * 获取Activity
         */
        Activity getActivity();

        /**
         * Supplies the RxPermissions instance that a presenter uses to ask for Android runtime
         * permissions.
         */
        RxPermissions getRxPermissions();


        void showLoading();

        void hideLoading();
    }

    //Model层定义接口,外部只需关心model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        /**
         * This is the only method here whose result uses ListBaseResponse; every other method
         * returns BaseResponse.
         */
        Observable<ListBaseResponse<CatogeryBean>> getGoodsCategory(String url, String mobileapp);

        Observable<BaseResponse<List<FilterBean>>> getFilterList(String url, String mobileapp);

        /**
         * All thirteen arguments are Strings, so the compiler cannot catch two swapped positions.
         * Callers must keep exactly this order.
         */
        Observable<BaseResponse<ListBean<GoodsBean>>> getGoodsList(String url, String salemodel, String keyword, String vorder,
                                                                   String vorderby, String tid, String feight_free, String zcash,
                                                                   String zmiles, String mobileapp, String token, String floorid,
                                                                   String activity_id);

        Observable<BaseResponse<GoodsBean>> getGoodsInfo(String url, String goodsId, String token, String mobileapp);

        /**
         * Takes nineteen String arguments. rcbBalance and rcbbalance are separate parameters that
         * differ only in case, so each must go to its own position. The raw BaseResponse carries
         * no typed data.
         */
        Observable<BaseResponse> addCartAndOrder(String addCartUrl, String nparams, String cmd, String powder, String pseckilling, String pfxzrid, String pfxthirdgift,
                                                 String accessToken, String selCartsId, String property, String voucher, String paymentCode, String rcbBalance, String apiPayPrice, String orderBank,
                                                 String isshowbalancePayButton, String pdCode, String orderFrom, String rcbbalance);

        /**
         * Nine positional Strings, with accessToken second, unlike getGoodsList where token is
         * eleventh. Check the order here rather than copying it from another call.
         */
        Observable<BaseResponse<ListBean<GoodsBean>>> spellOrderGoodsList(String url, String accessToken, String goodsid, String ppinsid,
                                                                          String pvorderby, String pvorder,
                                                                          String pleft, String ptop, String pright);

        Observable<BaseResponse<GoodsBean>> getPresaleGoodsInfo(String url, String goodsId, String mobileapp);

        Observable<BaseResponse<ListBean<CouponBean>>> couponMarket(String url, String mobileapp, String from, String activity_id, String returnList,
                                                                    String cur_page, String available);

        Observable<BaseResponse<GoodsBean>> getSeckillingGoodsInfo(String url, String goodsId, String token, String mobileapp, String session_id);

        Observable<BaseResponse<List<GoodsPromotionBean>>> goodsPromotionList(String url, String mobileapp, String goods_id);

        Observable<BaseResponse<List<CouponBean>>> getGoodsCouponList(String url, String goodsid, String shopid, String commonid, String mobileapp);

        Observable<BaseResponse<EvaluateNumBean>> evaluateNum(String url, String goodsId, String mobileapp);

        /**
         * Unlike most calls here, it takes no mobileapp argument.
         */
        Observable<BaseResponse<ListBean<EvaluateBean>>> getGoodsEvaluateList(String url, String goodsId, String typeId, String storeId, String hasImage, String pageno);

        Observable<BaseResponse<AttrPriceBean>> getGoodsAttr(String url,String goodsId,String goodsnum, String commonid,String selecttarray);

        Observable<BaseResponse<GoodsBean>> getCycleGoodsInfo(String url, String goodsId, String goodsOption,String pricebyspecifiedcycle,String cycle);

        /**
         * Like addCartAndOrder, getCoupon, getShoppingCartNum and getCollectStatus, this returns a
         * raw BaseResponse, so any payload reaches callers untyped.
         */
        Observable<BaseResponse> setCollectStatus(String ulr, String hashId,String id,String type,String log_id);

        Observable<BaseResponse> getCoupon(String ulr, String mobileapp,String id,String key,String log_id);

        Observable<BaseResponse<GoodsBean>> getReduceGoodsInfo(String url, String goodsId, String fullId);

        Observable<BaseResponse<FreightBean>> getGoodsFreight(String url,String hashId, String addId,String buycartnum,String goodsNum,String spId,String mobileapp);

        Observable<BaseResponse> getShoppingCartNum(String url, String accessToken,String id,String spId);

        Observable<BaseResponse> getCollectStatus(String ulr, String id,String goods_id,String key,String log_id);

        Observable<BaseResponse<GoodsBean>> getSpellGoodsInfo(String ulr, String id,String mobileapp,String goods_gid);

        /**
         * The result type comes from the mine package. MyCollectActivity from that package is also
         * given the goods presenter by DaggerGoodsCompoment.
         */
        Observable<BaseResponse<ListBean<CollectBean>>> myCollectList(String url, String accessToken, String hashId, String curPage,
                                                                      String fcId, String mobileapp);
    }
}
