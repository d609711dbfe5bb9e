// Part of the stand-in shop server (ShopServer): the api.php methods of goods: list, brands, detail, specs, freight, favourites, cart add, coupons, reviews, customer service.
package com.veltanix.youde.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class GoodsMethods {

    /** The cart row keeps these add params as given (non-empty ones). */
    private static final String[] PARAMS = {"area_id", "area_city", "cart_type", "auctiondown_id", "cycel_id", "format",
            "sec_goods_id", "package_id", "presale_id", "t_id", "team_id"};

    static void register(ShopServer s) {
        s.methods.put("dsc.goods.list.get", q -> {
            List<JsonObject> found = new ArrayList<>();
            JsonObject coupon = q.containsKey("cou_id") && !q.get("cou_id").isEmpty() ? s.coupon(q.get("cou_id")) : null;
            List<String> brands = Arrays.asList(q.getOrDefault("brand_id", "").split(","));
            for (JsonElement e : s.db.getAsJsonArray("goods")) {
                JsonObject g = e.getAsJsonObject();
                double price = Double.parseDouble(ShopServer.str(g, "shop_price"));
                if ((has(q, "cat_id") && !inCategory(s, g, q.get("cat_id")))
                        || (has(q, "brand_id") && !brands.contains(ShopServer.str(g, "brand_id")))
                        || (has(q, "keyword") && !ShopServer.str(g, "goods_name").contains(q.get("keyword")))
                        || (has(q, "min_price") && price < num(q.get("min_price")))
                        || (has(q, "max_price") && price > num(q.get("max_price")))
                        || (coupon != null && !applies(s, coupon, g))) {
                    continue;
                }
                found.add(g);
            }
            String by = q.getOrDefault("sort_by", "goods_id");
            Comparator<JsonObject> order = Comparator.comparingDouble(g -> Double.parseDouble(ShopServer.str(g, by.isEmpty() ? "goods_id" : by)));
            found.sort("asc".equals(q.get("sort_order")) ? order : order.reversed());
            JsonArray list = new JsonArray();
            for (JsonObject g : found) {
                list.add(s.obj("goods_id", ShopServer.str(g, "goods_id"), "goods_name", ShopServer.str(g, "goods_name"), "goods_thumb", ShopServer.str(g, "goods_thumb"),
                        "region_number", g.get("region_number").getAsInt(), "sales_volume", ShopServer.str(g, "sales_volume"), "single_limit_buy", limit(g),
                        "warehouse_price", ShopServer.str(g, "warehouse_price"), "shop_price", ShopServer.str(g, "shop_price"), "shop_integral", ShopServer.str(g, "shop_integral")));
            }
            return page(s, list, q);
        });
        s.methods.put("dsc.brand.list.get", q -> {
            JsonArray data = new JsonArray();
            for (JsonElement e : s.db.getAsJsonArray("brands")) {
                data.add(s.obj("brand_id", ShopServer.str(e.getAsJsonObject(), "brand_id"), "brand_name", ShopServer.str(e.getAsJsonObject(), "brand_name")));
            }
            return data;
        });
        s.methods.put("dsc.goods.info.get", q -> {
            JsonObject g = s.goods(q.get("goods_id")).deepCopy();
            g.remove("comments"); // the reviews have their own methods
            return g;
        });
        s.methods.put("dsc.goods.attr.get", q -> {
            JsonObject g = s.goods(q.get("goods_id"));
            List<JsonObject> chosen = values(g, q.getOrDefault("attr_id", ""));
            double price = Double.parseDouble(ShopServer.str(g, "warehouse_price"));
            int stock = g.get("region_number").getAsInt();
            for (JsonObject v : chosen) {
                price += Double.parseDouble(ShopServer.str(v, "price"));
                stock = v.has("number") ? Math.min(stock, v.get("number").getAsInt()) : stock;
            }
            return s.obj("product_price", String.format("%.2f", price), "product_number", stock);
        });
        s.methods.put("dsc.goods.freight.get", q -> {
            s.goods(q.get("goods_id"));
            for (JsonElement e : s.db.getAsJsonArray("freight")) {
                if (ShopServer.str(e.getAsJsonObject(), "province").equals(q.get("province"))) {
                    return s.obj("is_shipping", 1, "shipping_fee", ShopServer.str(e.getAsJsonObject(), "shipping_fee"));
                }
            }
            return s.obj("is_shipping", 0, "shipping_fee", "0");
        });
        s.methods.put("dsc.collection.bygood.get", q -> s.obj("status", collected(s.user(q), q.get("goods_id")) == null ? 0 : 1));
        s.methods.put("dsc.collection.bygood.set", q -> {
            JsonObject u = s.user(q);
            s.goods(q.get("goods_id"));
            JsonObject row = collected(u, q.get("goods_id"));
            if (row != null) {
                u.getAsJsonArray("collect").remove(row);
                return s.obj("status", 0);
            }
            u.getAsJsonArray("collect").add(s.obj("goods_id", q.get("goods_id"), "add_time", String.valueOf(System.currentTimeMillis() / 1000)));
            return s.obj("status", 1);
        });
        s.methods.put("dsc.user.cart.common.add", q -> {
            JsonObject u = s.user(q);
            int number = Integer.parseInt(q.getOrDefault("number", "1"));
            JsonObject row;
            if (has(q, "package_id")) {
                JsonObject p = find(s.promotions("package"), "package_id", q.get("package_id"));
                if (p == null) {
                    throw new ShopServer.ApiException(1, "礼包不存在");
                }
                row = s.obj("goods_id", "", "goods_name", ShopServer.str(p, "goods_name"), "goods_thumb", ShopServer.str(p, "goods_thumb"),
                        "warehouse_price", ShopServer.str(p, "warehouse_price"), "shop_integral", ShopServer.str(p, "shop_integral"), "goods_attr", "", "extension_code", "礼包");
            } else {
                JsonObject g = s.goods(q.get("goods_id"));
                if (g.get("status").getAsInt() != 0) {
                    throw new ShopServer.ApiException(1, g.get("status").getAsInt() == 2 ? "该商品不能单独销售" : "该商品已下架");
                }
                List<JsonObject> chosen = values(g, q.getOrDefault("spec", ""));
                double price = Double.parseDouble(ShopServer.str(g, "warehouse_price"));
                int stock = g.get("region_number").getAsInt();
                StringBuilder attr = new StringBuilder();
                for (JsonObject v : chosen) {
                    price += Double.parseDouble(ShopServer.str(v, "price"));
                    stock = v.has("number") ? Math.min(stock, v.get("number").getAsInt()) : stock;
                    attr.append(attr.length() > 0 ? " " : "").append(ShopServer.str(v, "label"));
                }
                if (number < 1 || number > stock) {
                    throw new ShopServer.ApiException(1, "该商品库存不足");
                }
                if (limit(g) > 0 && number > limit(g)) {
                    throw new ShopServer.ApiException(1, "超出单笔限购数量" + limit(g));
                }
                String[] offer = offerPrice(s, q);
                row = s.obj("goods_id", ShopServer.str(g, "goods_id"), "goods_name", ShopServer.str(g, "goods_name"), "goods_thumb", ShopServer.str(g, "goods_thumb"),
                        "warehouse_price", offer != null ? offer[0] : String.format("%.2f", price), "shop_integral", offer != null ? offer[1] : ShopServer.str(g, "shop_integral"),
                        "goods_attr", attr.toString(), "spec", q.getOrDefault("spec", ""), "extension_code", ShopServer.str(g, "extension_code"));
            }
            for (String key : PARAMS) {
                if (has(q, key)) {
                    row.addProperty(key, q.get(key));
                }
            }
            JsonArray cart = u.getAsJsonArray("cart");
            boolean buyNow = "2".equals(q.get("cart_type"));
            for (int i = cart.size() - 1; i >= 0; i--) {
                JsonObject old = cart.get(i).getAsJsonObject();
                if (buyNow && "2".equals(ShopServer.str(old, "cart_type"))) {
                    cart.remove(i); // one buy-now selection at a time: the latest
                } else if (!buyNow && !old.has("is_gift") && same(old, row)) {
                    old.addProperty("attr_number", old.get("attr_number").getAsInt() + number);
                    return "";
                }
            }
            row.addProperty("rec_id", String.valueOf(nextRecId(s)));
            row.addProperty("attr_number", number);
            row.addProperty("is_checked", 1);
            cart.add(row);
            // buy now: the app hands this string on as rec_type to the order confirm call
            return buyNow ? "2" : "";
        });
        s.methods.put("dsc.goods.coupont.list", q -> {
            JsonObject u = signedIn(s, q);
            JsonObject g = s.goods(q.get("goods_id"));
            JsonArray data = new JsonArray();
            for (JsonElement e : s.db.getAsJsonArray("coupons")) {
                if (applies(s, e.getAsJsonObject(), g) && ShopServer.valid(e.getAsJsonObject())) {
                    data.add(couponRow(s, e.getAsJsonObject(), u));
                }
            }
            return data;
        });
        s.methods.put("dsc.goods.coupont.all", q -> {
            JsonObject u = signedIn(s, q);
            JsonArray list = new JsonArray();
            for (JsonElement e : s.db.getAsJsonArray("coupons")) {
                String type = e.getAsJsonObject().has("type") ? ShopServer.str(e.getAsJsonObject(), "type") : "1";
                if (type.equals(q.getOrDefault("status", "1")) && ShopServer.valid(e.getAsJsonObject())) {
                    list.add(couponRow(s, e.getAsJsonObject(), u));
                }
            }
            return page(s, list, q);
        });
        s.methods.put("dsc.goods.coupont.get", q -> {
            JsonObject u = s.user(q);
            JsonObject c = s.coupon(q.get("cou_id"));
            if (owned(u, q.get("cou_id"))) {
                throw new ShopServer.ApiException(1, "您已领取过该优惠券");
            }
            if (c.has("num")) {
                if (c.get("num").getAsInt() <= 0) {
                    throw new ShopServer.ApiException(1, "该优惠券已被抢光");
                }
                c.addProperty("num", c.get("num").getAsInt() - 1);
            }
            int id = 0;
            for (JsonElement e : u.getAsJsonArray("coupons")) {
                id = Math.max(id, number(ShopServer.str(e.getAsJsonObject(), "id")));
            }
            u.getAsJsonArray("coupons").add(s.obj("id", String.valueOf(id + 1), "cou_id", q.get("cou_id"), "status", "0"));
            return "";
        });
        s.methods.put("dsc.goods.comment.listnum.get", q -> {
            int[] n = new int[5];
            String[] ranks = {"all", "good", "in", "rotten", "img"};
            for (JsonObject c : comments(s, q.get("goods_id"))) {
                for (int i = 0; i < ranks.length; i++) {
                    n[i] += inRank(c, ranks[i]) ? 1 : 0;
                }
            }
            return s.obj("all_comment", "" + n[0], "good_comment", "" + n[1], "in_comment", "" + n[2], "rotten_comment", n[3], "img_comment", "" + n[4]);
        });
        s.methods.put("dsc.goods.comment.list.get", q -> {
            JsonArray list = new JsonArray();
            for (JsonObject c : comments(s, q.get("goods_id"))) {
                if (inRank(c, q.getOrDefault("rank", "all"))) {
                    JsonObject row = c.deepCopy();
                    row.addProperty("add_time", ShopServer.date(ShopServer.str(c, "add_time"), "yyyy-MM-dd HH:mm"));
                    list.add(row);
                }
            }
            return page(s, list, q);
        });
        s.methods.put("dsc.user.kefu.into", q -> {
            s.user(q);
            return s.obj("url", "/kefu.html?type=" + q.getOrDefault("type", "") + "&id=" + q.getOrDefault("id", "") + "&cycel_id=" + q.getOrDefault("cycel_id", "")
                    + "&group=" + q.getOrDefault("group", "") + "&order_sn=" + q.getOrDefault("order_sn", ""));
        });
    }

    private static boolean has(Map<String, String> q, String key) {
        return q.containsKey(key) && !q.get(key).isEmpty();
    }

    private static double num(String price) {
        try {
            return Double.parseDouble(price);
        } catch (NumberFormatException e) {
            throw new ShopServer.ApiException(1, "价格格式不正确");
        }
    }

    static int limit(JsonObject g) {
        return g.has("single_limit_buy") ? g.get("single_limit_buy").getAsInt() : 0;
    }

    /** One page of a list: {list, filter{page}, page_count}; an empty first page is the server's "no data". */
    static JsonObject page(ShopServer s, JsonArray all, Map<String, String> q) {
        if (all.size() == 0) {
            throw new ShopServer.ApiException(1, "数据为空值");
        }
        return s.page(all, q);
    }

    /** A goods is in a category when it or the category's sub-categories hold it. */
    private static boolean inCategory(ShopServer s, JsonObject g, String catId) {
        String cat = ShopServer.str(g, "cat_id");
        if (cat.equals(catId)) {
            return true;
        }
        for (JsonElement e : s.db.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            if (ShopServer.str(c, "cat_id").equals(catId)) {
                for (JsonElement sub : c.getAsJsonArray("list")) {
                    if (ShopServer.str(sub.getAsJsonObject(), "cat_id").equals(cat)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** The selected spec values of the ids given, or each spec's first value when none is given. */
    private static List<JsonObject> values(JsonObject g, String ids) {
        List<String> given = Arrays.asList(ids.split(","));
        List<JsonObject> chosen = new ArrayList<>();
        for (JsonElement spec : g.getAsJsonArray("specifications")) {
            JsonArray values = spec.getAsJsonObject().getAsJsonArray("values");
            JsonObject pick = ids.isEmpty() ? values.get(0).getAsJsonObject() : null;
            for (JsonElement v : values) {
                pick = given.contains(ShopServer.str(v.getAsJsonObject(), "id")) ? v.getAsJsonObject() : pick;
            }
            if (pick != null) {
                chosen.add(pick);
            }
        }
        return chosen;
    }

    /** Price and points of the promotion the add params name, or null for ordinary goods. */
    private static String[] offerPrice(ShopServer s, Map<String, String> q) {
        JsonObject o;
        if (has(q, "sec_goods_id") && (o = deep(s.promotions("seckill"), "sec_id", q.get("sec_goods_id"))) != null) {
            return new String[]{ShopServer.str(o, "sec_price"), ShopServer.str(o, "sec_integral")};
        }
        if (has(q, "presale_id") && (o = find(s.promotions("presale"), "act_id", q.get("presale_id"))) != null) {
            return new String[]{ShopServer.str(o, "presale_price"), ShopServer.str(o, "presale_integral")};
        }
        if (has(q, "t_id") && (o = find(s.promotions("team"), "id", q.get("t_id"))) != null) {
            return new String[]{ShopServer.str(o, "team_price"), ShopServer.str(o, "team_score")};
        }
        if (has(q, "auctiondown_id") && (o = find(s.promotions("auctiondown"), "act_id", q.get("auctiondown_id"))) != null) {
            return new String[]{ShopServer.str(o, "current_price"), ShopServer.str(o, "current_score")};
        }
        if (has(q, "cycel_id") && (o = find(s.promotions("cycel"), "cycel_id", q.get("cycel_id"))) != null) {
            JsonObject f = o.getAsJsonArray("format").get(has(q, "format") ? Integer.parseInt(q.get("format")) : 0).getAsJsonObject();
            return new String[]{ShopServer.str(f, "price"), ShopServer.str(f, "h0")};
        }
        return null;
    }

    /** The object at any depth (seckill goods sit in sales and their slots) whose key has the value. */
    private static JsonObject deep(JsonElement e, String key, String value) {
        List<JsonElement> children = new ArrayList<>();
        if (e.isJsonObject()) {
            if (ShopServer.str(e.getAsJsonObject(), key).equals(value)) {
                return e.getAsJsonObject();
            }
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                children.add(en.getValue());
            }
        } else if (e.isJsonArray()) {
            e.getAsJsonArray().forEach(children::add);
        }
        for (JsonElement child : children) {
            JsonObject found = deep(child, key, value);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            if (ShopServer.str(e.getAsJsonObject(), key).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Rows of the same goods, spec, offer and package add up; buy-now rows never do. */
    private static boolean same(JsonObject a, JsonObject b) {
        for (String key : new String[]{"goods_id", "spec", "cart_type", "auctiondown_id", "cycel_id", "format", "sec_goods_id", "package_id", "presale_id", "t_id", "team_id", "act_id"}) {
            if (!ShopServer.str(a, key).equals(ShopServer.str(b, key))) {
                return false;
            }
        }
        return true;
    }

    private static int nextRecId(ShopServer s) {
        int max = 100;
        for (JsonElement u : s.db.getAsJsonArray("users")) {
            for (JsonElement r : u.getAsJsonObject().getAsJsonArray("cart")) {
                max = Math.max(max, number(ShopServer.str(r.getAsJsonObject(), "rec_id")));
            }
        }
        return max + 1;
    }

    /** An id as a number; ids that are not numbers count as 0. */
    private static int number(String id) {
        try {
            return Integer.parseInt(id);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static JsonObject collected(JsonObject u, String goodsId) {
        return find(u.getAsJsonArray("collect"), "goods_id", goodsId);
    }

    /** The signed-in user, or null when the call carries none (lists that read without a user). */
    private static JsonObject signedIn(ShopServer s, Map<String, String> q) {
        try {
            return s.user(q);
        } catch (ShopServer.ApiException e) {
            return null;
        }
    }

    private static boolean owned(JsonObject u, String couId) {
        return u != null && find(u.getAsJsonArray("coupons"), "cou_id", couId) != null;
    }

    /** A coupon is for the goods of its category (and sub-categories), or for all goods without one. */
    private static boolean applies(ShopServer s, JsonObject c, JsonObject g) {
        return !c.has("cat_id") || inCategory(s, g, ShopServer.str(c, "cat_id"));
    }

    private static JsonObject couponRow(ShopServer s, JsonObject c, JsonObject u) {
        return s.obj("cou_id", ShopServer.str(c, "cou_id"), "cou_name", ShopServer.str(c, "cou_name"), "cou_money", ShopServer.str(c, "cou_money"),
                "cou_man", ShopServer.str(c, "cou_man"), "cou_start_time", ShopServer.date(ShopServer.str(c, "cou_start_time"), "yyyy-MM-dd"),
                "cou_end_time", ShopServer.date(ShopServer.str(c, "cou_end_time"), "yyyy-MM-dd"),
                "enable_ling", !c.has("num") || c.get("num").getAsInt() > 0 ? 1 : 0, "cou_is_receive", owned(u, ShopServer.str(c, "cou_id")) ? 1 : 0);
    }

    /** The goods' reviews, kept on the goods (an order's review adds there too). */
    private static List<JsonObject> comments(ShopServer s, String goodsId) {
        List<JsonObject> list = new ArrayList<>();
        JsonObject g = s.goods(goodsId);
        for (JsonElement e : g.has("comments") ? g.getAsJsonArray("comments") : new JsonArray()) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    /** good: 4-5 stars, in: 3, rotten: 1-2, img: with images. */
    private static boolean inRank(JsonObject c, String rank) {
        int stars = c.get("rank").getAsInt();
        switch (rank) {
            case "good":
                return stars >= 4;
            case "in":
                return stars == 3;
            case "rotten":
                return stars <= 2;
            case "img":
                return c.has("comment_img") && c.getAsJsonArray("comment_img").size() > 0;
            default:
                return true;
        }
    }
}
