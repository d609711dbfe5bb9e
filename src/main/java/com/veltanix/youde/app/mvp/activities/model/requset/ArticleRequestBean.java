/*
 * Setter-only holder of article query parameters, a category id and an ad id as strings, added to
 * CommonRequestBean.
 */
package com.veltanix.youde.app.mvp.activities.model.requset;

import com.veltanix.youde.app.mvp.common.entity.CommonRequestBean;

/**
 * Cache key of the article requests.
 */
public class ArticleRequestBean extends CommonRequestBean {

    private String cat_id;
    private String ad_id;

    public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
    }

    public void setAd_id(String ad_id) {
        this.ad_id = ad_id;
    }
}
