/*
 * Holds the home screen payload that HomeModel returns inside BaseResponse. It covers the banner
 * and entry lists, the announcement block, the flash-sale activities, and several ad or goods
 * floors. Floors that carry a title, a title image and their ads or goods share the nested
 * HomeItem type. allFourADList holds a list of these, while the other floors are single items. The
 * class only stores and returns references, so a list passed to a setter is the same object its
 * getter returns.
 */
package com.veltanix.youde.app.mvp.main.model.entity;

import com.frame.library.commonadapter.QuickInterface;
import com.veltanix.youde.app.mvp.activities.model.entity.ActivityBean;
import com.veltanix.youde.app.mvp.activities.model.entity.AnnountcementBean;
import com.veltanix.youde.app.mvp.activities.model.entity.SeckillingListBean;
import com.veltanix.youde.app.mvp.goods.model.entity.GoodsBean;

import java.util.List;

public class HomeBean {

    /**
     * No field is initialised, so every section reads as null until it is set; check each one
     * before use.
     */
    private List<ActivityBean> bannerList;//banner图列表
    private List<ActivityBean> functionInputList;//入口列表
    private AnnountcementBean announcementList;//公告列表
    private List<SeckillingListBean> seckillingList;//限时特卖活动
    private List<HomeItem> allFourADList;//四宫格广告列表
    /**
     * puzzleList, horizonBarList, singleFourADList and recommendGoodsList are single HomeItem
     * objects, not lists; their entries sit in that item's ADList or goodsList.
     */
    private HomeItem puzzleList;//拼图楼层
    private HomeItem horizonBarList;//双页广告栏
    private HomeItem singleFourADList;//单页四宫格广告
    private HomeItem recommendGoodsList;//推荐商品列表

    public HomeItem getPuzzleList() {
        return puzzleList;
    }

    public void setPuzzleList(HomeItem puzzleList) {
        this.puzzleList = puzzleList;
    }

    public HomeItem getHorizonBarList() {
        return horizonBarList;
    }

    public void setHorizonBarList(HomeItem horizonBarList) {
        this.horizonBarList = horizonBarList;
    }

    public HomeItem getSingleFourADList() {
        return singleFourADList;
    }

    public void setSingleFourADList(HomeItem singleFourADList) {
        this.singleFourADList = singleFourADList;
    }

    public HomeItem getRecommendGoodsList() {
        return recommendGoodsList;
    }

    public void setRecommendGoodsList(HomeItem recommendGoodsList) {
        this.recommendGoodsList = recommendGoodsList;
    }


    public List<ActivityBean> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<ActivityBean> bannerList) {
        this.bannerList = bannerList;
    }

    public List<ActivityBean> getFunctionInputList() {
        return functionInputList;
    }

    public void setFunctionInputList(List<ActivityBean> functionInputList) {
        this.functionInputList = functionInputList;
    }

    public AnnountcementBean getAnnouncementList() {
        return announcementList;
    }

    public void setAnnouncementList(AnnountcementBean announcementList) {
        this.announcementList = announcementList;
    }

    public List<SeckillingListBean> getSeckillingList() {
        return seckillingList;
    }

    public void setSeckillingList(List<SeckillingListBean> seckillingList) {
        this.seckillingList = seckillingList;
    }

    public List<HomeItem> getAllFourADList() {
        return allFourADList;
    }

    public void setAllFourADList(List<HomeItem> allFourADList) {
        this.allFourADList = allFourADList;
    }

    /**
     * A single floor with a title, a title image, an ad list and a goods list, any of which may be
     * null because nothing initialises them.
     */
    public static class HomeItem implements QuickInterface {
        private String index_title;//标题
        private String title_image;//标题图片
        private  List<ActivityBean> ADList;//广告列表
        private List<GoodsBean> goodsList;//商品列表

        public String getIndex_title() {
            return index_title;
        }

        public void setIndex_title(String index_title) {
            this.index_title = index_title;
        }

        public String getTitle_image() {
            return title_image;
        }

        public void setTitle_image(String title_image) {
            this.title_image = title_image;
        }

        public List<ActivityBean> getADList() {
            return ADList;
        }

        public void setADList(List<ActivityBean> aDList) {
            // The parameter aDList differs from the field ADList only in case, so no this
            // qualifier is needed to tell them apart.
            ADList = aDList;
        }

        public List<GoodsBean> getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(List<GoodsBean> goodsList) {
            this.goodsList = goodsList;
        }

        /**
         * Returns 0 for every HomeItem, so all instances report the same type to whatever reads
         * QuickInterface.getType.
         */
        @Override
        public int getType() {
            return 0;
        }
    }



}
