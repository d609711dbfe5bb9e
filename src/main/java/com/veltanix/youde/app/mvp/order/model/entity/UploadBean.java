/*
 * Holds one uploaded image as two strings, its id and pic, with plain accessors and no checks.
 */
package com.veltanix.youde.app.mvp.order.model.entity;

/**
 * An uploaded image.
 */
public class UploadBean {

    private String id;
    private String pic;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
