// The replacement server: it stands in for the app's backends, which can't be had.
// What the home screen's tabs load, read from the table store:
//   api:      Rotary {p, type, image, url, category_id, product_id, store_article_id, sort} (banners),
//             Popup {position, type, image, product_id, product_type},
//             Grid {p, name} with GridItem {grid_id, type, image, url, cate_id, product_id, article_id,
//               store_id, order, store_article_id, sort},
//             Store {name, logo, category, address, service_phone} recommended through
//               RecommendStore {community_id (null: every community), store_id, sort};
//   property: Door {regionId, doorName, online}, DoorCard {memberId, doorId, cardId, personId}
//             (a member's grant to a door), DoorLog {doorId, memberId, cardId, personId} (each opening).
package com.lanrirex.smartpark.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class HomeTabs {

    private final Tables tables;

    HomeTabs(Tables tables) {
        this.tables = tables;
    }

    /** GET api/rotaries?p=: the banners of a page (1 home), in their order. */
    Reply banners(Request req) {
        return Reply.ok(req, "获取成功", sorted(tables.where("Rotary", "p", number(req, "p"))));
    }

    /** GET api/popups?position=: the popup ads of a position (1 home). */
    Reply popups(Request req) {
        return Reply.ok(req, "获取成功", sorted(tables.where("Popup", "position", number(req, "position"))));
    }

    /** GET api/grids?p=&include=items: the image grid of a page, its items nested as items.data when included. */
    Reply grids(Request req) {
        String p = number(req, "p");
        List<JsonObject> grids = tables.where("Grid", "p", p);
        JsonObject grid = grids.isEmpty() ? new JsonObject() : grids.get(0).deepCopy();
        String include = req.query("include");
        if (include != null && include.contains("items")) {
            JsonObject items = new JsonObject();
            JsonArray data = new JsonArray();
            String gridId = Request.str(grid, "id");
            if (gridId != null) {
                for (JsonObject item : sorted(tables.where("GridItem", "grid_id", gridId))) {
                    data.add(item);
                }
            }
            items.add("data", data);
            grid.add("items", items);
        }
        return Reply.ok(req, "获取成功", grid);
    }

    /**
     * GET api/recommend/stores?community_id=&community_name=&house_id=: the stores recommended in the
     * community and those recommended in every community.
     */
    Reply recommendStores(Request req) {
        String community = req.query("community_id");
        JsonArray stores = new JsonArray();
        for (JsonObject rec : sorted(tables.table("RecommendStore"))) {
            String at = Request.str(rec, "community_id");
            if (at != null && !at.equals(community)) {
                continue;
            }
            JsonObject store = tables.find("Store", Request.str(rec, "store_id"));
            if (store != null) {
                stores.add(store);
            }
        }
        return Reply.ok(req, "获取成功", stores);
    }

    /** GET api/serve/menus: the service tab's menu. */

    /**
     * POST app/openDoor/jsQueryDoor {memberId, regionId}: the doors of the region that the member,
     * a resident there, holds a card or a person id for:
     * data [{attributes {doorId, doorName}, subItems [{attributes {cardId, personId}}]}].
     */
    Reply queryDoors(Request req) {
        JsonObject body = req.json();
        String memberId = blankToNull(Request.str(body, "memberId"));
        String regionId = blankToNull(Request.str(body, "regionId"));
        String refused = resident(memberId, regionId);
        if (refused != null) {
            return Reply.fail(req, 422, refused);
        }
        JsonArray doors = new JsonArray();
        for (JsonObject door : tables.where("Door", "regionId", regionId)) {
            String doorId = Request.str(door, "id");
            JsonArray subItems = new JsonArray();
            for (JsonObject card : tables.where("DoorCard", "doorId", doorId)) {
                if (memberId.equals(Request.str(card, "memberId"))) {
                    JsonObject attributes = new JsonObject();
                    attributes.addProperty("cardId", Request.str(card, "cardId"));
                    attributes.addProperty("personId", Request.str(card, "personId"));
                    JsonObject sub = new JsonObject();
                    sub.add("attributes", attributes);
                    subItems.add(sub);
                }
            }
            if (subItems.size() == 0) {
                continue;
            }
            JsonObject attributes = new JsonObject();
            attributes.addProperty("doorId", doorId);
            attributes.addProperty("doorName", Request.str(door, "doorName"));
            JsonObject item = new JsonObject();
            item.add("attributes", attributes);
            item.add("subItems", subItems);
            doors.add(item);
        }
        return Reply.ok(req, "查询成功", doors);
    }

    /**
     * POST /app/openDoor/jsOpenDoor {doorId, cardId | personId, memberId, regionId}: opens the door
     * when the member holds that card or person id for it and the door is online; code "0" then,
     * and the opening is logged in DoorLog.
     */
    Reply openDoor(Request req) {
        JsonObject body = req.json();
        String memberId = blankToNull(Request.str(body, "memberId"));
        String regionId = blankToNull(Request.str(body, "regionId"));
        String cardId = blankToNull(Request.str(body, "cardId"));
        String personId = blankToNull(Request.str(body, "personId"));
        String refused = resident(memberId, regionId);
        if (refused != null) {
            return Reply.fail(req, 422, refused);
        }
        JsonObject door = tables.find("Door", Request.str(body, "doorId"));
        if (door == null || !regionId.equals(Request.str(door, "regionId"))) {
            return Reply.fail(req, 422, "门禁不存在");
        }
        if (cardId == null && personId == null) {
            return Reply.fail(req, 422, "缺少cardId或personId");
        }
        boolean granted = false;
        for (JsonObject card : tables.where("DoorCard", "doorId", Request.str(door, "id"))) {
            if (memberId.equals(Request.str(card, "memberId"))
                    && (cardId != null ? cardId.equals(Request.str(card, "cardId"))
                    : personId.equals(Request.str(card, "personId")))) {
                granted = true;
            }
        }
        if (!granted) {
            return Reply.fail(req, 422, "无此门禁权限");
        }
        if (!"true".equals(Request.str(door, "online"))) {
            return Reply.fail(req, 422, "门禁设备离线");
        }
        JsonObject log = new JsonObject();
        log.addProperty("doorId", Request.str(door, "id"));
        log.addProperty("memberId", memberId);
        log.addProperty("cardId", cardId);
        log.addProperty("personId", personId);
        tables.insert("DoorLog", log);
        return Reply.ok(req, "开门成功", null);
    }

    /** Why the member may not use the region's doors, null when it is a resident there. */
    private String resident(String memberId, String regionId) {
        if (memberId == null || regionId == null) {
            return "缺少memberId或regionId";
        }
        for (JsonObject row : tables.where("MemberResident", "memberId", memberId)) {
            if (regionId.equals(Request.str(row, "regionId"))) {
                return null;
            }
        }
        return "您不是该小区住户";
    }

    /** A numeric query parameter as the table store compares it (text), null when absent or not a number. */
    private static String number(Request req, String name) {
        String value = req.query(name);
        return value != null && value.trim().matches("\\d+") ? String.valueOf(Long.parseLong(value.trim())) : null;
    }

    private static String blankToNull(String s) {
        return s == null || s.trim().isEmpty() ? null : s.trim();
    }

    /** Rows in their "sort" order (rows without one last), as copies. */
    private static List<JsonObject> sorted(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows) {
            out.add(row.deepCopy());
        }
        out.sort(Comparator.comparingDouble(r -> {
            String s = Request.str(r, "sort");
            return s == null ? Double.MAX_VALUE : Double.parseDouble(s);
        }));
        return out;
    }
}
