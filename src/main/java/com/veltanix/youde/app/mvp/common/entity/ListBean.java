/*
 * A generic holder for one page of results: the items, a Filter with the page number, the page
 * count, and an Other carrying a banner string and a FullGiveawayListBean. Filter and Other are
 * static nested classes, so they can exist without a ListBean instance.
 */
package com.veltanix.youde.app.mvp.common.entity;

import com.veltanix.youde.app.mvp.activities.model.entity.FullGiveawayListBean;
import java.util.List;

/**
 * A page of a list: filter.page is the page served, page_count the number of pages.
 */
public class ListBean<T> {

    /**
     * Null until set, not an empty list.
     */
    private List<T> list;
    private Filter filter;
    /**
     * Reads 0 until set, because an int field starts at 0.
     */
    private int page_count;
    private Other other;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public Filter getFilter() {
        return filter;
    }

    public void setFilter(Filter filter) {
        this.filter = filter;
    }

    public int getPage_count() {
        return page_count;
    }

    public void setPage_count(int page_count) {
        this.page_count = page_count;
    }

    public Other getOther() {
        return other;
    }

    public void setOther(Other other) {
        this.other = other;
    }

    public static class Filter {

        /**
         * Also an int that reads 0 until set.
         */
        private int page;

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }
    }

    public static class Other {

        private String banner;
        /**
         * Null until set; it reuses the FullGiveawayListBean type from the activities package.
         */
        private FullGiveawayListBean activity;

        public String getBanner() {
            return banner;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }

        public FullGiveawayListBean getActivity() {
            return activity;
        }

        public void setActivity(FullGiveawayListBean activity) {
            this.activity = activity;
        }
    }
}
