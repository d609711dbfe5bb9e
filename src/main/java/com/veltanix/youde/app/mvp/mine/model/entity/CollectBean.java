/*
 * Adds an add_time string to a goods record and groups a flat list of such records into
 * ExpandableBean sections, one per distinct add_time, each holding its records as GoodsBean items.
 * getCollectList walks the input once and either appends each record to an existing section or has
 * addExpandableBean start a new one.
 */
package com.veltanix.youde.app.mvp.mine.model.entity;

import com.veltanix.youde.app.mvp.goods.model.entity.GoodsBean;

import java.util.ArrayList;
import java.util.List;

public class CollectBean extends GoodsBean {
    private String add_time;

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }


    public static List<ExpandableBean> getCollectList(List<CollectBean> datas) {
        List<ExpandableBean> mList = new ArrayList<>();
        for (CollectBean mBean : datas) {
            if (mList.size() > 0) {
                boolean isSame = false;
                int index = 0;
                // Checks every section without stopping at the first match. Each time gets only
                // one section, so at most one index matches. Example: times A, B, A yield section
                // A with records one and three, then section B with record two, in first-seen
                // order.
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).getTime().equals(mBean.getAdd_time())) {
                        isSame = true;
                        index = i;
                    }
                }
                if (isSame) {
                    ExpandableBean bean = mList.get(index);
                    bean.getExpandableItems().add(mBean);
                } else {
                    mList.add(addExpandableBean(mBean));
                }
            } else {
                mList.add(addExpandableBean(mBean));
            }
        }
        return mList;
    }

    private static ExpandableBean addExpandableBean(CollectBean mBean) {
        ExpandableBean expandableBean = new ExpandableBean();
        expandableBean.setTime(mBean.getAdd_time());
        List<GoodsBean> itemList = new ArrayList<>();
        itemList.add(mBean);
        expandableBean.setExpandableItems(itemList);
        return expandableBean;
    }
}
