// Part of the stand-in shop server (ShopServer): the api.php methods of sign-in and the account: login, SMS codes, password, phone, nickname, avatar.
package com.veltanix.youde.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

final class AccountMethods {

    static void register(ShopServer s) {
        // SMS codes sent, by event ("reset", "bind") and mobile; a code is used once
        Map<String, String> codes = new HashMap<>();
        Random random = new Random();
        s.methods.put("dsc.user.message.send.get", q -> {
            String mobile = q.getOrDefault("mobile", "");
            if (!mobile.matches("1\\d{10}")) {
                throw new ShopServer.ApiException(1, "手机号错误");
            }
            if ("reset".equals(q.get("event")) && byMobile(s, mobile) == null) {
                throw new ShopServer.ApiException(1, "该手机号未注册");
            }
            if ("bind".equals(q.get("event")) && byMobile(s, mobile) != null) {
                throw new ShopServer.ApiException(1, "该手机号已被绑定");
            }
            String code = String.valueOf(100000 + random.nextInt(900000));
            codes.put(q.get("event") + mobile, code);
            return s.obj("code", code);
        });
        s.methods.put("dsc.user.mobile.reset.get", q -> {
            JsonObject u = byMobile(s, q.getOrDefault("mobile", ""));
            check(codes, "reset", q);
            if (u == null) {
                throw new ShopServer.ApiException(1, "该手机号未注册");
            }
            password(u, q.get("user_pwd"));
            return null;
        });
        s.methods.put("dsc.user.mobile.bind.get", q -> {
            JsonObject u = s.user(q);
            check(codes, "bind", q);
            u.addProperty("mobile", q.get("mobile"));
            return null;
        });
        s.methods.put("dsc.user.update_pwd.post", q -> {
            password(s.user(q), q.get("user_pwd"));
            return null;
        });
        s.methods.put("dsc.user.update_nickname.post", q -> {
            JsonObject u = s.user(q);
            if (q.getOrDefault("nickname", "").trim().isEmpty()) {
                throw new ShopServer.ApiException(1, "昵称不能为空");
            }
            u.addProperty("nick_name", q.get("nickname"));
            return s.methods.get("dsc.user.info.get").handle(q);
        });
        // the uploaded part is read and dropped by ShopServer.serve; the user gets a new picture URL
        s.methods.put("dsc.user.head.update", q -> {
            JsonObject u = s.user(q);
            String picture = "/img/avatar" + ShopServer.str(u, "user_id") + "_" + System.nanoTime() + ".png";
            u.addProperty("user_picture", picture);
            return picture;
        });
    }

    private static JsonObject byMobile(ShopServer s, String mobile) {
        for (JsonElement e : s.db.getAsJsonArray("users")) {
            if (ShopServer.str(e.getAsJsonObject(), "mobile").equals(mobile)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The code sent for this event to this mobile, or refused; a matching code is used up. */
    private static void check(Map<String, String> codes, String event, Map<String, String> q) {
        String code = codes.get(event + q.get("mobile"));
        if (code == null || !code.equals(q.get("code"))) {
            throw new ShopServer.ApiException(1, "验证码错误");
        }
        codes.remove(event + q.get("mobile"));
    }

    private static void password(JsonObject u, String pwd) {
        if (pwd == null || pwd.length() < 6) {
            throw new ShopServer.ApiException(1, "密码长度不能低于6个字符");
        }
        u.addProperty("password", pwd);
    }
}
