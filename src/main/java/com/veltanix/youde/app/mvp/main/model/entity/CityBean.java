/*
 * Pairs a letter with its City records; each City carries a region id, parent id, region name and
 * pinyin as strings, all plain get and set fields with no checks.
 */
package com.veltanix.youde.app.mvp.main.model.entity;

import java.util.List;

/**
 * Cities under one initial letter.
 */
public class CityBean {

    private String letter;
    /**
     * Stays null until set; getList returns the stored reference, so changes made through it show
     * up in this bean.
     */
    private List<City> list;

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public List<City> getList() {
        return list;
    }

    public void setList(List<City> list) {
        this.list = list;
    }

    public static class City {

        /**
         * Ids are kept as strings, so compare them with equals, not as numbers.
         */
        private String region_id;
        private String parent_id;
        private String region_name;
        private String pinyin;//本地按 letter 填

        public String getRegion_id() {
            return region_id;
        }

        public void setRegion_id(String region_id) {
            this.region_id = region_id;
        }

        public String getParent_id() {
            return parent_id;
        }

        public void setParent_id(String parent_id) {
            this.parent_id = parent_id;
        }

        public String getRegion_name() {
            return region_name;
        }

        public void setRegion_name(String region_name) {
            this.region_name = region_name;
        }

        public String getPinyin() {
            return pinyin;
        }

        public void setPinyin(String pinyin) {
            this.pinyin = pinyin;
        }
    }
}
