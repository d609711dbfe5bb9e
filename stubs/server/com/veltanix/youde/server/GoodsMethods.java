// Part of the stand-in shop server (ShopServer): the api.php methods of goods: list, brands, detail, specs, freight, favourites, cart add, coupons, reviews, customer service.
package com.veltanix.youde.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Map;

import static com.veltanix.youde.server.ShopServer.str;

final class GoodsMethods {

    static void register(ShopServer s) {
        // shortest form (written for issue 16's check-out): a goods row (goods_id, spec, number) or a gift package row (package_id);
        // every other given param stays on the row; answers the rec_type (cart_type) for confirm order
        s.methods.put("dsc.user.cart.common.add", q -> {
            JsonObject u = s.user(q);
            JsonArray cart = u.getAsJsonArray("cart");
            int recId = 0;
            for (JsonElement e : cart) {
                recId = Math.max(recId, Integer.parseInt(str(e.getAsJsonObject(), "rec_id")));
            }
            JsonObject row;
            if (!q.getOrDefault("package_id", "").isEmpty()) {
                JsonObject p = null;
                for (JsonElement e : s.promotions("package")) {
                    p = str(e.getAsJsonObject(), "package_id").equals(q.get("package_id")) ? e.getAsJsonObject() : p;
                }
                if (p == null) {
                    throw new ShopServer.ApiException(1, "礼包不存在");
                }
                row = s.obj("goods_id", "", "goods_name", str(p, "goods_name"), "goods_thumb", str(p, "goods_thumb"),
                        "warehouse_price", str(p, "warehouse_price"), "shop_integral", str(p, "shop_integral"), "goods_attr", "", "extension_code", "礼包");
            } else {
                JsonObject g = s.goods(q.get("goods_id"));
                BigDecimal price = new BigDecimal(str(g, "warehouse_price"));
                StringBuilder attr = new StringBuilder();
                for (JsonElement spec : g.getAsJsonArray("specifications")) {
                    for (JsonElement v : spec.getAsJsonObject().getAsJsonArray("values")) {
                        if (Arrays.asList(q.getOrDefault("spec", "").split(",")).contains(str(v.getAsJsonObject(), "id"))) {
                            price = price.add(new BigDecimal(str(v.getAsJsonObject(), "price")));
                            attr.append(attr.length() > 0 ? " " : "").append(str(v.getAsJsonObject(), "label"));
                        }
                    }
                }
                row = s.obj("goods_id", str(g, "goods_id"), "goods_name", str(g, "goods_name"), "goods_thumb", str(g, "goods_thumb"),
                        "warehouse_price", price.toPlainString(), "shop_integral", str(g, "shop_integral"), "goods_attr", attr.toString(), "extension_code", "");
            }
            for (Map.Entry<String, String> p : q.entrySet()) {
                if (!p.getValue().isEmpty() && !Arrays.asList("app_key", "method", "user_id", "token", "number").contains(p.getKey()) && !row.has(p.getKey())) {
                    row.addProperty(p.getKey(), p.getValue());
                }
            }
            row.addProperty("rec_id", String.valueOf(recId + 1));
            row.addProperty("attr_number", Integer.parseInt(q.getOrDefault("number", "").isEmpty() ? "1" : q.get("number")));
            row.addProperty("is_checked", 1);
            cart.add(row);
            return q.getOrDefault("cart_type", "").isEmpty() ? "0" : q.get("cart_type");
        });
        // shortest form (written for issue 16's customer-service job): a chat URL for the group and order
        s.methods.put("dsc.user.kefu.into", q -> {
            s.user(q);
            return s.obj("url", "/kefu.html?group=" + q.getOrDefault("group", "") + "&order_sn=" + q.getOrDefault("order_sn", ""));
        });
    }
}
