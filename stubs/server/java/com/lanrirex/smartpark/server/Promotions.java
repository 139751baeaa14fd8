// The replacement server: it stands in for the app's backends, which can't be had.
// The mall's promotions (api), read from the catalog of the table store (seed-tabs-shop.json, more
// rows in seed-promotions.json): seckill sessions and their products, group, odds (discount), crowd
// (assemble), advance and points products, and the user's points log, which every change of the
// user's points writes (changePoints).
//   Seckill {id, time, start_at, end_at}: a session; before start_at it has not begun, after end_at
//           it has ended. Its products are the type 3 products with its seckill_id.
//   Product type 6 {group: {status, ship_at, down_count}, end_time}, type 7 {odds: {status, ..}},
//           type 4 {crowd: {price, min_number, end_at}}, type 5 {advance: {status, ship_at,
//           down_count}}, type 2 {points}; status 1 not begun, 2 under way, 3 ended.
//   PointsLog {phone, type_name, points, action (true: points in), created_at}
// Lists show only the products on sale whose store delivers to the house the request means
// (house_id, else the house of community_id), PER_PAGE a page (?page= from 1).
package com.lanrirex.smartpark.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

final class Promotions {

    /** Products per page of every promotion list. */
    static final int PER_PAGE = 5;
    /** Rows per page of the points log. */
    static final int LOG_PER_PAGE = 10;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final Tables tables;
    private final Mall mall;

    Promotions(Tables tables, Mall mall) {
        this.tables = tables;
        this.mall = mall;
    }

    // ---- seckill ----

    /** GET api/seckill/times: the sessions by start [{id, time, status, down_count}]; down_count: seconds to the start (1) or the end (2). */
    Reply seckillTimes(Request req) {
        List<JsonObject> rows = new ArrayList<>(tables.table("Seckill"));
        rows.sort(Comparator.comparing(r -> String.valueOf(Request.str(r, "start_at"))));
        JsonArray list = new JsonArray();
        for (JsonObject row : rows) {
            list.add(session(row));
        }
        return Reply.ok(req, "获取成功", list);
    }

    /**
     * GET api/seckill/products ?seckill_id, page, community_id, house_id: the session's products; a
     * product's status is the session's until the session is under way, its own after that.
     */
    Reply seckillProducts(Request req) {
        JsonObject row = tables.find("Seckill", req.query("seckill_id"));
        if (row == null) {
            return Reply.fail(req, 422, "秒杀场次不存在");
        }
        int status = status(row);
        String house = mall.house(req.query("house_id"), req.query("community_id"));
        JsonArray list = new JsonArray();
        for (JsonObject p : page(req, PER_PAGE, products(3, house, p -> Request.str(row, "id").equals(Request.str(p, "seckill_id"))))) {
            JsonObject o = mall.seckillItem(p);
            o.addProperty("stock", mall.stock(p, house));
            if (status != 2) {
                o.addProperty("status", status);
            }
            list.add(o);
        }
        return Reply.ok(req, "获取成功", list);
    }

    // ---- group, odds, crowd, advance, points ----

    /** GET api/group/products ?status | cate_id, page, include=group, community_id, house_id. */
    Reply groupProducts(Request req) {
        return list(req, 6, "group");
    }

    /** GET api/odds/products ?status | cate_id, page, include=odds, community_id, house_id. */
    Reply oddsProducts(Request req) {
        return list(req, 7, "odds");
    }

    /** GET api/advance/products ?status | cate_id, page, include=advance, community_id, house_id. */
    Reply advanceProducts(Request req) {
        return list(req, 5, "advance");
    }

    /** GET api/crowd/products ?status, page, include=crowd, community_id, house_id: a crowd is under way (2) until its end_at. */
    Reply crowdProducts(Request req) {
        return list(req, 4, "crowd");
    }

    /** GET api/points/products ?cate_id, page, community_id: the points products of the category and those under it. */
    Reply pointsProducts(Request req) {
        String house = mall.house(null, req.query("community_id"));
        String category = req.query("cate_id");
        JsonArray list = new JsonArray();
        for (JsonObject p : page(req, PER_PAGE, products(2, house, p -> under(p, category)))) {
            JsonObject o = item(p, house);
            o.addProperty("points", Mall.num(p, "points"));
            list.add(o);
        }
        return Reply.ok(req, "获取成功", list);
    }

    /** GET api/points/log ?page: the user's points in and out, newest first. */
    Reply pointsLog(Request req) {
        User u = req.requireUser();
        List<JsonObject> rows = tables.where("PointsLog", "phone", u.phone);
        rows.sort(Comparator.comparing((JsonObject r) -> String.valueOf(Request.str(r, "created_at")))
                .thenComparingLong(r -> Long.parseLong(Request.str(r, "id"))).reversed());
        JsonArray list = new JsonArray();
        page(req, LOG_PER_PAGE, rows).forEach(list::add);
        return Reply.ok(req, "获取成功", list);
    }

