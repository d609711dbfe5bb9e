/*
 * Holds one review as plain strings plus a list of image addresses, with a getter and setter per
 * field and no logic; the re_ fields sit beside the reviewer's own fields, so one object carries
 * both the review and the answer to it.
 */
package com.veltanix.youde.app.mvp.goods.model.entity;

import java.util.List;

/**
 * A review of a goods, with the shop's reply.
 */
public class EvaluateBean {

    private String user_picture;
    private String username;
    private String add_time;
    private String content;
    /**
     * Kept as a String, so any numeric use of it needs parsing by the caller, and the value may be
     * null or non-numeric text.
     */
    private String rank;
    private String re_username;
    private String re_content;
    /**
     * Null until setComment_img is called; nothing here replaces null with an empty list, so
     * callers must check before iterating.
     */
    private List<String> comment_img;

    public String getUser_picture() {
        return user_picture;
    }

    public void setUser_picture(String user_picture) {
        this.user_picture = user_picture;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getRe_username() {
        return re_username;
    }

    public void setRe_username(String re_username) {
        this.re_username = re_username;
    }

    public String getRe_content() {
        return re_content;
    }

    public void setRe_content(String re_content) {
        this.re_content = re_content;
    }

    public List<String> getComment_img() {
        return comment_img;
    }

    public void setComment_img(List<String> comment_img) {
        this.comment_img = comment_img;
    }
}
