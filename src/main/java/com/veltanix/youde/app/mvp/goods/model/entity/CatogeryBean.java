/*
 * Holds one category's id, name and alias name, plus a list of sub-entries. It reuses
 * GoodsCatogeryBean.SubTitleBean for those entries rather than declaring its own type.
 */
package com.veltanix.youde.app.mvp.goods.model.entity;

import java.util.List;

/**
 * A category with its sub-categories, as the server sends it.
 */
public class CatogeryBean {

    private String cat_id;
    private String cat_name;
    private String cat_alias_name;
    /**
     * Null until set, so code reading it must handle null as well as empty.
     */
    private List<GoodsCatogeryBean.SubTitleBean> list;

    public String getCat_id() {
        return cat_id;
    }

    public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
    }

    public String getCat_name() {
        return cat_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public String getCat_alias_name() {
        return cat_alias_name;
    }

    public void setCat_alias_name(String cat_alias_name) {
        this.cat_alias_name = cat_alias_name;
    }

    public List<GoodsCatogeryBean.SubTitleBean> getList() {
        return list;
    }

    public void setList(List<GoodsCatogeryBean.SubTitleBean> list) {
        this.list = list;
    }
}
