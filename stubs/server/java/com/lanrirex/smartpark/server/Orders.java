// The replacement server: it stands in for the app's backends, which can't be had.
// Orders of the mall backend (api): the order lists by status, an order's details, cancelling,
// confirming receipt, applying for a refund, reviews, and the rider who delivers it. Rows of the
// table store (seed-checkout.json):
//   Order      {id, no, phone, user_id, store_id, type (1 ordinary/points, 3 seckill, 5 advance, 6 group,
//               7 odds), status (unpaid | paid | closed), ship_type (1 delivery, 2 pickup), ship_status (1
//               preparing, 2 on its way, 3 received, 4 delivered), distributor_id, distribution_at, ship_at,
//               receive_at, ship_id (a RiderShip), ship_data {name, number}, address {cate, community_name,
//               contact_name, contact_phone, full_address}, remark, delivery [time], product_amount,
//               freight_amount, coupon_amount, coupon_pivot_id, member_discount_amount, total_amount,
//               pay_amount, points, paid_at, payment_method, created_at, refund_status (0 none, 2 may apply,
//               3 applied, 4 refunded, 5 refused), refund_reason, reviewed}
//   OrderItem  {id, order_id, product_id, sku_id, product_name, product_sku_name, price, amount, logo_image, type}
//   Review     {id, order_id, user_id, user_name, user_avatar, product_id, product_sku_name, score, content,
//               created_at}: the products' reviews, which MallBrowse lists too
//   RiderShip  {id (the order's ship_id), rider_name, rider_phone, rider_lon, rider_lat, distance (km)}
// Orders belong to a user by phone (Balances' shared-balance payment reads the same rows).
package com.lanrirex.smartpark.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class Orders {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final int PAGE_SIZE = 10;

    private final Tables tables;

    Orders(Tables tables) {
        this.tables = tables;
    }

    // ---- lists and details ----

    /**
     * GET api/orders ?t, page: the user's orders, newest first, 10 a page. t is the status the list
     * shows (as the app names it): 0 all, 1 待付款, 2 已支付, 11 配货中, 12 待发货, 3 配送中 (or
     * 待自提), 13 配送完成, 4 已收货, 8 已评价, 9 closed; after-sale: 5 all with a refund applied for,
     * 6 applied, 7 refunded, 10 refused, 14 may apply.
     */
    Reply list(Request req) {
        User u = req.requireUser();
        int t = parse(req.query("t"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : tables.where("Order", "phone", u.phone)) {
            if (shows(o, t)) {
                rows.add(o);
            }
        }
        rows.sort(Comparator.comparing((JsonObject o) -> String.valueOf(Request.str(o, "created_at")))
                .thenComparingLong(o -> Long.parseLong(Request.str(o, "id"))).reversed());
        int page = Math.max(1, parse(req.query("page")));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(rows.size(), page * PAGE_SIZE); i++) {
            list.add(listItem(rows.get(i)));
        }
        return Reply.ok(req, "获取成功", list);
    }

    /** GET api/orders/{id}: one of the user's orders with its items, store, address, sums and times. */
    Reply details(Request req) {
        JsonObject o = own(req, req.param("id"));
        JsonObject d = new JsonObject();
        d.addProperty("id", Checkout.num(o, "id"));
        for (String key : new String[]{"no", "ship_id", "payment_method", "product_amount", "freight_amount", "total_amount",
                "coupon_amount", "member_discount_amount", "pay_amount", "created_at", "paid_at", "ship_at", "receive_at",
                "remark", "refund_status_name"}) {
            d.addProperty(key, Request.str(o, key));
        }
        d.addProperty("points", Checkout.num(o, "points"));
        d.addProperty("shake_num", 0);
        d.addProperty("can_points", canPoints(o));
        d.addProperty("closed", closed(o));
        d.addProperty("refund_status", Checkout.num(o, "refund_status"));
        for (String key : new String[]{"delivery", "ship_data", "address"}) {
            if (o.has(key) && !o.get(key).isJsonNull()) {
                d.add(key, o.get(key).deepCopy());
            }
        }
        d.add("store", store(o));
        JsonArray items = new JsonArray();
        for (JsonObject item : items(o)) {
            JsonObject i = new JsonObject();
            for (String key : new String[]{"price", "product_name", "product_sku_name"}) {
                i.addProperty(key, Request.str(item, key));
            }
            i.addProperty("amount", Checkout.num(item, "amount"));
            i.addProperty("refund_status_name", Request.str(o, "refund_status_name"));
            JsonObject product = new JsonObject();
            product.addProperty("id", Checkout.num(item, "product_id"));
            product.addProperty("name", Request.str(item, "product_name"));
            product.addProperty("logo_image", Request.str(item, "logo_image"));
            product.addProperty("type", Checkout.num(item, "type"));
            i.add("product", data(product));
            JsonObject sku = tables.find("ProductSku", Request.str(item, "sku_id"));
            JsonObject skuData = null;
            if (sku != null) {
                skuData = new JsonObject();
                skuData.addProperty("id", Checkout.num(sku, "id"));
                skuData.addProperty("name", Request.str(sku, "name"));
                skuData.add("community_id", new JsonArray());
                skuData.addProperty("house_id", Request.str(sku, "house_id"));
            }
            i.add("product_sku", data(skuData));
            items.add(i);
        }
        d.add("items", data(items));
        return Reply.ok(req, "获取成功", d);
    }

    // ---- changes ----

    /** GET api/orders/cancel/{id}: an unpaid order is closed; its stock and coupon come back. */
    Reply cancel(Request req) {
        JsonObject o = own(req, req.param("id"));
        if (!"unpaid".equals(Request.str(o, "status"))) {
            return Reply.fail(req, 422, closed(o) ? "订单已取消" : "订单已支付,不能取消");
        }
        o.addProperty("status", "closed");
        for (JsonObject item : items(o)) {
            JsonObject sku = tables.find("ProductSku", Request.str(item, "sku_id"));
            JsonObject stocked = sku != null ? sku : tables.find("Product", Request.str(item, "product_id"));
            if (stocked != null) {
                stocked.addProperty("stock", Checkout.num(stocked, "stock") + Checkout.num(item, "amount"));
            }
        }
        JsonObject coupon = tables.find("UserCoupon", Request.str(o, "coupon_pivot_id"));
        if (coupon != null) {
            coupon.addProperty("status", 1);
        }
        return Reply.ok(req, "取消成功", null);
    }

    /** GET api/orders/receive/{id}: the user confirms receipt of a paid order on its way or delivered. */
    Reply receive(Request req) {
        JsonObject o = own(req, req.param("id"));
        int ship = Checkout.num(o, "ship_status");
        if (!"paid".equals(Request.str(o, "status")) || ship != 2 && ship != 4) {
            return Reply.fail(req, 422, "订单未发货,不能确认收货");
        }
        o.addProperty("ship_status", 3);
        o.addProperty("ship_status_name", "已收货");
        o.addProperty("receive_at", now());
        return Reply.ok(req, "收货成功", null);
    }

    /** PUT api/orders/refund/info/{id} (form) reason, remark: applies for a refund of a paid order. */
    Reply applyRefund(Request req) {
        JsonObject o = own(req, req.param("id"));
        String reason = req.value("reason");
        if (reason == null || reason.trim().isEmpty()) {
            return Reply.fail(req, 422, "请填写退款原因");
        }
        if (Checkout.num(o, "refund_status") != 2) {
            return Reply.fail(req, 422, Checkout.num(o, "refund_status") > 2 ? "该订单已申请过售后" : "该订单不能申请售后");
        }
        o.addProperty("refund_status", 3);
        o.addProperty("refund_status_name", "退款申请中");
        o.addProperty("refund_reason", reason.trim());
        o.addProperty("refund_remark", req.value("remark"));
        return Reply.ok(req, "申请成功", null);
    }

    /** POST api/orders/review/{id} {score 1-5, content}: reviews each product of a received order. */
    Reply review(Request req) {
        User u = req.requireUser();
        JsonObject o = own(req, req.param("id"));
        JsonObject body = req.json();
        int score = Checkout.num(body, "score");
        String content = Request.str(body, "content");
        if (Checkout.num(o, "ship_status") != 3 || !"paid".equals(Request.str(o, "status"))) {
            return Reply.fail(req, 422, "确认收货后才能评价");
        }
        if ("true".equals(Request.str(o, "reviewed"))) {
            return Reply.fail(req, 422, "该订单已评价");
        }
        if (score < 1 || score > 5) {
            return Reply.fail(req, 422, "请为商品评分");
        }
        if (content == null || content.trim().isEmpty()) {
            return Reply.fail(req, 422, "请填写评价内容");
        }
        for (JsonObject item : items(o)) {
            JsonObject r = new JsonObject();
            r.addProperty("order_id", Request.str(o, "id"));
            r.addProperty("user_id", u.id);
            r.addProperty("user_name", u.name);
            r.addProperty("user_avatar", u.avatar);
            r.addProperty("product_id", Request.str(item, "product_id"));
            r.addProperty("product_sku_name", Request.str(item, "product_sku_name"));
            r.addProperty("score", score);
            r.addProperty("content", content.trim());
            r.addProperty("created_at", now());
            tables.insert("Review", r);
        }
        o.addProperty("reviewed", true);
        return Reply.ok(req, "评价成功", null);
    }

    /** GET api/order/{id}/reviews?include=product: the reviews of one of the user's orders. */
    Reply reviews(Request req) {
        JsonObject o = own(req, req.param("id"));
        JsonArray list = new JsonArray();
        for (JsonObject r : tables.where("Review", "order_id", Request.str(o, "id"))) {
            JsonObject v = new JsonObject();
            v.addProperty("id", Checkout.num(r, "id"));
            v.addProperty("score", Checkout.num(r, "score"));
            for (String key : new String[]{"content", "created_at", "product_sku_name"}) {
                v.addProperty(key, Request.str(r, key));
            }
            JsonObject p = tables.find("Product", Request.str(r, "product_id"));
            JsonObject product = new JsonObject();
            product.addProperty("id", Checkout.num(r, "product_id"));
            product.addProperty("name", Request.str(p, "name"));
            product.addProperty("logo_image", Request.str(p, "logo_image"));
            v.add("product", data(product));
            list.add(v);
        }
        return Reply.ok(req, "获取成功", list);
    }

    /** POST api/orders/getPjOrderDetail {ship_id}: the rider delivering the user's order {riderName, riderPhone, baDistance}. */
    Reply rider(Request req) {
        JsonObject ship = ship(req);
        JsonObject d = new JsonObject();
        d.addProperty("riderName", Request.str(ship, "rider_name"));
        d.addProperty("riderPhone", Request.str(ship, "rider_phone"));
        d.addProperty("baDistance", Request.str(ship, "distance"));
        return Reply.ok(req, "获取成功", d);
    }

    /** POST api/orders/getRiderById {ship_id}: where the rider is {riderName, riderPhone, riderLon, riderLat}. */
    Reply riderPlace(Request req) {
        JsonObject ship = ship(req);
        JsonObject d = new JsonObject();
        d.addProperty("riderName", Request.str(ship, "rider_name"));
        d.addProperty("riderPhone", Request.str(ship, "rider_phone"));
        d.addProperty("riderLon", Checkout.decimal(Request.str(ship, "rider_lon")));
        d.addProperty("riderLat", Checkout.decimal(Request.str(ship, "rider_lat")));
        return Reply.ok(req, "获取成功", d);
    }

    // ---- for checkout and payments ----

    /** Stores a priced order and its items: takes the stock, uses the coupon, clears the ordered cart lines. */
    JsonObject create(User u, Checkout.Quote q, JsonObject body, int kind) {
        JsonObject o = new JsonObject();
        o.addProperty("phone", u.phone);
        o.addProperty("user_id", u.id);
        o.addProperty("store_id", Request.str(q.store, "id"));
        o.addProperty("type", kind);
        o.addProperty("status", "unpaid");
        o.addProperty("ship_type", q.shipType);
        o.addProperty("ship_status", 1);
        if (q.address != null) {
            JsonObject a = new JsonObject();
            for (String key : new String[]{"cate", "community_name", "contact_name", "contact_phone", "full_address"}) {
                a.add(key, q.address.get(key));
            }
            o.add("address", a);
        }
        JsonArray delivery = new JsonArray();
        if (q.deliveryTime != null) {
            delivery.add(q.deliveryTime);
        }
        o.add("delivery", delivery);
        String remark = Request.str(body, "remark");
        o.addProperty("remark", remark == null ? "" : remark.trim());
        o.addProperty("product_amount", Checkout.money(q.goods));
        o.addProperty("freight_amount", Checkout.money(q.freight));
        o.addProperty("coupon_amount", Checkout.money(q.coupon));
        o.addProperty("member_discount_amount", Checkout.money(q.member));
        o.addProperty("total_amount", Checkout.money(q.total()));
        o.addProperty("pay_amount", Checkout.money(q.pay()));
        o.addProperty("points", 0);
        o.addProperty("can_points", q.pointsGoods);
        o.addProperty("refund_status", 0);
        o.addProperty("reviewed", false);
        o.addProperty("created_at", now());
        if (q.userCoupon != null) {
            o.addProperty("coupon_pivot_id", Request.str(q.userCoupon, "id"));
            q.userCoupon.addProperty("status", 2);
        }
        o = tables.insert("Order", o);
        o.addProperty("no", "SP" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMdd")) + Request.str(o, "id"));
        for (JsonObject line : q.lines) {
            JsonObject item = line.deepCopy();
            item.addProperty("order_id", Request.str(o, "id"));
            tables.insert("OrderItem", item);
            JsonObject sku = tables.find("ProductSku", Request.str(line, "sku_id"));
            JsonObject stocked = sku != null ? sku : tables.find("Product", Request.str(line, "product_id"));
            stocked.addProperty("stock", Checkout.num(stocked, "stock") - Checkout.num(line, "amount"));
            JsonObject p = tables.find("Product", Request.str(line, "product_id"));
            p.addProperty("sold_count", Checkout.num(p, "sold_count") + Checkout.num(line, "amount"));
            tables.table("Cart").removeIf(c -> String.valueOf(u.id).equals(Request.str(c, "user_id"))
                    && Request.str(line, "product_id").equals(Request.str(c, "product_id"))
                    && Request.str(line, "sku_id").equals(Request.str(c, "product_sku_id")));
        }
        if (q.pay().signum() == 0) {
            markPaid(tables, o, u, "优惠抵扣");
        }
        return o;
    }

    /** The user's order of that id; otherwise the request ends with 404. */
    JsonObject own(Request req, String id) {
        User u = req.requireUser();
        JsonObject o = tables.find("Order", id);
        if (o == null || !u.phone.equals(Request.str(o, "phone"))) {
            throw new Reply.Abort(Reply.fail(req, 404, "订单不存在"));
        }
        return o;
    }

    boolean canPoints(JsonObject o) {
        return "true".equals(Request.str(o, "can_points"));
    }

    /**
     * Marks an order paid by the payer with the method's name: it may then be refunded, and a
     * payment in money earns a point per whole yuan. Every payment of an order goes through here.
     */
    static void markPaid(Tables tables, JsonObject o, User payer, String method) {
        o.addProperty("status", "paid");
        o.addProperty("paid_at", now());
        o.addProperty("payment_method", method);
        o.addProperty("refund_status", 2);
        o.addProperty("refund_status_name", "可申请售后");
        if (!"积分".equals(method)) {
            int points = new BigDecimal(Request.str(o, "pay_amount")).setScale(0, RoundingMode.DOWN).intValue();
            o.addProperty("points", points);
            Promotions.changePoints(tables, payer, "购物返积分", points);
        }
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static LocalDateTime time(String text) {
        return LocalDateTime.parse(text, TIME);
    }

    // ---- helpers ----

    /** The status the app shows an order in (OrderDataHelperUtil's rules), matched against the list's t. */
    private static boolean shows(JsonObject o, int t) {
        int refund = Checkout.num(o, "refund_status");
        switch (t) {
            case 0:
                return true;
            case 5:
                return refund >= 3;
            case 6:
                return refund == 3;
            case 7:
                return refund == 4;
            case 10:
                return refund == 5;
            case 14:
                return refund == 2;
            default:
                return t == state(o);
        }
    }

    /** The order's list status as a t value (see list). */
    private static int state(JsonObject o) {
        if (closed(o)) {
            return 9;
        }
        if (Request.str(o, "paid_at") == null) {
            return 1;
        }
        int ship = Checkout.num(o, "ship_status");
        if (ship == 1) {
            if (Request.str(o, "distributor_id") == null) {
                return 2;
            }
            return Request.str(o, "distribution_at") == null ? 11 : 12;
        }
        if (ship == 2) {
            return 3;
        }
        if ("true".equals(Request.str(o, "reviewed"))) {
            return 8;
        }
        return ship == 3 ? 4 : 13;
    }

    private JsonObject listItem(JsonObject o) {
        JsonObject v = new JsonObject();
        v.addProperty("id", Checkout.num(o, "id"));
        for (String key : new String[]{"no", "freight_amount", "total_amount", "pay_amount", "paid_at", "distribution_at",
                "distributor_id", "ship_status_name", "refund_status_name"}) {
            v.addProperty(key, Request.str(o, key));
        }
        v.addProperty("ship_status", Checkout.num(o, "ship_status"));
        v.addProperty("ship_type", Checkout.num(o, "ship_type"));
        v.addProperty("refund_status", Checkout.num(o, "refund_status"));
        v.addProperty("closed", closed(o));
        v.addProperty("reviewed", "true".equals(Request.str(o, "reviewed")));
        v.add("store", store(o));
        JsonArray items = new JsonArray();
        int amount = 0;
        for (JsonObject item : items(o)) {
            JsonObject i = new JsonObject();
            i.addProperty("amount", Checkout.num(item, "amount"));
            i.addProperty("price", Request.str(item, "price"));
            i.addProperty("refund_status_name", Request.str(o, "refund_status_name"));
            JsonObject product = new JsonObject();
            product.addProperty("name", Request.str(item, "product_name"));
            product.addProperty("logo_image", Request.str(item, "logo_image"));
            product.addProperty("type", Checkout.num(item, "type"));
            i.add("product", data(product));
            items.add(i);
            amount += Checkout.num(item, "amount");
        }
        v.addProperty("amount", amount);
        v.add("items", data(items));
        return v;
    }

    private List<JsonObject> items(JsonObject o) {
        return tables.where("OrderItem", "order_id", Request.str(o, "id"));
    }

    private JsonObject store(JsonObject o) {
        JsonObject s = tables.find("Store", Request.str(o, "store_id"));
        JsonObject d = new JsonObject();
        d.addProperty("id", Checkout.num(s, "id"));
        d.addProperty("name", s == null ? "" : Request.str(s, "name"));
        return data(d);
    }

    private JsonObject ship(Request req) {
        User u = req.requireUser();
        String shipId = Request.str(req.json(), "ship_id");
        JsonObject ship = tables.find("RiderShip", shipId);
        boolean mine = false;
        for (JsonObject o : tables.where("Order", "ship_id", shipId)) {
            mine |= u.phone.equals(Request.str(o, "phone"));
        }
        if (ship == null || !mine) {
            throw new Reply.Abort(Reply.fail(req, 404, "暂无信息"));
        }
        return ship;
    }

    private static boolean closed(JsonObject o) {
        return "closed".equals(Request.str(o, "status"));
    }

    private static JsonObject data(JsonElement value) {
        JsonObject o = new JsonObject();
        o.add("data", value);
        return o;
    }

    private static int parse(String text) {
        try {
            return text == null ? 0 : (int) Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
