// Part of the stand-in shop server (ShopServer): the api.php methods of orders, confirm and submit, pay (billing stand-in: unpaid), bank card, after-sales, order reviews.
package com.veltanix.youde.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import static com.veltanix.youde.server.ShopServer.num;
import static com.veltanix.youde.server.ShopServer.str;

final class OrderMethods {

    /** order_status_zt -> order_status_txt, order_status_btxt (the buttons the list shows). */
    private static final String[][] STATES = {{"0", "待付款", "1"}, {"1.2", "待付尾款", "2"}, {"1.4", "订单过期", "8"},
            {"2", "待发货", "10"}, {"3", "待收货", "5"}, {"4", "已完成", "8"}, {"4.1", "待评价", "7"}, {"5", "无效订单", "8"},
            {"6", "已取消", "8"}, {"7", "售后中", "4"}};
    /** The list's tabs: status 1..4 -> the states they show. */
    private static final String[][] TABS = {{}, {"0", "1.2"}, {"2"}, {"3"}, {"4.1"}};
    private static final String[][] SHIPPING = {{"1", "顺丰速运", "0"}, {"2", "中通快递", "10"}};
    private static final String[][] PAYMENT = {{"17", "微信支付"}, {"9", "支付宝"}, {"28", "银行卡支付"}};
    private static final String[] CAUSES = {"质量问题", "商品与描述不符", "不想要了"};
    private static final String[] RETURN_STATES = {"待审核", "处理中", "已完成", "已拒绝", "已取消"};

