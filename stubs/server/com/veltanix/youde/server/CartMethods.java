// Part of the stand-in shop server (ShopServer): the api.php methods of the cart (rows, checks, numbers, offers, gifts, collect-bills), addresses and the region tree.
package com.veltanix.youde.server;

import static com.veltanix.youde.server.ShopServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class CartMethods {

    static void register(ShopServer s) {
        s.methods.put("dsc.cart.ischecked.post", q -> {
            JsonArray cart = s.user(q).getAsJsonArray("cart");
            String type = q.getOrDefault("type", "");
            if (type.equals("0")) {
                JsonObject row = row(cart, q.get("id"));
                row.addProperty("is_checked", 1 - row.get("is_checked").getAsInt());
            } else if (type.equals("1") || type.equals("-1")) {
                for (JsonElement e : cart) {
                    if (!e.getAsJsonObject().has("is_gift")) {
                        e.getAsJsonObject().addProperty("is_checked", type.equals("1") ? 1 : 0);
                    }
                }
            } else {
                throw new ShopServer.ApiException(1, "参数错误");
            }
            return null;
        });
        s.methods.put("dsc.cart.edit.num.post", q -> {
            JsonObject row = row(s.user(q).getAsJsonArray("cart"), q.get("id"));
            int num = number(q.get("num"));
            if (num < 1) {
                throw new ShopServer.ApiException(1, "数量不能小于1");
            }
            JsonObject goods = find(s, str(row, "goods_id"));
            if (goods != null && num > goods.get("region_number").getAsInt()) {
                throw new ShopServer.ApiException(1, "库存不足");
            }
            row.addProperty("attr_number", num);
            return null;
        });
        s.methods.put("dsc.cart.delete.post", q -> {
            JsonArray cart = s.user(q).getAsJsonArray("cart");
            cart.remove(all(cart, q.get("id")));
            prune(cart);
            return null;
        });
        s.methods.put("dsc.cart.actlist.get", q -> {
            JsonObject row = row(s.user(q).getAsJsonArray("cart"), q.get("id"));
            JsonArray list = new JsonArray();
            for (JsonObject a : offers(s, str(row, "goods_id"))) {
                list.add(s.obj("act_id", str(a, "act_id"), "act_type", str(a, "act_type"), "act_name", str(a, "act_name"),
                        "act_desc", str(a, "act_desc"), "is_checked", str(a, "act_id").equals(str(row, "act_id")) ? 1 : 0));
            }
            return list;
        });
        s.methods.put("dsc.cart.changeact.post", q -> {
            JsonArray cart = s.user(q).getAsJsonArray("cart");
            JsonObject row = row(cart, q.get("id"));
            for (JsonObject a : offers(s, str(row, "goods_id"))) {
                if (str(a, "act_id").equals(q.get("act_id"))) {
                    row.addProperty("act_id", str(a, "act_id"));
                    prune(cart);
                    return null;
                }
            }
            throw new ShopServer.ApiException(1, "该商品不参加此活动");
        });
        s.methods.put("dsc.cart.getgift.get", q -> {
            JsonArray cart = s.user(q).getAsJsonArray("cart");
            JsonObject act = act(s, q.get("act_id"));
            if (act == null || !str(act, "act_type").equals("0") || amount(cart, str(act, "act_id")) < Double.parseDouble(str(act, "min_amount"))) {
                throw new ShopServer.ApiException(1, "未达到领取条件");
            }
            List<JsonObject> chosen = new ArrayList<>();
            for (String id : q.getOrDefault("ids", "").split(",")) {
                JsonObject gift = null;
                for (JsonElement g : act.getAsJsonArray("gifts")) {
                    gift = str(g.getAsJsonObject(), "id").equals(id) ? g.getAsJsonObject() : gift;
                }
                if (gift == null && !id.isEmpty()) {
                    throw new ShopServer.ApiException(1, "赠品不存在");
                }
                if (gift != null) {
                    chosen.add(gift);
                }
            }
            for (JsonObject row : rows(cart)) {
                if (row.has("is_gift") && str(row, "act_id").equals(str(act, "act_id"))) {
                    cart.remove(row);
                }
            }
            for (JsonObject gift : chosen) {
                JsonObject g = s.goods(str(gift, "id"));
                cart.add(s.obj("rec_id", nextId(cart, "rec_id"), "goods_id", str(g, "goods_id"), "goods_name", str(g, "goods_name"),
                        "goods_thumb", str(g, "goods_thumb"), "warehouse_price", "0.00", "shop_integral", "0", "attr_number", 1,
                        "is_checked", 1, "act_id", str(act, "act_id"), "is_gift", 1));
            }
            return null;
        });
        s.methods.put("dsc.cart.collectbills.get", q -> {
            s.user(q);
            JsonObject act = act(s, q.get("id"));
            if (act == null) {
                throw new ShopServer.ApiException(1, "活动不存在");
            }
            List<JsonObject> goods = new ArrayList<>();
            for (JsonElement id : act.getAsJsonArray("goods_ids")) {
                JsonObject g = s.goods(id.getAsString());
                goods.add(s.obj("goods_id", str(g, "goods_id"), "goods_name", str(g, "goods_name"), "goods_thumb", str(g, "goods_thumb"),
                        "shop_price", str(g, "shop_price"), "warehouse_price", str(g, "warehouse_price"), "shop_integral", str(g, "shop_integral"),
                        "sales_volume", str(g, "sales_volume"), "extension_code", str(g, "extension_code")));
            }
            Comparator<JsonObject> by = Comparator.comparingDouble(g -> Double.parseDouble(str(g, q.getOrDefault("sort", "goods_id"))));
            goods.sort("asc".equals(q.get("order")) ? by : by.reversed());
            return s.page(goods, q);
        });

        s.methods.put("dsc.region.list.get", q -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : s.db.getAsJsonArray("regions")) {
                if (str(e.getAsJsonObject(), "parent_id").equals(q.get("parent_id"))) {
                    list.add(s.obj("region_id", str(e.getAsJsonObject(), "region_id"), "region_name", str(e.getAsJsonObject(), "region_name")));
                }
            }
            return s.page(list, q);
        });
        s.methods.put("dsc.user.address.list.get", q -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : rows(array(s.user(q), "addresses"))) {
                JsonObject out = a.deepCopy();
                String[] names = {name(s, a, "province"), name(s, a, "city"), name(s, a, "district")};
                out.addProperty("province_name", names[0]);
                out.addProperty("city_name", names[1]);
                out.addProperty("district_name", names[2]);
                out.addProperty("region", String.join(" ", names));
                out.addProperty("ischeck", a.get("is_defalut").getAsInt());
                list.add(out);
            }
            return s.page(list, q);
        });
        s.methods.put("dsc.user.address.insert.post", q -> {
            JsonArray addresses = array(s.user(q), "addresses");
            JsonObject a = s.obj("address_id", nextId(addresses, "address_id"), "is_defalut", addresses.size() == 0 ? 1 : 0);
            addresses.add(fill(s, a, q));
            return null;
        });
        s.methods.put("dsc.user.address.update.post", q -> {
            fill(s, address(s.user(q), q.get("address_id")), q);
            return null;
        });
        s.methods.put("dsc.user.address.del.get", q -> {
            JsonArray addresses = array(s.user(q), "addresses");
            JsonObject a = address(s.user(q), q.get("address_id"));
            addresses.remove(a);
            if (a.get("is_defalut").getAsInt() == 1 && addresses.size() > 0) {
                addresses.get(0).getAsJsonObject().addProperty("is_defalut", 1);
            }
            return null;
        });
        s.methods.put("dsc.user.address.ischeck.post", q -> {
            JsonObject chosen = address(s.user(q), q.get("address_id"));
            for (JsonObject a : rows(array(s.user(q), "addresses"))) {
                a.addProperty("is_defalut", a == chosen ? 1 : 0);
            }
            return null;
        });
        s.methods.put("dsc.activity.address.set", q -> {
            JsonObject u = s.user(q);
            String addressId = str(address(u, q.get("address_id")), "address_id");
            for (JsonObject p : rows(array(u, "prizes"))) {
                if (str(p, "id").equals(q.get("id"))) {
                    p.addProperty("address_id", addressId);
                    return null;
                }
            }
            throw new ShopServer.ApiException(1, "中奖记录不存在");
        });
    }

    /** The cart's act_info of an offer, with its state computed from the cart; null for rows in no offer. */
    static JsonObject offer(ShopServer s, JsonArray cart, String actId) {
        JsonObject a = act(s, actId);
        if (a == null) {
            return null;
        }
        boolean give = str(a, "act_type").equals("0"); // 0 gives gifts, 1 cuts the price
        double min = Double.parseDouble(str(a, "min_amount"));
        double amount = amount(cart, actId);
        String prize = give ? "可领取赠品" : "立减" + str(a, "cut_amount") + "元";
        String msg = amount >= min ? "已满" + str(a, "min_amount") + "元，" + prize
                : "还差<font color='#fc2a2a'>" + Math.round((min - amount) * 100) / 100.0 + "</font>元" + prize;
        return s.obj("act_id", actId, "act_type", str(a, "act_type"), "act_type_text", give ? "满赠" : "满减", "act_name", str(a, "act_name"),
                "act_desc", str(a, "act_desc"), "msg", msg, "available", give && amount >= min ? "领取赠品" : "查看赠品", "available_text", "去凑单",
                "act_gift_list", give ? a.get("gifts") : new JsonArray(), "act_cart_gift", new JsonArray());
    }

    /** The labels of a cart row's goods_attr (spec value ids or labels, comma separated); null for none. */
    static JsonArray specs(ShopServer s, JsonObject row) {
        if (str(row, "goods_attr").isEmpty()) {
            return null;
        }
        JsonArray labels = new JsonArray();
        for (String id : str(row, "goods_attr").split(",")) {
            String label = id.trim();
            JsonObject goods = find(s, str(row, "goods_id"));
            for (JsonObject spec : rows(goods == null ? null : goods.getAsJsonArray("specifications"))) {
                for (JsonObject v : rows(spec.getAsJsonArray("values"))) {
                    label = str(v, "id").equals(id.trim()) ? str(v, "label") : label;
                }
            }
            labels.add(label);
        }
        return labels;
    }

    /** The catalogue's goods with this id, or null (a gift bag row has none). */
    private static JsonObject find(ShopServer s, String goodsId) {
        for (JsonObject g : rows(s.db.getAsJsonArray("goods"))) {
            if (str(g, "goods_id").equals(goodsId)) {
                return g;
            }
        }
        return null;
    }

    /** The offer (full-gift or full-cut promotion) with this act_id, or null. */
    static JsonObject act(ShopServer s, String actId) {
        for (String kind : new String[]{"fullgive", "fullcut"}) {
            for (JsonObject a : rows(s.promotions(kind))) {
                if (str(a, "act_id").equals(actId)) {
                    return a;
                }
            }
        }
        return null;
    }

    /** The offers the goods takes part in. */
    private static List<JsonObject> offers(ShopServer s, String goodsId) {
        List<JsonObject> list = new ArrayList<>();
        for (String kind : new String[]{"fullgive", "fullcut"}) {
            for (JsonObject a : rows(s.promotions(kind))) {
                if (a.getAsJsonArray("goods_ids").toString().contains("\"" + goodsId + "\"")) {
                    list.add(a);
                }
            }
        }
        return list;
    }

    /** What the checked goods rows of an offer cost. */
    private static double amount(JsonArray cart, String actId) {
        double amount = 0;
        for (JsonObject row : rows(cart)) {
            if (!row.has("is_gift") && str(row, "act_id").equals(actId) && row.get("is_checked").getAsInt() == 1) {
                amount += row.get("attr_number").getAsInt() * Double.parseDouble(str(row, "warehouse_price"));
            }
        }
        return amount;
    }

    /** Gift rows go with the last goods row of their offer. */
    private static void prune(JsonArray cart) {
        for (JsonObject gift : rows(cart)) {
            if (gift.has("is_gift") && goodsRows(cart, str(gift, "act_id")) == 0) {
                cart.remove(gift);
            }
        }
    }

    private static int goodsRows(JsonArray cart, String actId) {
        int n = 0;
        for (JsonObject row : rows(cart)) {
            n += !row.has("is_gift") && str(row, "act_id").equals(actId) ? 1 : 0;
        }
        return n;
    }

    /** The cart's goods row with this rec_id, or code 1. */
    private static JsonObject row(JsonArray cart, String recId) {
        JsonObject row = all(cart, recId);
        if (row.has("is_gift")) {
            throw new ShopServer.ApiException(1, "赠品不能修改");
        }
        return row;
    }

    /** The cart's row (goods or gift) with this rec_id, or code 1. */
    private static JsonObject all(JsonArray cart, String recId) {
        for (JsonObject row : rows(cart)) {
            if (str(row, "rec_id").equals(recId)) {
                return row;
            }
        }
        throw new ShopServer.ApiException(1, "购物车中没有该商品");
    }

    private static JsonObject address(JsonObject user, String id) {
        for (JsonObject a : rows(array(user, "addresses"))) {
            if (str(a, "address_id").equals(id)) {
                return a;
            }
        }
        throw new ShopServer.ApiException(1, "收货地址不存在");
    }

    /** Sets an address from the query, refusing empty fields, a bad mobile and regions that are not one branch of the tree. */
    private static JsonObject fill(ShopServer s, JsonObject a, Map<String, String> q) {
        for (String key : new String[]{"consignee", "mobile", "address"}) {
            if (q.getOrDefault(key, "").trim().isEmpty()) {
                throw new ShopServer.ApiException(1, "信息不能为空");
            }
        }
        if (!q.get("mobile").matches("1\\d{10}")) {
            throw new ShopServer.ApiException(1, "手机号码格式不正确");
        }
        JsonObject district = s.region(q.get("district")), city = s.region(q.get("city"));
        if (district == null || city == null || !str(district, "parent_id").equals(q.get("city")) || !str(city, "parent_id").equals(q.get("province"))) {
            throw new ShopServer.ApiException(1, "地区信息不正确");
        }
        for (String key : new String[]{"consignee", "mobile", "address", "province", "city", "district"}) {
            a.addProperty(key, q.get(key));
        }
        return a;
    }

    private static String name(ShopServer s, JsonObject a, String key) {
        JsonObject r = s.region(str(a, key));
        return r == null ? "" : str(r, "region_name");
    }

    private static int number(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException | NullPointerException e) {
            throw new ShopServer.ApiException(1, "参数错误");
        }
    }

    private static String nextId(JsonArray array, String key) {
        int max = 0;
        for (JsonObject o : rows(array)) {
            max = Math.max(max, Integer.parseInt(str(o, key)));
        }
        return String.valueOf(max + 1);
    }

    /** The user's array under key, made empty if the seed gives none. */
    private static JsonArray array(JsonObject user, String key) {
        if (!user.has(key)) {
            user.add(key, new JsonArray());
        }
        return user.getAsJsonArray(key);
    }

    /** The array's objects (none for no array), in a list of its own (safe to change the array while going through it). */
    static List<JsonObject> rows(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array == null ? new JsonArray() : array) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }
}
