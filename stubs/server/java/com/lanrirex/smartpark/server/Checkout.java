// The replacement server: it stands in for the app's backends, which can't be had.
// Checkout of the mall backend (api): delivery addresses and the regions they name, the settlement
// (delivery times, the usable coupons, the priced preview and placing orders of each kind), the
// cashier (the mall's settings, the time left to pay, paying a mall order, or a service order of
// Services.java, by balance, shop card, points or the payment SDKs) and paying a store by its QR
// code. Rows of the table store (seed-checkout.json):
//   UserAddress   {id, user_id, cate (1 community, 2 region, 9 picked on the map), contact_name,
//                  contact_phone, address, community_id, community_name, district_id, latitude,
//                  longitude, is_default}
//   MallRegion    {id, name, parent_id (0: a province)}
//   StoreFreight  {id, store_id, freight, free_over}: a delivered order below free_over pays freight
//   DeliverySlot  {id, store_id, title "09:00-11:00"}: offered today (if not begun yet) and tomorrow
//   MemberLevel   {id, name (User.level), discount (tenths paid, e.g. "9.5")}
//   MallSetting   {id, ponits_to_amount (points per yuan), sign_in_get_points, closed_time (minutes to pay)}
//   PayCode       {id, sign, store_id}: a store's payment QR code;  QrcodePayment {user_id, store_id, amount, created_at}
//   Coupon / UserCoupon as the coupon centre keeps them ({id (pivot), userId, couponId, status 1 unused
//                  2 used, due_time}); an order uses one, a cancel gives it back.
// Orders and their items are Orders.java's. Sums: goods (sku price; a seckill's sec_price), freight,
// coupon (ordinary goods only), member discount (ordinary goods only, on goods less coupon), total =
// goods + freight, pay = total - coupon - member discount. Paying earns a point per whole yuan.
package com.lanrirex.smartpark.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class Checkout {

    private static final BigDecimal TEN = BigDecimal.TEN;

    private final Tables tables;
    private final Orders orders;
    private final Services services;

    Checkout(Tables tables, Orders orders, Services services) {
        this.tables = tables;
        this.orders = orders;
        this.services = services;
    }

    // ---- addresses ----

    /**
     * GET api/user_addresses ?product_id ("1,2,"), sku_id, num: the user's addresses, the default
     * first; with product_id each one's title tells whether the goods' store delivers there.
     */
    Reply addresses(Request req) {
        User u = req.requireUser();
        JsonObject store = null;
        String products = req.query("product_id");
        if (products != null && !products.trim().isEmpty()) {
            JsonObject p = tables.find("Product", products.split(",")[0].trim());
            store = p == null ? null : tables.find("Store", Request.str(p, "store_id"));
        }
        JsonArray list = new JsonArray();
        for (JsonObject a : mine(u)) {
            JsonObject o = addressData(a);
            o.addProperty("title", store == null ? "" : delivers(store, a) ? "可配送" : "超出配送范围");
            list.add(o);
        }
        return Reply.ok(req, "获取成功", list);
    }

    /** GET api/user_addresses/{id}: one of the user's addresses. */
    Reply address(Request req) {
        return Reply.ok(req, "获取成功", addressData(own(req, req.param("id"))));
    }

    /** GET api/user_addresses/show/get_default: the default address; status 404 when there is none. */
    Reply defaultAddress(Request req) {
        User u = req.requireUser();
        for (JsonObject a : mine(u)) {
            if (isDefault(a)) {
                return Reply.ok(req, "获取成功", addressData(a));
            }
        }
        return Reply.fail(req, 404, "暂无默认地址");
    }

    /** POST api/user_addresses {contact_name, contact_phone, address, cate, is_default, community_id + community_name | district_id | latitude, longitude}. */
    Reply addAddress(Request req) {
        User u = req.requireUser();
        JsonObject a = new JsonObject();
        a.addProperty("user_id", u.id);
        String error = fill(a, req.json());
        if (error != null) {
            return Reply.fail(req, 422, error);
        }
        a = tables.insert("UserAddress", a);
        if (isDefault(a) || mine(u).size() == 1) {
            makeDefault(u, a);
        }
        return Reply.ok(req, "新增成功", addressData(a));
    }

    /** PUT api/user_addresses/{id}: the same fields as adding. */
    Reply updateAddress(Request req) {
        User u = req.requireUser();
        JsonObject a = own(req, req.param("id"));
        JsonObject changed = a.deepCopy();
        String error = fill(changed, req.json());
        if (error != null) {
            return Reply.fail(req, 422, error);
        }
        changed.entrySet().forEach(e -> a.add(e.getKey(), e.getValue()));
        if (isDefault(a)) {
            makeDefault(u, a);
        }
        return Reply.ok(req, "修改成功", null);
    }

    /** DELETE api/user_addresses/{id}; the next address becomes the default if this one was. */
    Reply deleteAddress(Request req) {
        User u = req.requireUser();
        JsonObject a = own(req, req.param("id"));
        tables.table("UserAddress").remove(a);
        List<JsonObject> left = mine(u);
        if (isDefault(a) && !left.isEmpty()) {
            makeDefault(u, left.get(0));
        }
        return Reply.ok(req, "删除成功", null);
    }

    /** POST api/user_addresses/{id}/default: makes it the user's only default address. */
    Reply setDefault(Request req) {
        User u = req.requireUser();
        makeDefault(u, own(req, req.param("id")));
        return Reply.ok(req, "设置成功", null);
    }

    /** GET api/regions/province and api/regions/{id}: the provinces, or the regions under one. */
    Reply regions(Request req) {
        String parent = req.param("id") == null ? "0" : req.param("id");
        JsonArray list = new JsonArray();
        for (JsonObject r : tables.where("MallRegion", "parent_id", parent)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", num(r, "id"));
            o.addProperty("name", Request.str(r, "name"));
            list.add(o);
        }
        return Reply.ok(req, "获取成功", list);
    }

    // ---- settlement ----

    private static JsonObject storeData(JsonObject s) {
        JsonObject o = new JsonObject();
        o.addProperty("id", num(s, "id"));
        for (String key : new String[]{"name", "logo", "category", "address", "service_phone"}) {
            o.addProperty(key, Request.str(s, key));
        }
        return o;
    }

    /** POST api/order/delivery_time {store_id}: list {day: [{id, title, state}]} for today and tomorrow; a slot of today that has begun is not offered. */
    Reply deliveryTimes(Request req) {
        String store = Request.str(req.json(), "store_id");
        JsonObject list = new JsonObject();
        LocalDate today = LocalDate.now();
        for (int d = 0; d < 2; d++) {
            JsonArray slots = new JsonArray();
            for (JsonObject slot : tables.where("DeliverySlot", "store_id", store)) {
                JsonObject o = new JsonObject();
                o.addProperty("id", num(slot, "id"));
                o.addProperty("title", Request.str(slot, "title"));
                o.addProperty("state", d > 0 || LocalTime.now().isBefore(start(slot)));
                slots.add(o);
            }
            list.add(today.plusDays(d).toString(), slots);
        }
        return Reply.ok(req, "获取成功", null).put("list", list);
    }

    /**
     * GET api/user_coupons/vaild ?product_amount, store_id, product_id (JSON [{product_id, amount,
     * sku_id}]): the user's unused, unexpired coupons that apply to these goods (a coupon of a
     * category or a product needs one of them); none when a product takes no coupon.
     */
    Reply usableCoupons(Request req) {
        User u = req.requireUser();
        List<JsonObject> products = new ArrayList<>();
        try {
            for (JsonElement e : JsonParser.parseString(String.valueOf(req.query("product_id"))).getAsJsonArray()) {
                JsonObject p = tables.find("Product", Request.str(e.getAsJsonObject(), "product_id"));
                if (p != null) {
                    products.add(p);
                }
            }
        } catch (RuntimeException e) {
            return Reply.fail(req, 422, "商品参数错误");
        }
        JsonArray list = new JsonArray();
        boolean takesCoupons = !products.isEmpty() && products.stream().allMatch(p -> num(p, "is_coupon") == 1);
        for (JsonObject uc : tables.where("UserCoupon", "userId", String.valueOf(u.id))) {
            JsonObject c = tables.find("Coupon", Request.str(uc, "couponId"));
            if (takesCoupons && c != null && unused(uc) && applies(c, products)) {
                JsonObject o = new JsonObject();
                o.addProperty("id", num(c, "id"));
                o.addProperty("pivot_id", num(uc, "id"));
                for (String key : new String[]{"name", "type", "value", "rebate", "min_amount", "category_name", "product_name"}) {
                    o.addProperty(key, Request.str(c, key));
                }
                o.addProperty("scene", num(c, "scene"));
                o.addProperty("due_time", Request.str(uc, "due_time"));
                o.addProperty("coupon_status", 1);
                list.add(o);
            }
        }
        return Reply.ok(req, "获取成功", list);
    }

    /** POST api/pre/order: the sums the order would come to, under "info" (productAmount, couponAmount, memberDiscountAmount, freightAmount). */
    Reply preview(Request req) {
        User u = req.requireUser();
        JsonObject body = req.json();
        Quote q = quote(req, u, body, kindOf(req, body));
        JsonObject info = new JsonObject();
        info.addProperty("productAmount", q.goods);
        info.addProperty("couponAmount", q.coupon);
        info.addProperty("memberDiscountAmount", money(q.member));
        info.addProperty("freightAmount", q.freight);
        return Reply.ok(req, "获取成功", null).put("info", info);
    }

    /** POST api/orders (ordinary and points goods), api/seckill|advance|group|odds/orders: places the order; data {id, pay_amount}. */
    Reply place(Request req, int kind) {
        User u = req.requireUser();
        JsonObject body = req.json();
        Quote q = quote(req, u, body, kind);
        JsonObject order = orders.create(u, q, body, kind);
        JsonObject data = new JsonObject();
        data.addProperty("id", num(order, "id"));
        data.addProperty("pay_amount", new BigDecimal(Request.str(order, "pay_amount")));
        return Reply.ok(req, "下单成功", data);
    }

    // ---- cashier ----

    /** GET api/mall/info: the mall's settings (points per yuan, order payment time). */
    Reply mallInfo(Request req) {
        List<JsonObject> rows = tables.table("MallSetting");
        return Reply.ok(req, "获取成功", rows.isEmpty() ? new JsonObject() : rows.get(0));
    }

    /** GET api/order/count_down/{id}: "second", the seconds left to pay the user's unpaid order. */
    Reply countDown(Request req) {
        JsonObject order = orders.own(req, req.param("id"));
        if (!"unpaid".equals(Request.str(order, "status"))) {
            return Reply.fail(req, 422, "订单无需支付");
        }
        String created = Request.str(order, "created_at");
        LocalDateTime deadline = (created == null ? LocalDateTime.now() : Orders.time(created)).plusMinutes(closedMinutes());
        return Reply.ok(req, "获取成功", null).put("second", Math.max(0, Duration.between(LocalDateTime.now(), deadline).getSeconds()));
    }

    /** POST api/payment/{id}/balance and api/serve/order/payment/{id}/balance (form) password: pays the order from the balance. */
    Reply payByBalance(Request req) {
        User u = req.requireUser();
        JsonObject order = payable(req);
        String error = Balances.checkPayPassword(u, req.value("password"));
        if (error != null) {
            return Reply.fail(req, 422, error);
        }
        BigDecimal amount = due(order);
        if (u.balance.compareTo(amount) < 0) {
            return Reply.fail(req, 422, "余额不足");
        }
        u.balance = u.balance.subtract(amount);
        log("BalanceLog", u.phone, isService(order) ? "服务订单支付" : "商城订单支付", "balance", amount);
        markPaid(order, u, "余额");
        return Reply.ok(req, "支付成功", null);
    }

    /** POST api/payment/{id}/card (form) password: pays the order from the shop card. */
    Reply payByCard(Request req) {
        User u = req.requireUser();
        JsonObject order = payable(req);
        String error = Balances.checkPayPassword(u, req.value("password"));
        if (error != null) {
            return Reply.fail(req, 422, error);
        }
        BigDecimal amount = due(order);
        if (u.card.compareTo(amount) < 0) {
            return Reply.fail(req, 422, "购物卡余额不足");
        }
        u.card = u.card.subtract(amount);
        log("CardLog", u.phone, isService(order) ? "服务订单支付" : "商城订单支付", "money", amount);
        markPaid(order, u, "购物卡");
        return Reply.ok(req, "支付成功", null);
    }

    /** GET api/payment/{id}/points: an order that points may pay (can_points) is paid with ponits_to_amount points a yuan, whole yuan rounded up. */
    Reply payByPoints(Request req) {
        User u = req.requireUser();
        JsonObject order = payable(req);
        if (!orders.canPoints(order)) {
            return Reply.fail(req, 422, "此订单无法用积分支付");
        }
        int points = pointsPrice(order);
        if (u.points < points) {
            return Reply.fail(req, 422, "积分不足");
        }
        Promotions.changePoints(tables, u, "积分兑换", -points);
        Orders.markPaid(tables, order, u, "积分");
        order.addProperty("points", points);
        return Reply.ok(req, "支付成功", null);
    }

    /**
     * GET api/payment/{id}/wechat|alipay: the request the payment app takes (WeChat: its pay
     * request as JSON text; Alipay: its order string). The order stays unpaid until the payment
     * service confirms it, which it never does here.
     */
    Reply payBySdk(Request req, String channel) {
        req.requireUser();
        JsonObject order = payable(req);
        String tradeNo = Request.str(order, "no");
        if ("wechat".equals(channel)) {
            JsonObject pay = new JsonObject();
            pay.addProperty("appid", "YOUR_WECHAT_APP_ID");
            pay.addProperty("partnerid", "0000000000");
            pay.addProperty("prepayid", "wx" + tradeNo);
            pay.addProperty("noncestr", Long.toHexString(System.nanoTime()));
            pay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            pay.addProperty("sign", "");
            return Reply.ok(req, "获取成功", Reply.GSON.toJson(pay));
        }
        return Reply.ok(req, "获取成功", "app_id=&method=alipay.trade.app.pay&biz_content={\"out_trade_no\":\""
                + tradeNo + "\",\"total_amount\":\"" + money(due(order)) + "\"}");
    }

    // ---- scan to pay ----

    /** GET api/qrcode/check?sign=: the store a payment code belongs to. */
    Reply checkCode(Request req) {
        req.requireUser();
        JsonObject code = payCode(req.query("sign"));
        if (code == null) {
            return Reply.fail(req, 422, "无效的付款码");
        }
        return Reply.ok(req, "获取成功", storeData(tables.find("Store", Request.str(code, "store_id"))));
    }

    /** POST api/qrcode/pay (form) amount, sign, password: pays the code's store from the balance. */
    Reply payStore(Request req) {
        User u = req.requireUser();
        JsonObject code = payCode(req.value("sign"));
        if (code == null) {
            return Reply.fail(req, 422, "无效的付款码");
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(String.valueOf(req.value("amount")).trim());
        } catch (NumberFormatException e) {
            return Reply.fail(req, 422, "请输入正确的金额");
        }
        if (amount.signum() <= 0 || amount.stripTrailingZeros().scale() > 2) {
            return Reply.fail(req, 422, "请输入正确的金额");
        }
        String error = Balances.checkPayPassword(u, req.value("password"));
        if (error != null) {
            return Reply.fail(req, 422, error);
        }
        if (u.balance.compareTo(amount) < 0) {
            return Reply.fail(req, 422, "余额不足");
        }
        u.balance = u.balance.subtract(amount);
        JsonObject store = tables.find("Store", Request.str(code, "store_id"));
        log("BalanceLog", u.phone, "扫码付款-" + Request.str(store, "name"), "balance", amount);
        JsonObject row = new JsonObject();
        row.addProperty("user_id", u.id);
        row.addProperty("store_id", Request.str(code, "store_id"));
        row.addProperty("amount", money(amount));
        row.addProperty("created_at", Orders.now());
        tables.insert("QrcodePayment", row);
        return Reply.ok(req, "支付成功", null);
    }

    // ---- the sums ----

    /** An order's lines and sums, as priced for the user. */
    static final class Quote {
        JsonObject store;
        JsonObject address;
        int shipType;
        final List<JsonObject> lines = new ArrayList<>();
        BigDecimal goods = BigDecimal.ZERO;
        BigDecimal freight = BigDecimal.ZERO;
        BigDecimal coupon = BigDecimal.ZERO;
        BigDecimal member = BigDecimal.ZERO;
        JsonObject userCoupon;
        String deliveryTime;
        boolean pointsGoods = true;

        BigDecimal total() {
            return goods.add(freight);
        }

        BigDecimal pay() {
            return total().subtract(coupon).subtract(member).max(BigDecimal.ZERO);
        }
    }

    /**
     * Prices the order: every line's product (on sale, of the store, of the endpoint's kind, with
     * its sku, in stock, within its quota), the address the store delivers to (ship_type 1) or
     * pickup (2), the delivery slot, the freight, the coupon and the member discount. A refusal
     * ends the request with its reason.
     */
    private Quote quote(Request req, User u, JsonObject body, int kind) {
        Quote q = new Quote();
        q.store = tables.find("Store", Request.str(body, "store_id"));
        if (q.store == null) {
            throw refuse(req, "店铺不存在");
        }
        JsonArray items = body.has("items") && body.get("items").isJsonArray() ? body.getAsJsonArray("items") : null;
        if (items == null || items.size() == 0) {
            items = new JsonArray();
            JsonObject one = new JsonObject();
            for (String key : new String[]{"product_id", "amount", "sku_id"}) {
                if (body.has(key)) {
                    one.add(key, body.get(key));
                }
            }
            items.add(one);
        }
        for (JsonElement e : items) {
            q.lines.add(line(req, e.getAsJsonObject(), q, kind, body));
        }
        q.shipType = num(body, "ship_type");
        if (q.shipType == 1) {
            JsonObject a = tables.find("UserAddress", Request.str(body, "address_id"));
            if (a == null || !String.valueOf(u.id).equals(Request.str(a, "user_id"))) {
                throw refuse(req, "请选择配送地址");
            }
            if (!delivers(q.store, a)) {
                throw refuse(req, "该地址不在配送范围内");
            }
            q.address = addressData(a);
            JsonObject rule = first(tables.where("StoreFreight", "store_id", Request.str(q.store, "id")));
            if (rule != null && q.goods.compareTo(new BigDecimal(Request.str(rule, "free_over"))) < 0) {
                q.freight = new BigDecimal(Request.str(rule, "freight"));
            }
        } else if (q.shipType != 2) {
            throw refuse(req, "请选择配送方式");
        }
        String slotId = Request.str(body, "delivery_time_id");
        if (slotId != null && num(body, "delivery_time_id") > 0) {
            JsonObject slot = tables.find("DeliverySlot", slotId);
            String day = Request.str(body, "delivery_day");
            LocalDate today = LocalDate.now();
            boolean offered = slot != null && Request.str(q.store, "id").equals(Request.str(slot, "store_id"))
                    && (today.plusDays(1).toString().equals(day)
                    || today.toString().equals(day) && LocalTime.now().isBefore(start(slot)));
            if (!offered) {
                throw refuse(req, "配送时间不可用");
            }
            q.deliveryTime = day + " " + Request.str(slot, "title");
        }
        boolean ordinary = q.lines.stream().allMatch(l -> num(l, "type") == 1);
        String pivot = Request.str(body, "coupon_pivot_id");
        if (pivot != null && num(body, "coupon_pivot_id") != 0) {
            q.userCoupon = tables.find("UserCoupon", pivot);
            JsonObject c = q.userCoupon == null ? null : tables.find("Coupon", Request.str(q.userCoupon, "couponId"));
            List<JsonObject> products = new ArrayList<>();
            q.lines.forEach(l -> products.add(tables.find("Product", Request.str(l, "product_id"))));
            if (c == null || !String.valueOf(u.id).equals(Request.str(q.userCoupon, "userId")) || !unused(q.userCoupon)) {
                throw refuse(req, "优惠券不可用");
            }
            if (!ordinary || !products.stream().allMatch(p -> num(p, "is_coupon") == 1) || !applies(c, products)) {
                throw refuse(req, "该商品不可使用优惠券");
            }
            if (q.goods.compareTo(decimal(Request.str(c, "min_amount"))) < 0) {
                throw refuse(req, "未满足优惠券使用条件");
            }
            if ("折扣券".equals(Request.str(c, "type"))) {
                BigDecimal paid = q.goods.multiply(decimal(Request.str(c, "rebate"))).divide(TEN, 2, RoundingMode.HALF_UP);
                q.coupon = q.goods.subtract(paid);
            } else {
                q.coupon = decimal(Request.str(c, "value")).min(q.goods);
            }
        }
        JsonObject level = first(tables.where("MemberLevel", "name", u.level));
        if (ordinary && level != null) {
            BigDecimal off = TEN.subtract(decimal(Request.str(level, "discount")));
            q.member = q.goods.subtract(q.coupon).multiply(off).divide(TEN, 2, RoundingMode.HALF_UP);
        }
        q.goods = q.goods.setScale(2, RoundingMode.HALF_UP);
        q.freight = q.freight.setScale(2, RoundingMode.HALF_UP);
        q.coupon = q.coupon.setScale(2, RoundingMode.HALF_UP);
        return q;
    }

    /** One priced line {product_id, sku_id, product_name, product_sku_name, price, amount, logo_image, type, points}. */
    private JsonObject line(Request req, JsonObject item, Quote q, int kind, JsonObject body) {
        JsonObject p = tables.find("Product", Request.str(item, "product_id"));
        if (p == null || !onSale(p)) {
            throw refuse(req, "商品不存在或已下架");
        }
        String name = Request.str(p, "name");
        if (!Request.str(q.store, "id").equals(Request.str(p, "store_id"))) {
            throw refuse(req, name + "不属于该店铺");
        }
        int type = num(p, "type");
        if (kind == 1 ? type != 1 && type != 2 : type != kind) {
            throw refuse(req, name + "不能在此下单");
        }
        int amount = num(item, "amount");
        if (amount < 1) {
            throw refuse(req, "购买数量不正确");
        }
        JsonObject sku = null;
        if (!tables.where("ProductSku", "product_id", Request.str(p, "id")).isEmpty()) {
            sku = tables.find("ProductSku", Request.str(item, "sku_id"));
            if (sku == null || !Request.str(p, "id").equals(Request.str(sku, "product_id"))) {
                throw refuse(req, "请选择" + name + "的规格");
            }
        }
        int stock = sku != null ? num(sku, "stock") : num(p, "stock");
        if (amount > stock) {
            throw refuse(req, stock == 0 ? name + "暂无库存" : name + "库存不足,当前库存" + stock);
        }
        int quota = num(p, "quota");
        if (quota > 0 && amount > quota) {
            throw refuse(req, name + "限购" + quota + "件");
        }
        String price = sku != null ? Request.str(sku, "price") : Request.str(p, "price");
        if (type == 3) {
            if (!String.valueOf(Request.str(p, "seckill_id")).equals(Request.str(body, "seckill_id"))) {
                throw refuse(req, "秒杀场次不存在");
            }
            if (num(p, "status") != 2) {
                throw refuse(req, "活动未到开始时间，请耐心等待");
            }
            price = Request.str(p, "sec_price");
        } else if (type >= 5) {
            String relation = type == 5 ? "advance" : type == 6 ? "group" : "odds";
            JsonObject activity = p.getAsJsonObject(relation);
            if (activity == null || num(activity, "status") != 2) {
                throw refuse(req, "活动未开始或已结束");
            }
        }
        JsonObject line = new JsonObject();
        line.addProperty("product_id", Request.str(p, "id"));
        line.addProperty("sku_id", sku == null ? "0" : Request.str(sku, "id"));
        line.addProperty("product_name", name);
        line.addProperty("product_sku_name", sku == null ? "" : Request.str(sku, "name"));
        line.addProperty("price", money(decimal(price)));
        line.addProperty("amount", amount);
        line.addProperty("logo_image", Request.str(p, "logo_image"));
        line.addProperty("type", type);
        line.addProperty("points", num(p, "points") * amount);
        q.goods = q.goods.add(decimal(price).multiply(BigDecimal.valueOf(amount)));
        q.pointsGoods &= type == 2;
        return line;
    }

    /** The kind of order a preview is for: the type of its first product (ordinary and points goods are kind 1). */
    private int kindOf(Request req, JsonObject body) {
        String id = Request.str(body, "product_id");
        JsonArray items = body.has("items") && body.get("items").isJsonArray() ? body.getAsJsonArray("items") : null;
        if (items != null && items.size() > 0) {
            id = Request.str(items.get(0).getAsJsonObject(), "product_id");
        }
        JsonObject p = tables.find("Product", id);
        if (p == null) {
            throw refuse(req, "商品不存在或已下架");
        }
        int type = num(p, "type");
        return type == 2 ? 1 : type;
    }

    // ---- helpers ----

    /** The user's addresses, the default first, then in the order they were added. */
    private List<JsonObject> mine(User u) {
        List<JsonObject> rows = new ArrayList<>(tables.where("UserAddress", "user_id", String.valueOf(u.id)));
        rows.sort(Comparator.comparing((JsonObject a) -> !isDefault(a)).thenComparingLong(a -> Long.parseLong(Request.str(a, "id"))));
        return rows;
    }

    private JsonObject own(Request req, String id) {
        User u = req.requireUser();
        JsonObject a = tables.find("UserAddress", id);
        if (a == null || !String.valueOf(u.id).equals(Request.str(a, "user_id"))) {
            throw new Reply.Abort(Reply.fail(req, 404, "地址不存在"));
        }
        return a;
    }

    /** Copies the address fields of a request onto the row; returns why they are refused, or null. */
    private String fill(JsonObject a, JsonObject body) {
        String name = trim(Request.str(body, "contact_name"));
        String phone = trim(Request.str(body, "contact_phone"));
        String detail = trim(Request.str(body, "address"));
        int cate = num(body, "cate");
        if (name == null) {
            return "请填写收货人";
        }
        if (phone == null || !phone.matches("1\\d{10}")) {
            return "请输入正确的手机号";
        }
        if (detail == null) {
            return "请填写详细地址";
        }
        a.addProperty("cate", cate);
        a.addProperty("contact_name", name);
        a.addProperty("contact_phone", phone);
        a.addProperty("address", detail);
        a.addProperty("is_default", num(body, "is_default") == 1 || "true".equals(Request.str(body, "is_default")));
        for (String key : new String[]{"community_id", "community_name", "district_id"}) {
            a.remove(key);
        }
        if (cate == 1) {
            JsonObject c = tables.find("MallCommunity", Request.str(body, "community_id"));
            if (c == null) {
                return "请选择小区";
            }
            a.addProperty("community_id", num(c, "id"));
            a.addProperty("community_name", Request.str(c, "name"));
        } else if (cate == 2) {
            if (tables.find("MallRegion", Request.str(body, "district_id")) == null) {
                return "请选择省市区";
            }
            a.addProperty("district_id", num(body, "district_id"));
        } else if (cate == 9) {
            String community = trim(Request.str(body, "community_name"));
            if (community == null) {
                return "请选择小区";
            }
            a.addProperty("community_name", community);
            a.addProperty("latitude", decimal(Request.str(body, "latitude")));
            a.addProperty("longitude", decimal(Request.str(body, "longitude")));
        } else {
            return "地址类型不正确";
        }
        return null;
    }

    /** The address as the app reads it; full_address is the region or community and the detail (for cate 9 the app puts the community first itself). */
    private JsonObject addressData(JsonObject a) {
        JsonObject o = new JsonObject();
        o.addProperty("id", num(a, "id"));
        o.addProperty("cate", num(a, "cate"));
        o.addProperty("title", "");
        for (String key : new String[]{"contact_name", "contact_phone", "address", "community_name"}) {
            o.addProperty(key, Request.str(a, key));
        }
        o.addProperty("community_id", num(a, "community_id"));
        o.addProperty("district_id", num(a, "district_id"));
        o.addProperty("latitude", decimal(Request.str(a, "latitude")));
        o.addProperty("longitude", decimal(Request.str(a, "longitude")));
        o.addProperty("is_default", isDefault(a));
        String place = "";
        if (num(a, "cate") == 1) {
            place = Request.str(a, "community_name");
        } else if (num(a, "cate") == 2) {
            List<String> names = new ArrayList<>();
            for (JsonObject r = tables.find("MallRegion", Request.str(a, "district_id")); r != null;
                 r = tables.find("MallRegion", Request.str(r, "parent_id"))) {
                names.add(0, Request.str(r, "name"));
            }
            place = String.join(" ", names) + " ";
            o.addProperty("region", place.trim());
        }
        o.addProperty("full_address", place + Request.str(a, "address"));
        return o;
    }

    private void makeDefault(User u, JsonObject a) {
        for (JsonObject other : tables.where("UserAddress", "user_id", String.valueOf(u.id))) {
            other.addProperty("is_default", other == a);
        }
    }

    private static boolean isDefault(JsonObject a) {
        return "true".equals(Request.str(a, "is_default"));
    }

    /** Whether the store delivers to the address: its communities name the address's community. */
    private static boolean delivers(JsonObject store, JsonObject a) {
        String community = Request.str(a, "community_name");
        if (community == null || !store.has("community") || !store.get("community").isJsonArray()) {
            return false;
        }
        for (JsonElement e : store.getAsJsonArray("community")) {
            if (community.equals(e.getAsString())) {
                return true;
            }
        }
        return false;
    }

    /** A coupon of any goods, of a category one of the products is in, or of one of the products. */
    private boolean applies(JsonObject c, List<JsonObject> products) {
        int scene = num(c, "scene");
        for (JsonObject p : products) {
            if (scene == 0 || scene == 2 && String.valueOf(Request.str(c, "product_id")).equals(Request.str(p, "id"))) {
                return true;
            }
            if (scene == 1) {
                for (JsonObject cat = tables.find("Category", Request.str(p, "category_id")); cat != null;
                     cat = tables.find("Category", Request.str(cat, "parent_id"))) {
                    String name = Request.str(c, "category_name");
                    if (name != null && Request.str(cat, "name").contains(name)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private static boolean unused(JsonObject userCoupon) {
        String due = Request.str(userCoupon, "due_time");
        return num(userCoupon, "status") == 1 && (due == null || LocalDateTime.now().isBefore(Orders.time(due)));
    }

    /** The user's unpaid mall or service order of the path's id; otherwise the request ends with the reason. */
    private JsonObject payable(Request req) {
        JsonObject service = services.payable(req);
        if (service != null) {
            return service;
        }
        JsonObject order = orders.own(req, req.param("id"));
        if (!"unpaid".equals(Request.str(order, "status"))) {
            throw refuse(req, "closed".equals(Request.str(order, "status")) ? "订单已关闭" : "订单已支付");
        }
        return order;
    }

    /** A service order (Services.java) has a kind where a mall order has a type. */
    private static boolean isService(JsonObject order) {
        return order.has("kind");
    }

    /** What the order is due: a service order its total_amount, a mall order its pay_amount. */
    private static BigDecimal due(JsonObject order) {
        return new BigDecimal(Request.str(order, isService(order) ? "total_amount" : "pay_amount"));
    }

    private void markPaid(JsonObject order, User payer, String method) {
        if (isService(order)) {
            Services.markPaid(order, method);
        } else {
            Orders.markPaid(tables, order, payer, method);
        }
    }

    private int pointsPrice(JsonObject order) {
        BigDecimal rate = decimal(Request.str(first(tables.table("MallSetting")), "ponits_to_amount"));
        return rate.multiply(new BigDecimal(Request.str(order, "pay_amount")).setScale(0, RoundingMode.CEILING)).intValue();
    }

    private long closedMinutes() {
        JsonObject setting = first(tables.table("MallSetting"));
        return setting == null ? 30 : num(setting, "closed_time");
    }

    private JsonObject payCode(String sign) {
        return sign == null ? null : first(tables.where("PayCode", "sign", sign.trim()));
    }

    private void log(String table, String phone, String typeName, String amountKey, BigDecimal amount) {
        JsonObject row = new JsonObject();
        row.addProperty("phone", phone);
        row.addProperty("type_name", typeName);
        row.addProperty(amountKey, money(amount));
        row.addProperty("action", false);
        row.addProperty("created_at", Orders.now());
        tables.insert(table, row);
    }

    private static LocalTime start(JsonObject slot) {
        return LocalTime.parse(Request.str(slot, "title").substring(0, 5));
    }

    private static boolean onSale(JsonObject p) {
        JsonElement e = p.get("on_sale");
        return e == null || e.isJsonNull() || e.getAsBoolean();
    }

    private static Reply.Abort refuse(Request req, String message) {
        return new Reply.Abort(Reply.fail(req, 422, message));
    }

    static JsonObject first(List<JsonObject> rows) {
        return rows.isEmpty() ? null : rows.get(0);
    }

    static String money(BigDecimal value) {
        return Accounts.money(value);
    }

    static BigDecimal decimal(String text) {
        try {
            return text == null || text.trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    static int num(JsonObject o, String key) {
        String text = Request.str(o, key);
        try {
            return text == null ? 0 : (int) Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String trim(String s) {
        if (s == null) {
            return null;
        }
        String t = s.trim();
        return t.isEmpty() ? null : t;
    }
}
