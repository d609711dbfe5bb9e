package com.veltanix.youde.app.mvp.activities.model.entity;

import java.io.Serializable;

/**
 * An entry of the home page (banner, function grid, ad) or of the promotion list.
 */
public class ActivityBean implements Serializable {

    private String thumb;
    private String actionType;//cycel, package, seckill, dbqb, activity, team, presale, auctiondown, video, category, brand, location, search, goods, coupont, article
    private String id;
    private String url;
    private String urlName;

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrlName() {
        return urlName;
    }

    public void setUrlName(String urlName) {
        this.urlName = urlName;
    }
}
