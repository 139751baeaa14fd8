// The replacement server: it stands in for the app's backends, which can't be had.
// The property backend's residents, read from the table store:
//   Member {id, name, mobile}, Region {id, name, uniqueId},
//   MemberResident {memberId, regionId, estateId, estateType, residentType, liveType, familyType, isCanViewPay},
//   estates: estateType "Building" -> table Room {regionId, buildingId, unit, name, floor, ...},
//   otherwise the table named by estateType (Garage, Shop); Building {id, name, locationId, parentIds}.
package com.lanrirex.smartpark.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Residents {

    private final Tables tables;

    Residents(Tables tables) {
        this.tables = tables;
    }

    /**
     * POST app/member/findByMobile {mobile}: the member's estates grouped by region:
     * data {memberId, list: [{regionId, regionName, regionUniqueId, li: [estate]}]}; an unknown
     * mobile has an empty list.
     */
    Reply findByMobile(Request req) {
        String mobile = Request.str(req.json(), "mobile");
        JsonObject data = new JsonObject();
        JsonArray list = new JsonArray();
        data.add("list", list);
        JsonObject member = mobile == null ? null : first(tables.where("Member", "mobile", mobile.trim()));
        if (member == null) {
            return Reply.ok(req, "未找到该住户", data);
        }
        String memberId = Request.str(member, "id");
        data.addProperty("memberId", memberId);
        Map<String, JsonObject> regions = new LinkedHashMap<>();
        for (JsonObject resident : tables.where("MemberResident", "memberId", memberId)) {
            String regionId = Request.str(resident, "regionId");
            JsonObject region = regions.get(regionId);
            if (region == null) {
                JsonObject row = tables.find("Region", regionId);
                region = new JsonObject();
                region.addProperty("regionId", regionId);
                region.addProperty("regionName", row == null ? null : Request.str(row, "name"));
                region.addProperty("regionUniqueId", row == null ? null : Request.str(row, "uniqueId"));
                region.add("li", new JsonArray());
                regions.put(regionId, region);
                list.add(region);
            }
            region.getAsJsonArray("li").add(estate(resident));
        }
        return Reply.ok(req, "查询成功", data);
    }

    /** One estate of a member: {id, estateId, estateType, residentType, liveType, roomName, unit, buildingId, buildingName}. */
    private JsonObject estate(JsonObject resident) {
        String estateType = Request.str(resident, "estateType");
        String estateId = Request.str(resident, "estateId");
        JsonObject li = new JsonObject();
        li.addProperty("id", Request.str(resident, "id"));
        li.addProperty("estateId", estateId);
        li.addProperty("estateType", estateType);
        li.addProperty("residentType", Request.str(resident, "residentType"));
        li.addProperty("liveType", Request.str(resident, "liveType"));
        JsonObject estate = estateType == null ? null
                : tables.find("Building".equals(estateType) ? "Room" : estateType, estateId);
        if (estate != null) {
            li.addProperty("roomName", Request.str(estate, "name"));
            li.addProperty("unit", Request.str(estate, "unit"));
            String buildingId = Request.str(estate, "buildingId");
            JsonObject building = tables.find("Building", buildingId);
            if (building != null) {
                li.addProperty("buildingId", buildingId);
                JsonObject name = new JsonObject();
                name.addProperty("id", buildingId);
                name.addProperty("name", Request.str(building, "name"));
                name.addProperty("locationId", Request.str(building, "locationId"));
                name.addProperty("parentIds", Request.str(building, "parentIds"));
                li.add("buildingName", name);
            }
        }
        return li;
    }

    private static JsonObject first(List<JsonObject> rows) {
        return rows.isEmpty() ? null : rows.get(0);
    }
}
