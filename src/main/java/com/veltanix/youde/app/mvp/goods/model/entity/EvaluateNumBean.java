/*
 * Plain holder of five comment-count values, four kept as String and rotten_comment as int, each
 * exposed through a getter and setter with no validation or conversion.
 */
package com.veltanix.youde.app.mvp.goods.model.entity;

public class EvaluateNumBean {
    private String all_comment;
    private String good_comment;
    private String img_comment;
    private String in_comment;
    /**
     * Unlike the other four counts this one is an int, so it reads 0 when unset rather than null.
     */
    private int rotten_comment;

    public String getAll_comment() {
        return all_comment;
    }

    public void setAll_comment(String all_comment) {
        this.all_comment = all_comment;
    }

    public String getGood_comment() {
        return good_comment;
    }

    public void setGood_comment(String good_comment) {
        this.good_comment = good_comment;
    }

    public String getIn_comment() {
        return in_comment;
    }

    public void setIn_comment(String in_comment) {
        this.in_comment = in_comment;
    }

    public int getRotten_comment() {
        return rotten_comment;
    }

    public void setRotten_comment(int rotten_comment) {
        this.rotten_comment = rotten_comment;
    }

    public String getImg_comment() {
        return img_comment;
    }

    public void setImg_comment(String img_comment) {
        this.img_comment = img_comment;
    }
}
