// Part of the stand-in shop server (ShopServer): the api.php methods of the mine page's lists: points, user coupons, favourites list, prizes.
package com.veltanix.youde.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

final class MineMethods {

    static void register(ShopServer s) {
        // status 0 all, 1 spent (integralType "1"), 2 earned; newest first, the time as text
        s.methods.put("dsc.user.integral.get", q -> {
            String status = q.getOrDefault("status", "0");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : own(s.user(q), "integral_log")) {
                JsonObject r = e.getAsJsonObject();
                if (status.equals("0") || status.equals("1") == ShopServer.str(r, "integralType").equals("1")) {
                    rows.add(r);
                }
            }
            rows.sort(Comparator.comparing((JsonObject r) -> Long.parseLong(ShopServer.str(r, "create_time"))).reversed());
            List<JsonObject> shown = new ArrayList<>();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            for (JsonObject r : rows) {
                JsonObject row = r.deepCopy();
                row.addProperty("create_time", format.format(new Date(Long.parseLong(ShopServer.str(r, "create_time")) * 1000)));
                shown.add(row);
            }
            return s.page(shown, q);
        });
        // status 0 unused, 1 used, 2 expired (unused and past its end); the last claimed first
        s.methods.put("dsc.user.coupont.get", q -> {
            List<JsonObject> rows = new ArrayList<>();
            JsonArray coupons = own(s.user(q), "coupons");
            for (int i = coupons.size() - 1; i >= 0; i--) {
                JsonObject mine = coupons.get(i).getAsJsonObject();
                JsonObject c = s.coupon(ShopServer.str(mine, "cou_id")).deepCopy();
                String state = ShopServer.str(mine, "status").equals("1") ? "1" : !ShopServer.valid(c) ? "2" : "0";
                if (state.equals(q.get("status"))) {
                    c.addProperty("id", ShopServer.str(mine, "id"));
                    rows.add(c);
                }
            }
            return s.page(rows, q);
        });
        // newest first; add_time is the start of its day, as the app groups on the exact string
        s.methods.put("dsc.user.collection.list", q -> {
            List<JsonObject> collect = new ArrayList<>();
            for (JsonElement e : own(s.user(q), "collect")) {
                collect.add(e.getAsJsonObject());
            }
            collect.sort(Comparator.comparing((JsonObject c) -> Long.parseLong(ShopServer.str(c, "add_time"))).reversed());
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : collect) {
                JsonObject g = s.goods(ShopServer.str(c, "goods_id"));
                long day = Instant.ofEpochSecond(Long.parseLong(ShopServer.str(c, "add_time"))).atZone(ZoneId.systemDefault())
                        .toLocalDate().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
                int status = g.get("status").getAsInt();
                rows.add(s.obj("goods_id", ShopServer.str(g, "goods_id"), "goods_name", ShopServer.str(g, "goods_name"), "goods_thumb", ShopServer.str(g, "goods_thumb"),
                        "shop_price", ShopServer.str(g, "shop_price"), "shop_integral", ShopServer.str(g, "shop_integral"),
                        "status", status, "type", status == 1 ? 1 : 0, "add_time", String.valueOf(day)));
            }
            return s.page(rows, q);
        });
        // prizes won in the treasure hunt (dbqb_id), with the text of the chosen address
        s.methods.put("dsc.activity.myprize.get", q -> {
            JsonObject u = s.user(q);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : own(u, "prizes")) {
                JsonObject p = e.getAsJsonObject();
                if (p.has("dbqb_id")) {
                    JsonObject g = s.goods(ShopServer.str(p, "goods_id"));
                    rows.add(s.obj("id", ShopServer.str(p, "id"), "goods_thumb", ShopServer.str(g, "goods_thumb"), "goods_name", ShopServer.str(g, "goods_name"),
                            "address_info", address(s, u, ShopServer.str(p, "address_id")), "shipping_url", ShopServer.str(p, "shipping_url"), "order_id", ShopServer.str(p, "order_id")));
                }
            }
            return s.page(rows, q);
        });
        // prizes won in a seckill slot (sec_id)
        s.methods.put("dsc.activity.mysecprize.get", q -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : own(s.user(q), "prizes")) {
                JsonObject p = e.getAsJsonObject();
                if (p.has("sec_id")) {
                    rows.add(s.obj("id", ShopServer.str(p, "id"), "thumb", ShopServer.str(p, "thumb"),
                            "begin_time", ShopServer.str(p, "begin_time"), "end_time", ShopServer.str(p, "end_time")));
                }
            }
            return s.page(rows, q);
        });
    }

    /** One of the user's lists; a user seeded without it has none. */
    static JsonArray own(JsonObject user, String key) {
        return user.has(key) ? user.getAsJsonArray(key) : new JsonArray();
    }

    /** The text of one of the user's addresses, "" for none. */
    static String address(ShopServer s, JsonObject user, String id) {
        for (JsonElement e : own(user, "addresses")) {
            JsonObject a = e.getAsJsonObject();
            if (ShopServer.str(a, "address_id").equals(id)) {
                StringBuilder text = new StringBuilder();
                for (String key : new String[]{"province", "city", "district"}) {
                    JsonObject r = s.region(ShopServer.str(a, key));
                    text.append(r == null ? "" : ShopServer.str(r, "region_name"));
                }
                return text + ShopServer.str(a, "address") + " " + ShopServer.str(a, "consignee") + " " + ShopServer.str(a, "mobile");
            }
        }
        return "";
    }
}
