// The replacement server: it stands in for the app's backends, which can't be had.
// Coupons and luck of the mall backend (api): the coupon centre, the user's coupons, gift packages,
// lottery tickets (the "shake coupons"), the lucky draw, its records, the prize pool and the rules.
// Rows of the table store, seeded from seed-coupons.json:
//   Coupon        {id, name, type ("满减券" | "折扣券"), value, rebate, min_amount, time_type (1: valid
//                  `day` days after it is taken, else until due_time), day, due_time (the last day it
//                  can be taken), max (per user), scene (0 any goods, 1 a category, 2 a product),
//                  category_name, product_id, product_name, description, open (1: listed in the centre)}
//   UserCoupon    {id (the pivot id), userId, couponId, status (1 unused, 2 used), due_time, source
//                  ("centre" | "package" | "prize"), packageId}
//   CouponPackage {id, name, image, position, coupons: [couponId]}
//   ShakeTicket   {id, userId, get_type, due_time, status (1 unused, 2 used)}
//   Prize         {id, name, type (0 nothing, 1 coupon, 5 product), image, couponId, product_id, stock, weight}
//   LuckRecord    {id, userId, user {name, phone}, prizeId, type, prize_info, product_id, receive, updated_at}
//   LuckSetting   {id, rule (HTML), money (what an order must come to for a draw)}
// The user's luck count is User.shakeNum: a draw needs one and uses one (and the ticket that expires first).
// An unused coupon or ticket whose due_time has passed is expired (status 3 in the lists).
package com.lanrirex.smartpark.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class Coupons {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] TICKET_STATUS = {"", "未使用", "已使用", "已过期"};

    private final Tables tables;
    private final SecureRandom random = new SecureRandom();

    Coupons(Tables tables) {
        this.tables = tables;
    }

    // ---- coupons ----

    /** GET api/coupons: the coupons of the centre that can still be taken. */
    Reply centre(Request req) {
        JsonArray list = new JsonArray();
        for (JsonObject c : tables.table("Coupon")) {
            if ("1".equals(Request.str(c, "open")) && !passed(Request.str(c, "due_time"))) {
                list.add(coupon(c));
            }
        }
        return Reply.ok(req, "获取成功", list);
    }

    /** GET api/coupons/{couponId}: one coupon with its description. */
    Reply details(Request req) {
        JsonObject c = tables.find("Coupon", req.param("couponId"));
        if (c == null) {
            return Reply.fail(req, 404, "优惠券不存在");
        }
        JsonObject data = coupon(c);
        data.addProperty("description", Request.str(c, "description"));
        return Reply.ok(req, "获取成功", data);
    }

    /** POST api/user_coupons/{couponId}: takes a coupon of the centre, up to its max per user. */
    Reply take(Request req) {
        User u = req.requireUser();
        JsonObject c = tables.find("Coupon", req.param("couponId"));
        if (c == null || !"1".equals(Request.str(c, "open"))) {
            return Reply.fail(req, 404, "优惠券不存在");
        }
        if (passed(Request.str(c, "due_time"))) {
            return Reply.fail(req, 422, "优惠券已过期");
        }
        int taken = 0;
        for (JsonObject uc : mine(u)) {
            if (same(uc, "couponId", c) && "centre".equals(Request.str(uc, "source"))) {
                taken++;
            }
        }
        int max = num(c, "max");
        if (taken >= max) {
            return Reply.fail(req, 422, "该优惠券每人限领" + max + "张");
        }
        give(u, c, "centre", null);
        return Reply.ok(req, "领取成功", null);
    }

    /** DELETE api/user_coupons/{couponId}: deletes one of the user's coupons, by its pivot id. */
    Reply delete(Request req) {
        User u = req.requireUser();
        JsonObject uc = tables.find("UserCoupon", req.param("couponId"));
        if (uc == null || !String.valueOf(u.id).equals(Request.str(uc, "userId"))) {
            return Reply.fail(req, 404, "优惠券不存在");
        }
        tables.table("UserCoupon").remove(uc);
        return Reply.ok(req, "删除成功", null);
    }

    /** GET api/user_coupons?status=1|2|3: the user's unused, used or expired coupons, newest first. */
    Reply userCoupons(Request req) {
        User u = req.requireUser();
        int status = parse(req.query("status"), 0);
        if (status < 1 || status > 3) {
            return Reply.fail(req, 422, "status参数错误");
        }
        JsonArray list = new JsonArray();
        for (JsonObject uc : newestFirst(mine(u))) {
            JsonObject c = tables.find("Coupon", Request.str(uc, "couponId"));
            if (c != null && state(uc) == status) {
                JsonObject o = coupon(c);
                o.addProperty("pivot_id", num(uc, "id"));
                o.addProperty("due_time", Request.str(uc, "due_time"));
                o.addProperty("coupon_status", status);
                list.add(o);
            }
        }
        return Reply.ok(req, "获取成功", list);
    }

    // ---- gift packages ----

    /** GET api/coupon/package?include=coupon: the first package the user has not received yet. */
    Reply giftPackage(Request req) {
        User u = req.requireUser();
        for (JsonObject p : tables.table("CouponPackage")) {
            if (!received(u, p)) {
                JsonObject data = new JsonObject();
                data.addProperty("id", num(p, "id"));
                data.addProperty("name", Request.str(p, "name"));
                data.addProperty("image", Request.str(p, "image"));
                data.addProperty("position", num(p, "position"));
                JsonArray coupons = new JsonArray();
                for (JsonObject c : packageCoupons(p)) {
                    coupons.add(coupon(c));
                }
                JsonObject wrap = new JsonObject();
                wrap.add("data", coupons);
                data.add("coupon", wrap);
                return Reply.ok(req, "获取成功", data);
            }
        }
        return Reply.fail(req, 422, "暂无可领取的礼包");
    }

    /** POST api/coupon/package/receive (form) id: gives the user every coupon of the package, once. */
    Reply receivePackage(Request req) {
        User u = req.requireUser();
        JsonObject p = tables.find("CouponPackage", req.value("id"));
        if (p == null) {
            return Reply.fail(req, 404, "礼包不存在");
        }
        if (received(u, p)) {
            return Reply.fail(req, 422, "您已领取过该礼包");
        }
        for (JsonObject c : packageCoupons(p)) {
            give(u, c, "package", Request.str(p, "id"));
        }
        return Reply.ok(req, "领取成功", null);
    }

    // ---- luck ----

    /** GET api/luckDraw: uses one luck count and draws a prize by weight (a bare ShakeBean). */
    Reply draw(Request req) {
        User u = req.requireUser();
        if (u.shakeNum <= 0) {
            return Reply.fail(req, 422, "您的抽奖券已用完");
        }
        JsonObject prize = pick();
        if (prize == null) {
            return Reply.fail(req, 422, "奖品已抽完");
        }
        u.shakeNum--;
        useTicket(u);
        int type = num(prize, "type");
        if (prize.has("stock")) {
            prize.addProperty("stock", num(prize, "stock") - 1);
        }
        if (type == 1) {
            JsonObject c = tables.find("Coupon", Request.str(prize, "couponId"));
            if (c != null) {
                give(u, c, "prize", null);
            }
        }
        JsonObject record = new JsonObject();
        record.addProperty("userId", u.id);
        JsonObject user = new JsonObject();
        user.addProperty("name", u.name);
        user.addProperty("phone", u.phone);
        record.add("user", user);
        record.addProperty("prizeId", Request.str(prize, "id"));
        record.addProperty("type", type);
        record.addProperty("prize_info", Request.str(prize, "name"));
        if (type == 5) {
            record.addProperty("product_id", num(prize, "product_id"));
        }
        record.addProperty("receive", 0);
        record.addProperty("updated_at", now());
        record = tables.insert("LuckRecord", record);
        return Reply.ok(req, type == 0 ? "未中奖" : "恭喜中奖", null)
                .put("id", num(record, "id"))
                .put("type", type)
                .put("type_name", Request.str(prize, "name"))
                .put("image", Request.str(prize, "image"))
                .put("product_id", type == 5 ? num(prize, "product_id") : 0)
                .put("shake_num", u.shakeNum);
    }

    /** GET api/shakePrize: what an order must come to for a draw (a bare ShakeBean with money). */
    Reply drawMoney(Request req) {
        return Reply.ok(req, "获取成功", null).put("money", Request.str(setting(), "money"));
    }

    /** GET api/history?status_name=1|2|3&page_size: the user's unused, used or expired lottery tickets. */
    Reply tickets(Request req) {
        User u = req.requireUser();
        int status = parse(req.query("status_name"), 0);
        if (status < 1 || status > 3) {
            return Reply.fail(req, 422, "status_name参数错误");
        }
        JsonArray list = new JsonArray();
        for (JsonObject t : tables.where("ShakeTicket", "userId", String.valueOf(u.id))) {
            if (state(t) == status && list.size() < pageSize(req)) {
                JsonObject o = new JsonObject();
                o.addProperty("get_type", Request.str(t, "get_type"));
                o.addProperty("due_time", Request.str(t, "due_time"));
                o.addProperty("status_name", TICKET_STATUS[status]);
                list.add(o);
            }
        }
        return Reply.ok(req, "获取成功", list);
    }

    /** GET api/user/lottery/record?page_size: the user's draws, newest first. */
    Reply records(Request req) {
        User u = req.requireUser();
        JsonArray list = new JsonArray();
        for (JsonObject r : newestFirst(tables.where("LuckRecord", "userId", String.valueOf(u.id)))) {
            if (list.size() < pageSize(req)) {
                JsonObject o = new JsonObject();
                o.addProperty("id", num(r, "id"));
                o.add("product_id", r.get("product_id"));
                o.addProperty("prize_info", Request.str(r, "prize_info"));
                o.addProperty("updated_at", Request.str(r, "updated_at"));
                o.addProperty("receive", num(r, "receive"));
                list.add(o);
            }
        }
        return Reply.ok(req, "获取成功", list);
    }

    /** GET api/user/prize?page_size: everybody's wins ("list"), the user's luck count, the pool size and the rules. */
    Reply winners(Request req) {
        User u = req.requireUser();
        JsonArray list = new JsonArray();
        for (JsonObject r : newestFirst(tables.table("LuckRecord"))) {
            if (num(r, "type") != 0 && list.size() < pageSize(req)) {
                JsonObject o = new JsonObject();
                o.addProperty("prize_info", Request.str(r, "prize_info"));
                o.addProperty("updated_at", Request.str(r, "updated_at"));
                o.add("user", r.get("user"));
                list.add(o);
            }
        }
        return Reply.ok(req, "获取成功", null)
                .put("list", list)
                .put("shake_num", u.shakeNum)
                .put("prize_num", pool().size())
                .put("rule", Request.str(setting(), "rule"));
    }

    /** GET api/prizeList?page_size: the prizes still in the pool, under the top-level key "prize". */
    Reply prizes(Request req) {
        JsonArray list = new JsonArray();
        for (JsonObject p : pool()) {
            if (list.size() < pageSize(req)) {
                JsonObject o = new JsonObject();
                o.addProperty("id", num(p, "id"));
                o.addProperty("name", Request.str(p, "name"));
                o.addProperty("image", Request.str(p, "image"));
                list.add(o);
            }
        }
        return Reply.ok(req, "获取成功", null).put("prize", list);
    }

    // ---- helpers ----

    /** A coupon as the app's CouponCoreBean reads it. */
    private static JsonObject coupon(JsonObject c) {
        JsonObject o = new JsonObject();
        o.addProperty("id", num(c, "id"));
        for (String key : new String[]{"name", "type", "value", "rebate", "min_amount", "due_time",
                "category_name", "product_name"}) {
            o.addProperty(key, Request.str(c, key));
        }
        for (String key : new String[]{"time_type", "day", "max", "scene", "product_id"}) {
            o.addProperty(key, num(c, key));
        }
        return o;
    }

    /** Gives the user the coupon, due after its days or on its due_time. */
    private void give(User u, JsonObject c, String source, String packageId) {
        JsonObject uc = new JsonObject();
        uc.addProperty("userId", u.id);
        uc.addProperty("couponId", Request.str(c, "id"));
        uc.addProperty("status", 1);
        uc.addProperty("source", source);
        uc.addProperty("due_time", num(c, "time_type") == 1
                ? LocalDateTime.now().plusDays(num(c, "day")).format(TIME) : Request.str(c, "due_time"));
        if (packageId != null) {
            uc.addProperty("packageId", packageId);
        }
        tables.insert("UserCoupon", uc);
    }

    private List<JsonObject> mine(User u) {
        return tables.where("UserCoupon", "userId", String.valueOf(u.id));
    }

    private boolean received(User u, JsonObject p) {
        for (JsonObject uc : mine(u)) {
            if (same(uc, "packageId", p)) {
                return true;
            }
        }
        return false;
    }

    private List<JsonObject> packageCoupons(JsonObject p) {
        List<JsonObject> coupons = new ArrayList<>();
        if (p.has("coupons") && p.get("coupons").isJsonArray()) {
            for (JsonElement id : p.getAsJsonArray("coupons")) {
                JsonObject c = tables.find("Coupon", id.getAsString());
                if (c != null) {
                    coupons.add(c);
                }
            }
        }
        return coupons;
    }

    /** The prizes that can be won: any type but nothing, with stock left. */
    private List<JsonObject> pool() {
        List<JsonObject> pool = new ArrayList<>();
        for (JsonObject p : tables.table("Prize")) {
            if (num(p, "type") != 0 && num(p, "stock") > 0) {
                pool.add(p);
            }
        }
        return pool;
    }

    /** A prize drawn by weight among those in stock (a "nothing" prize needs no stock); when all weights
     *  are 0, the first "nothing" prize; null when there is none. */
    private JsonObject pick() {
        List<JsonObject> candidates = new ArrayList<>();
        int total = 0;
        JsonObject nothing = null;
        for (JsonObject p : tables.table("Prize")) {
            boolean none = num(p, "type") == 0;
            if (none && nothing == null) {
                nothing = p;
            }
            if ((none || num(p, "stock") > 0) && num(p, "weight") > 0) {
                candidates.add(p);
                total += num(p, "weight");
            }
        }
        if (total == 0) {
            return nothing;
        }
        int n = random.nextInt(total);
        for (JsonObject p : candidates) {
            n -= num(p, "weight");
            if (n < 0) {
                return p;
            }
        }
        return nothing;
    }

    /** Marks the user's unused ticket that expires first as used. */
    private void useTicket(User u) {
        JsonObject first = null;
        for (JsonObject t : tables.where("ShakeTicket", "userId", String.valueOf(u.id))) {
            if (state(t) == 1 && (first == null
                    || Request.str(t, "due_time").compareTo(Request.str(first, "due_time")) < 0)) {
                first = t;
            }
        }
        if (first != null) {
            first.addProperty("status", 2);
        }
    }

    /** 1 unused, 2 used, 3 expired (unused past its due_time). */
    private static int state(JsonObject row) {
        int status = num(row, "status");
        return status == 1 && passed(Request.str(row, "due_time")) ? 3 : status;
    }

    private JsonObject setting() {
        List<JsonObject> rows = tables.table("LuckSetting");
        return rows.isEmpty() ? new JsonObject() : rows.get(0);
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        List<JsonObject> sorted = new ArrayList<>(rows);
        sorted.sort(Comparator.comparingLong((JsonObject r) -> Long.parseLong(Request.str(r, "id"))).reversed());
        return sorted;
    }

    private static boolean same(JsonObject row, String key, JsonObject other) {
        String value = Request.str(row, key);
        return value != null && value.equals(Request.str(other, "id"));
    }

    private static boolean passed(String time) {
        return time != null && time.compareTo(now()) < 0;
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static int pageSize(Request req) {
        return parse(req.query("page_size"), 15);
    }

    private static int num(JsonObject row, String key) {
        return parse(Request.str(row, key), 0);
    }

    private static int parse(String text, int fallback) {
        try {
            return text == null ? fallback : (int) Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
