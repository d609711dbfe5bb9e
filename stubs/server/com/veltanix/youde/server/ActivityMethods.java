// Part of the stand-in shop server (ShopServer): the api.php methods of promotions: seckill, presale, price-drop, cycle, full giveaway, gift bags, articles, treasure hunt, team buy.
package com.veltanix.youde.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class ActivityMethods {

    static void register(ShopServer s) {
        // ---- seckill: activities -> time slots -> goods ----
        s.methods.put("dsc.activity.seckilllist.get", q -> {
            JsonArray data = new JsonArray();
            for (JsonElement e : s.promotions("seckill")) {
                JsonObject a = e.getAsJsonObject();
                data.add(s.obj("id", ShopServer.str(a, "id"), "thumb", ShopServer.str(a, "thumb"), "begin_time", ShopServer.str(a, "begin_time"), "end_time", ShopServer.str(a, "end_time")));
            }
            return data;
        });
        s.methods.put("dsc.activity.seckilltoptime.get", q -> {
            JsonArray data = new JsonArray();
            for (JsonElement e : find(s, "seckill", "id", q.get("id")).getAsJsonArray("slots")) {
                JsonObject slot = e.getAsJsonObject();
                long begin = slot.get("begin_time").getAsLong(), end = slot.get("end_time").getAsLong(), now = now();
                data.add(s.obj("id", ShopServer.str(slot, "id"), "name", ShopServer.str(slot, "name"), "begin_time", begin, "end_time", end,
                        "status_text", now < begin ? "即将开始" : now > end ? "已结束" : "抢购中"));
            }
            return data;
        });
        s.methods.put("dsc.activity.seckill.get", q -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : find(s, "seckill", "id", q.get("id")).getAsJsonArray("slots")) {
                JsonObject slot = e.getAsJsonObject();
                if (ShopServer.str(slot, "id").equals(q.get("show_id"))) {
                    for (JsonElement g : slot.getAsJsonArray("goods")) {
                        list.add(seckillGoods(s, slot, g.getAsJsonObject()));
                    }
                }
            }
            return page(s, list, q, new JsonObject());
        });
        s.methods.put("dsc.activity.seckilldetail.get", q -> {
            for (JsonElement a : s.promotions("seckill")) {
                for (JsonElement slot : a.getAsJsonObject().getAsJsonArray("slots")) {
                    for (JsonElement g : slot.getAsJsonObject().getAsJsonArray("goods")) {
                        if (ShopServer.str(g.getAsJsonObject(), "sec_id").equals(q.get("id"))) {
                            JsonObject item = seckillGoods(s, slot.getAsJsonObject(), g.getAsJsonObject());
                            JsonObject detail = s.goods(ShopServer.str(item, "goods_id")).deepCopy();
                            detail.add("percent", item.get("percent"));
                            detail.add("seckill", item);
                            return detail;
                        }
                    }
                }
            }
            throw new ShopServer.ApiException(1, "秒杀商品不存在");
        });
        // ---- presale, price-drop, cycle purchase ----
        s.methods.put("dsc.activity.presalelist.get", q -> page(s, withGoods(s, "presale"), q, new JsonObject()));
        s.methods.put("dsc.activity.presaledetail.get", q -> detail(s, "presale", "act_id", q.get("id")));
        s.methods.put("dsc.activity.auctiondownlist.get", q -> page(s, withGoods(s, "auctiondown"), q, banner(s)));
        s.methods.put("dsc.activity.auctiondown.get", q -> detail(s, "auctiondown", "act_id", q.get("id")));
        s.methods.put("dsc.cycel.list.get", q -> {
            JsonArray list = withGoods(s, "cycel");
            for (JsonElement e : list) {
                JsonObject first = e.getAsJsonObject().getAsJsonArray("format").get(0).getAsJsonObject();
                e.getAsJsonObject().add("show_price", first.get("price"));
                e.getAsJsonObject().add("show_h0", first.get("h0"));
            }
            return page(s, list, q, banner(s));
        });
        s.methods.put("dsc.cycel.info.get", q -> {
            JsonObject cycel = find(s, "cycel", "cycel_id", q.get("cycel_id"));
            if (!ShopServer.str(cycel, "goods_id").equals(q.get("goods_id"))) {
                throw new ShopServer.ApiException(1, "周期购商品不存在");
            }
            return detail(s, "cycel", "cycel_id", q.get("cycel_id"));
        });
        // ---- full giveaway, gift bags ----
        s.methods.put("dsc.activity.actlist.get", q -> {
            JsonArray data = new JsonArray();
            for (JsonElement e : s.promotions("fullgive")) {
                data.add(fullgive(s, e.getAsJsonObject()));
            }
            return data;
        });
        s.methods.put("dsc.activity.actdetail.get", q -> {
            JsonObject act = find(s, "fullgive", "act_id", q.get("id"));
            JsonArray list = new JsonArray();
            for (JsonElement id : act.getAsJsonArray("goods_ids")) {
                list.add(s.goods(id.getAsString()));
            }
            return page(s, list, q, "1".equals(q.get("page")) ? s.obj("activity", fullgive(s, act)) : new JsonObject());
        });
        s.methods.put("dsc.activity.packagelist.get", q -> page(s, s.promotions("package"), q, new JsonObject()));
        // ---- articles ----
        s.methods.put("dsc.article.list.get", q -> {
            JsonArray data = new JsonArray();
            for (JsonElement e : s.db.getAsJsonArray("articles")) {
                if (ShopServer.str(e.getAsJsonObject(), "cat_id").equals(q.get("cat_id"))) {
                    data.add(article(s, e.getAsJsonObject()));
                }
            }
            return data;
        });
        s.methods.put("dsc.article.content.get", q -> {
            for (JsonElement e : s.db.getAsJsonArray("articles")) {
                if (ShopServer.str(e.getAsJsonObject(), "article_id").equals(q.get("ad_id"))) {
                    return article(s, e.getAsJsonObject());
                }
            }
            throw new ShopServer.ApiException(1, "文章不存在");
        });
        // ---- treasure hunt (joining happens on its web page) ----
        s.methods.put("dsc.activity.dbqblist.get", q -> page(s, s.promotions("dbqb"), q, banner(s)));
        // ---- team buy: configurations (promotions "team") and the teams opened on them ("teams") ----
        s.methods.put("dsc.activity.team.list", q -> {
            JsonArray list = withGoods(s, "team");
            for (JsonElement e : list) {
                e.getAsJsonObject().addProperty("number", String.valueOf(joined(s, ShopServer.str(e.getAsJsonObject(), "id"))));
            }
            return page(s, list, q, banner(s));
        });
        s.methods.put("dsc.activity.team_goods_detail.get", q -> {
            JsonObject team = find(s, "team", "goods_id", q.get("goods_id")).deepCopy();
            team.addProperty("number", String.valueOf(joined(s, ShopServer.str(team, "id"))));
            JsonArray log = new JsonArray();
            for (JsonElement e : s.promotions("teams")) {
                JsonObject t = e.getAsJsonObject();
                if (ShopServer.str(t, "t_id").equals(ShopServer.str(team, "id")) && t.get("status").getAsInt() == 0) {
                    JsonObject leader = t.getAsJsonArray("members").get(0).getAsJsonObject();
                    log.add(s.obj("team_id", ShopServer.str(t, "team_id"), "user_name", ShopServer.str(leader, "user_name"), "headerimg", ShopServer.str(leader, "headerimg"),
                            "surplus", String.valueOf(surplus(s, t)), "end_time", t.get("end_time").getAsLong()));
                }
            }
            team.add("team_log", log);
            JsonObject detail = s.goods(q.get("goods_id")).deepCopy();
            detail.add("team", team);
            return detail;
        });
        s.methods.put("dsc.activity.team_progress.get", q -> {
            JsonObject t = find(s, "teams", "team_id", q.get("team_id"));
            JsonObject team = find(s, "team", "id", ShopServer.str(t, "t_id"));
            JsonObject g = s.goods(ShopServer.str(team, "goods_id"));
            return s.obj("num", String.valueOf(surplus(s, t)), "member", t.get("members"), "share_url", "/team/" + ShopServer.str(t, "team_id") + ".html",
                    "goods", s.obj("goods_id", ShopServer.str(g, "goods_id"), "goods_name", ShopServer.str(g, "goods_name"), "goods_img", ShopServer.str(g, "goods_thumb"),
                            "team_price", ShopServer.str(team, "team_price"), "team_score", ShopServer.str(team, "team_score"), "team_num", ShopServer.str(team, "team_num")));
        });
        s.methods.put("dsc.activity.team_member.get", q -> find(s, "teams", "team_id", q.get("team_id")).get("members"));
        s.methods.put("dsc.activity.myteam.get", q -> {
            String userId = ShopServer.str(s.user(q), "user_id");
            JsonArray list = new JsonArray();
            for (JsonElement e : s.promotions("teams")) {
                JsonObject t = e.getAsJsonObject();
                boolean member = false;
                for (JsonElement m : t.getAsJsonArray("members")) {
                    member |= ShopServer.str(m.getAsJsonObject(), "user_id").equals(userId);
                }
                if (member && ShopServer.str(t, "status").equals(q.get("status"))) {
                    JsonObject team = find(s, "team", "id", ShopServer.str(t, "t_id"));
                    JsonObject g = s.goods(ShopServer.str(team, "goods_id"));
                    list.add(s.obj("team_id", ShopServer.str(t, "team_id"), "order_id", ShopServer.str(t, "order_id"), "goods_id", ShopServer.str(g, "goods_id"),
                            "goods_name", ShopServer.str(g, "goods_name"), "goods_thumb", ShopServer.str(g, "goods_thumb"), "limit_num", ShopServer.str(team, "team_num"),
                            "warehouse_price", ShopServer.str(g, "warehouse_price"), "shop_integral", ShopServer.str(g, "shop_integral"),
                            "team_price", ShopServer.str(team, "team_price"), "team_integral", ShopServer.str(team, "team_score"),
                            "status", t.get("status").getAsInt(), "status_thumb", "/img/team_status" + ShopServer.str(t, "status") + ".png"));
                }
            }
            return page(s, list, q, new JsonObject());
        });
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** The promotion of that kind whose key has the value, or code 1. */
    private static JsonObject find(ShopServer s, String kind, String key, String value) {
        for (JsonElement e : s.promotions(kind)) {
            if (ShopServer.str(e.getAsJsonObject(), key).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        throw new ShopServer.ApiException(1, "活动不存在");
    }

    /** One page of the items as a ListBean: list, filter.page, page_count, other. */
    private static JsonObject page(ShopServer s, JsonArray items, Map<String, String> q, JsonObject other) {
        JsonObject page = s.page(items, q);
        page.add("other", other);
        return page;
    }

    private static JsonObject banner(ShopServer s) {
        return s.obj("banner", s.db.getAsJsonObject("promotions").get("banner"));
    }

    /** Each promotion of the kind over a copy of its goods (the promotion's own fields win). */
    private static JsonArray withGoods(ShopServer s, String kind) {
        JsonArray list = new JsonArray();
        for (JsonElement e : s.promotions(kind)) {
            JsonObject item = s.goods(ShopServer.str(e.getAsJsonObject(), "goods_id")).deepCopy();
            item.remove("specifications");
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                item.add(en.getKey(), en.getValue());
            }
            list.add(item);
        }
        return list;
    }

    /** The goods of a promotion with the promotion under its kind's key. */
    private static JsonObject detail(ShopServer s, String kind, String key, String value) {
        JsonObject promotion = find(s, kind, key, value).deepCopy();
        if (promotion.has("send_time")) {
            promotion.addProperty("send_time", date(promotion.get("send_time").getAsString()));
        }
        JsonObject detail = s.goods(ShopServer.str(promotion, "goods_id")).deepCopy();
        detail.add(kind, promotion);
        return detail;
    }

    private static JsonObject seckillGoods(ShopServer s, JsonObject slot, JsonObject g) {
        JsonObject goods = s.goods(ShopServer.str(g, "goods_id"));
        int sold = Integer.parseInt(ShopServer.str(g, "sold")), left = Integer.parseInt(ShopServer.str(g, "sec_num"));
        return s.obj("id", ShopServer.str(g, "sec_id"), "sec_id", ShopServer.str(g, "sec_id"), "goods_id", ShopServer.str(goods, "goods_id"),
                "goods_name", ShopServer.str(goods, "goods_name"), "goods_thumb", ShopServer.str(goods, "goods_thumb"),
                "shop_price", ShopServer.str(goods, "shop_price"), "shop_integral", ShopServer.str(goods, "shop_integral"),
                "sec_price", ShopServer.str(g, "sec_price"), "sec_integral", ShopServer.str(g, "sec_integral"), "sec_num", String.valueOf(left),
                "sec_limit", ShopServer.str(g, "sec_limit"), "sales_volume", String.valueOf(sold), "percent", String.valueOf(sold * 100 / Math.max(1, sold + left)),
                "begin_time", slot.get("begin_time").getAsLong(), "end_time", slot.get("end_time").getAsLong());
    }

    private static JsonObject fullgive(ShopServer s, JsonObject a) {
        return s.obj("act_id", ShopServer.str(a, "act_id"), "act_name", ShopServer.str(a, "act_name"), "act_thumb", ShopServer.str(a, "act_thumb"),
                "begin_time", date(ShopServer.str(a, "begin_time")), "end_time", date(ShopServer.str(a, "end_time")), "group", a.get("group"));
    }

    private static JsonObject article(ShopServer s, JsonObject a) {
        return s.obj("article_id", ShopServer.str(a, "article_id"), "title", ShopServer.str(a, "title"), "content", ShopServer.str(a, "content"),
                "url", "/article/" + ShopServer.str(a, "article_id") + ".html");
    }

    /** Members in all teams of a team-buy configuration. */
    private static int joined(ShopServer s, String teamBuyId) {
        int n = 0;
        for (JsonElement e : s.promotions("teams")) {
            n += ShopServer.str(e.getAsJsonObject(), "t_id").equals(teamBuyId) ? e.getAsJsonObject().getAsJsonArray("members").size() : 0;
        }
        return n;
    }

    /** Places a team still has. */
    private static int surplus(ShopServer s, JsonObject team) {
        int size = Integer.parseInt(ShopServer.str(find(s, "team", "id", ShopServer.str(team, "t_id")), "team_num"));
        return Math.max(0, size - team.getAsJsonArray("members").size());
    }

    private static String date(String seconds) {
        return ShopServer.date(seconds, "yyyy-MM-dd");
    }
}
