/*
 * Data holder for one team member: an avatar image reference and a user name, both strings with
 * plain accessors.
 */
package com.veltanix.youde.app.mvp.spell.model.entity;

/**
 * A member of a team.
 */
public class SpellMemberBean {

    private String headerimg;
    private String user_name;

    public String getHeaderimg() {
        return headerimg;
    }

    public void setHeaderimg(String headerimg) {
        this.headerimg = headerimg;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
