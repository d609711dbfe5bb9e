/*
 * Team-buy offer of one goods that adds to GoodsBean the team price and points, the team size, a
 * count, an end time, a flag, a rules link and team_log, the list of open teams. Each TeamLogBean
 * carries its own user name, avatar, remaining count and end time, so every team can count down
 * separately.
 */
package com.veltanix.youde.app.mvp.activities.model.entity;

import com.veltanix.youde.app.mvp.goods.model.entity.GoodsBean;
import java.io.Serializable;
import java.util.List;

/**
 * A team-buy offer of one goods, with the teams now open.
 */
public class SpellDetialsBean extends GoodsBean {

    private String id;
    /**
     * Price and points stay as text, so parse them before any arithmetic.
     */
    private String team_price;
    private String team_score;
    private String team_num;
    private String number;
    /**
     * A string of seconds here, while TeamLogBean.end_time is a long, so the two need different
     * handling before any comparison.
     */
    private String end_time;//秒
    /**
     * A string flag; compare it as text, not as a boolean.
     */
    private String is_team;
    private String article_url;
    /**
     * Null until set, so check it before iterating.
     */
    private List<TeamLogBean> team_log;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getIs_team() {
        return is_team;
    }

    public void setIs_team(String is_team) {
        this.is_team = is_team;
    }

    public String getArticle_url() {
        return article_url;
    }

    public void setArticle_url(String article_url) {
        this.article_url = article_url;
    }

    public List<TeamLogBean> getTeam_log() {
        return team_log;
    }

    public void setTeam_log(List<TeamLogBean> team_log) {
        this.team_log = team_log;
    }

    /**
     * Serializable so that a single team entry can be put into an Intent or Bundle.
     */
    public static class TeamLogBean implements Serializable {

        private String headerimg;
        private String user_name;
        private String surplus;
        /**
         * Seconds; for millisecond APIs, 1510833378 becomes 1510833378000. The type is long
         * because seconds times 1000 exceeds the int range.
         */
        private long end_time;//秒
        private String team_id;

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

        public String getSurplus() {
            return surplus;
        }

        public void setSurplus(String surplus) {
            this.surplus = surplus;
        }

        public long getEnd_time() {
            return end_time;
        }

        public void setEnd_time(long end_time) {
            this.end_time = end_time;
        }

        public String getTeam_id() {
            return team_id;
        }

        public void setTeam_id(String team_id) {
            this.team_id = team_id;
        }
    }
}
