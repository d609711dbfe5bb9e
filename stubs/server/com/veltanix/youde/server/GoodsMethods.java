// Part of the stand-in shop server (ShopServer): the api.php methods of goods: list, brands, detail, specs, freight, favourites, cart add, coupons, reviews, customer service.
package com.veltanix.youde.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class GoodsMethods {

    static void register(ShopServer s) {
        // shortest forms (as issue 18 wrote them) for the cart's favourite test; issue 14 owns these
        s.methods.put("dsc.collection.bygood.get", q -> s.obj("status", collected(s.user(q), q.get("goods_id")) == null ? 0 : 1));
        s.methods.put("dsc.collection.bygood.set", q -> {
            JsonArray collect = s.user(q).getAsJsonArray("collect");
            JsonObject row = collected(s.user(q), s.goods(q.get("goods_id")).get("goods_id").getAsString());
            if (row != null) {
                collect.remove(row);
                return s.obj("status", 0);
            }
            collect.add(s.obj("goods_id", q.get("goods_id"), "add_time", String.valueOf(System.currentTimeMillis() / 1000)));
            return s.obj("status", 1);
        });
    }

    static JsonObject collected(JsonObject user, String goodsId) {
        for (JsonElement e : user.getAsJsonArray("collect")) {
            if (ShopServer.str(e.getAsJsonObject(), "goods_id").equals(goodsId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
