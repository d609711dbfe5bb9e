package com.veltanix.youde.app.mvp.activities.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Announcements: a few items and the link to the full list.
 */
public class AnnountcementBean {

    private List<Item> list;
    private String url;//更多

    public List<Item> getList() {
        return list;
    }

    public void setList(List<Item> list) {
        this.list = list;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public static class Item implements Serializable {

        private String title;
        private String article_id;
        private String url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getArticle_id() {
            return article_id;
        }

        public void setArticle_id(String article_id) {
            this.article_id = article_id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
