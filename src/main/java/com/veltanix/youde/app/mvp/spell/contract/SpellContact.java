/*
 * Declares the contract between the spell screens and their data source. The Model side returns an
 * RxJava Observable wrapping a BaseResponse for each server query. The View side exposes its
 * Activity and a single load callback that takes untyped data.
 */
package com.veltanix.youde.app.mvp.spell.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.veltanix.youde.app.mvp.activities.model.entity.SpellDetialsBean;
import com.veltanix.youde.app.mvp.api.BaseResponse;
import com.veltanix.youde.app.mvp.common.entity.ListBean;
import com.veltanix.youde.app.mvp.mine.model.entity.MySpellBean;
import com.veltanix.youde.app.mvp.spell.model.entity.SpellMemberBean;
import com.veltanix.youde.app.mvp.spell.model.entity.SpellProgressBean;

import io.reactivex.Observable;

import java.util.List;

public interface SpellContact {

    interface Model extends IModel {

        /**
         * Every parameter, including the paging values, is passed as a string.
         */
        Observable<BaseResponse<ListBean<SpellDetialsBean>>> activitySpellList(String token, String pageNum, String pageSize, String spellType);


        //获取拼团详情
        Observable<BaseResponse<SpellProgressBean>> spellProgress(String token, String businessId, String teamSn, String activityType);



        /**
         * Returns a plain List rather than a ListBean page, even though a page argument is passed.
         */
        Observable<BaseResponse<List<SpellMemberBean>>> teamMember(String token, String teamSn, String page);

        //我的拼团
        Observable<BaseResponse<ListBean<MySpellBean>>> mySpellList(String token,String page, String pageSize, String state, String orderType, String keyword, String buyType);
    }

    interface View extends IView {

        Activity getActivity();

        /**
         * The parameter is Object, so implementations must cast it according to which request
         * produced the data.
         */
        void load(Object data);

    }
}
