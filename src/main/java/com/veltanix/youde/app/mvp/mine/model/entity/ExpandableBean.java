/*
 * Pairs a time label with the goods shown under it, one group of an expandable list;
 * MyCollectActivity builds these from its pages and shows them through MyExpandableAdapter.
 */
package com.veltanix.youde.app.mvp.mine.model.entity;

import com.veltanix.youde.app.mvp.goods.model.entity.GoodsBean;
import java.util.List;

/**
 * Goods of one day in the browse history or the favourites.
 */
public class ExpandableBean {

    private String time;
    private List<GoodsBean> expandableItems;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<GoodsBean> getExpandableItems() {
        return expandableItems;
    }

    public void setExpandableItems(List<GoodsBean> expandableItems) {
        this.expandableItems = expandableItems;
    }
}
