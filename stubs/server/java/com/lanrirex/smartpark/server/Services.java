// The replacement server: it stands in for the app's backends, which can't be had.
// Home services of the mall backend (api), read from and written to the table store:
//   ServeMenu {id, name, icon, type (1 category, 2 store), cate_id, store_id}: the services tab's grid,
//   ServeStore {id, name, image, community_ids?}: service stores (no community_ids: every community),
//   ServeCate {id, kind, name, image}, Serve {id, kind, store_id?, cate_id, name, image, price, description},
//   ServeSku {id, serve_id, name, price}: kind "serve" are the stores' services, "wash" dry cleaning,
//   "water" and "home" the other delivered services,
//   ServeOrder {id, no, user_id, kind, store_id, status, serve_time, remark, address {..}, total_amount,
//   created_at, items [{serve_id, serve_sku_id, amount, price}], once paid: paid_at, payment_method}.
// Status of a "serve" order: 1 unpaid, 2 paid, 3 awaiting service, 4 done, 6 cancelled; of the
// delivered kinds: 1 awaiting delivery, 2 delivered, 3 received, 4 cancelled.
// Answers nest included relations as {"data": ..} (include=store,items.serve,items.serve_sku,skus).
package com.lanrirex.smartpark.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class Services {

    private static final int PAGE_SIZE = 10;

    private final Tables tables;

    Services(Tables tables) {
        this.tables = tables;
    }

    // ---- catalogue ----

    /** GET api/serve/menus: the services tab's grid. */
    Reply menus(Request req) {
        JsonArray list = new JsonArray();
        for (JsonObject menu : tables.table("ServeMenu")) {
            JsonObject o = menu.deepCopy();
            o.addProperty("id", Request.str(menu, "id"));
            list.add(o);
        }
        return Reply.ok(req, "获取成功", list);
    }

    /** GET api/serve/stores?cate_id=&community_id=: the stores serving the category (in the community, when given). */
    Reply stores(Request req) {
        String cateId = req.query("cate_id");
        String community = req.query("community_id");
        JsonArray list = new JsonArray();
        for (JsonObject store : tables.table("ServeStore")) {
            if (servesCommunity(store, community) && !serves("serve", Request.str(store, "id"), cateId).isEmpty()) {
                list.add(row(store, "id", "name", "image"));
            }
        }
        return Reply.ok(req, "获取成功", list);
    }

    /** GET api/serve/cates?store_id=: the categories of the store's services. */
    Reply storeCates(Request req) {
        String storeId = req.query("store_id");
        if (tables.find("ServeStore", storeId) == null) {
            return Reply.httpError(404, "门店不存在");
        }
        JsonArray list = new JsonArray();
        for (JsonObject cate : tables.where("ServeCate", "kind", "serve")) {
            if (!serves("serve", storeId, Request.str(cate, "id")).isEmpty()) {
                list.add(row(cate, "id", "name", "image"));
            }
        }
        return Reply.ok(req, "获取成功", list);
    }

    /** GET api/serves/list/{storeId}?cate_id=&community_id=: the store's services of the category. */
    Reply storeServes(Request req) {
        JsonObject store = tables.find("ServeStore", req.param("storeId"));
        if (store == null) {
            return Reply.httpError(404, "门店不存在");
        }
        JsonArray list = new JsonArray();
        if (servesCommunity(store, req.query("community_id"))) {
            for (JsonObject serve : serves("serve", req.param("storeId"), req.query("cate_id"))) {
                list.add(row(serve, "id", "name", "image", "price"));
            }
        }
        return Reply.ok(req, "获取成功", list);
    }

    /** GET api/serves/{id}?include=skus: one service of a store. */
    Reply serve(Request req) {
        JsonObject serve = tables.find("Serve", req.param("id"));
        if (serve == null || !"serve".equals(Request.str(serve, "kind"))) {
            return Reply.httpError(404, "服务不存在");
        }
        return Reply.ok(req, "获取成功", item(serve, includes(req)));
    }

    /** GET api/serve/{kind}/cates (dry cleaning: wash). */
    Reply cates(Request req, String kind) {
        JsonArray list = new JsonArray();
        for (JsonObject cate : tables.where("ServeCate", "kind", kind)) {
            list.add(row(cate, "id", "name", "image"));
        }
        return Reply.ok(req, "获取成功", list);
    }

    /** GET api/serve/washes?cate_id=: the items of a category of that kind. */
    Reply items(Request req, String kind) {
        JsonArray list = new JsonArray();
        for (JsonObject serve : serves(kind, null, req.query("cate_id"))) {
            list.add(row(serve, "id", "name", "image", "price"));
        }
        return Reply.ok(req, "获取成功", list);
    }

    /** GET api/serve/waters/{id}?include=skus: one delivered item (water, wash or home). */
    Reply deliveredItem(Request req) {
        JsonObject serve = tables.find("Serve", req.param("id"));
        if (serve == null || "serve".equals(Request.str(serve, "kind"))) {
            return Reply.httpError(404, "服务不存在");
        }
        return Reply.ok(req, "获取成功", item(serve, includes(req)));
    }

    // ---- orders ----

    /** POST api/serve/orders (form): books a store's service; the order waits for payment. */
    Reply book(Request req) {
        return Reply.ok(req, "预约成功", orderJson(place(req, true), includes(req)));
    }

    /** POST api/serve/water/orders (form): orders a delivered item; it waits for delivery. */
    Reply bookDelivered(Request req) {
        return Reply.ok(req, "预约成功", orderJson(place(req, false), includes(req)));
    }

    /** GET api/serve/orders?include=&t=: the user's service orders, t 0 all, otherwise that status. */
    Reply orders(Request req) {
        return Reply.ok(req, "获取成功", list(req, "serve", number(req.query("t")), 0));
    }

    /** GET api/serve/{kind}/orders?include=&t=&page=: the user's orders of that kind, ten a page. */
    Reply deliveredOrders(Request req, String kind) {
        int page = Math.max(1, number(req.query("page")));
        return Reply.ok(req, "获取成功", list(req, kind, number(req.query("t")), page));
    }

    /** GET api/serve/orders/{id}: one of the user's service orders. */
    Reply order(Request req) {
        return Reply.ok(req, "获取成功", orderJson(own(req, true), includes(req)));
    }

    /** GET api/serve/water/orders/{id}: one of the user's delivered orders. */
    Reply deliveredOrder(Request req) {
        return Reply.ok(req, "获取成功", orderJson(own(req, false), includes(req)));
    }

    /** GET api/serve/water/orders/cancel/{id}: cancels an order still awaiting delivery. */
    Reply cancel(Request req) {
        return change(req, 1, 4, "closed_at", "该订单不能取消");
    }

    /** GET api/serve/water/orders/receive/{id}: confirms a delivered order. */
    Reply receive(Request req) {
        return change(req, 2, 3, "completed_at", "该订单不能确认完成");
    }

    private Reply change(Request req, int from, int to, String stamp, String refusal) {
        JsonObject order = own(req, false);
        if (number(Request.str(order, "status")) != from) {
            return Reply.fail(req, 422, refusal);
        }
        order.addProperty("status", to);
        order.addProperty(stamp, now());
        return Reply.ok(req, "操作成功", null);
    }

    // ---- payment (the cashier's, Checkout.java) ----

    /**
     * The user's unpaid service order of the path's id, or null when the id names no service order
     * (an id names one row of all tables); a paid or cancelled one ends the request.
     */
    JsonObject payable(Request req) {
        JsonObject order = tables.find("ServeOrder", req.param("id"));
        if (order == null || !"serve".equals(Request.str(order, "kind"))) {
            return null;
        }
        order = own(req, true);
        int status = number(Request.str(order, "status"));
        if (status != 1) {
            throw refuse(req, status == 6 ? "订单已关闭" : "订单已支付");
        }
        return order;
    }

    /** A service order is paid by the method's name: it is then 2 paid. */
    static void markPaid(JsonObject order, String method) {
        order.addProperty("status", 2);
        order.addProperty("paid_at", now());
        order.addProperty("payment_method", method);
    }

    /** Validates the form and stores the order; a refusal ends the request with status_code 422. */
    private JsonObject place(Request req, boolean storeService) {
        User user = req.requireUser();
        JsonObject serve = tables.find("Serve", req.value("serve_id"));
        if (serve == null || storeService != "serve".equals(Request.str(serve, "kind"))) {
            throw refuse(req, "服务不存在");
        }
        List<JsonObject> skus = tables.where("ServeSku", "serve_id", Request.str(serve, "id"));
        JsonObject sku = tables.find("ServeSku", req.value("serve_sku_id"));
        if (!skus.isEmpty() && (sku == null || !skus.contains(sku))) {
            throw refuse(req, "请选择服务规格");
        }
        int amount = number(req.value("amount"));
        if (amount < 1) {
            throw refuse(req, "请选择数量");
        }
        String serveTime = trim(req.value("serve_time"));
        if (serveTime == null) {
            throw refuse(req, "请选择服务时间");
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            format.setLenient(false);
            if (format.parse(serveTime).before(new Date())) {
                throw refuse(req, "服务时间已过");
            }
        } catch (ParseException e) {
            throw refuse(req, "服务时间格式不正确");
        }
        String name = trim(req.value("contact_name"));
        String phone = trim(req.value("contact_phone"));
        String address = trim(req.value("address"));
        if (name == null) {
            throw refuse(req, "请填写联系人");
        }
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw refuse(req, "联系电话不是11位手机号");
        }
        if (address == null) {
            throw refuse(req, "请填写服务地址");
        }
        BigDecimal price = new BigDecimal(Request.str(sku != null ? sku : serve, "price"));
        JsonObject order = new JsonObject();
        order.addProperty("user_id", user.id);
        order.addProperty("kind", Request.str(serve, "kind"));
        order.addProperty("store_id", Request.str(serve, "store_id"));
        order.addProperty("status", 1);
        order.addProperty("serve_time", serveTime);
        order.addProperty("remark", trim(req.value("remark")));
        JsonObject addr = new JsonObject();
        addr.addProperty("contact_name", name);
        addr.addProperty("contact_phone", phone);
        addr.addProperty("full_address", address);
        addr.addProperty("community_id", trim(req.value("community_id")));
        order.add("address", addr);
        order.addProperty("total_amount", Accounts.money(price.multiply(BigDecimal.valueOf(amount))));
        order.addProperty("created_at", now());
        JsonObject line = new JsonObject();
        line.addProperty("serve_id", Request.str(serve, "id"));
        line.addProperty("serve_sku_id", sku == null ? null : Request.str(sku, "id"));
        line.addProperty("amount", amount);
        line.addProperty("price", Accounts.money(price));
        JsonArray items = new JsonArray();
        items.add(line);
        order.add("items", items);
        JsonObject row = tables.insert("ServeOrder", order);
        row.addProperty("no", "SV" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + Request.str(row, "id"));
        return row;
    }

    private JsonArray list(Request req, String kind, int t, int page) {
        User user = req.requireUser();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject order : tables.where("ServeOrder", "user_id", String.valueOf(user.id))) {
            if (kind.equals(Request.str(order, "kind")) && (t == 0 || number(Request.str(order, "status")) == t)) {
                rows.add(0, order);
            }
        }
        int from = page == 0 ? 0 : (page - 1) * PAGE_SIZE;
        int to = page == 0 ? rows.size() : Math.min(rows.size(), from + PAGE_SIZE);
        JsonArray list = new JsonArray();
        Set<String> includes = includes(req);
        for (int i = from; i < to; i++) {
            list.add(orderJson(rows.get(i), includes));
        }
        return list;
    }

    /** The order named by {id} when it is the user's and of that family; otherwise HTTP 404. */
    private JsonObject own(Request req, boolean storeService) {
        User user = req.requireUser();
        JsonObject order = tables.find("ServeOrder", req.param("id"));
        if (order == null || !String.valueOf(user.id).equals(Request.str(order, "user_id"))
                || storeService != "serve".equals(Request.str(order, "kind"))) {
            throw new Reply.Abort(Reply.httpError(404, "订单不存在"));
        }
        return order;
    }

    // ---- answers ----

    private JsonObject orderJson(JsonObject order, Set<String> includes) {
        JsonObject o = new JsonObject();
        o.addProperty("id", number(Request.str(order, "id")));
        for (String key : new String[]{"no", "serve_time", "remark", "created_at", "closed_at", "completed_at"}) {
            o.addProperty(key, Request.str(order, key));
        }
        o.addProperty("status", number(Request.str(order, "status")));
        o.addProperty("total_amount", Request.str(order, "total_amount"));
        o.addProperty("pay_amount", Request.str(order, "total_amount"));
        o.add("address", order.get("address"));
        if (includes.contains("store")) {
            JsonObject store = tables.find("ServeStore", Request.str(order, "store_id"));
            o.add("store", wrap(store == null ? null : row(store, "id", "name", "image")));
        }
        if (includes.contains("items")) {
            JsonArray items = new JsonArray();
            for (JsonElement e : order.getAsJsonArray("items")) {
                JsonObject line = e.getAsJsonObject();
                JsonObject item = row(line, "amount", "price");
                if (includes.contains("items.serve")) {
                    item.add("serve", wrap(row(tables.find("Serve", Request.str(line, "serve_id")), "id", "name", "image")));
                }
                if (includes.contains("items.serve_sku")) {
                    JsonObject sku = tables.find("ServeSku", Request.str(line, "serve_sku_id"));
                    item.add("serve_sku", wrap(sku == null ? null : row(sku, "id", "name")));
                }
                items.add(item);
            }
            o.add("items", wrap(items));
        }
        return o;
    }

    private JsonObject item(JsonObject serve, Set<String> includes) {
        JsonObject o = row(serve, "id", "name", "image", "price", "description");
        if (includes.contains("skus")) {
            JsonArray skus = new JsonArray();
            for (JsonObject sku : tables.where("ServeSku", "serve_id", Request.str(serve, "id"))) {
                skus.add(row(sku, "id", "name", "price"));
            }
            o.add("skus", wrap(skus));
        }
        return o;
    }

    /** include=a.b,c -> {a, a.b, c}. */
    private static Set<String> includes(Request req) {
        Set<String> set = new HashSet<>();
        String include = req.query("include");
        if (include != null) {
            for (String path : include.split(",")) {
                String[] parts = path.trim().split("\\.");
                for (int i = 1; i <= parts.length; i++) {
                    set.add(String.join(".", Arrays.copyOf(parts, i)));
                }
            }
        }
        return set;
    }

    private List<JsonObject> serves(String kind, String storeId, String cateId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject serve : tables.where("Serve", "kind", kind)) {
            if ((storeId == null || storeId.equals(Request.str(serve, "store_id")))
                    && cateId != null && cateId.equals(Request.str(serve, "cate_id"))) {
                list.add(serve);
            }
        }
        return list;
    }

    private static boolean servesCommunity(JsonObject store, String community) {
        if (trim(community) == null || !store.has("community_ids")) {
            return true;
        }
        for (JsonElement id : store.getAsJsonArray("community_ids")) {
            if (id.getAsString().equals(community.trim())) {
                return true;
            }
        }
        return false;
    }

    /** The named fields of a row; ids become numbers, as the app's beans read them. */
    private static JsonObject row(JsonObject source, String... keys) {
        JsonObject o = new JsonObject();
        for (String key : keys) {
            if (key.equals("id")) {
                o.addProperty("id", number(Request.str(source, "id")));
            } else if (source.has(key)) {
                o.add(key, source.get(key).deepCopy());
            }
        }
        return o;
    }

    private static JsonObject wrap(JsonElement data) {
        JsonObject o = new JsonObject();
        o.add("data", data);
        return o;
    }

    private static Reply.Abort refuse(Request req, String message) {
        return new Reply.Abort(Reply.fail(req, 422, message));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static int number(String text) {
        try {
            return text == null ? 0 : Integer.parseInt(text.trim());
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
