// Part of the stand-in shop server (ShopServer): the api.php methods of the mine page's lists: points, user coupons, favourites list, prizes.
package com.veltanix.youde.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class MineMethods {

    static void register(ShopServer s) {
        // shortest forms written by the goods issue (its favourite and coupon jobs read them); the mine issue owns them
        s.methods.put("dsc.user.collection.list", q -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : s.user(q).getAsJsonArray("collect")) {
                JsonObject g = s.goods(ShopServer.str(e.getAsJsonObject(), "goods_id"));
                list.add(s.obj("goods_id", ShopServer.str(g, "goods_id"), "goods_name", ShopServer.str(g, "goods_name"), "goods_thumb", ShopServer.str(g, "goods_thumb"),
                        "shop_price", ShopServer.str(g, "shop_price"), "warehouse_price", ShopServer.str(g, "warehouse_price"),
                        "shop_integral", ShopServer.str(g, "shop_integral"), "add_time", ShopServer.str(e.getAsJsonObject(), "add_time")));
            }
            return s.obj("list", list, "filter", s.obj("page", 1), "page_count", 1);
        });
        s.methods.put("dsc.user.coupont.get", q -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : s.user(q).getAsJsonArray("coupons")) {
                JsonObject row = e.getAsJsonObject();
                if (ShopServer.str(row, "status").equals(q.getOrDefault("status", "0"))) {
                    for (JsonElement c : s.db.getAsJsonArray("coupons")) {
                        if (ShopServer.str(c.getAsJsonObject(), "cou_id").equals(ShopServer.str(row, "cou_id"))) {
                            JsonObject coupon = c.getAsJsonObject().deepCopy();
                            coupon.addProperty("id", ShopServer.str(row, "id"));
                            list.add(coupon);
                        }
                    }
                }
            }
            return s.obj("list", list, "filter", s.obj("page", 1), "page_count", 1);
        });
    }
}
