// Part of the stand-in shop server (ShopServer): the api.php methods of the cart (rows, checks, numbers, offers, gifts, collect-bills), addresses and the region tree.
package com.veltanix.youde.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static com.veltanix.youde.server.ShopServer.str;

final class CartMethods {

    static void register(ShopServer s) {
        // shortest form (written for issue 16's confirm order): the user's addresses with their region names, one page
        s.methods.put("dsc.user.address.list.get", q -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : s.user(q).getAsJsonArray("addresses")) {
                JsonObject a = e.getAsJsonObject().deepCopy();
                StringBuilder region = new StringBuilder();
                for (String key : new String[]{"province", "city", "district"}) {
                    JsonObject r = s.region(str(a, key));
                    a.addProperty(key + "_name", r == null ? "" : str(r, "region_name"));
                    region.append(str(a, key + "_name"));
                }
                a.addProperty("region", region.toString());
                list.add(a);
            }
            return s.obj("list", list, "filter", s.obj("page", 1), "page_count", 1);
        });
    }
}