    static void register(ShopServer s) {
        // ---- my orders ----
        s.methods.put("dsc.order.list.get", q -> {
            JsonObject u = s.user(q);
            int tab = num(q, "status", 0);
            JsonArray list = new JsonArray();
            for (JsonElement e : u.getAsJsonArray("orders")) {
                JsonObject o = e.getAsJsonObject();
                if (tab == 0 || Arrays.asList(TABS[tab]).contains(str(o, "order_status_zt"))) {
                    list.add(view(s, u, o));
                }
            }
            List<JsonElement> sorted = new ArrayList<>();
            list.forEach(sorted::add);
            sorted.sort((a, b) -> time(a, "add_unix") != time(b, "add_unix") ? Long.compare(time(b, "add_unix"), time(a, "add_unix"))
                    : Long.compare(time(b, "order_id"), time(a, "order_id")));
            return s.page(sorted, q);
        });
        s.methods.put("dsc.order.info.get", q -> {
            JsonObject u = s.user(q);
            return view(s, u, order(u, q.get("order_id")));
        });
        s.methods.put("dsc.order.cancel", q -> {
            JsonObject o = order(s.user(q), q.get("order_id"));
            if (!str(o, "order_status_zt").equals("0")) {
                throw new ShopServer.ApiException(1, "该订单不能取消");
            }
            o.addProperty("order_status_zt", "6");
            return null;
        });
        s.methods.put("dsc.order.affirm.received", q -> {
            JsonObject o = order(s.user(q), q.get("order_id"));
            if (!str(o, "order_status_zt").equals("3")) {
                throw new ShopServer.ApiException(1, "该订单不能确认收货");
            }
            o.addProperty("order_status_zt", "4.1");
            return null;
        });
        s.methods.put("dsc.order.delete", q -> {
            JsonObject u = s.user(q);
            JsonObject o = order(u, q.get("order_id"));
            if (!state(o)[2].equals("8")) {
                throw new ShopServer.ApiException(1, "该订单不能删除");
            }
            u.getAsJsonArray("orders").remove(o);
            return null;
        });

        // ---- confirm, submit, pay ----
        s.methods.put("dsc.user.cart.flow", q -> {
            JsonObject u = s.user(q);
            List<JsonObject> rows = rows(u, q.get("rec_id"));
            JsonObject address = address(u, q.getOrDefault("address_id", ""));
            JsonArray goodsList = new JsonArray();
            BigDecimal price = BigDecimal.ZERO;
            int integral = 0;
            int packages = 0;
            List<String> recIds = new ArrayList<>();
            for (JsonObject row : rows) {
                JsonObject line = line(s, row);
                goodsList.add(line);
                price = price.add(money(line));
                integral += points(line);
                packages += str(line, "extension_code").equals("package_buy") ? 1 : 0;
                recIds.add(str(row, "rec_id"));
            }
            JsonObject first = goodsList.get(0).getAsJsonObject();
            JsonArray coupons = coupons(s, u, price);
            JsonObject total = s.obj("goods_count", rows.size(), "goods_price", price.toPlainString(), "shop_integral", String.valueOf(integral),
                    "cart_value", String.join(",", recIds), "rec_type", num(q, "rec_type", 0),
                    "h0", str(u, "h0"), "isExistPackage", packages > 0 ? 1 : 0, "couponsCount", coupons.size(), "priceAll", price.toPlainString());
            if (str(first, "extension_code").equals("presale")) {
                JsonObject p = promotion(s, "presale", "act_id", str(rows.get(0), "presale_id"));
                total.addProperty("presale_price", str(p, "presale_price"));
                total.addProperty("presale_integral", str(p, "presale_integral"));
                total.addProperty("final_price", str(p, "final_price"));
                total.addProperty("final_integral", str(p, "final_integral"));
            }
            JsonArray shipping = new JsonArray();
            for (String[] sh : SHIPPING) {
                shipping.add(s.obj("shipping_id", sh[0], "shipping_name", sh[1], "shipping_fee", Double.parseDouble(sh[2])));
            }
            JsonArray payment = new JsonArray();
            for (String[] p : PAYMENT) {
                payment.add(s.obj("pay_id", p[0], "pay_name", p[1]));
            }
            JsonObject data = s.obj("total", total, "goods_list", goodsList, "shiping", shipping, "payment_list", payment, "user_coupons", coupons);
            if (address != null) {
                data.add("consignee", s.obj("address_id", str(address, "address_id"), "consignee", str(address, "consignee"),
                        "mobile", str(address, "mobile"), "region", region(s, address)));
            }
            return data;
        });
        s.methods.put("dsc.user.flow.done", q -> {
            JsonObject u = s.user(q);
            JsonObject address = address(u, q.getOrDefault("address_id", ""));
            if (address == null || q.getOrDefault("address_id", "").isEmpty()) {
                throw new ShopServer.ApiException(1, "请选择收货地址");
            }
            String[] shipping = find(SHIPPING, q.get("shipping_id"));
            String[] pay = find(PAYMENT, q.get("pay_id"));
            if (shipping == null || pay == null) {
                throw new ShopServer.ApiException(1, "请选择配送方式和支付方式");
            }
            List<JsonObject> rows = rows(u, q.get("rec_id"));
            JsonArray orders = u.getAsJsonArray("orders");
            int recId = 0;
            int orderId = 0;
            for (JsonElement e : orders) {
                orderId = Math.max(orderId, Integer.parseInt(str(e.getAsJsonObject(), "order_id")));
                for (JsonElement l : e.getAsJsonObject().getAsJsonArray("order_goods")) {
                    recId = Math.max(recId, Integer.parseInt(str(l.getAsJsonObject(), "rec_id")));
                }
            }
            JsonArray lines = new JsonArray();
            BigDecimal price = new BigDecimal(shipping[2]);
            for (JsonObject row : rows) {
                JsonObject line = line(s, row);
                line.addProperty("rec_id", String.valueOf(++recId));
                line.addProperty("goods_id", str(row, "goods_id"));
                line.add("goodsattr", new JsonArray());
                for (String attr : str(row, "goods_attr").split("[, ]")) {
                    String label = attr;
                    for (JsonElement spec : attr.matches("\\d+") ? specsOf(s, str(row, "goods_id")) : new JsonArray()) {
                        for (JsonElement v : spec.getAsJsonObject().getAsJsonArray("values")) {
                            label = str(v.getAsJsonObject(), "id").equals(attr) ? str(v.getAsJsonObject(), "label") : label;
                        }
                    }
                    if (!label.isEmpty()) {
                        line.getAsJsonArray("goodsattr").add(label);
                    }
                }
                lines.add(line);
                price = price.add(money(line));
                u.getAsJsonArray("cart").remove(row);
            }
            String couId = q.getOrDefault("cou_id", "");
            for (JsonElement c : coupons(s, u, price)) {
                if (str(c.getAsJsonObject(), "cou_id").equals(couId)) {
                    price = price.subtract(new BigDecimal(str(c.getAsJsonObject(), "cou_money"))).max(BigDecimal.ZERO);
                    for (JsonElement mine : u.getAsJsonArray("coupons")) {
                        if (str(mine.getAsJsonObject(), "id").equals(str(c.getAsJsonObject(), "id"))) {
                            mine.getAsJsonObject().addProperty("status", "1");
                        }
                    }
                    break; // one order takes one coupon
                }
            }
            long now = System.currentTimeMillis() / 1000;
            String sn = new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%05d", orderId + 1);
            boolean free = price.signum() == 0;
            JsonObject o = s.obj("order_id", String.valueOf(orderId + 1), "order_sn", sn, "order_status_zt", free ? "2" : "0",
                    "pay_status", free ? "2" : "0", "add_time", String.valueOf(now), "pay_name", pay[1], "shipping_name", shipping[1],
                    "shipping_fee", shipping[2], "address_id", str(address, "address_id"), "total_fee", price.setScale(2).toPlainString(),
                    "postscript", q.getOrDefault("postscript", ""), "order_goods", lines);
            if (free) {
                o.addProperty("pay_time", String.valueOf(now));
            }
            if (str(lines.get(0).getAsJsonObject(), "extension_code").equals("goods_cycel")) {
                o.addProperty("extension_code", "goods_cycel");
                o.addProperty("order_action_type", 1);
            }
            orders.add(o);
            return s.obj("order_sn", sn, "pay", free ? 1 : 0);
        });
        s.methods.put("dsc.user.flow.pay", q -> {
            JsonObject o = orderBySn(s.user(q), q.get("order_sn"));
            if (!state(o)[2].equals("1") && !state(o)[2].equals("2")) {
                throw new ShopServer.ApiException(1, "该订单无需支付");
            }
            // billing stand-in: hands out what each channel needs and never marks the order paid
            String payId = q.getOrDefault("pay_id", "");
            if (payId.equals("17")) {
                // The appid, partnerid and package are fixed values and sign is the literal text
                // "unsigned" rather than a signature. WeChat Pay checks an app payment request's
                // sign against the merchant's key, so a request built from this reply cannot start
                // a real payment, while a live shop server has to return a sign computed over
                // these fields.
                return s.obj("code", "wxpay", "appid", "wx0000000000000000", "partnerid", "1900000109", "prepayid", "wx" + str(o, "order_sn"),
                        "package", "Sign=WXPay", "noncestr", Long.toHexString(System.nanoTime()), "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "unsigned");
            } else if (payId.equals("9")) {
                return s.obj("code", "alipay", "data", "out_trade_no=" + str(o, "order_sn") + "&total_amount=" + total(o));
            }
            return s.obj("code", "rongbao");
        });

        // ---- bank card (billing stand-in: signs cards, never pays) ----
        s.methods.put("dsc.rongbao.yuqianyue", q -> {
            JsonObject u = s.user(q);
            JsonObject o = orderBySn(u, q.get("order_sn"));
            if (q.getOrDefault("card_no", "").isEmpty() || q.getOrDefault("phone", "").isEmpty()) {
                throw new ShopServer.ApiException(1, "银行卡信息不完整");
            }
            if (!u.has("bank_cards")) {
                u.add("bank_cards", new JsonArray());
            }
            boolean signed = false;
            for (JsonElement c : u.getAsJsonArray("bank_cards")) {
                signed |= str(c.getAsJsonObject(), "card_no").equals(q.get("card_no")) && c.getAsJsonObject().get("signed").getAsBoolean();
            }
            String orderNo = "RB" + str(o, "order_sn") + (System.nanoTime() % 1000);
            u.getAsJsonArray("bank_cards").add(s.obj("card_no", q.get("card_no"), "order_no", orderNo, "signed", signed));
            return s.obj("type", signed ? "pay" : "sign", "order_sn", str(o, "order_sn"), "order_no", orderNo, "phone", q.get("phone"));
        });
        ShopServer.Handler sms = q -> {
            card(s.user(q), q.get("order_no"));
            return s.obj("order_sn", q.get("order_sn"), "order_no", q.get("order_no"));
        };
        s.methods.put("dsc.rongbao.faduanxin", sms);
        s.methods.put("dsc.rongbao.sms", sms);
        s.methods.put("dsc.rongbao.qianyue", q -> {
            JsonObject card = card(s.user(q), q.get("order_no"));
            if (q.getOrDefault("check_code", "").isEmpty()) {
                throw new ShopServer.ApiException(1, "请输入验证码");
            }
            card.addProperty("signed", true);
            return s.obj("type", "pay", "order_sn", q.get("order_sn"), "order_no", q.get("order_no"));
        });
        s.methods.put("dsc.rongbao.smspay", q -> {
            card(s.user(q), q.get("order_no"));
            throw new ShopServer.ApiException(1, "支付未成功");
        });

        // ---- after-sales ----
        s.methods.put("dsc.order.refound.info", q -> {
            JsonObject u = s.user(q);
            JsonObject o = order(u, q.get("order_id"));
            JsonArray goods = new JsonArray();
            for (JsonElement e : o.getAsJsonArray("order_goods")) {
                JsonObject l = e.getAsJsonObject();
                goods.add(s.obj("rec_id", str(l, "rec_id"), "goods_thumb", str(l, "goods_thumb"), "goods_name", str(l, "goods_name"),
                        "warehouse_price", str(l, "warehouse_price"), "shop_integral", str(l, "shop_integral"), "goods_number", str(l, "goods_number"),
                        "is_refound", refund(u, "rec_id", str(l, "rec_id")) != null ? 1 : 0));
            }
            return s.obj("order_sn", str(o, "order_sn"), "add_time", date(str(o, "add_time")), "goods_list", goods);
        });
        s.methods.put("dsc.order.refound.apply.return", q -> {
            JsonObject u = s.user(q);
            JsonObject l = line(u, q.get("rec_id"));
            JsonObject info = s.obj("goods_number", str(l, "goods_number"), "specifications", specs(s, l));
            JsonArray causes = new JsonArray();
            for (int i = 0; i < CAUSES.length; i++) {
                causes.add(s.obj("cause_id", String.valueOf(i + 1), "cause_name", CAUSES[i]));
            }
            JsonObject a = address(u, str(orderOf(u, str(l, "rec_id")), "address_id"));
            a = a == null ? new JsonObject() : a;
            int n = Integer.parseInt(str(l, "goods_number"));
            return s.obj("rec_id", str(l, "rec_id"), "chargeoff_status", "0", "goods_info", info, "cause_list", causes,
                    "user_info", s.obj("consignee", str(a, "consignee"), "mobile", str(a, "mobile"), "address", region(s, a)),
                    "return_money", s.obj("refoundpriceAll", new BigDecimal(str(l, "warehouse_price")).multiply(new BigDecimal(n)).toPlainString(),
                            "refoundintegralAll", String.valueOf(Integer.parseInt(str(l, "shop_integral")) * n)));
        });
        s.methods.put("dsc.order.upload.return.image", q -> upload(s, s.user(q), "return_images", q.get("rec_id")));
        s.methods.put("dsc.order.clear.return.image", q -> clear(s.user(q), "return_images", q.get("return_image_id")));
        s.methods.put("dsc.order.refound.apply.submit", q -> {
            JsonObject u = s.user(q);
            JsonObject l = line(u, q.get("rec_id"));
            String type = q.getOrDefault("service_type", "");
            if (!Arrays.asList("1", "2", "3").contains(type)) {
                throw new ShopServer.ApiException(1, "请选择服务类型");
            }
            int number = num(q, "return_number", 0);
            if (number < 1 || number > Integer.parseInt(str(l, "goods_number"))) {
                throw new ShopServer.ApiException(1, "退换数量不正确");
            }
            if (refund(u, "rec_id", str(l, "rec_id")) != null) {
                throw new ShopServer.ApiException(1, "该商品已申请售后");
            }
            int retId = 0;
            for (JsonElement e : u.getAsJsonArray("refunds")) {
                retId = Math.max(retId, Integer.parseInt(str(e.getAsJsonObject(), "ret_id")));
            }
            JsonArray images = new JsonArray();
            for (JsonElement e : pending(u, "return_images", str(l, "rec_id"))) {
                images.add(str(e.getAsJsonObject(), "pic"));
                u.getAsJsonArray("return_images").remove(e);
            }
            JsonArray attrs = new JsonArray();
            for (String a : q.getOrDefault("attr_list", "").split(",")) {
                for (JsonElement spec : a.isEmpty() ? new JsonArray() : specs(s, l)) {
                    for (JsonElement v : spec.getAsJsonObject().getAsJsonArray("values")) {
                        if (str(v.getAsJsonObject(), "id").equals(a)) {
                            attrs.add(str(v.getAsJsonObject(), "label"));
                        }
                    }
                }
            }
            String cause = q.getOrDefault("return_cause", "");
            int c = cause.matches("[1-9]") ? Integer.parseInt(cause) - 1 : -1;
            u.getAsJsonArray("refunds").add(s.obj("ret_id", String.valueOf(retId + 1), "return_sn", "R" + System.currentTimeMillis(),
                    "order_id", str(orderOf(u, str(l, "rec_id")), "order_id"), "rec_id", str(l, "rec_id"), "return_type", type,
                    "return_number", String.valueOf(number), "return_cause", c >= 0 && c < CAUSES.length ? CAUSES[c] : cause,
                    "return_brief", q.getOrDefault("return_des", ""), "return_remark", q.getOrDefault("return_remark", ""),
                    "apply_time", String.valueOf(System.currentTimeMillis() / 1000), "agree_apply", "0", "return_status", "0", "refound_status", "0",
                    "refound", q.getOrDefault("refound_price", ""), "refound_integral", q.getOrDefault("refound_integral", ""), "button_type", 0,
                    "img_list", images, "goodsattr", attrs, "addressee", q.getOrDefault("name", ""), "phone", q.getOrDefault("mobile", ""),
                    "address_detail", q.getOrDefault("address", "")));
            return null;
        });
        s.methods.put("dsc.order.refound.list", q -> {
            JsonObject u = s.user(q);
            List<JsonElement> list = new ArrayList<>();
            for (JsonElement e : u.getAsJsonArray("refunds")) {
                list.add(0, ret(s, u, e.getAsJsonObject()));
            }
            return s.page(list, q);
        });
        s.methods.put("dsc.order.refound.detail", q -> {
            JsonObject u = s.user(q);
            return ret(s, u, refundOf(u, q.get("ret_id")));
        });
        s.methods.put("dsc.order.refound.cancel", q -> {
            JsonObject r = refundOf(s.user(q), q.get("ret_id"));
            if (str(r, "return_status").equals("4") || str(r, "return_status").equals("2")) {
                throw new ShopServer.ApiException(1, "该申请不能取消");
            }
            r.addProperty("cancelled_status", str(r, "return_status"));
            r.addProperty("return_status", "4");
            return null;
        });
        s.methods.put("dsc.order.refound.active", q -> {
            JsonObject r = refundOf(s.user(q), q.get("ret_id"));
            if (!str(r, "return_status").equals("4")) {
                throw new ShopServer.ApiException(1, "该申请不需要激活");
            }
            r.addProperty("return_status", str(r, "cancelled_status").isEmpty() ? "0" : str(r, "cancelled_status"));
            return null;
        });
        s.methods.put("dsc.order.refound.delete", q -> {
            JsonObject u = s.user(q);
            JsonObject r = refundOf(u, q.get("ret_id"));
            if (!str(r, "return_status").equals("4")) {
                throw new ShopServer.ApiException(1, "该申请不能删除");
            }
            u.getAsJsonArray("refunds").remove(r);
            return null;
        });
        s.methods.put("dsc.order.refound.edit.express", q -> {
            JsonObject r = refundOf(s.user(q), q.get("ret_id"));
            if (q.getOrDefault("shipping_name", "").isEmpty() || q.getOrDefault("invoice_no", "").isEmpty()) {
                throw new ShopServer.ApiException(1, "请填写物流信息");
            }
            if (!r.has("back_ship")) {
                r.add("back_ship", new JsonArray());
            }
            r.getAsJsonArray("back_ship").add(s.obj("back_shipp_shipping", q.get("shipping_name"), "back_invoice_no", q.get("invoice_no")));
            return null;
        });

        // ---- reviews ----
        s.methods.put("dsc.order.comment.list", q -> {
            JsonObject u = s.user(q);
            JsonObject o = order(u, q.get("order_id"));
            JsonArray list = new JsonArray();
            for (JsonElement e : o.getAsJsonArray("order_goods")) {
                if (!o.has("commented") && !e.getAsJsonObject().has("commented")) {
                    list.add(review(s, o, e.getAsJsonObject()));
                }
            }
            return list.size() == 0 ? JsonNull.INSTANCE : list;
        });
        s.methods.put("dsc.order.comment", q -> {
            JsonObject u = s.user(q);
            return review(s, orderOf(u, q.get("rec_id")), line(u, q.get("rec_id")));
        });
        s.methods.put("dsc.order.comment.upload.image", q -> upload(s, s.user(q), "comment_images", q.get("rec_id")));
        s.methods.put("dsc.order.comment.clear.image", q -> clear(s.user(q), "comment_images", q.get("comment_image_id")));
        s.methods.put("dsc.order.comment.submit", q -> {
            JsonObject u = s.user(q);
            JsonObject o = order(u, q.get("order_id"));
            JsonObject l = line(u, q.get("rec_id"));
            if (!orderOf(u, str(l, "rec_id")).equals(o) || o.has("commented") || l.has("commented")) {
                throw new ShopServer.ApiException(1, "该商品不能评价");
            }
            if (q.getOrDefault("content", "").isEmpty()) {
                throw new ShopServer.ApiException(1, "请填写评价内容");
            }
            int rank = num(q, "comment_rank", 5);
            JsonArray images = new JsonArray();
            for (JsonElement e : pending(u, "comment_images", str(l, "rec_id"))) {
                images.add(str(e.getAsJsonObject(), "pic"));
                u.getAsJsonArray("comment_images").remove(e);
            }
            // the goods' evaluations: what dsc.goods.comment.list.get lists
            JsonObject goods = s.goods(str(l, "goods_id"));
            if (!goods.has("comments")) {
                goods.add("comments", new JsonArray());
            }
            goods.getAsJsonArray("comments").add(s.obj("rec_id", str(l, "rec_id"), "user_picture", str(u, "user_picture"), "username", str(u, "nick_name"),
                    "add_time", String.valueOf(System.currentTimeMillis() / 1000), "content", q.get("content"), "rank", String.valueOf(Math.max(1, Math.min(5, rank))),
                    "re_username", "", "re_content", "", "comment_img", images));
            l.addProperty("commented", true);
            boolean all = true;
            for (JsonElement e : o.getAsJsonArray("order_goods")) {
                all &= e.getAsJsonObject().has("commented");
            }
            if (all && str(o, "order_status_zt").equals("4.1")) {
                o.addProperty("order_status_zt", "4");
            }
            return null;
        });
    }

    /** The logistics page of an order (order_handler_wuliu points here). */
    static String wuliu(ShopServer s, String sn) {
        for (JsonElement u : s.db.getAsJsonArray("users")) {
            for (JsonElement e : u.getAsJsonObject().getAsJsonArray("orders")) {
                JsonObject o = e.getAsJsonObject();
                if (str(o, "order_sn").equals(sn)) {
                    return "<html><head><meta charset=\"utf-8\"></head><body><p>" + str(o, "shipping_name") + " 运单号：" + str(o, "invoice_no")
                            + "</p><p>" + state(o)[1] + "</p></body></html>";
                }
            }
        }
        return "<html><body>无物流信息</body></html>";
    }

    // ---- helpers ----

    private static JsonObject order(JsonObject u, String id) {
        for (JsonElement e : u.getAsJsonArray("orders")) {
            if (str(e.getAsJsonObject(), "order_id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new ShopServer.ApiException(1, "订单不存在");
    }

    private static JsonObject orderBySn(JsonObject u, String sn) {
        for (JsonElement e : u.getAsJsonArray("orders")) {
            if (str(e.getAsJsonObject(), "order_sn").equals(sn)) {
                return e.getAsJsonObject();
            }
        }
        throw new ShopServer.ApiException(1, "订单信息异常");
    }

    /** The order holding the line rec_id. */
    private static JsonObject orderOf(JsonObject u, String recId) {
        for (JsonElement e : u.getAsJsonArray("orders")) {
            for (JsonElement l : e.getAsJsonObject().getAsJsonArray("order_goods")) {
                if (str(l.getAsJsonObject(), "rec_id").equals(recId)) {
                    return e.getAsJsonObject();
                }
            }
        }
        throw new ShopServer.ApiException(1, "订单商品不存在");
    }

    private static JsonObject line(JsonObject u, String recId) {
        for (JsonElement l : orderOf(u, recId).getAsJsonArray("order_goods")) {
            if (str(l.getAsJsonObject(), "rec_id").equals(recId)) {
                return l.getAsJsonObject();
            }
        }
        return null;
    }

    private static String[] state(JsonObject o) {
        for (String[] st : STATES) {
            if (st[0].equals(str(o, "order_status_zt"))) {
                return st;
            }
        }
        return new String[]{str(o, "order_status_zt"), "", "0"};
    }

    private static String[] find(String[][] table, String id) {
        for (String[] row : table) {
            if (row[0].equals(id)) {
                return row;
            }
        }
        return null;
    }

    private static BigDecimal money(JsonObject line) {
        return new BigDecimal(str(line, "warehouse_price")).multiply(new BigDecimal(str(line, "goods_number")));
    }

    private static int points(JsonObject line) {
        return Integer.parseInt(str(line, "shop_integral")) * Integer.parseInt(str(line, "goods_number"));
    }

    /** What the order costs: its stored total_fee (set at submit), else goods plus shipping. */
    private static String total(JsonObject o) {
        if (o.has("total_fee")) {
            return str(o, "total_fee");
        }
        BigDecimal price = new BigDecimal(str(o, "shipping_fee").isEmpty() ? "0" : str(o, "shipping_fee"));
        for (JsonElement l : o.getAsJsonArray("order_goods")) {
            price = price.add(money(l.getAsJsonObject()));
        }
        return price.setScale(2).toPlainString();
    }

    private static long time(JsonElement o, String key) {
        String t = str(o.getAsJsonObject(), key);
        return t.matches("\\d+") ? Long.parseLong(t) : 0;
    }

    /** Unix seconds as the app shows them. */
    private static String date(String unix) {
        return unix.matches("\\d+") ? ShopServer.date(unix, "yyyy-MM-dd HH:mm:ss") : unix;
    }

    /** An order as OrderBean: the stored one plus what the app reads off it. */
    private static JsonObject view(ShopServer s, JsonObject u, JsonObject stored) {
        JsonObject o = stored.deepCopy();
        String zt = str(o, "order_status_zt");
        o.addProperty("add_unix", str(o, "add_time"));
        o.addProperty("order_time", date(str(o, "add_time")));
        o.addProperty("add_time", date(str(o, "add_time")));
        o.addProperty("pay_time", date(str(o, "pay_time")));
        o.addProperty("order_status_txt", state(o)[1]);
        o.addProperty("order_status_btxt", state(o)[2]);
        int number = 0;
        int integral = 0;
        int packages = 0;
        for (JsonElement e : o.getAsJsonArray("order_goods")) {
            JsonObject l = e.getAsJsonObject();
            number += Integer.parseInt(str(l, "goods_number"));
            integral += points(l);
            packages += str(l, "extension_code").equals("package_buy") ? 1 : 0;
        }
        o.addProperty("goods_count", o.getAsJsonArray("order_goods").size() - packages); // the goods besides the gift packages
        o.addProperty("order_goods_num", number);
        o.addProperty("package_goods_count", packages);
        o.addProperty("total_fee", total(stored));
        o.addProperty("should_total_fee", total(stored));
        o.addProperty("total_integral", String.valueOf(integral));
        o.addProperty("h0", String.valueOf(integral));
        if (!o.has("extension_code")) {
            o.addProperty("extension_code", "");
        }
        o.addProperty("order_right_tips", zt.equals("0") ? "30" : zt.equals("2") ? "48小时内" : zt.equals("3") ? "7天后" : "");
        if (!str(o, "invoice_no").isEmpty()) {
            o.addProperty("order_handler_wuliu", "/wuliu/" + str(o, "order_sn"));
        }
        JsonObject a = address(u, str(o, "address_id"));
        if (a != null) {
            o.addProperty("consignee", str(a, "consignee"));
            o.addProperty("mobile", str(a, "mobile"));
            o.addProperty("detail_address", region(s, a));
        }
        return o;
    }

    /** The cart rows rec_id names, or with none named the buy-now row (cart_type 2) added last. */
    private static List<JsonObject> rows(JsonObject u, String recIds) {
        List<JsonObject> rows = new ArrayList<>();
        List<String> ids = Arrays.asList((recIds == null ? "" : recIds).split(","));
        JsonObject buyNow = null;
        for (JsonElement e : u.getAsJsonArray("cart")) {
            JsonObject row = e.getAsJsonObject();
            if (ids.contains(str(row, "rec_id")) && !row.has("is_gift")) {
                rows.add(row);
            } else if (str(row, "cart_type").equals("2")) {
                buyNow = row;
            }
        }
        if (rows.isEmpty() && buyNow != null && (recIds == null || recIds.isEmpty())) {
            rows.add(buyNow);
        }
        if (rows.isEmpty()) {
            throw new ShopServer.ApiException(1, "购物车中没有可结算的商品");
        }
        return rows;
    }

    /** A cart row as an order line (OrderConfimGoodsBean / OrderGoodsBean). */
    private static JsonObject line(ShopServer s, JsonObject row) {
        JsonObject line = s.obj("goods_thumb", str(row, "goods_thumb"), "goods_name", str(row, "goods_name"),
                "warehouse_price", str(row, "warehouse_price"), "shop_integral", str(row, "shop_integral"),
                "goods_number", String.valueOf(row.get("attr_number").getAsInt()), "extension_code", "");
        if (!str(row, "package_id").isEmpty()) {
            JsonObject p = promotion(s, "package", "package_id", str(row, "package_id"));
            JsonArray goods = new JsonArray();
            for (JsonElement id : p.getAsJsonArray("goods_ids")) {
                JsonObject g = s.goods(id.getAsString());
                goods.add(s.obj("goods_thumb", str(g, "goods_thumb"), "goods_name", str(g, "goods_name"), "warehouse_price", str(g, "warehouse_price"),
                        "shop_integral", str(g, "shop_integral"), "goods_number", "1"));
            }
            line.addProperty("extension_code", "package_buy");
            line.addProperty("discount_price", str(p, "format_package_list_saving"));
            line.addProperty("format_package_list_saving", str(p, "format_package_list_saving"));
            line.add("package_goods_list", goods);
        } else if (!str(row, "cycel_id").isEmpty()) {
            JsonObject c = promotion(s, "cycel", "cycel_id", str(row, "cycel_id"));
            JsonArray formats = c.getAsJsonArray("format");
            String f = str(row, "format");
            int i = f.matches("\\d+") && Integer.parseInt(f) < formats.size() ? Integer.parseInt(f) : 0;
            line.addProperty("extension_code", "goods_cycel");
            line.addProperty("goods_cycel_des", str(formats.get(i).getAsJsonObject(), "des"));
        } else if (!str(row, "presale_id").isEmpty()) {
            line.addProperty("extension_code", "presale");
        }
        return line;
    }

    private static JsonObject promotion(ShopServer s, String kind, String key, String id) {
        for (JsonElement e : s.promotions(kind)) {
            if (str(e.getAsJsonObject(), key).equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new ShopServer.ApiException(1, "活动不存在");
    }

    /** The address named, else the default one, else the first; null when the user has none. */
    private static JsonObject address(JsonObject u, String id) {
        JsonObject first = null;
        for (JsonElement e : MineMethods.own(u, "addresses")) {
            JsonObject a = e.getAsJsonObject();
            if (id.isEmpty() ? a.get("is_defalut").getAsInt() == 1 : str(a, "address_id").equals(id)) {
                return a;
            }
            first = first == null ? a : first;
        }
        return id.isEmpty() ? first : null;
    }

    private static String region(ShopServer s, JsonObject a) {
        if (a == null) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        for (String key : new String[]{"province", "city", "district"}) {
            JsonObject r = s.region(str(a, key));
            out.append(r == null ? "" : str(r, "region_name"));
        }
        return out.append(str(a, "address")).toString();
    }

    /** The user's unused, unexpired coupons that the amount reaches, with their catalogue fields. */
    private static JsonArray coupons(ShopServer s, JsonObject u, BigDecimal amount) {
        JsonArray list = new JsonArray();
        for (JsonElement e : u.getAsJsonArray("coupons")) {
            JsonObject mine = e.getAsJsonObject();
            for (JsonElement c : s.db.getAsJsonArray("coupons")) {
                JsonObject cou = c.getAsJsonObject();
                if (str(mine, "status").equals("0") && str(cou, "cou_id").equals(str(mine, "cou_id"))
                        && amount.compareTo(new BigDecimal(str(cou, "cou_man"))) >= 0
                        && ShopServer.valid(cou)) {
                    JsonObject coupon = cou.deepCopy();
                    coupon.addProperty("id", str(mine, "id"));
                    list.add(coupon);
                }
            }
        }
        return list;
    }

    private static JsonObject card(JsonObject u, String orderNo) {
        if (u.has("bank_cards")) {
            for (JsonElement c : u.getAsJsonArray("bank_cards")) {
                if (str(c.getAsJsonObject(), "order_no").equals(orderNo)) {
                    return c.getAsJsonObject();
                }
            }
        }
        throw new ShopServer.ApiException(1, "订单信息异常");
    }

    /** The specs of a catalogue goods, none for others (gift packages). */
    private static JsonArray specsOf(ShopServer s, String goodsId) {
        for (JsonElement g : s.db.getAsJsonArray("goods")) {
            if (str(g.getAsJsonObject(), "goods_id").equals(goodsId)) {
                return g.getAsJsonObject().getAsJsonArray("specifications");
            }
        }
        return new JsonArray();
    }

    /** The goods' specs with the line's chosen values checked. */
    private static JsonArray specs(ShopServer s, JsonObject line) {
        JsonArray specs = specsOf(s, str(line, "goods_id")).deepCopy();
        for (JsonElement spec : specs) {
            for (JsonElement v : spec.getAsJsonObject().getAsJsonArray("values")) {
                boolean chosen = line.has("goodsattr") && line.getAsJsonArray("goodsattr").contains(v.getAsJsonObject().get("label"));
                v.getAsJsonObject().addProperty("checked", chosen ? 1 : 0);
            }
        }
        return specs;
    }

    /** Stores an uploaded picture for a line's pending request or review, answers all of that line's. */
    private static JsonArray upload(ShopServer s, JsonObject u, String key, String recId) {
        line(u, recId);
        if (!u.has(key)) {
            u.add(key, new JsonArray());
        }
        int id = 0;
        for (JsonElement e : u.getAsJsonArray(key)) {
            id = Math.max(id, Integer.parseInt(str(e.getAsJsonObject(), "id")));
        }
        u.getAsJsonArray(key).add(s.obj("id", String.valueOf(id + 1), "pic", "/img/" + key + (id + 1) + ".png", "rec_id", recId));
        return pending(u, key, recId);
    }

    private static JsonArray pending(JsonObject u, String key, String recId) {
        JsonArray list = new JsonArray();
        if (u.has(key)) {
            for (JsonElement e : u.getAsJsonArray(key)) {
                if (str(e.getAsJsonObject(), "rec_id").equals(recId)) {
                    list.add(e);
                }
            }
        }
        return list;
    }

    private static Object clear(JsonObject u, String key, String id) {
        if (u.has(key)) {
            for (JsonElement e : u.getAsJsonArray(key)) {
                if (str(e.getAsJsonObject(), "id").equals(id)) {
                    u.getAsJsonArray(key).remove(e);
                    return null;
                }
            }
        }
        throw new ShopServer.ApiException(1, "图片不存在");
    }

    private static JsonObject refund(JsonObject u, String key, String value) {
        for (JsonElement e : u.getAsJsonArray("refunds")) {
            if (str(e.getAsJsonObject(), key).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject refundOf(JsonObject u, String retId) {
        JsonObject r = refund(u, "ret_id", retId);
        if (r == null) {
            throw new ShopServer.ApiException(1, "售后申请不存在");
        }
        return r;
    }

    /** An after-sales request as ChangeDetailsBean. */
    private static JsonObject ret(ShopServer s, JsonObject u, JsonObject stored) {
        JsonObject r = stored.deepCopy();
        JsonObject l = line(u, str(r, "rec_id"));
        String status = str(r, "return_status");
        int n = Integer.parseInt(str(r, "return_number"));
        r.addProperty("apply_time", date(str(r, "apply_time")));
        r.addProperty("goods_id", str(l, "goods_id"));
        r.addProperty("goods_thumb", str(l, "goods_thumb"));
        r.addProperty("goods_name", str(l, "goods_name"));
        r.addProperty("warehouse_price", str(l, "warehouse_price"));
        r.addProperty("shop_integral", str(l, "shop_integral"));
        r.addProperty("order_sn", str(orderOf(u, str(l, "rec_id")), "order_sn"));
        r.addProperty("current_status", status.matches("[0-4]") ? RETURN_STATES[Integer.parseInt(status)] : "");
        r.addProperty("refound_cancel_code", status.equals("0") || status.equals("1") ? 1 : 0);
        r.addProperty("activation_type", status.equals("4") ? 1 : 0);
        String price = new BigDecimal(str(l, "warehouse_price")).multiply(new BigDecimal(n)).toPlainString();
        if (str(r, "refound").isEmpty()) {
            r.addProperty("refound", price);
        }
        r.add("return_goods_content", s.obj("refoundprice", str(r, "refound"), "refoundintegralall",
                str(r, "refound_integral").isEmpty() ? String.valueOf(Integer.parseInt(str(l, "shop_integral")) * n) : str(r, "refound_integral")));
        r.addProperty("actual_return", status.equals("2") ? Float.parseFloat(str(r, "refound")) : 0f);
        r.addProperty("return_h0", 0f);
        r.addProperty("return_shipping_fee", 0f);
        if (!r.has("back_ship")) {
            r.add("back_ship", new JsonArray());
        }
        if (!r.has("out_ship")) {
            r.add("out_ship", new JsonArray());
        }
        if (!r.has("goodsattr")) {
            r.add("goodsattr", l.has("goodsattr") ? l.get("goodsattr") : new JsonArray());
        }
        if (str(r, "addressee").isEmpty()) {
            JsonObject a = address(u, str(orderOf(u, str(l, "rec_id")), "address_id"));
            a = a == null ? new JsonObject() : a;
            r.addProperty("addressee", str(a, "consignee"));
            r.addProperty("phone", str(a, "mobile"));
            r.addProperty("address_detail", region(s, a));
        }
        return r;
    }

    /** An order line to review (EvaluateOrderBean). */
    private static JsonObject review(ShopServer s, JsonObject o, JsonObject l) {
        StringBuilder attr = new StringBuilder();
        if (l.has("goodsattr")) {
            for (JsonElement a : l.getAsJsonArray("goodsattr")) {
                attr.append(attr.length() > 0 ? " " : "").append(a.getAsString());
            }
        }
        return s.obj("rec_id", str(l, "rec_id"), "goods_id", str(l, "goods_id"), "order_id", str(o, "order_id"),
                "goods_thumb", str(l, "goods_thumb"), "goods_name", str(l, "goods_name"), "goods_attr", attr.toString());
    }
}
