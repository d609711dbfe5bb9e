// Part of the stand-in shop server (ShopServer): the api.php methods of goods: list, brands, detail, specs, freight, favourites, cart add, coupons, reviews, customer service.
package com.veltanix.youde.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

final class GoodsMethods {

    /** Parameters of the cart add that are not kept on the row as they come. */
    private static final List<String> OWN = Arrays.asList("app_key", "method", "user_id", "token", "goods_id", "number", "spec");

    static void register(ShopServer s) {
        // shortest forms written by issue 18 (mine lists) for its tests; issue 14 owns these
        s.methods.put("dsc.goods.info.get", q -> s.goods(q.get("goods_id")));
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
        s.methods.put("dsc.goods.coupont.get", q -> {
            JsonArray mine = s.user(q).getAsJsonArray("coupons");
            String couId = MineMethods.coupon(s, q.get("cou_id")).get("cou_id").getAsString();
            for (JsonElement e : mine) {
                if (ShopServer.str(e.getAsJsonObject(), "cou_id").equals(couId)) {
                    throw new ShopServer.ApiException(1, "该优惠券已被领取");
                }
            }
            mine.add(s.obj("id", "u" + System.nanoTime(), "cou_id", couId, "status", "0"));
            return null;
        });
        // Shortest form, written for the promotion jobs (issue 17): a row of goods (with its spec
        // labels) or of a gift bag (package_id); every other given param stays on the row. Answers
        // the rec_type the order confirmation reads: cart_type, or "0" for the cart.
        s.methods.put("dsc.user.cart.common.add", q -> {
            JsonArray cart = s.user(q).getAsJsonArray("cart");
            JsonObject row;
            if (!q.getOrDefault("package_id", "").isEmpty()) {
                JsonObject bag = null;
                for (JsonElement e : s.promotions("package")) {
                    bag = ShopServer.str(e.getAsJsonObject(), "package_id").equals(q.get("package_id")) ? e.getAsJsonObject() : bag;
                }
                if (bag == null) {
                    throw new ShopServer.ApiException(1, "礼包不存在");
                }
                row = s.obj("goods_id", "", "goods_name", ShopServer.str(bag, "goods_name"), "goods_thumb", ShopServer.str(bag, "goods_thumb"),
                        "warehouse_price", ShopServer.str(bag, "warehouse_price"), "shop_integral", ShopServer.str(bag, "shop_integral"), "goods_attr", "", "extension_code", "礼包");
            } else {
                JsonObject g = s.goods(q.get("goods_id"));
                StringBuilder attr = new StringBuilder();
                List<String> spec = Arrays.asList(q.getOrDefault("spec", "").split(","));
                for (JsonElement sp : g.getAsJsonArray("specifications")) {
                    for (JsonElement v : sp.getAsJsonObject().getAsJsonArray("values")) {
                        if (spec.contains(ShopServer.str(v.getAsJsonObject(), "id"))) {
                            attr.append(attr.length() > 0 ? " " : "").append(ShopServer.str(v.getAsJsonObject(), "label"));
                        }
                    }
                }
                row = s.obj("goods_id", ShopServer.str(g, "goods_id"), "goods_name", ShopServer.str(g, "goods_name"), "goods_thumb", ShopServer.str(g, "goods_thumb"),
                        "warehouse_price", ShopServer.str(g, "warehouse_price"), "shop_integral", ShopServer.str(g, "shop_integral"), "goods_attr", attr.toString(),
                        "extension_code", ShopServer.str(g, "extension_code"));
            }
            int recId = 0;
            for (JsonElement e : cart) {
                recId = Math.max(recId, Integer.parseInt(ShopServer.str(e.getAsJsonObject(), "rec_id")));
            }
            row.addProperty("rec_id", String.valueOf(recId + 1));
            row.addProperty("attr_number", Integer.parseInt(q.getOrDefault("number", "1")));
            row.addProperty("is_checked", 1);
            for (Map.Entry<String, String> p : q.entrySet()) {
                if (!OWN.contains(p.getKey()) && !p.getValue().isEmpty()) {
                    row.addProperty(p.getKey(), p.getValue());
                }
            }
            cart.add(row);
            return q.getOrDefault("cart_type", "").isEmpty() ? "0" : q.get("cart_type");
        });
        // Shortest form, written for the customer-service page (issue 17): the chat page of the
        // goods or order the user asks about.
        s.methods.put("dsc.user.kefu.into", q -> {
            s.user(q);
            return s.obj("url", "/kefu.html?type=" + q.getOrDefault("type", "") + "&id=" + q.getOrDefault("id", ""));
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
