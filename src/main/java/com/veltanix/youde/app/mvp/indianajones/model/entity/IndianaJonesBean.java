/*
 * One item with id, name, thumbnail, people_num and integral, all Strings, with plain accessors
 * and no logic.
 */
package com.veltanix.youde.app.mvp.indianajones.model.entity;

/**
 * A treasure-hunt round.
 */
public class IndianaJonesBean {

    private String id;
    private String name;
    private String thumb;
    /**
     * people_num and integral are numbers held as text, so they must be parsed before comparing or
     * adding, and either may be null.
     */
    private String people_num;
    private String integral;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getPeople_num() {
        return people_num;
    }

    public void setPeople_num(String people_num) {
        this.people_num = people_num;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }
}
