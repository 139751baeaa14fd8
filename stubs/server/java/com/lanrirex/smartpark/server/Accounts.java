// The replacement server: it stands in for the app's backends, which can't be had.
// Accounts of the mall backend (api): login, register, verification codes (the SMS stand-in keeps
// the last code per phone), password reset, bearer tokens and the user's profile page.
package com.lanrirex.smartpark.server;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Accounts {

    private static final Gson SEED = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();

    /** A code sent to a phone, identified by its key. */
    private static final class Code {
        final String phone;
        final String code;

        Code(String phone, String code) {
            this.phone = phone;
            this.code = code;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final List<User> users = new ArrayList<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private int nextId = 1;

    Accounts(JsonArray seedUsers) {
        if (seedUsers != null) {
            for (JsonElement e : seedUsers) {
                User u = SEED.fromJson(e, User.class);
                users.add(u);
                nextId = Math.max(nextId, u.id + 1);
            }
        }
    }

    User byToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    User byPhone(String phone) {
        for (User u : users) {
            if (u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    String lastCode(String phone) {
        return lastCodes.get(phone);
    }

    // ---- routes ----

    /** POST api/authorizations {username, password: Base64, type}. */
    Reply login(Request req) {
        String phone = trim(req.value("username"));
        User u = phone == null ? null : byPhone(phone);
        if (u == null) {
            return Reply.fail(req, 422, "该手机号未注册").put("code", "100");
        }
        if (u.mustReset) {
            return Reply.fail(req, 422, "请先重置密码").put("code", "102");
        }
        String password = decodePassword(req.value("password"));
        if (password == null || !password.equals(u.password)) {
            return Reply.fail(req, 422, "密码错误").put("code", "101");
        }
        return loggedIn(req, u, "登录成功");
    }

    /** POST api/users {phone, password: Base64, verification_key, verification_code, name?}. */
    Reply register(Request req) {
        String phone = trim(req.value("phone"));
        if (phone == null) {
            phone = trim(req.value("username"));
        }
        if (phone == null || !phone.matches("1\\d{10}")) {
            return Reply.fail(req, 422, "请输入正确手机号");
        }
        if (byPhone(phone) != null) {
            return Reply.fail(req, 422, "该手机号已注册");
        }
        String password = decodePassword(req.value("password"));
        if (password == null || password.length() < 6) {
            return Reply.fail(req, 422, "密码不能少于6位");
        }
        String error = checkCode(req, phone);
        if (error != null) {
            return Reply.fail(req, 422, error);
        }
        User u = new User();
        u.id = nextId++;
        u.phone = phone;
        u.password = password;
        String name = trim(req.value("name"));
        u.name = name != null ? name : "用户" + phone.substring(phone.length() - 4);
        users.add(u);
        codes.remove(req.value("verification_key"));
        return loggedIn(req, u, "注册成功");
    }

    /** POST api/verificationCodes {phone}: 'sends' a code; the answer's top-level "key" names it. */
    Reply sendCode(Request req) {
        String phone = trim(req.value("phone"));
        if (phone == null || !phone.matches("1\\d{10}")) {
            return Reply.fail(req, 422, "请输入正确手机号");
        }
        return Reply.ok(req, "验证码已发送", null).put("key", issueCode(phone));
    }

    /** 'Sends' a new code to the phone (the SMS stand-in): returns the key that names it. */
    String issueCode(String phone) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        String key = "verificationCode_" + hex(12);
        codes.put(key, new Code(phone, code));
        lastCodes.put(phone, code);
        return key;
    }

    /** PUT api/user/reset_password (form) password: Base64, verification_key, verification_code. */
    Reply resetPassword(Request req) {
        String key = req.value("verification_key");
        Code sent = key == null ? null : codes.get(key);
        if (sent == null) {
            return Reply.fail(req, 422, "验证码已失效,请重新获取");
        }
        String error = checkCode(req, sent.phone);
        if (error != null) {
            return Reply.fail(req, 422, error);
        }
        User u = byPhone(sent.phone);
        if (u == null) {
            return Reply.fail(req, 422, "该手机号未注册");
        }
        String password = decodePassword(req.value("password"));
        if (password == null || password.length() < 6) {
            return Reply.fail(req, 422, "密码不能少于6位");
        }
        u.password = password;
        u.mustReset = false;
        codes.remove(key);
        return Reply.ok(req, "修改成功", null);
    }

    /** PUT api/authorizations/current: a new token replaces the one sent. */
    Reply refreshToken(Request req) {
        User u = req.requireUser();
        tokens.remove(req.bearer());
        String token = hex(32);
        tokens.put(token, u);
        return Reply.ok(req, "刷新成功", null).meta("access_token", token).meta("token_type", "Bearer");
    }

    /** DELETE api/authorizations/current: logs out (drops the token). */
    Reply logout(Request req) {
        req.requireUser();
        tokens.remove(req.bearer());
        return Reply.ok(req, "退出成功", null);
    }

    /** GET api/user/page: the logged-in user's profile; status_code 202 when nobody is logged in. */
    Reply profile(Request req) {
        User u = req.user;
        if (u == null) {
            return Reply.fail(req, 202, "请先登录");
        }
        JsonObject data = new JsonObject();
        data.addProperty("id", u.id);
        data.addProperty("user_name", u.name);
        data.addProperty("user_avatar", u.avatar);
        data.addProperty("phone", u.phone);
        data.addProperty("balance", money(u.balance));
        data.addProperty("points", u.points);
        data.addProperty("shake_num", u.shakeNum);
        data.addProperty("card", money(u.card));
        JsonObject type = new JsonObject();
        type.addProperty("is_owner", u.isOwner);
        type.addProperty("is_staff", u.isStaff);
        data.add("user_type_data", type);
        JsonObject level = new JsonObject();
        level.addProperty("name", u.level);
        data.add("member_level", level);
        return Reply.ok(req, "获取成功", data);
    }

    /** Checks the code sent to the phone as checkCode does and, when it matches, uses it up; null when it matched. */
    String useCode(Request req, String phone) {
        String error = checkCode(req, phone);
        if (error == null) {
            codes.remove(req.value("verification_key"));
        }
        return error;
    }

    // ---- helpers ----

    private Reply loggedIn(Request req, User u, String message) {
        String token = hex(32);
        tokens.put(token, u);
        JsonObject data = new JsonObject();
        data.addProperty("id", u.id);
        data.addProperty("name", u.name);
        data.addProperty("phone", u.phone);
        data.addProperty("avatar", u.avatar);
        return Reply.ok(req, message, data).meta("access_token", token).meta("token_type", "Bearer");
    }

    /** Checks verification_key and verification_code against the code sent to the phone; null when they match. */
    private String checkCode(Request req, String phone) {
        return codeError(req.value("verification_key"), phone, req.value("verification_code"));
    }

    /** Checks a code against the one sent to the phone under the key; null when they match. */
    String codeError(String key, String phone, String code) {
        Code sent = key == null ? null : codes.get(key);
        if (sent == null || !sent.phone.equals(phone)) {
            return "验证码已失效,请重新获取";
        }
        if (!sent.code.equals(trim(code))) {
            return "验证码错误";
        }
        return null;
    }

    /** A code once used is spent. */
    void spendCode(String key) {
        codes.remove(key);
    }

    /** The app sends passwords as Base64 with line breaks (a trailing newline); null when it does not decode. */
    static String decodePassword(String base64) {
        if (base64 == null) {
            return null;
        }
        try {
            byte[] bytes = java.util.Base64.getMimeDecoder().decode(base64.trim());
            return new String(bytes, StandardCharsets.UTF_8).trim();
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    static String money(BigDecimal value) {
        return (value == null ? BigDecimal.ZERO : value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String trim(String s) {
        if (s == null) {
            return null;
        }
        String t = s.trim();
        return t.isEmpty() ? null : t;
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }
}
