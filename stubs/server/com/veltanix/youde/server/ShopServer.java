// Stand-in for the shop server (the real one cannot be had): a JDK HTTP server on 127.0.0.1 that
// answers api.php by its "method" query parameter from in-memory state seeded from seed.json, and
// answers /img/... with one placeholder PNG. Each method is one handler in the map "methods".
package com.veltanix.youde.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class ShopServer {

    /** A refused call: its code and msg go back in the envelope. */
    public static class ApiException extends RuntimeException {
        final int code;

        public ApiException(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One api.php method: takes the query parameters, returns the reply's data. */
    public interface Handler {
        Object handle(Map<String, String> q);
    }

    private static final Pattern TIME = Pattern.compile("now([+-]\\d+)h");
    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final Map<String, Handler> methods = new HashMap<>();
    final Map<String, JsonObject> tokens = new HashMap<>();
    final JsonObject db;
    private final HttpServer http;
    String base;
    private final byte[] png;

    private ShopServer(int port, JsonObject seed) throws IOException {
        db = (JsonObject) times(seed, System.currentTimeMillis() / 1000);
        // a user seeded without a cart, favourites or coupons has them empty
        for (JsonElement u : db.getAsJsonArray("users")) {
            for (String list : new String[]{"cart", "collect", "coupons"}) {
                if (!u.getAsJsonObject().has(list)) {
                    u.getAsJsonObject().add(list, new JsonArray());
                }
            }
        }
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                image.setRGB(x, y, 0xDDDDDD);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        png = out.toByteArray();
        register();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
        base = "http://127.0.0.1:" + port();
    }

    public static ShopServer start(int port) {
        InputStream resource = ShopServer.class.getClassLoader().getResourceAsStream("seed.json");
        try (InputStream in = resource != null ? resource : new FileInputStream("stubs/server/seed.json")) {
            return new ShopServer(port, new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        ShopServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("shop server on " + server.base + "/api.php");
    }

    // ---- methods ----

    /** The main screen's methods here; each other area's in its own class. */
    private void register() {
        AccountMethods.register(this);
        GoodsMethods.register(this);
        CartMethods.register(this);
        OrderMethods.register(this);
        ActivityMethods.register(this);
        MineMethods.register(this);
        methods.put("dsc.index.list.get", q -> {
            JsonObject home = db.getAsJsonObject("home").deepCopy();
            JsonObject notes = home.getAsJsonObject("announcementList");
            JsonArray list = new JsonArray();
            for (JsonElement e : db.getAsJsonArray("articles")) {
                JsonObject a = e.getAsJsonObject();
                if (str(a, "cat_id").equals(str(notes, "article_cat_id"))) {
                    list.add(obj("title", str(a, "title"), "article_id", str(a, "article_id"), "url", "/article/" + str(a, "article_id") + ".html"));
                }
            }
            notes.remove("article_cat_id");
            notes.add("list", list);
            JsonArray seckills = new JsonArray();
            for (JsonElement e : promotions("seckill")) {
                JsonObject s = e.getAsJsonObject();
                seckills.add(obj("id", str(s, "id"), "thumb", str(s, "thumb"), "begin_time", str(s, "begin_time"), "end_time", str(s, "end_time")));
            }
            home.add("seckillingList", seckills);
            JsonObject recommend = home.getAsJsonObject("recommendGoodsList");
            JsonArray goodsList = new JsonArray();
            for (JsonElement id : recommend.remove("goods_ids").getAsJsonArray()) {
                JsonObject g = goods(id.getAsString());
                goodsList.add(obj("goods_id", str(g, "goods_id"), "goods_thumb", str(g, "goods_thumb"), "goods_name", str(g, "goods_name"),
                        "warehouse_price", str(g, "warehouse_price"), "shop_integral", str(g, "shop_integral"),
                        "region_number", g.get("region_number").getAsInt(), "single_limit_buy", GoodsMethods.limit(g)));
            }
            recommend.add("goodsList", goodsList);
            return home;
        });
        methods.put("dsc.region.cityinfo.get", q -> {
            for (JsonObject c : cities()) {
                if (str(c, "region_name").equals(q.get("region_name"))) {
                    return city(c);
                }
            }
            throw new ApiException(1, "未找到该城市");
        });
        methods.put("dsc.region.warehouse.get", q -> {
            JsonObject r = region(q.get("region_id"));
            while (r != null && !r.has("warehouse_id")) {
                r = region(str(r, "parent_id"));
            }
            if (r == null) {
                throw new ApiException(1, "该地区没有仓库");
            }
            return obj("warehouse_id", str(r, "warehouse_id"));
        });
        methods.put("dsc.region.citylist.get", q -> {
            String name = q.getOrDefault("region_name", "");
            Map<String, JsonArray> groups = new TreeMap<>();
            for (JsonObject c : cities()) {
                if (str(c, "region_name").contains(name)) {
                    groups.computeIfAbsent(str(c, "letter"), k -> new JsonArray()).add(city(c));
                }
            }
            JsonArray data = new JsonArray();
            groups.forEach((letter, list) -> data.add(obj("letter", letter, "list", list)));
            return data;
        });
        methods.put("dsc.region.hotcity.get", q -> {
            JsonArray data = new JsonArray();
            for (JsonObject c : cities()) {
                if (c.has("hot") && c.get("hot").getAsBoolean()) {
                    data.add(city(c));
                }
            }
            return data;
        });
        methods.put("dsc.category.list.get", q -> db.get("categories"));
        methods.put("dsc.activity.list.get", q -> db.get("activities"));
        methods.put("dsc.user.login.get", q -> {
            for (JsonElement e : db.getAsJsonArray("users")) {
                JsonObject u = e.getAsJsonObject();
                if (str(u, "user_name").equals(q.get("user_name")) && str(u, "password").equals(q.get("user_pwd"))) {
                    String token = UUID.randomUUID().toString().replace("-", "");
                    tokens.put(token, u);
                    return obj("user_id", str(u, "user_id"), "token", token);
                }
            }
            throw new ApiException(1, "用户名或密码错误");
        });
        methods.put("dsc.user.info.get", q -> {
            JsonObject u = user(q);
            return obj("user_id", str(u, "user_id"), "nick_name", str(u, "nick_name"),
                    "user_picture", str(u, "user_picture"), "user_role", str(u, "user_role"), "h0", str(u, "h0"), "mobile", str(u, "mobile"));
        });
        methods.put("dsc.order.count.get", q -> {
            JsonObject u = user(q);
            Map<String, Integer> count = new LinkedHashMap<>();
            String[] keys = {"unPayed", "unshipped", "confirmed_count", "not_comment"};
            String[] states = {"0", "2", "3", "4.1"};
            for (int i = 0; i < keys.length; i++) {
                int n = 0;
                for (JsonElement o : u.getAsJsonArray("orders")) {
                    n += str(o.getAsJsonObject(), "order_status_zt").equals(states[i]) ? 1 : 0;
                }
                count.put(keys[i], n);
            }
            count.put("return_count", u.getAsJsonArray("refunds").size());
            return count;
        });
        methods.put("dsc.cart.list.get", q -> {
            // rows grouped by the offer (act_id) they are in; gift rows (is_gift) show under their offer;
            // buy-now rows (cart_type 2) are not in the cart
            Map<String, JsonObject> groups = new LinkedHashMap<>();
            int number = 0;
            double price = 0;
            JsonArray cart = user(q).getAsJsonArray("cart");
            for (JsonElement e : cart) {
                JsonObject row = e.getAsJsonObject().deepCopy();
                if (str(row, "cart_type").equals("2")) {
                    continue;
                }
                String act = row.has("act_id") ? str(row, "act_id") : "";
                JsonObject group = groups.computeIfAbsent(act, k -> obj("act_info", CartMethods.offer(this, cart, k), "act_goods_list", new JsonArray()));
                row.addProperty("extension_code", str(row, "extension_code"));
                row.add("goodsattr", CartMethods.specs(this, row));
                if (row.has("is_gift")) {
                    group.getAsJsonObject("act_info").getAsJsonArray("act_cart_gift").add(row);
                    continue;
                }
                group.getAsJsonArray("act_goods_list").add(row);
                if (row.get("is_checked").getAsInt() == 1) {
                    number += row.get("attr_number").getAsInt();
                    price += row.get("attr_number").getAsInt() * Double.parseDouble(str(row, "warehouse_price"));
                }
            }
            JsonObject data = obj("other", obj("total_number", number, "total_price", Math.round(price * 100) / 100.0));
            if (!groups.isEmpty()) {
                data.add("list", gson.toJsonTree(groups.values()));
            }
            return data;
        });
        methods.put("dsc.cart.num.get", q -> {
            int num = 0;
            for (JsonElement e : user(q).getAsJsonArray("cart")) {
                boolean counted = !e.getAsJsonObject().has("is_gift") && !str(e.getAsJsonObject(), "cart_type").equals("2");
                num += counted ? e.getAsJsonObject().get("attr_number").getAsInt() : 0;
            }
            return obj("num", num);
        });
    }

    // ---- state helpers ----

    /** The signed-in user named by user_id and token, or code 2. */
    JsonObject user(Map<String, String> q) {
        JsonObject u = tokens.get(q.getOrDefault("token", ""));
        if (u == null || !str(u, "user_id").equals(q.get("user_id"))) {
            throw new ApiException(2, "请重新登录");
        }
        return u;
    }

    JsonObject goods(String id) {
        for (JsonElement e : db.getAsJsonArray("goods")) {
            if (str(e.getAsJsonObject(), "goods_id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiException(1, "商品不存在");
    }

    JsonArray promotions(String kind) {
        return db.getAsJsonObject("promotions").getAsJsonArray(kind);
    }

    JsonObject region(String id) {
        for (JsonElement e : db.getAsJsonArray("regions")) {
            if (str(e.getAsJsonObject(), "region_id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Cities are the regions that carry a letter. */
    List<JsonObject> cities() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray("regions")) {
            if (e.getAsJsonObject().has("letter")) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    JsonObject city(JsonObject c) {
        return obj("region_id", str(c, "region_id"), "parent_id", str(c, "parent_id"), "region_name", str(c, "region_name"));
    }

    /** The catalogue's coupon, or code 1. */
    JsonObject coupon(String couId) {
        for (JsonElement e : db.getAsJsonArray("coupons")) {
            if (str(e.getAsJsonObject(), "cou_id").equals(couId)) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiException(1, "优惠券不存在");
    }

    /** A coupon is offered and usable until its end time; after it, it has expired. */
    static boolean valid(JsonObject c) {
        return Long.parseLong(str(c, "cou_end_time")) > System.currentTimeMillis() / 1000;
    }

    /** One page of a list as the app's ListBean: list, filter.page, page_count. */
    JsonObject page(Iterable<? extends JsonElement> all, Map<String, String> q) {
        List<JsonElement> rows = new ArrayList<>();
        all.forEach(rows::add);
        int size = Math.max(1, num(q, "page_size", 10));
        int page = Math.max(1, num(q, "page", 1));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) {
            list.add(rows.get(i));
        }
        return obj("list", list, "filter", obj("page", page), "page_count", (rows.size() + size - 1) / size);
    }

    /** A number parameter, def when absent or empty. */
    static int num(Map<String, String> q, String key, int def) {
        String v = q.get(key);
        return v == null || v.isEmpty() ? def : Integer.parseInt(v);
    }

    /** Unix seconds as a date text. */
    static String date(String seconds, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(Long.parseLong(seconds) * 1000));
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** A JSON object from key, value pairs. */
    JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], gson.toJsonTree(kv[i + 1]));
        }
        return o;
    }

    /** Seed strings like "now-2h" become unix seconds. */
    static JsonElement times(JsonElement e, long now) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                en.setValue(times(en.getValue(), now));
            }
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                a.set(i, times(a.get(i), now));
            }
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            Matcher m = TIME.matcher(e.getAsString());
            if (m.matches()) {
                return new JsonPrimitive(String.valueOf(now + Long.parseLong(m.group(1)) * 3600));
            }
        }
        return e;
    }

    /** A copy of e with every path ("/img/...") made a URL of this server. */
    JsonElement urls(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                o.add(en.getKey(), urls(en.getValue()));
            }
            return o;
        } else if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) {
                a.add(urls(x));
            }
            return a;
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("/")) {
            return new JsonPrimitive(base + e.getAsString());
        }
        return e;
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body;
        String type;
        int status = 200;
        try (InputStream in = ex.getRequestBody()) {
            in.readAllBytes(); // the multipart part "image" is read and dropped
        }
        if (path.startsWith("/img/")) {
            body = png;
            type = "image/png";
        } else if (path.equals("/kefu.html")) {
            body = ("<html><head><meta charset=\"utf-8\"></head><body><p>在线客服</p><p>" + ex.getRequestURI().getQuery() + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=utf-8";
        } else if (path.startsWith("/article/")) {
            body = article(path.substring("/article/".length()).replace(".html", "")).getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=utf-8";
        } else if (path.startsWith("/wuliu/")) {
            body = OrderMethods.wuliu(this, path.substring("/wuliu/".length())).getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=utf-8";
        } else if (path.endsWith("/api.php")) {
            body = api(query(ex.getRequestURI().getRawQuery())).getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=utf-8";
        } else {
            body = "not found".getBytes(StandardCharsets.UTF_8);
            type = "text/plain";
            status = 404;
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private String api(Map<String, String> q) {
        JsonObject reply = new JsonObject();
        Handler handler = methods.get(q.getOrDefault("method", ""));
        try {
            if (handler == null) {
                throw new ApiException(1, "接口不存在: " + q.get("method"));
            }
            JsonElement data = gson.toJsonTree(handler.handle(q));
            reply.addProperty("code", 0);
            reply.addProperty("msg", "成功");
            reply.add("data", urls(data));
        } catch (ApiException e) {
            reply.addProperty("code", e.code);
            reply.addProperty("msg", e.getMessage());
        }
        return gson.toJson(reply);
    }

    private String article(String id) {
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body>");
        for (JsonElement e : db.getAsJsonArray("articles")) {
            JsonObject a = e.getAsJsonObject();
            if (id.equals("list")) {
                html.append("<p><a href=\"").append(str(a, "article_id")).append(".html\">").append(str(a, "title")).append("</a></p>");
            } else if (str(a, "article_id").equals(id)) {
                html.append("<h3>").append(str(a, "title")).append("</h3>").append(str(a, "content"));
            }
        }
        return html.append("</body></html>").toString();
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                q.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        }
        return q;
    }
}
