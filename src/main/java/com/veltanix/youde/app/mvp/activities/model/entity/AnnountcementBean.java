/*
 * Plain holder for announcement data: a short list of Item entries with a link to more, or one
 * article's title and HTML content. The outer title and content and Item's content have getters
 * but no setters. So they can only be filled by code that writes the fields directly.
 */
package com.veltanix.youde.app.mvp.activities.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Announcements: a few items and the link to the full list; one article (dsc.article.content.get)
 * comes back as the same bean with its title and HTML content.
 */
public class AnnountcementBean {

    private List<Item> list;
    private String url;//更多
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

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

    /**
     * Only Item is Serializable and the outer bean is not, so pass single items rather than the
     * whole bean through an Intent or Bundle.
     */
    public static class Item implements Serializable {

        private String title;
        private String article_id;
        private String url;
        private String content;

        public String getContent() {
            return content;
        }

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
