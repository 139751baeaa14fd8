// The replacement server: it stands in for the app's backends, which can't be had.
// Balance and cards of the mall backend (api): balance records, the pay password, balance sharing
// (and paying an order from a shared balance), recharges through the payment SDKs, shop cards and
// their logs. Users' balances and cards are the accounts' own; the rest are rows of the table store:
//   BalanceLog {phone, type_name, balance, action, created_at}
//   BalanceShare {main: phone, vice: phone}            (main shares his balance with vice)
//   Recharge {phone, kind: balance|card, channel, amount, out_trade_no, status: unpaid}
//   ShopCard {code, money, phone}                      (phone is set once the card is bound)
//   CardLog {phone, type_name, money, action, created_at}
//   CardRechargeActivity {title, money, prize: [{type_name, prize}]}
//   Order {phone, pay_amount, status: unpaid|paid|closed, ...}   (Orders.java keeps the orders)
// A recharge is paid only when the payment service confirms it; its SDKs never confirm here, so
// a recharge stays unpaid and leaves the balance or card as it was.
package com.lanrirex.smartpark.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class Balances {

    private static final int PAGE_SIZE = 10;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final Tables tables;
    private final Accounts accounts;

    Balances(Tables tables, Accounts accounts) {
        this.tables = tables;
        this.accounts = accounts;
    }

    // ---- balance ----

    /** GET api/balance/logs?page=: the user's balance changes, newest first. */
    Reply balanceLogs(Request req) {
        User u = req.requireUser();
        return Reply.ok(req, "获取成功", page(req, tables.where("BalanceLog", "phone", u.phone)));
    }

    /** POST api/user/balance/password (form) password: Base64, verification_key, verification_code. */
    Reply payPassword(Request req) {
        User u = req.requireUser();
        String error = accounts.useCode(req, u.phone);
        if (error != null) {
            return Reply.fail(req, 422, error);
        }
        String password = Accounts.decodePassword(req.value("password"));
        if (password == null || password.length() < 6) {
            return Reply.fail(req, 422, "密码不能少于6位");
        }
        u.payPassword = password;
        return Reply.ok(req, "设置成功", null);
    }

    // ---- sharing ----

    /** GET api/share: list {father: shared with me, son: shared by me}, each {id, main, vice}. */
    Reply shares(Request req) {
        User u = req.requireUser();
        JsonObject list = new JsonObject();
        list.add("father", shareRows(tables.where("BalanceShare", "vice", u.phone)));
        list.add("son", shareRows(tables.where("BalanceShare", "main", u.phone)));
        return Reply.ok(req, "获取成功", null).put("list", list);
    }

    /** POST api/share/judge_user {phone}: the user to share with, under "user" with its own status_code. */
    Reply judgeUser(Request req) {
        User u = req.requireUser();
        String phone = Request.str(req.json(), "phone");
        String error = shareError(u, phone);
        if (error != null) {
            return Reply.fail(req, 422, error);
        }
        User other = accounts.byPhone(phone.trim());
        JsonObject user = new JsonObject();
        user.addProperty("status_code", 200);
        user.addProperty("phone", other.phone);
        user.addProperty("name", other.name);
        return Reply.ok(req, "查询成功", null).put("user", user);
    }

    /** POST api/share/create (form) phone: shares the user's balance with that user. */
    Reply createShare(Request req) {
        User u = req.requireUser();
        String phone = req.value("phone");
        String error = shareError(u, phone);
        if (error != null) {
            return Reply.fail(req, 422, error);
        }
        JsonObject row = new JsonObject();
        row.addProperty("main", u.phone);
        row.addProperty("vice", phone.trim());
        tables.insert("BalanceShare", row);
        return Reply.ok(req, "添加成功", null);
    }

    /** GET api/share/end_sharing?id=: the sharer ends a share. */
    Reply endShare(Request req) {
        User u = req.requireUser();
        JsonObject share = tables.find("BalanceShare", req.query("id"));
        if (share == null || !u.phone.equals(Request.str(share, "main"))) {
            return Reply.fail(req, 422, "共享关系不存在");
        }
        tables.table("BalanceShare").remove(share);
        return Reply.ok(req, "解除成功", null);
    }

    /** POST api/payment/{id}/balance_share {password, balance_id}: pays the user's order from a balance shared with him. */
    Reply payFromShare(Request req) {
        User u = req.requireUser();
        JsonObject body = req.json();
        JsonObject share = tables.find("BalanceShare", Request.str(body, "balance_id"));
        if (share == null || !u.phone.equals(Request.str(share, "vice"))) {
            return Reply.fail(req, 422, "共享关系不存在");
        }
        String error = checkPayPassword(u, Request.str(body, "password"));
        if (error != null) {
            return Reply.fail(req, 422, error);
        }
        JsonObject order = tables.find("Order", req.param("id"));
        if (order == null || !u.phone.equals(Request.str(order, "phone"))) {
            return Reply.httpError(404, "订单不存在");
        }
        if (!"unpaid".equals(Request.str(order, "status"))) {
            return Reply.fail(req, 422, "订单已支付");
        }
        User main = accounts.byPhone(Request.str(share, "main"));
        BigDecimal amount = new BigDecimal(Request.str(order, "pay_amount"));
        if (main == null || main.balance.compareTo(amount) < 0) {
            return Reply.fail(req, 422, "共享余额不足");
        }
        main.balance = main.balance.subtract(amount);
        log("BalanceLog", main.phone, "共享余额支付", "balance", amount, false);
        Orders.markPaid(tables, order, u, "共享余额");
        return Reply.ok(req, "支付成功", null);
    }

    // ---- recharge ----

    /** POST api/balance/recharge/alipay (form) balance: an unpaid recharge; data is the order string for the Alipay SDK. */
    Reply rechargeBalanceAlipay(Request req) {
        return recharge(req, "balance", "alipay", req.value("balance"));
    }

    /** POST api/balance/recharge/wechat (form) balance: an unpaid recharge; data is the WeChat pay request as JSON text. */
    Reply rechargeBalanceWechat(Request req) {
        return recharge(req, "balance", "wechat", req.value("balance"));
    }

    Reply rechargeCardAlipay(Request req) {
        return recharge(req, "card", "alipay", req.value("money"));
    }

    Reply rechargeCardWechat(Request req) {
        return recharge(req, "card", "wechat", req.value("money"));
    }

    /** GET api/card/recharge: the card recharge offers. */
    Reply cardRechargeActivities(Request req) {
        req.requireUser();
        JsonArray list = new JsonArray();
        for (JsonObject row : tables.table("CardRechargeActivity")) {
            list.add(row);
        }
        return Reply.ok(req, "获取成功", list);
    }

    // ---- shop card ----

    /** POST api/card/activation (form) code: binds a card; its value goes onto the user's card. */
    Reply bindCard(Request req) {
        User u = req.requireUser();
        String code = req.value("code");
        List<JsonObject> cards = code == null ? new ArrayList<>() : tables.where("ShopCard", "code", code.trim());
        if (cards.isEmpty()) {
            return Reply.fail(req, 422, "卡号不存在");
        }
        JsonObject card = cards.get(0);
        if (Request.str(card, "phone") != null) {
            return Reply.fail(req, 422, "该卡已被绑定");
        }
        BigDecimal money = new BigDecimal(Request.str(card, "money"));
        card.addProperty("phone", u.phone);
        u.card = u.card.add(money);
        log("CardLog", u.phone, "绑定购物卡", "money", money, true);
        return Reply.ok(req, "绑定成功", null);
    }

    /** GET api/card/logs?page=: the user's card changes, newest first. */
    Reply cardLogs(Request req) {
        User u = req.requireUser();
        return Reply.ok(req, "获取成功", page(req, tables.where("CardLog", "phone", u.phone)));
    }

    // ---- helpers ----

    private Reply recharge(Request req, String kind, String channel, String value) {
        User u = req.requireUser();
        BigDecimal amount;
        try {
            amount = new BigDecimal(value == null ? "" : value.trim());
        } catch (NumberFormatException e) {
            return Reply.fail(req, 422, "请输入正确的充值金额");
        }
        if (amount.signum() <= 0) {
            return Reply.fail(req, 422, "充值金额必须大于0");
        }
        JsonObject row = new JsonObject();
        row.addProperty("phone", u.phone);
        row.addProperty("kind", kind);
        row.addProperty("channel", channel);
        row.addProperty("amount", Accounts.money(amount));
        row.addProperty("status", "unpaid");
        row = tables.insert("Recharge", row);
        String tradeNo = "R" + Request.str(row, "id");
        row.addProperty("out_trade_no", tradeNo);
        if ("alipay".equals(channel)) {
            return Reply.ok(req, "下单成功", "out_trade_no=" + tradeNo + "&total_amount=" + Accounts.money(amount)
                    + "&subject=" + ("card".equals(kind) ? "购物卡充值" : "余额充值"));
        }
        JsonObject pay = new JsonObject();
        pay.addProperty("appid", "wx-replacement");
        pay.addProperty("partnerid", "replacement");
        pay.addProperty("prepayid", tradeNo);
        pay.addProperty("noncestr", tradeNo);
        pay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        pay.addProperty("sign", "unsigned");
        return Reply.ok(req, "下单成功", pay.toString());
    }

    /** Why the user may not share with the phone, null when he may. */
    private String shareError(User u, String phone) {
        User other = phone == null ? null : accounts.byPhone(phone.trim());
        if (other == null) {
            return "该用户不存在";
        }
        if (other == u) {
            return "不能共享给自己";
        }
        for (JsonObject share : tables.where("BalanceShare", "main", u.phone)) {
            if (other.phone.equals(Request.str(share, "vice"))) {
                return "已与该用户共享余额";
            }
        }
        return null;
    }

    /** The check every payment with the pay password makes; null when it holds. */
    static String checkPayPassword(User u, String password) {
        if (u.payPassword == null) {
            return "请先设置支付密码";
        }
        if (password == null || !password.trim().equals(u.payPassword)) {
            return "支付密码错误";
        }
        return null;
    }

    private JsonArray shareRows(List<JsonObject> shares) {
        JsonArray rows = new JsonArray();
        for (JsonObject share : shares) {
            JsonObject row = new JsonObject();
            row.addProperty("id", Integer.parseInt(Request.str(share, "id")));
            row.add("main", person(Request.str(share, "main")));
            row.add("vice", person(Request.str(share, "vice")));
            rows.add(row);
        }
        return rows;
    }

    private JsonObject person(String phone) {
        User u = accounts.byPhone(phone);
        JsonObject o = new JsonObject();
        o.addProperty("name", u == null ? phone : u.name);
        o.addProperty("phone", phone);
        return o;
    }

    private void log(String table, String phone, String typeName, String amountKey, BigDecimal amount, boolean in) {
        JsonObject row = new JsonObject();
        row.addProperty("phone", phone);
        row.addProperty("type_name", typeName);
        row.addProperty(amountKey, Accounts.money(amount));
        row.addProperty("action", in);
        row.addProperty("created_at", LocalDateTime.now().format(TIME));
        tables.insert(table, row);
    }

    /** One page (?page=, from 1) of the rows, newest first. */
    private static JsonArray page(Request req, List<JsonObject> rows) {
        List<JsonObject> sorted = new ArrayList<>(rows);
        sorted.sort(Comparator.comparing((JsonObject r) -> String.valueOf(Request.str(r, "created_at")))
                .thenComparingLong(r -> Long.parseLong(Request.str(r, "id"))).reversed());
        int page;
        try {
            page = Math.max(1, Integer.parseInt(req.query("page")));
        } catch (NumberFormatException e) {
            page = 1;
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(sorted.size(), page * PAGE_SIZE); i++) {
            list.add(sorted.get(i));
        }
        return list;
    }
}
