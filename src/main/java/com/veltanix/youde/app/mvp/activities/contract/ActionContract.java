/*
 * Defines both sides of the activities contract. The model returns each result as an RxJava
 * Observable of BaseResponse, and the view receives results through a single untyped load
 * callback. Every model call starts with token and user id, and paging values are passed as
 * strings.
 */
package com.veltanix.youde.app.mvp.activities.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.veltanix.youde.app.mvp.activities.model.entity.ActivityBean;
import com.veltanix.youde.app.mvp.activities.model.entity.AnnountcementBean;
import com.veltanix.youde.app.mvp.activities.model.entity.FullGiveawayListBean;
import com.veltanix.youde.app.mvp.activities.model.entity.GiftbagBean;
import com.veltanix.youde.app.mvp.activities.model.entity.PresaleBean;
import com.veltanix.youde.app.mvp.activities.model.entity.ReduceDetialsBean;
import com.veltanix.youde.app.mvp.activities.model.entity.SeckillingBean;
import com.veltanix.youde.app.mvp.activities.model.entity.SeckillingListBean;
import com.veltanix.youde.app.mvp.activities.model.entity.TimeLineBean;
import com.veltanix.youde.app.mvp.api.BaseResponse;
import com.veltanix.youde.app.mvp.common.entity.ListBean;
import com.veltanix.youde.app.mvp.goods.model.entity.GoodsBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * 活动契约类
 */
public interface ActionContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * Any result arrives as Object, so the implementation must check or cast its runtime type,
         * because the contract does not say which bean is delivered.
         */
        void load(Object obj);

        /**
         * This lets code that holds only the View reach the Android Activity behind it.
         */
        Activity getActivity();
    }

    //Model层定义接口,外部只需关心model返回的数据，无需关心内部细节，及是否使用缓存
    interface Model extends IModel {
        Observable<BaseResponse<List<ActivityBean>>> activityList(String token, String user_id);

        Observable<BaseResponse<List<TimeLineBean>>> seckillingTopTime(String token, String user_id, String id);

        /**
         * All eight parameters are strings and positional, so swapping pageIndex and pageSize, or
         * warehouseId and areaId, still compiles; argument order must match this signature
         * exactly.
         */
        Observable<BaseResponse<ListBean<SeckillingBean>>> getTimeSeckillList(String token, String user_id, String id, String pageIndex, String pageSize, String time, String warehouseId, String areaId);

        Observable<BaseResponse<List<SeckillingListBean>>> getSeckillList(String token, String user_id, String pageIndex, String pageSize);

        Observable<BaseResponse<ListBean<PresaleBean>>> getPresaleList(String token, String user_id, String pageIndex, String pageSize);

        Observable<BaseResponse<ListBean<ReduceDetialsBean>>> getReduceList(String token, String user_id, String pageIndex, String pageSize);

        /**
         * Unlike the other paged calls, this one takes pageIndex but no pageSize, so the page size
         * is left to the implementation.
         */
        Observable<BaseResponse<ListBean<GoodsBean>>> getCycleList(String token, String user_id, String pageIndex);

        Observable<BaseResponse<List<FullGiveawayListBean>>> getFullGiveawayList(String token, String user_id);

        Observable<BaseResponse<ListBean<GoodsBean>>> getFullGiveawayDetail(String token, String user_id, String pageIndex, String pageSize, String id);

        Observable<BaseResponse<ListBean<GiftbagBean>>> getGifbagList(String token, String userId, String pageIndex, String pageSize);


        /**
         * This call returns bare AnnountcementBean.Item entries in a List, while the next two
         * return a whole AnnountcementBean; all three take pageIndex.
         */
        Observable<BaseResponse<List<AnnountcementBean.Item>>> getAnnouncementList(String token, String user_id, String pageIndex);

        Observable<BaseResponse<AnnountcementBean>> getAnnouncementContent(String token, String user_id, String pageIndex);

        /**
         * Although it carries the method_ prefix of the StaticValue constant
         * method_getAnnouncementCategory, this is an interface method that returns an Observable.
         */
        Observable<BaseResponse<AnnountcementBean>> method_getAnnouncementCategory(String token, String user_id, String pageIndex);
    }
}
