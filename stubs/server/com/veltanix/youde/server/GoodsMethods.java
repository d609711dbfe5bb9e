// Part of the stand-in shop server (ShopServer): the api.php methods of goods: list, brands, detail, specs, freight, favourites, cart add, coupons, reviews, customer service.
package com.veltanix.youde.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class GoodsMethods {

    static void register(ShopServer s) {
        s.methods.put("dsc.collection.bygood.set", q -> {
            JsonObject u = s.user(q);
            if (!u.has("collect")) {
                u.add("collect", new JsonArray());
            }
            JsonArray collect = u.getAsJsonArray("collect");
            String id = ShopServer.str(s.goods(q.get("goods_id")), "goods_id");
            for (JsonElement e : collect) {
                if (ShopServer.str(e.getAsJsonObject(), "goods_id").equals(id)) {
                    collect.remove(e);
                    return null;
                }
            }
            collect.add(s.obj("goods_id", id, "add_time", String.valueOf(System.currentTimeMillis() / 1000)));
            return null;
        });
    }
}