    /** Changes the user's points by the amount (below 0: spent), with the line the points log shows of it. */
    static void changePoints(Tables tables, User u, String typeName, int points) {
        if (points == 0) {
            return;
        }
        u.points += points;
        JsonObject row = new JsonObject();
        row.addProperty("phone", u.phone);
        row.addProperty("type_name", typeName);
        row.addProperty("points", Math.abs(points));
        row.addProperty("action", points > 0);
        row.addProperty("created_at", Orders.now());
        tables.insert("PointsLog", row);
    }

    // ---- helpers ----

    /**
     * A promotion list of the type: with cate_id the products of that category (and those under it),
     * otherwise with status those of that status; each with its terms as {relation: {data}}.
     */
    private Reply list(Request req, int type, String relation) {
        String house = mall.house(req.query("house_id"), req.query("community_id"));
        String category = req.query("cate_id");
        String status = req.query("status");
        Predicate<JsonObject> filter = category != null ? p -> under(p, category)
                : p -> status == null || status.equals(String.valueOf(terms(p, relation).get("status")));
        JsonArray list = new JsonArray();
        for (JsonObject p : page(req, PER_PAGE, products(type, house, filter))) {
            JsonObject o = item(p, house);
            JsonObject data = new JsonObject();
            data.add("data", terms(p, relation));
            o.add(relation, data);
            list.add(o);
        }
        return Reply.ok(req, "获取成功", list);
    }

    /** The product's promotion terms; a crowd's status follows its end_at, a group's end_time is the product's. */
    private static JsonObject terms(JsonObject p, String relation) {
        JsonObject terms = p.has(relation) ? p.getAsJsonObject(relation).deepCopy() : new JsonObject();
        if ("crowd".equals(relation)) {
            LocalDateTime end = time(Request.str(terms, "end_at"));
            terms.addProperty("status", end != null && end.isBefore(LocalDateTime.now()) ? 3 : 2);
        }
        if ("group".equals(relation) && p.has("end_time")) {
            terms.addProperty("end_time", p.get("end_time").getAsLong());
        }
        return terms;
    }

    /** A list item: the mall's fields, its stock for the house and its image. */
    private JsonObject item(JsonObject p, String house) {
        JsonObject o = mall.item(p);
        o.addProperty("stock", mall.stock(p, house));
        o.addProperty("image", Request.str(p, "logo_image"));
        return o;
    }

    /** The products on sale of the type that the house can have and that pass the filter. */
    private List<JsonObject> products(int type, String house, Predicate<JsonObject> filter) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : tables.table("Product")) {
            if (Mall.num(p, "type") == type && Mall.onSale(p) && Mall.delivers(mall.store(p), house) && filter.test(p)) {
                rows.add(p);
            }
        }
        return rows;
    }

    /** Whether the product's category is the category or one under it. */
    private boolean under(JsonObject p, String category) {
        JsonObject c = tables.find("Category", Request.str(p, "category_id"));
        for (int depth = 0; c != null && depth < 10; depth++) {
            if (Request.str(c, "id").equals(category)) {
                return true;
            }
            c = tables.find("Category", Request.str(c, "parent_id"));
        }
        return false;
    }

    /** A session's status now: 1 before its start_at, 2 until its end_at, 3 after. */
    static int status(JsonObject row) {
        LocalDateTime now = LocalDateTime.now();
        LocalDateTime start = time(Request.str(row, "start_at"));
        LocalDateTime end = time(Request.str(row, "end_at"));
        return start != null && now.isBefore(start) ? 1 : end == null || now.isBefore(end) ? 2 : 3;
    }

    /** A session as the app reads it, its status and countdown from now. */
    private static JsonObject session(JsonObject row) {
        int status = status(row);
        LocalDateTime next = time(Request.str(row, status == 1 ? "start_at" : "end_at"));
        long down = status == 3 || next == null ? 0 : Duration.between(LocalDateTime.now(), next).getSeconds();
        JsonObject o = new JsonObject();
        o.addProperty("id", Mall.num(row, "id"));
        o.addProperty("time", Request.str(row, "time"));
        o.addProperty("status", status);
        o.addProperty("down_count", down);
        return o;
    }

    private static LocalDateTime time(String text) {
        try {
            return text == null ? null : LocalDateTime.parse(text, TIME);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    private static <T> List<T> page(Request req, int size, List<T> rows) {
        int page;
        try {
            page = Math.max(1, Integer.parseInt(req.query("page")));
        } catch (NumberFormatException e) {
            page = 1;
        }
        int from = Math.min(rows.size(), (page - 1) * size);
        return rows.subList(from, Math.min(rows.size(), from + size));
    }
}
