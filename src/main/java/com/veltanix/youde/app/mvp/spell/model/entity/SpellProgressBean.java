/*
 * Data holder for one team buy's progress, read through plain getters: the count still needed, the
 * goods being bought, the members who have joined and a link for sharing. Goods nests the goods'
 * id, name, image, team price, team score and team_num. Every value, numbers included, is kept as
 * a string.
 */
package com.veltanix.youde.app.mvp.spell.model.entity;

import java.util.List;

/**
 * A team's progress: the goods, the members and how many are still needed.
 */
public class SpellProgressBean {

    private String num;//还差人数
    private Goods goods;
    /**
     * Members who have joined, one SpellMemberBean each; null until set.
     */
    private List<SpellMemberBean> member;
    /**
     * Kept as the string received; nothing here checks its form.
     */
    private String share_url;

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public Goods getGoods() {
        return goods;
    }

    public void setGoods(Goods goods) {
        this.goods = goods;
    }

    public List<SpellMemberBean> getMember() {
        return member;
    }

    public void setMember(List<SpellMemberBean> member) {
        this.member = member;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public static class Goods {

        private String goods_id;
        private String goods_name;
        private String goods_img;
        /**
         * Price and score are strings, so any arithmetic on them needs parsing by the caller.
         */
        private String team_price;
        private String team_score;
        /**
         * A separate field from the outer class's num; the two are not tied together here.
         */
        private String team_num;

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_img() {
            return goods_img;
        }

        public void setGoods_img(String goods_img) {
            this.goods_img = goods_img;
        }

        public String getTeam_price() {
            return team_price;
        }

        public void setTeam_price(String team_price) {
            this.team_price = team_price;
        }

        public String getTeam_score() {
            return team_score;
        }

        public void setTeam_score(String team_score) {
            this.team_score = team_score;
        }

        public String getTeam_num() {
            return team_num;
        }

        public void setTeam_num(String team_num) {
            this.team_num = team_num;
        }
    }
}
