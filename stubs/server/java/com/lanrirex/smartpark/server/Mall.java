// The replacement server: it stands in for the app's backends, which can't be had.
// The mall catalog and the cart (api), read from and written to the table store (seed-tabs-shop.json
// describes the tables): the shop tab's home, categories, the mall's communities, product details
// (also seckill), a crowd product's open groups, product favourites and the cart grouped by store.
package com.lanrirex.smartpark.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Mall {

    private final Tables tables;

    Mall(Tables tables) {
        this.tables = tables;
    }

    // ---- catalog ----

    /**
     * GET api/home ?community_id, name, house_id: the shop tab's sections (a bare ShopBean, so its keys
     * sit at the top level): banner, image, merchant, coupon, seckill_time, seckill, group, odds,
     * crowd, advance, points, like. Only stores that deliver to the house are shown; without a
     * house_id the community's house counts.
     */
    Reply home(Request req) {
        String house = house(req.query("house_id"), req.query("community_id"));
        JsonArray seckill = new JsonArray();
        JsonArray group = new JsonArray();
        JsonArray odds = new JsonArray();
        JsonArray crowd = new JsonArray();
        JsonArray advance = new JsonArray();
        JsonArray points = new JsonArray();
        JsonArray like = new JsonArray();
        String seckillTime = null;
        for (JsonObject p : tables.table("Product")) {
            if (!onSale(p) || !delivers(store(p), house)) {
                continue;
            }
            JsonObject item = item(p);
            switch (num(p, "type")) {
                case 2:
                    item.addProperty("points", num(p, "points"));
                    points.add(item);
                    break;
                case 3:
                    JsonObject session = tables.find("Seckill", Request.str(p, "seckill_id"));
                    // Only the session under way shows (Promotions serves the others).
                    if (session == null || Promotions.status(session) != 2) {
                        break;
                    }
                    if (seckillTime == null) {
                        seckillTime = Request.str(session, "time");
                    }
                    seckill.add(seckillItem(p));
                    break;
                case 4:
                    item.addProperty("price", Request.str(p.getAsJsonObject("crowd"), "price"));
                    crowd.add(item);
                    break;
                case 5:
                    item.addProperty("ship_at", Request.str(p.getAsJsonObject("advance"), "ship_at"));
                    advance.add(item);
                    break;
                case 6:
                    item.addProperty("ship_at", Request.str(p.getAsJsonObject("group"), "ship_at"));
                    item.addProperty("end_time", p.has("end_time") ? p.get("end_time").getAsLong() : 0);
                    group.add(item);
                    break;
                case 7:
                    odds.add(item);
                    break;
                default:
                    break;
            }
            if (p.has("like") && p.get("like").getAsBoolean()) {
                JsonObject liked = item(p);
                List<JsonObject> skus = skus(p, house);
                liked.addProperty("sku_name", skus.isEmpty() ? "" : Request.str(skus.get(0), "name"));
                like.add(liked);
            }
        }
        Reply reply = Reply.ok(req, "获取成功", null)
                .put("banner", banners("banner"))
                .put("image", banners("image"))
                .put("merchant", rows("Merchant", "id", "name", "image"))
                .put("coupon", coupons())
                .put("seckill", seckill)
                .put("group", group)
                .put("odds", odds)
                .put("crowd", crowd)
                .put("advance", advance)
                .put("points", points)
                .put("like", like);
        if (seckillTime != null) {
            reply.put("seckill_time", seckillTime);
        }
        return reply;
    }

    /**
     * GET api/category: the top categories [{id, name, image}]; with include=children.children the
     * tree, each level's children as {"children": {"data": [...]}}, only the top category p when p
     * names one.
     */
    Reply categories(Request req) {
        String include = req.query("include");
        boolean tree = include != null && include.contains("children");
        String only = req.query("p");
        if (only != null && tables.find("Category", only) == null) {
            only = null;
        }
        JsonArray list = new JsonArray();
        for (JsonObject top : children("0")) {
            if (only != null && !only.equals(Request.str(top, "id"))) {
                continue;
            }
            list.add(category(top, tree ? 2 : 0));
        }
        return Reply.ok(req, "获取成功", list);
    }

    /** POST (investigation) v1/mall/region/show {mobile, token}: the mall's communities [{id, name, house_id}]. */
    Reply communities(Request req) {
        JsonArray list = new JsonArray();
        for (JsonObject c : tables.table("MallCommunity")) {
            JsonObject o = new JsonObject();
            o.addProperty("id", num(c, "id"));
            o.addProperty("name", Request.str(c, "name"));
            o.addProperty("house_id", Request.str(c, "house_id"));
            list.add(o);
        }
        return Reply.ok(req, "查询成功", list);
    }

    /**
     * GET api/products/{id} ?include, house_id | community_id + name: the product with the relations
     * include names; skus of another house are left out. meta.is_favorite tells whether the user
     * favours it.
     */
    Reply product(Request req) {
        JsonObject p = tables.find("Product", req.param("id"));
        if (p == null) {
            return Reply.httpError(404, "商品不存在");
        }
        String house = house(req.query("house_id"), req.query("community_id"));
        return details(req, p, house);
    }

    /** GET api/seckill/products/{id} ?include, seckill_id: a seckill product of that seckill session. */
    Reply seckillProduct(Request req) {
        JsonObject p = tables.find("Product", req.param("id"));
        if (p == null || num(p, "type") != 3 || !String.valueOf(req.query("seckill_id")).equals(Request.str(p, "seckill_id"))) {
            return Reply.httpError(404, "秒杀商品不存在");
        }
        return details(req, p, null);
    }

    /** GET api/crowd/product/crowds/{id} ?include=originator: the open groups of a crowd product. */
    Reply crowds(Request req) {
        JsonArray list = new JsonArray();
        for (JsonObject c : tables.where("Crowd", "product_id", req.param("id"))) {
            JsonObject o = new JsonObject();
            o.addProperty("crowd_id", num(c, "id"));
            o.addProperty("min_number", num(c, "min_number"));
            o.addProperty("current_user_count", num(c, "current_user_count"));
            o.addProperty("status", Request.str(c, "status"));
            JsonObject originator = new JsonObject();
            originator.add("data", c.get("originator").deepCopy());
            o.add("originator", originator);
            list.add(o);
        }
        return Reply.ok(req, "获取成功", list);
    }

    // ---- favourites ----

    /** POST api/products/{id}/favorite: the user favours the product. */
    Reply favour(Request req) {
        User u = req.requireUser();
        JsonObject p = tables.find("Product", req.param("id"));
        if (p == null) {
            return Reply.fail(req, 404, "商品不存在");
        }
        if (favourite(u, p) != null) {
            return Reply.fail(req, 422, "已收藏该商品");
        }
        JsonObject row = new JsonObject();
        row.addProperty("user_id", u.id);
        row.addProperty("product_id", Request.str(p, "id"));
        tables.insert("ProductFavorite", row);
        return Reply.ok(req, "收藏成功", null);
    }

    /** DELETE api/products/{id}/favorite: the user no longer favours it. */
    Reply unfavour(Request req) {
        User u = req.requireUser();
        JsonObject p = tables.find("Product", req.param("id"));
        JsonObject row = p == null ? null : favourite(u, p);
        if (row == null) {
            return Reply.fail(req, 422, "未收藏该商品");
        }
        tables.table("ProductFavorite").remove(row);
        return Reply.ok(req, "取消成功", null);
    }

    // ---- cart ----

    /** GET api/carts: the user's cart lines grouped by store [{store: {id, name, community, data: [line]}}]. */
    Reply cart(Request req) {
        User u = req.requireUser();
        Map<String, JsonObject> stores = new LinkedHashMap<>();
        for (JsonObject line : tables.where("Cart", "user_id", String.valueOf(u.id))) {
            JsonObject p = tables.find("Product", Request.str(line, "product_id"));
            if (p == null) {
                continue;
            }
            JsonObject s = store(p);
            String storeId = Request.str(s, "id");
            JsonObject group = stores.get(storeId);
            if (group == null) {
                group = storeData(s);
                group.add("community", s.has("community") ? s.get("community").deepCopy() : new JsonArray());
                group.add("data", new JsonArray());
                stores.put(storeId, group);
            }
            group.getAsJsonArray("data").add(cartLine(line, p));
        }
        JsonArray list = new JsonArray();
        for (JsonObject group : stores.values()) {
            JsonObject o = new JsonObject();
            o.add("store", group);
            list.add(o);
        }
        return Reply.ok(req, "获取成功", list);
    }

    /** POST api/carts (form) product_id, product_sku_id (required when the product has skus), amount. */
    Reply addToCart(Request req) {
        User u = req.requireUser();
        JsonObject p = tables.find("Product", req.value("product_id"));
        if (p == null) {
            return Reply.fail(req, 422, "商品不存在");
        }
        if (!onSale(p)) {
            return Reply.fail(req, 422, "商品已下架");
        }
        int type = num(p, "type");
        if (type != 1 && type != 2) {
            return Reply.fail(req, 422, "该商品不能加入购物车");
        }
        int amount = parse(req.value("amount"));
        if (amount < 1) {
            return Reply.fail(req, 422, "购买数量不正确");
        }
        JsonObject sku = null;
        if (!tables.where("ProductSku", "product_id", Request.str(p, "id")).isEmpty()) {
            sku = tables.find("ProductSku", req.value("product_sku_id"));
            if (sku == null || !Request.str(p, "id").equals(Request.str(sku, "product_id"))) {
                return Reply.fail(req, 422, "请选择规格");
            }
        }
        String skuId = sku == null ? "0" : Request.str(sku, "id");
        JsonObject line = null;
        for (JsonObject l : tables.where("Cart", "user_id", String.valueOf(u.id))) {
            if (Request.str(p, "id").equals(Request.str(l, "product_id")) && skuId.equals(Request.str(l, "product_sku_id"))) {
                line = l;
            }
        }
        int total = amount + (line == null ? 0 : num(line, "amount"));
        String error = checkAmount(p, sku, total);
        if (error != null) {
            return Reply.fail(req, 422, error);
        }
        if (line == null) {
            line = new JsonObject();
            line.addProperty("user_id", u.id);
            line.addProperty("product_id", Request.str(p, "id"));
            line.addProperty("product_sku_id", skuId);
            line.addProperty("amount", total);
            tables.insert("Cart", line);
        } else {
            line.addProperty("amount", total);
        }
        return Reply.ok(req, "加入成功", null);
    }

    /** POST api/carts/{id}/amount (form) amount, action add|minus: changes a line's amount. */
    Reply changeAmount(Request req) {
        User u = req.requireUser();
        JsonObject line = line(u, req.param("id"));
        if (line == null) {
            return Reply.fail(req, 422, "购物车中没有该商品");
        }
        int by = parse(req.value("amount"));
        String action = req.value("action");
        if (by < 1 || !("add".equals(action) || "minus".equals(action))) {
            return Reply.fail(req, 422, "参数错误");
        }
        int amount = num(line, "amount") + ("add".equals(action) ? by : -by);
        if (amount < 1) {
            return Reply.fail(req, 422, "购买数量不能小于1");
        }
        JsonObject p = tables.find("Product", Request.str(line, "product_id"));
        String error = checkAmount(p, tables.find("ProductSku", Request.str(line, "product_sku_id")), amount);
        if (error != null) {
            return Reply.fail(req, 422, error);
        }
        line.addProperty("amount", amount);
        return Reply.ok(req, "修改成功", null);
    }

    /** POST api/carts/{id}/sku (form) sku: moves a line to another sku of its product (merged with a line that has it). */
    Reply changeSku(Request req) {
        User u = req.requireUser();
        JsonObject line = line(u, req.param("id"));
        if (line == null) {
            return Reply.fail(req, 422, "购物车中没有该商品");
        }
        JsonObject sku = tables.find("ProductSku", req.value("sku"));
        if (sku == null || !Request.str(sku, "product_id").equals(Request.str(line, "product_id"))) {
            return Reply.fail(req, 422, "规格不存在");
        }
        JsonObject same = null;
        for (JsonObject l : tables.where("Cart", "user_id", String.valueOf(u.id))) {
            if (l != line && Request.str(sku, "id").equals(Request.str(l, "product_sku_id"))) {
                same = l;
            }
        }
        int amount = num(line, "amount") + (same == null ? 0 : num(same, "amount"));
        String error = checkAmount(tables.find("Product", Request.str(line, "product_id")), sku, amount);
        if (error != null) {
            return Reply.fail(req, 422, error);
        }
        line.addProperty("product_sku_id", Request.str(sku, "id"));
        line.addProperty("amount", amount);
        if (same != null) {
            tables.table("Cart").remove(same);
        }
        return Reply.ok(req, "修改成功", null);
    }

    /** POST api/carts/delete (form) id[]: removes the user's lines; nothing is removed if one is not the user's. */
    Reply deleteFromCart(Request req) {
        User u = req.requireUser();
        List<String> ids = req.formList("id");
        if (ids.isEmpty()) {
            return Reply.fail(req, 422, "请选择要删除的商品");
        }
        List<JsonObject> lines = new ArrayList<>();
        for (String id : ids) {
            JsonObject line = line(u, id);
            if (line == null) {
                return Reply.fail(req, 422, "购物车中没有该商品");
            }
            lines.add(line);
        }
        tables.table("Cart").removeAll(lines);
        return Reply.ok(req, "删除成功", null);
    }

    // ---- helpers ----

    private Reply details(Request req, JsonObject p, String house) {
        List<String> include = Arrays.asList(String.valueOf(req.query("include")).split(","));
        JsonObject d = item(p);
        for (String key : new String[]{"logo_image", "image", "description", "unit", "sec_price", "unpaid_num"}) {
            if (p.has(key)) {
                d.add(key, p.get(key).deepCopy());
            }
        }
        for (String key : new String[]{"type", "status", "points", "quota", "weight", "is_coupon"}) {
            d.addProperty(key, num(p, key));
        }
        d.addProperty("stock", stock(p, house));
        if (include.contains("store")) {
            JsonObject store = new JsonObject();
            store.add("data", storeData(store(p)));
            d.add("store", store);
        }
        if (include.contains("skus")) {
            JsonArray data = new JsonArray();
            for (JsonObject sku : skus(p, house)) {
                data.add(skuData(sku));
            }
            JsonObject skus = new JsonObject();
            skus.add("data", data);
            d.add("skus", skus);
        }
        for (String relation : new String[]{"crowd", "advance", "group", "odds"}) {
            if (include.contains(relation) && p.has(relation)) {
                JsonObject o = new JsonObject();
                o.add("data", p.get(relation).deepCopy());
                d.add(relation, o);
            }
        }
        int favourite = req.user != null && favourite(req.user, p) != null ? 1 : 0;
        return Reply.ok(req, "获取成功", d).meta("is_favorite", favourite);
    }

    /** The fields every product list item shares: id, name, logo, price, original_price, stock and sales. */
    JsonObject item(JsonObject p) {
        JsonObject o = new JsonObject();
        o.addProperty("id", num(p, "id"));
        o.addProperty("name", Request.str(p, "name"));
        o.addProperty("logo", Request.str(p, "logo"));
        o.addProperty("price", Request.str(p, "price"));
        o.addProperty("original_price", Request.str(p, "original_price"));
        o.addProperty("stock", stock(p, null));
        o.addProperty("sold_count", num(p, "sold_count"));
        o.addProperty("view_sold_count", num(p, "view_sold_count"));
        return o;
    }

    JsonObject seckillItem(JsonObject p) {
        JsonObject o = item(p);
        o.addProperty("type", 3);
        o.addProperty("seckill_id", num(p, "seckill_id"));
        o.addProperty("logo_image", Request.str(p, "logo_image"));
        o.addProperty("sec_price", Request.str(p, "sec_price"));
        o.addProperty("status", num(p, "status"));
        return o;
    }

    private JsonObject cartLine(JsonObject line, JsonObject p) {
        JsonObject o = new JsonObject();
        o.addProperty("id", num(line, "id"));
        o.addProperty("amount", num(line, "amount"));
        o.addProperty("product_id", num(p, "id"));
        o.addProperty("product_sku_id", num(line, "product_sku_id"));
        JsonObject product = item(p);
        product.addProperty("logo_image", Request.str(p, "logo_image"));
        product.addProperty("unit", Request.str(p, "unit"));
        for (String key : new String[]{"type", "points", "quota", "weight", "is_coupon"}) {
            product.addProperty(key, num(p, key));
        }
        product.addProperty("on_sale", onSale(p));
        o.add("product", product);
        JsonObject sku = tables.find("ProductSku", Request.str(line, "product_sku_id"));
        if (sku != null) {
            JsonObject s = skuData(sku);
            s.add("community_id", new JsonArray());
            s.addProperty("house_id", Request.str(sku, "house_id"));
            o.add("product_sku", s);
        }
        return o;
    }

    private static JsonObject skuData(JsonObject sku) {
        JsonObject o = new JsonObject();
        o.addProperty("id", num(sku, "id"));
        o.addProperty("name", Request.str(sku, "name"));
        o.addProperty("price", Request.str(sku, "price"));
        o.addProperty("stock", num(sku, "stock"));
        o.addProperty("image", Request.str(sku, "image"));
        return o;
    }

    static JsonObject storeData(JsonObject s) {
        JsonObject o = new JsonObject();
        o.addProperty("id", s == null ? 0 : num(s, "id"));
        o.addProperty("name", Request.str(s, "name"));
        o.addProperty("logo", Request.str(s, "logo"));
        o.addProperty("category", Request.str(s, "category"));
        o.addProperty("address", Request.str(s, "address"));
        return o;
    }

    private JsonObject category(JsonObject row, int depth) {
        JsonObject o = new JsonObject();
        o.addProperty("id", num(row, "id"));
        o.addProperty("name", Request.str(row, "name"));
        o.addProperty("image", Request.str(row, "image"));
        if (depth > 0) {
            JsonArray data = new JsonArray();
            for (JsonObject child : children(Request.str(row, "id"))) {
                data.add(category(child, depth - 1));
            }
            JsonObject children = new JsonObject();
            children.add("data", data);
            o.add("children", children);
        }
        return o;
    }

    private List<JsonObject> children(String parent) {
        List<JsonObject> rows = new ArrayList<>(tables.where("Category", "parent_id", parent));
        rows.sort(Comparator.comparingInt(r -> num(r, "sort")));
        return rows;
    }

    private JsonArray banners(String position) {
        JsonArray list = new JsonArray();
        for (JsonObject b : tables.where("ShopBanner", "position", position)) {
            JsonObject o = b.deepCopy();
            o.remove("position");
            list.add(o);
        }
        return list;
    }

    private JsonArray rows(String table, String... columns) {
        JsonArray list = new JsonArray();
        for (JsonObject row : tables.table(table)) {
            JsonObject o = new JsonObject();
            for (String column : columns) {
                if (row.has(column)) {
                    o.add(column, "id".equals(column) ? new com.google.gson.JsonPrimitive(num(row, "id")) : row.get(column).deepCopy());
                }
            }
            list.add(o);
        }
        return list;
    }

    /** The first two open coupons of the coupon centre's table (Coupon, with "open" 1), for the shop tab's strip. */
    private JsonArray coupons() {
        JsonArray list = new JsonArray();
        for (JsonObject c : tables.table("Coupon")) {
            if (list.size() < 2 && (!c.has("open") || num(c, "open") == 1)) {
                JsonObject o = c.deepCopy();
                o.addProperty("id", num(c, "id"));
                list.add(o);
            }
        }
        return list;
    }

    /** The house the request means: house_id, else the house of community_id, else null (every house). */
    String house(String houseId, String communityId) {
        if (houseId != null && !houseId.isEmpty()) {
            return houseId;
        }
        JsonObject community = tables.find("MallCommunity", communityId);
        return community == null ? null : Request.str(community, "house_id");
    }

    static boolean delivers(JsonObject store, String house) {
        String storeHouse = Request.str(store, "house_id");
        return store != null && (house == null || storeHouse == null || storeHouse.equals(house));
    }

    JsonObject store(JsonObject p) {
        return tables.find("Store", Request.str(p, "store_id"));
    }

    /** The product's skus that the house can have (all of them when house is null). */
    List<JsonObject> skus(JsonObject p, String house) {
        List<JsonObject> skus = new ArrayList<>();
        for (JsonObject sku : tables.where("ProductSku", "product_id", Request.str(p, "id"))) {
            String skuHouse = Request.str(sku, "house_id");
            if (house == null || skuHouse == null || skuHouse.equals(house)) {
                skus.add(sku);
            }
        }
        return skus;
    }

    /** The stock of a product: the sum of its skus' stock, or its own stock when it has none. */
    int stock(JsonObject p, String house) {
        List<JsonObject> skus = tables.where("ProductSku", "product_id", Request.str(p, "id"));
        if (skus.isEmpty()) {
            return num(p, "stock");
        }
        int sum = 0;
        for (JsonObject sku : skus(p, house)) {
            sum += num(sku, "stock");
        }
        return sum;
    }

    /** Why the amount can't be had of the product (or sku), null when it can. */
    private String checkAmount(JsonObject p, JsonObject sku, int amount) {
        int stock = sku != null ? num(sku, "stock") : stock(p, null);
        if (amount > stock) {
            return stock == 0 ? "该商品暂无库存" : "库存不足,当前库存" + stock;
        }
        int quota = num(p, "quota");
        if (quota > 0 && amount > quota) {
            return "超过限购数量" + quota + "件";
        }
        return null;
    }

    private JsonObject line(User u, String id) {
        JsonObject line = tables.find("Cart", id);
        return line != null && String.valueOf(u.id).equals(Request.str(line, "user_id")) ? line : null;
    }

    private JsonObject favourite(User u, JsonObject p) {
        for (JsonObject row : tables.where("ProductFavorite", "user_id", String.valueOf(u.id))) {
            if (Request.str(p, "id").equals(Request.str(row, "product_id"))) {
                return row;
            }
        }
        return null;
    }

    static boolean onSale(JsonObject p) {
        JsonElement e = p.get("on_sale");
        return e == null || e.isJsonNull() || e.getAsBoolean();
    }

    static int num(JsonObject o, String key) {
        return parse(Request.str(o, key));
    }

    static int parse(String text) {
        if (text == null) {
            return 0;
        }
        try {
            return (int) Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
