/*
 * A category holds its id, name, alias, a select flag and a list of SubTitleBean children, each
 * child with its own id, name and thumbnail; the classes hold only data and accessors, with no
 * logic.
 */
package com.veltanix.youde.app.mvp.goods.model.entity;

import java.util.List;

/**
 * A category as the category tab shows it.
 */
public class GoodsCatogeryBean {

    private String cat_id;
    private String cat_name;
    private String cat_alias_name;
    /**
     * Children form a flat list one level deep; the list is null until setList is called and may
     * be empty.
     */
    private List<SubTitleBean> list;
    /**
     * False by default and changed only through setSelect; nothing here clears it on other
     * categories, so keeping a single category chosen is up to the caller.
     */
    private boolean select;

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

    public List<SubTitleBean> getList() {
        return list;
    }

    public void setList(List<SubTitleBean> list) {
        this.list = list;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * Static nested, so it can be created without an enclosing GoodsCatogeryBean.
     */
    public static class SubTitleBean {

        private String cat_id;
        private String cat_name;
        private String goods_thumb;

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

        public String getGoods_thumb() {
            return goods_thumb;
        }

        public void setGoods_thumb(String goods_thumb) {
            this.goods_thumb = goods_thumb;
        }
    }
}
