/*
 * Defines the order feature's contract as two nested interfaces: Model lists the remote order
 * operations and View receives their results. Each Model method takes its request values as plain
 * strings, plus a multipart file for the two uploads. Each returns an RxJava Observable of
 * BaseResponse, typed with a payload bean where one is expected. The presenter that
 * DaggerOrderComponent builds receives one Model and one View along with an RxErrorHandler.
 */
package com.veltanix.youde.app.mvp.order.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.veltanix.youde.app.mvp.api.BaseResponse;
import com.veltanix.youde.app.mvp.common.entity.ListBean;
import com.veltanix.youde.app.mvp.order.model.entity.ApplyforBean;
import com.veltanix.youde.app.mvp.order.model.entity.ChangeDetailsBean;
import com.veltanix.youde.app.mvp.order.model.entity.CommitApplyforBean;
import com.veltanix.youde.app.mvp.order.model.entity.EvaluateOrderBean;
import com.veltanix.youde.app.mvp.order.model.entity.OrderBean;
import com.veltanix.youde.app.mvp.order.model.entity.OrderConfirmBean;
import com.veltanix.youde.app.mvp.order.model.entity.PayOrderBean;
import com.veltanix.youde.app.mvp.order.model.entity.UploadBean;
import com.veltanix.youde.app.mvp.pay.model.PayBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

public interface OrderContact {
    interface Model extends IModel {
        /**
         * Typed with PayBean, unlike the cancel and confirm calls, which return a BaseResponse
         * with no payload type.
         */
        Observable<BaseResponse<PayBean>> payWechat(String token, String orderId, String type, String amount, String ordnum, String opt);

        Observable<BaseResponse> postmarketingCancel(String token, String refoundid, String orderId, String id, String opt);

        Observable<BaseResponse> confirmReceived(String token, String orderId, String trackingid, String trackingnum, String opt);

        Observable<BaseResponse> kefu(String token, String orderId, String oftid, String ortid, String assid, String code, String amount, String pctid, String opt);

        Observable<BaseResponse<ChangeDetailsBean>> getChangeDetails(String token, String refoundid, String orderId, String mmbid, String id, String opt);

        Observable<BaseResponse> postmarketingActive(String token, String refoundid, String orderId, String id, String opt);

        Observable<BaseResponse> evaluateCommit(String token, String orderId, String pctid, String formdata, String isopen, String stars1, String stars2, String stars3, String opt);

        Observable<BaseResponse> evaluateImageDelete(String token, String orderId, String pctid, String picid, String tmppic, String opt);

        /**
         * Takes a single MultipartBody.Part, so several images mean several calls; each reply
         * carries a list of UploadBean.
         */
        Observable<BaseResponse<List<UploadBean>>> evaluateUploadImage(String token, String orderId, String pctid, String oftid, String ortid, String optkey, String opt, MultipartBody.Part filePart);

        /**
         * Unlike most calls here, orderCancel and orderDelete take order and ordnum in place of a
         * token argument.
         */
        Observable<BaseResponse> orderCancel(String order, String ordnum, String amount, String freight, String opt);

        Observable<BaseResponse> applyforImageDelete(String token, String orderId, String pctid, String ortid, String picid, String opt);

        /**
         * Results come wrapped in the common ListBean type rather than a bare List.
         */
        Observable<BaseResponse<ListBean<OrderBean>>> getOrderList(String token, String nosend, String noreceive, String noevaluate, String delex, String ispage, String opt);

        Observable<BaseResponse<OrderConfirmBean>> orderConfirm(String token, String productsInfo, String travellerInfo, String pickupcode, String cprcode, String orderType, String isreceipt, String opt);

        Observable<BaseResponse> userEditExpressCommit(String token, String refoundid, String orderId, String exscompany, String trackingnum, String usertel, String opt);

        Observable<BaseResponse> orderDelete(String order, String ordnum, String isgoods, String type, String opt);

        /**
         * Breaks the pattern of a trailing opt argument: it takes app_key, method and user_id
         * alongside token and ret_id.
         */
        Observable<BaseResponse> refoundDelete(String app_key, String method, String user_id, String token, String ret_id);

        Observable<BaseResponse<CommitApplyforBean>> commitApplyforInit(String token, String refoundtype, String isgoods, String orderId, String productId, String opt);

        Observable<BaseResponse<List<EvaluateOrderBean>>> evaluateOrderList(String token, String userframe, String ispage, String nopage, String onepage);

        Observable<BaseResponse<List<UploadBean>>> applyforUploadImage(String token, String orderId, String pctid, String oftid, String ortid, MultipartBody.Part filePart);

        /**
         * All seventeen parameters are String, so the compiler cannot catch two arguments passed
         * in swapped positions; callers must keep this exact order, with specifieddate first.
         */
        Observable<BaseResponse> commitApplyfor(String specifieddate, String token, String refoundid, String orderId, String submittype, String ortid, String exscompany, String trackingnum, String refamount, String refsqty, String refsdate, String refedate, String refmobs, String refnames, String pctid, String xqty, String amount);

        Observable<BaseResponse<EvaluateOrderBean>> getEvaluateInfo(String token, String orderId, String oftid, String nopage, String onepage);

        Observable<BaseResponse<ListBean<ChangeDetailsBean>>> getChangeList(String token, String type, String refount, String isreauest, String nopage, String onepage);

        Observable<BaseResponse<ApplyforBean>> applyFor(String token, String orderId, String pctid, String oftid, String ortid);

        /**
         * Same hazard as commitApplyfor: seventeen positional String arguments with shoppingCarts
         * first, answered with a PayOrderBean.
         */
        Observable<BaseResponse<PayOrderBean>> commitOrder(String shoppingCarts, String memberid, String token, String orgcode, String addcode, String paytype, String mbmkey,
                                                           String oftid, String ortprice, String ortiscoupon, String ortdeductionpoint, String ortprdcoupon,
                                                           String ortshipfee, String ortinvtitle, String ortinvpct, String visitortcode, String visitorname);

        Observable<BaseResponse<OrderBean>> getOrderInfo(String token, String orderId, String oftid, String isevaluate, String delex);
    }

    interface View extends IView {
        /**
         * Interface fields are implicitly public static final, so these five labels are shared
         * constants reachable as OrderContact.View.order_all and so on from any class.
         */
        String order_all = "全部";
        String order_noPaid = "待付款";
        String order_nosend = "待发货";
        String order_noReceive = "待收货";
        String order_noEvaluate = "待评价";

        /**
         * One callback for every kind of result; because it takes Object, an implementation has to
         * check the runtime type to tell, say, a ListBean from an OrderBean.
         */
        void load(Object data);

        Activity getActivity();

    }
}
