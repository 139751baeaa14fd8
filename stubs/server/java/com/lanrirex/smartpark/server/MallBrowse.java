// The replacement server: it stands in for the app's backends, which can't be had.
// Browsing the mall (api), on the catalog of Mall (seed-tabs-shop.json) and the tables of
// seed-mall.json: a store's page (details, its own categories, favouring it), product lists by
// category or store category, search, product reviews, "you may like", the merchants (articles of
// stores) and the user's favourite products and stores.
//   StoreCate {id, store_id, parent_id (0: top), name, image, sort, category_id}: a store's own
//             category tree; its products are the store's products in the catalog category_id.
//   StoreFavorite {id, user_id, store_id}
//   Review {id, product_id, order_id, user_id, user_name, user_avatar, content, created_at}: Orders.java
//          writes an order's reviews here
//   MerchantCate {id, name, order}; Merchant {id, cate_id, name, image, content (HTML)}
package com.lanrirex.smartpark.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class MallBrowse {

    /** Rows per page of every paged list. */
    static final int PER_PAGE = 10;

    private final Tables tables;
    private final Mall mall;

    MallBrowse(Tables tables, Mall mall) {
        this.tables = tables;
        this.mall = mall;
    }

    // ---- a store's page ----

    /** GET api/stores/show/{storeId}: {id, name, logo, category, address, service_phone}; meta.is_favorite. */
    Reply store(Request req) {
        JsonObject s = tables.find("Store", req.param("storeId"));
        if (s == null) {
            return Reply.httpError(404, "店铺不存在");
        }
        JsonObject d = Mall.storeData(s);
        d.addProperty("service_phone", Request.str(s, "service_phone"));
        int favourite = req.user != null && storeFavourite(req.user, Request.str(s, "id")) != null ? 1 : 0;
        return Reply.ok(req, "获取成功", d).meta("is_favorite", favourite);
    }

    /** GET api/store/{storeId}/product/cates?include=children.children: the store's category tree, three levels. */
    Reply storeCates(Request req) {
        JsonObject s = tables.find("Store", req.param("storeId"));
        if (s == null) {
            return Reply.httpError(404, "店铺不存在");
        }
        JsonArray list = new JsonArray();
        for (JsonObject top : storeCates(Request.str(s, "id"), "0")) {
            list.add(storeCate(top, 2));
        }
        return Reply.ok(req, "获取成功", list);
    }

    /**
     * GET api/new_products ?cate_id, store_id, store_cate_id, page, community_id, name, house_id:
     * the products on sale that reach the house, in the catalog category cate_id (and below), of
     * the store store_id, in the store category store_cate_id; 0 or none means any.
     */
    Reply products(Request req) {
        String house = mall.house(req.query("house_id"), req.query("community_id"));
        String cate = positive(req.query("cate_id"));
        String storeId = positive(req.query("store_id"));
        String storeCateId = positive(req.query("store_cate_id"));
        JsonObject storeCate = storeCateId == null ? null : tables.find("StoreCate", storeCateId);
        if (storeCateId != null && storeCate == null) {
            return Reply.fail(req, 404, "分类不存在");
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : onSale(house)) {
            String category = Request.str(p, "category_id");
            if (cate != null && !under(category, cate)) {
                continue;
            }
            if (storeId != null && !storeId.equals(Request.str(p, "store_id"))) {
                continue;
            }
            if (storeCate != null && (!Request.str(storeCate, "store_id").equals(Request.str(p, "store_id"))
                    || !under(category, Request.str(storeCate, "category_id")))) {
                continue;
            }
            found.add(p);
        }
        JsonArray list = new JsonArray();
        for (JsonObject p : page(req, found)) {
            JsonObject o = product(p, house);
            List<JsonObject> skus = mall.skus(p, house);
            o.addProperty("sku_id", skus.isEmpty() ? 0 : Mall.num(skus.get(0), "id"));
            list.add(o);
        }
        return Reply.ok(req, "获取成功", list);
    }

    // ---- search ----

    /** GET api/search/products ?name, community_id, house_id: products on sale whose name or store's name has the word. */
    Reply search(Request req) {
        String word = word(req);
        if (word == null) {
            return Reply.fail(req, 422, "请输入搜索内容");
        }
        String house = mall.house(req.query("house_id"), req.query("community_id"));
        JsonArray list = new JsonArray();
        for (JsonObject p : onSale(house)) {
            JsonObject s = mall.store(p);
            if (Request.str(p, "name").contains(word) || Request.str(s, "name").contains(word)) {
                list.add(found(p, s));
            }
        }
        return Reply.ok(req, "获取成功", list);
    }

    /** GET api/search/store/{storeId}/products ?name: the store's products on sale whose name has the word. */
    Reply searchStore(Request req) {
        JsonObject s = tables.find("Store", req.param("storeId"));
        if (s == null) {
            return Reply.httpError(404, "店铺不存在");
        }
        String word = word(req);
        if (word == null) {
            return Reply.fail(req, 422, "请输入商品名称");
        }
        JsonArray list = new JsonArray();
        for (JsonObject p : tables.where("Product", "store_id", Request.str(s, "id"))) {
            if (Mall.onSale(p) && Request.str(p, "name").contains(word)) {
                list.add(found(p, s));
            }
        }
        return Reply.ok(req, "获取成功", list);
    }

    // ---- reviews and "you may like" ----

    /** GET api/product/{productId}/reviews ?include=user, page: the product's reviews, newest first. */
    Reply reviews(Request req) {
        if (tables.find("Product", req.param("productId")) == null) {
            return Reply.httpError(404, "商品不存在");
        }
        List<JsonObject> rows = new ArrayList<>(tables.where("Review", "product_id", req.param("productId")));
        rows.sort(Comparator.comparingLong((JsonObject r) -> Long.parseLong(Request.str(r, "id"))).reversed());
        boolean withUser = String.valueOf(req.query("include")).contains("user");
        JsonArray list = new JsonArray();
        for (JsonObject r : page(req, rows)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", Mall.num(r, "id"));
            o.addProperty("content", Request.str(r, "content"));
            o.addProperty("created_at", Request.str(r, "created_at"));
            if (withUser) {
                JsonObject user = new JsonObject();
                user.addProperty("id", Mall.num(r, "user_id"));
                user.addProperty("name", Request.str(r, "user_name"));
                user.addProperty("avatar", Request.str(r, "user_avatar"));
                o.add("user", data(user));
            }
            list.add(o);
        }
        return Reply.ok(req, "获取成功", list);
    }

    /** GET api/like/products ?page: the products on sale marked "like". */
    Reply likes(Request req) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : onSale(null)) {
            if (p.has("like") && p.get("like").getAsBoolean()) {
                rows.add(p);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject p : page(req, rows)) {
            JsonObject o = product(p, null);
            o.addProperty("label", "");
            o.addProperty("sold_count", Mall.num(p, "sold_count"));
            o.addProperty("view_sold_count", Mall.num(p, "view_sold_count"));
            list.add(o);
        }
        return Reply.ok(req, "获取成功", list);
    }

    // ---- merchants ----

    /** GET api/article/store/cate: the merchant classes, in "list" [{id, name, order}]. */
    Reply merchantCates(Request req) {
        List<JsonObject> rows = new ArrayList<>(tables.table("MerchantCate"));
        rows.sort(Comparator.comparingInt(r -> Mall.num(r, "order")));
        JsonArray list = new JsonArray();
        for (JsonObject c : rows) {
            JsonObject o = new JsonObject();
            o.addProperty("id", Mall.num(c, "id"));
            o.addProperty("name", Request.str(c, "name"));
            o.addProperty("order", Mall.num(c, "order"));
            list.add(o);
        }
        return Reply.ok(req, "获取成功", null).put("list", list);
    }

    /** GET api/article/store/list ?cate_id (none: every class), page: [{id, name, image}]. */
    Reply merchants(Request req) {
        String cate = req.query("cate_id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : tables.table("Merchant")) {
            if (cate == null || cate.equals(Request.str(m, "cate_id"))) {
                rows.add(m);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject m : page(req, rows)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", Mall.num(m, "id"));
            o.addProperty("name", Request.str(m, "name"));
            o.addProperty("image", Request.str(m, "image"));
            list.add(o);
        }
        return Reply.ok(req, "获取成功", list);
    }

    /** GET api/article/store/info ?id: {id, name, content}. */
    Reply merchant(Request req) {
        JsonObject m = tables.find("Merchant", req.query("id"));
        if (m == null) {
            return Reply.fail(req, 404, "商家不存在");
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", Mall.num(m, "id"));
        o.addProperty("name", Request.str(m, "name"));
        o.addProperty("content", Request.str(m, "content"));
        return Reply.ok(req, "获取成功", o);
    }

    // ---- favourites ----

    /** POST api/stores/{storeId}/favorite: the user favours the store. */
    Reply favourStore(Request req) {
        User u = req.requireUser();
        JsonObject s = tables.find("Store", req.param("storeId"));
        if (s == null) {
            return Reply.fail(req, 404, "店铺不存在");
        }
        if (storeFavourite(u, Request.str(s, "id")) != null) {
            return Reply.fail(req, 422, "已收藏该店铺");
        }
        JsonObject row = new JsonObject();
        row.addProperty("user_id", String.valueOf(u.id));
        row.addProperty("store_id", Request.str(s, "id"));
        tables.insert("StoreFavorite", row);
        return Reply.ok(req, "收藏成功", null);
    }

    /** DELETE api/stores/{storeId}/favorite: the user no longer favours it. */
    Reply unfavourStore(Request req) {
        User u = req.requireUser();
        JsonObject row = storeFavourite(u, req.param("storeId"));
        if (row == null) {
            return Reply.fail(req, 422, "未收藏该店铺");
        }
        tables.table("StoreFavorite").remove(row);
        return Reply.ok(req, "取消成功", null);
    }

    /** GET api/favorite/stores: the user's favourite stores [{id, name, logo, category, address}]. */
    Reply favouriteStores(Request req) {
        User u = req.requireUser();
        JsonArray list = new JsonArray();
        for (JsonObject row : tables.where("StoreFavorite", "user_id", String.valueOf(u.id))) {
            JsonObject s = tables.find("Store", Request.str(row, "store_id"));
            if (s != null) {
                list.add(Mall.storeData(s));
            }
        }
        return Reply.ok(req, "获取成功", list);
    }

    /**
     * GET api/favorite/products ?include=skus: the user's favourite products
     * [{id, name, image, price, sold_count, skus: {data: [{id, name, community_id, house_id}]}}].
     */
    Reply favouriteProducts(Request req) {
        User u = req.requireUser();
        boolean withSkus = String.valueOf(req.query("include")).contains("skus");
        JsonArray list = new JsonArray();
        for (JsonObject row : tables.where("ProductFavorite", "user_id", String.valueOf(u.id))) {
            JsonObject p = tables.find("Product", Request.str(row, "product_id"));
            if (p == null) {
                continue;
            }
            JsonObject o = product(p, null);
            o.addProperty("sold_count", Mall.num(p, "sold_count"));
            if (withSkus) {
                JsonArray skus = new JsonArray();
                for (JsonObject sku : mall.skus(p, null)) {
                    JsonObject s = new JsonObject();
                    s.addProperty("id", Mall.num(sku, "id"));
                    s.addProperty("name", Request.str(sku, "name"));
                    s.add("community_id", new JsonArray());
                    s.addProperty("house_id", Request.str(sku, "house_id"));
                    skus.add(s);
                }
                o.add("skus", data(skus));
            }
            list.add(o);
        }
        return Reply.ok(req, "获取成功", list);
    }

    // ---- helpers ----

    /** A product as the lists show it: {id, name, price, image, stock}. */
    private JsonObject product(JsonObject p, String house) {
        JsonObject o = new JsonObject();
        o.addProperty("id", Mall.num(p, "id"));
        o.addProperty("name", Request.str(p, "name"));
        o.addProperty("price", Request.str(p, "price"));
        o.addProperty("image", Request.str(p, "logo"));
        o.addProperty("stock", mall.stock(p, house));
        return o;
    }

    /** A search hit: {id, store_id, name, store_name, sold_count, price, image}. */
    private static JsonObject found(JsonObject p, JsonObject s) {
        JsonObject o = new JsonObject();
        o.addProperty("id", Mall.num(p, "id"));
        o.addProperty("store_id", Mall.num(s, "id"));
        o.addProperty("name", Request.str(p, "name"));
        o.addProperty("store_name", Request.str(s, "name"));
        o.addProperty("sold_count", Mall.num(p, "sold_count"));
        o.addProperty("price", Request.str(p, "price"));
        o.addProperty("image", Request.str(p, "logo"));
        return o;
    }

    /** The products on sale whose store reaches the house (every house when null). */
    private List<JsonObject> onSale(String house) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : tables.table("Product")) {
            if (Mall.onSale(p) && Mall.delivers(mall.store(p), house)) {
                rows.add(p);
            }
        }
        return rows;
    }

    /** Whether the catalog category is the ancestor or one of its descendants. */
    private boolean under(String category, String ancestor) {
        String id = category;
        for (int depth = 0; id != null && !"0".equals(id) && depth < 10; depth++) {
            if (id.equals(ancestor)) {
                return true;
            }
            JsonObject row = tables.find("Category", id);
            id = row == null ? null : Request.str(row, "parent_id");
        }
        return false;
    }

    private List<JsonObject> storeCates(String storeId, String parent) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : tables.where("StoreCate", "parent_id", parent)) {
            if (storeId.equals(Request.str(c, "store_id"))) {
                rows.add(c);
            }
        }
        rows.sort(Comparator.comparingInt(r -> Mall.num(r, "sort")));
        return rows;
    }

    /** {id, name, image, children: {data: [...]}}: children down to depth levels, empty below. */
    private JsonObject storeCate(JsonObject row, int depth) {
        JsonObject o = new JsonObject();
        o.addProperty("id", Mall.num(row, "id"));
        o.addProperty("name", Request.str(row, "name"));
        o.addProperty("image", Request.str(row, "image"));
        JsonArray children = new JsonArray();
        if (depth > 0) {
            for (JsonObject child : storeCates(Request.str(row, "store_id"), Request.str(row, "id"))) {
                children.add(storeCate(child, depth - 1));
            }
        }
        o.add("children", data(children));
        return o;
    }

    private JsonObject storeFavourite(User u, String storeId) {
        for (JsonObject row : tables.where("StoreFavorite", "user_id", String.valueOf(u.id))) {
            if (Request.str(row, "store_id").equals(storeId)) {
                return row;
            }
        }
        return null;
    }

    /** The page of the rows that ?page (from 1) asks for. */
    private static List<JsonObject> page(Request req, List<JsonObject> rows) {
        int page = Math.max(1, Mall.parse(req.query("page")));
        int from = Math.min(rows.size(), (page - 1) * PER_PAGE);
        return rows.subList(from, Math.min(rows.size(), from + PER_PAGE));
    }

    /** The search word of ?name, trimmed; null when blank. */
    private static String word(Request req) {
        String name = req.query("name");
        return name == null || name.trim().isEmpty() ? null : name.trim();
    }

    /** An id given as a number above 0, else null. */
    private static String positive(String id) {
        return Mall.parse(id) > 0 ? String.valueOf(Mall.parse(id)) : null;
    }

    private static JsonObject data(Object value) {
        JsonObject o = new JsonObject();
        o.add("data", Reply.toJson(value));
        return o;
    }
}
