// The replacement server: it stands in for the app's backends, which can't be had.
// Household and bills: a room's family members (verification code, showFamily, addFamily; the
// list, flags and removal go through the table protocol), the property bills, paying them, the
// payment records and the bill history of the old system. Tables:
//   Bill {orderNo, memberId, regionId, estateId, estateType, estateName, chargeType, chargeName,
//         receiveAmount, startDate, endDate (epoch millis), point ("yes": points may pay whole yuan),
//         billStatus UNPAID|PAID, and once paid: paidAmount, paidPoint, paidTime, payerId}
//   PaymentOrder {orderNo, userId, bills [orderNo], amount, points, status UNPAID|PAID}: what the
//         points left of a points payment
//   HistoryBill {phone, roomId, totalMoney, adjustMoney, num, customerId, gatheringType, receivedDate, notes}
// A member sees the bills of the estates they live in; as family only while isCanViewPay is "yes".
package com.lanrirex.smartpark.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class Household {

    private static final String UNPAID = "UNPAID";
    private static final String PAID = "PAID";
    /** Points that pay one yuan. */
    private static final int POINTS_PER_YUAN = 100;
    /** Family members a room takes besides its owner. */
    private static final int MAX_FAMILY = 6;

    private final Tables tables;
    private final Accounts accounts;

    Household(Tables tables, Accounts accounts) {
        this.tables = tables;
        this.accounts = accounts;
    }

    // ---- family ----

    /** POST /app/SendMessage/sendVerificationCode {to}: 'sends' a code; data is the randomCode that names it. */
    Reply sendCode(Request req) {
        String phone = trim(Request.str(req.json(), "to"));
        if (phone == null || !phone.matches("1\\d{10}")) {
            return Reply.fail(req, 422, "请输入正确手机号");
        }
        return Reply.ok(req, "验证码已发送", accounts.issueCode(phone));
    }

    /** POST /app/memberResident/showFamily {randomCode, verificationCode, mobile}: {name, identityNum} of a known member, empty for a new one. */
    Reply showFamily(Request req) {
        JsonObject body = req.json();
        String mobile = trim(Request.str(body, "mobile"));
        String error = accounts.codeError(Request.str(body, "randomCode"), mobile, Request.str(body, "verificationCode"));
        if (error != null) {
            return Reply.fail(req, 422, error);
        }
        JsonObject data = new JsonObject();
        JsonObject member = first(tables.where("Member", "mobile", mobile));
        if (member != null) {
            data.addProperty("name", Request.str(member, "name"));
            data.addProperty("identityNum", Request.str(member, "identityNum"));
        }
        return Reply.ok(req, "查询成功", data);
    }

    /**
     * POST app/memberResident/addFamily {memberId (the owner), estateId, mobile, name, identityNum,
     * familyType, randomCode, verificationCode, ...}: binds the mobile's member (a new one if unknown)
     * to the owner's room as family; the code is spent.
     */
    Reply addFamily(Request req) {
        JsonObject body = req.json();
        String mobile = trim(Request.str(body, "mobile"));
        String name = trim(Request.str(body, "name"));
        String identityNum = trim(Request.str(body, "identityNum"));
        String familyType = trim(Request.str(body, "familyType"));
        String estateId = trim(Request.str(body, "estateId"));
        String ownerId = trim(Request.str(body, "memberId"));
        if (familyType == null) {
            return Reply.fail(req, 422, "请选择关系");
        }
        if (name == null) {
            return Reply.fail(req, 422, "请填写家属姓名");
        }
        if (identityNum == null || !identityNum.matches("\\d{15}|\\d{17}[\\dXx]")) {
            return Reply.fail(req, 422, "请填写正确的身份证号");
        }
        String randomCode = Request.str(body, "randomCode");
        String error = accounts.codeError(randomCode, mobile, Request.str(body, "verificationCode"));
        if (error != null) {
            return Reply.fail(req, 422, error);
        }
        JsonObject owner = null;
        List<JsonObject> room = new ArrayList<>();
        for (JsonObject row : tables.where("MemberResident", "estateId", estateId)) {
            if ("dwellers".equals(Request.str(row, "liveType")) && ownerId != null && ownerId.equals(Request.str(row, "memberId"))) {
                owner = row;
            }
            room.add(row);
        }
        if (owner == null) {
            return Reply.fail(req, 422, "不是房主身份");
        }
        JsonObject member = first(tables.where("Member", "mobile", mobile));
        int family = 0;
        for (JsonObject row : room) {
            if (member != null && Request.str(member, "id").equals(Request.str(row, "memberId"))) {
                return Reply.fail(req, 422, "该家属已绑定此房间");
            }
            if ("family".equals(Request.str(row, "liveType"))) {
                family++;
            }
        }
        if (family >= MAX_FAMILY) {
            return Reply.fail(req, 422, "每个房间只能添加6名家属");
        }
        if (member == null) {
            JsonObject record = new JsonObject();
            record.addProperty("name", name);
            record.addProperty("mobile", mobile);
            record.addProperty("identityNum", identityNum);
            member = tables.insert("Member", record);
        }
        JsonObject row = new JsonObject();
        row.addProperty("memberId", Request.str(member, "id"));
        for (String key : new String[]{"regionId", "estateId", "estateType", "residentType"}) {
            row.addProperty(key, Request.str(owner, key));
        }
        row.addProperty("liveType", "family");
        row.addProperty("familyType", familyType);
        row.addProperty("isCanViewPay", "no");
        for (String key : new String[]{"identityType", "natureType", "giveKey", "giveDoc"}) {
            row.addProperty(key, Request.str(body, key));
        }
        tables.insert("MemberResident", row);
        accounts.spendCode(randomCode);
        return Reply.ok(req, "添加成功", null);
    }

    // ---- bills ----

    /** POST /v1/bill/getall {regionId, memberId, point}: the unpaid bills the member sees in the region; point "yes": those points may pay. */
    Reply bills(Request req) {
        JsonObject body = req.json();
        boolean points = "yes".equals(Request.str(body, "point"));
        Set<String> estates = estates(Request.str(body, "memberId"), Request.str(body, "regionId"), null);
        JsonArray list = new JsonArray();
        for (JsonObject bill : tables.table("Bill")) {
            if (UNPAID.equals(Request.str(bill, "billStatus")) && estates.contains(Request.str(bill, "estateId"))
                    && (!points || "yes".equals(Request.str(bill, "point")))) {
                list.add(bill.deepCopy());
            }
        }
        return Reply.ok(req, "查询成功", list);
    }

    /** POST app/v0/receivableSelect {familyFlag, memberId, regionId, page, length}: paid bills, newest first; familyFlag "yes": of the rooms where the member is family. */
    Reply records(Request req) {
        JsonObject body = req.json();
        Set<String> estates = estates(Request.str(body, "memberId"), Request.str(body, "regionId"),
                "yes".equals(Request.str(body, "familyFlag")));
        List<JsonObject> paid = new ArrayList<>();
        for (JsonObject bill : tables.table("Bill")) {
            if (PAID.equals(Request.str(bill, "billStatus")) && estates.contains(Request.str(bill, "estateId"))) {
                paid.add(bill);
            }
        }
        paid.sort(Comparator.comparingLong((JsonObject b) -> Long.parseLong(Request.str(b, "paidTime"))).reversed());
        int length = Math.max(1, number(Request.str(body, "length"), 10));
        int from = Math.max(0, number(Request.str(body, "page"), 0)) * length;
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(paid.size(), from + length); i++) {
            JsonObject record = paid.get(i).deepCopy();
            record.addProperty("name", Request.str(record, "chargeName"));
            list.add(record);
        }
        return Reply.ok(req, "查询成功", list);
    }

    /** GET app/bill/historyBill?phone=: the phone's bills of the old system, newest first. */
    Reply history(Request req) {
        String phone = trim(req.query("phone"));
        if (phone == null) {
            return Reply.fail(req, 422, "缺少手机号");
        }
        List<JsonObject> rows = new ArrayList<>(tables.where("HistoryBill", "phone", phone));
        rows.sort(Comparator.comparing((JsonObject b) -> String.valueOf(Request.str(b, "receivedDate"))).reversed());
        return Reply.ok(req, "查询成功", rows);
    }

    // ---- paying ----

    /** POST api/wg/payment/balance id[] (order numbers), password: pays the bills from the balance. */
    Reply payBalance(Request req) {
        User user = req.requireUser();
        List<JsonObject> bills = payable(req, user, req.formList("id"));
        checkPayPassword(req, user);
        BigDecimal total = total(bills);
        if (user.balance.compareTo(total) < 0) {
            return Reply.fail(req, 422, "余额不足");
        }
        user.balance = user.balance.subtract(total);
        markPaid(bills, user, 0);
        return Reply.ok(req, "支付成功", null);
    }

    /**
     * POST api/wg/payment/points id[]: points pay the whole yuan of the bills, as far as they go;
     * data {order_no, amount}: an amount above 0 is left to pay by order_no (the points are taken
     * then), 0 means the points paid it all.
     */
    Reply payPoints(Request req) {
        User user = req.requireUser();
        List<JsonObject> bills = payable(req, user, req.formList("id"));
        for (JsonObject bill : bills) {
            if (!"yes".equals(Request.str(bill, "point"))) {
                return Reply.fail(req, 422, "该账单不可积分抵扣: " + Request.str(bill, "orderNo"));
            }
        }
        BigDecimal total = total(bills);
        int yuan = Math.min(total.intValue(), user.points / POINTS_PER_YUAN);
        BigDecimal amount = total.subtract(BigDecimal.valueOf(yuan));
        JsonObject data = new JsonObject();
        if (amount.signum() == 0) {
            Promotions.changePoints(tables, user, "物业缴费抵扣", -yuan * POINTS_PER_YUAN);
            markPaid(bills, user, yuan);
            data.addProperty("amount", 0);
            return Reply.ok(req, "支付成功", data);
        }
        JsonObject order = new JsonObject();
        order.addProperty("userId", user.id);
        JsonArray orderNos = new JsonArray();
        bills.forEach(b -> orderNos.add(Request.str(b, "orderNo")));
        order.add("bills", orderNos);
        order.addProperty("amount", Accounts.money(amount));
        order.addProperty("points", yuan * POINTS_PER_YUAN);
        order.addProperty("status", UNPAID);
        order = tables.insert("PaymentOrder", order);
        order.addProperty("orderNo", "PO" + Request.str(order, "id"));
        data.addProperty("order_no", Request.str(order, "orderNo"));
        data.addProperty("amount", amount);
        return Reply.ok(req, "请支付剩余金额", data);
    }

    /** POST api/pay/payment_order/balance order_no, password: pays what the points left from the balance, and takes the points. */
    Reply payOrderBalance(Request req) {
        User user = req.requireUser();
        JsonObject order = order(req, user);
        List<JsonObject> bills = payable(req, user, orderBills(order));
        checkPayPassword(req, user);
        BigDecimal amount = new BigDecimal(Request.str(order, "amount"));
        int points = Integer.parseInt(Request.str(order, "points"));
        if (user.points < points) {
            return Reply.fail(req, 422, "积分不足");
        }
        if (user.balance.compareTo(amount) < 0) {
            return Reply.fail(req, 422, "余额不足");
        }
        user.balance = user.balance.subtract(amount);
        Promotions.changePoints(tables, user, "物业缴费抵扣", -points);
        markPaid(bills, user, points / POINTS_PER_YUAN);
        order.addProperty("status", PAID);
        return Reply.ok(req, "支付成功", null);
    }

    /** POST api/wg/payment/wechat|alipay id[]: the request for the payment app; the bills stay unpaid until it reports paid. */
    Reply payBySdk(Request req, String channel) {
        User user = req.requireUser();
        List<JsonObject> bills = payable(req, user, req.formList("id"));
        return sdkRequest(req, channel, "WG" + Request.str(bills.get(0), "orderNo"), total(bills));
    }

    /** POST api/pay/payment_order/wechat|alipay order_no: the same for what the points left. */
    Reply payOrderBySdk(Request req, String channel) {
        User user = req.requireUser();
        JsonObject order = order(req, user);
        payable(req, user, orderBills(order));
        return sdkRequest(req, channel, Request.str(order, "orderNo"), new BigDecimal(Request.str(order, "amount")));
    }

    /** WeChat: its pay request as JSON text; Alipay: its order string. Neither is signed by a merchant key here. */
    private static Reply sdkRequest(Request req, String channel, String tradeNo, BigDecimal amount) {
        String nonce = Long.toHexString(System.nanoTime());
        if ("wechat".equals(channel)) {
            JsonObject pay = new JsonObject();
            pay.addProperty("appid", "YOUR_WECHAT_APP_ID");
            pay.addProperty("partnerid", "0000000000");
            pay.addProperty("prepayid", "wx" + tradeNo + nonce);
            pay.addProperty("noncestr", nonce);
            pay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            pay.addProperty("package", "Sign=WXPay");
            pay.addProperty("sign", "");
            return Reply.ok(req, "获取成功", Reply.GSON.toJson(pay));
        }
        return Reply.ok(req, "获取成功", "app_id=&method=alipay.trade.app.pay&biz_content="
                + "{\"out_trade_no\":\"" + tradeNo + nonce + "\",\"total_amount\":\"" + Accounts.money(amount) + "\"}");
    }

    // ---- helpers ----

    /** Estates in the region whose bills the member sees: family null all, true only as family, false only the member's own. */
    private Set<String> estates(String memberId, String regionId, Boolean family) {
        Set<String> estates = new HashSet<>();
        for (JsonObject row : tables.where("MemberResident", "memberId", memberId)) {
            boolean asFamily = "family".equals(Request.str(row, "liveType"));
            if ((regionId == null || regionId.equals(Request.str(row, "regionId")))
                    && (!asFamily || "yes".equals(Request.str(row, "isCanViewPay")))
                    && (family == null || family == asFamily)) {
                estates.add(Request.str(row, "estateId"));
            }
        }
        return estates;
    }

    /** The unpaid bills of the order numbers, all of which the user sees; otherwise the request ends with the reason. */
    private List<JsonObject> payable(Request req, User user, List<String> orderNos) {
        if (orderNos.isEmpty()) {
            throw new Reply.Abort(Reply.fail(req, 422, "请选择要支付的账单"));
        }
        JsonObject member = first(tables.where("Member", "mobile", user.phone));
        Set<String> estates = member == null ? new HashSet<>() : estates(Request.str(member, "id"), null, null);
        List<JsonObject> bills = new ArrayList<>();
        for (String orderNo : orderNos) {
            JsonObject bill = first(tables.where("Bill", "orderNo", orderNo));
            if (bill == null || !estates.contains(Request.str(bill, "estateId"))) {
                throw new Reply.Abort(Reply.fail(req, 422, "账单不存在: " + orderNo));
            }
            if (!UNPAID.equals(Request.str(bill, "billStatus"))) {
                throw new Reply.Abort(Reply.fail(req, 422, "账单已缴纳: " + orderNo));
            }
            if (!bills.contains(bill)) {
                bills.add(bill);
            }
        }
        return bills;
    }

    private JsonObject order(Request req, User user) {
        JsonObject order = first(tables.where("PaymentOrder", "orderNo", trim(req.form("order_no"))));
        if (order == null || !String.valueOf(user.id).equals(Request.str(order, "userId"))) {
            throw new Reply.Abort(Reply.fail(req, 422, "订单不存在"));
        }
        if (!UNPAID.equals(Request.str(order, "status"))) {
            throw new Reply.Abort(Reply.fail(req, 422, "订单已支付"));
        }
        return order;
    }

    private static List<String> orderBills(JsonObject order) {
        List<String> orderNos = new ArrayList<>();
        for (JsonElement e : order.getAsJsonArray("bills")) {
            orderNos.add(e.getAsString());
        }
        return orderNos;
    }

    private static void checkPayPassword(Request req, User user) {
        if (user.payPassword == null) {
            throw new Reply.Abort(Reply.fail(req, 422, "请先设置支付密码"));
        }
        if (!user.payPassword.equals(req.form("password"))) {
            throw new Reply.Abort(Reply.fail(req, 422, "支付密码错误"));
        }
    }

    private static BigDecimal total(List<JsonObject> bills) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject bill : bills) {
            total = total.add(new BigDecimal(Request.str(bill, "receiveAmount")));
        }
        return total;
    }

    /** Marks the bills paid by the user, the yuan that points paid spread over them in order. */
    private void markPaid(List<JsonObject> bills, User user, int pointYuan) {
        JsonObject payer = first(tables.where("Member", "mobile", user.phone));
        BigDecimal left = BigDecimal.valueOf(pointYuan);
        String now = String.valueOf(System.currentTimeMillis());
        for (JsonObject bill : bills) {
            BigDecimal amount = new BigDecimal(Request.str(bill, "receiveAmount"));
            BigDecimal byPoints = amount.min(left);
            left = left.subtract(byPoints);
            bill.addProperty("billStatus", PAID);
            bill.addProperty("paidAmount", Accounts.money(amount.subtract(byPoints)));
            bill.addProperty("paidPoint", byPoints.multiply(BigDecimal.valueOf(POINTS_PER_YUAN)).intValue());
            bill.addProperty("paidTime", now);
            bill.addProperty("payerId", payer == null ? null : Request.str(payer, "id"));
        }
    }

    private static JsonObject first(List<JsonObject> rows) {
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static String trim(String s) {
        if (s == null) {
            return null;
        }
        String t = s.trim();
        return t.isEmpty() ? null : t;
    }

    private static int number(String text, int fallback) {
        try {
            return text == null ? fallback : (int) Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
