// Part of the stand-in shop server (ShopServer): the api.php methods of the cart (rows, checks, numbers, offers, gifts, collect-bills), addresses and the region tree.
package com.veltanix.youde.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class CartMethods {

    static void register(ShopServer s) {
        // shortest forms written by issue 18 (mine lists) for its tests; issue 15 owns these
        s.methods.put("dsc.user.address.list.get", q -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : s.user(q).getAsJsonArray("addresses")) {
                JsonObject a = e.getAsJsonObject().deepCopy();
                for (String key : new String[]{"province", "city", "district"}) {
                    JsonObject r = s.region(ShopServer.str(a, key));
                    a.addProperty(key + "_name", r == null ? "" : ShopServer.str(r, "region_name"));
                }
                rows.add(a);
            }
            return MineMethods.page(s, rows, q);
        });
        s.methods.put("dsc.activity.address.set", q -> {
            JsonObject u = s.user(q);
            if (MineMethods.address(s, u, q.get("address_id")).isEmpty()) {
                throw new ShopServer.ApiException(1, "地址不存在");
            }
            for (JsonElement e : u.getAsJsonArray("prizes")) {
                if (ShopServer.str(e.getAsJsonObject(), "id").equals(q.get("id"))) {
                    e.getAsJsonObject().addProperty("address_id", q.get("address_id"));
                    return null;
                }
            }
            throw new ShopServer.ApiException(1, "奖品不存在");
        });
    }
}
