// The replacement server: it stands in for the app's backends, which can't be had.
// Property services: what the property backend accepts into its tables through app/create.
//   ReportList (repair reports): a resident of the region, the room one of the member's own (personal
//     area) or a place (public area), a class and one of its subclasses, a description, a contact; a
//     new one is "unProcessed" (待处理) until the property takes it on.
//   Suggest (complaints and proposals): a resident of the region, a name, a mobile number, the type
//     advice or complaint, a content; a new one is "unreplied" until the property replies.
// The lists, notices, guides, quick phones, report classes and logs are rows of the table store.
package com.lanrirex.smartpark.server;

import com.google.gson.JsonObject;

final class PropertyServices {

    private final Tables tables;

    PropertyServices(Tables tables) {
        this.tables = tables;
    }

    /** A new repair report (ReportList). */
    String checkReport(JsonObject report) {
        String refusal = checkResident(report);
        if (refusal != null) {
            return refusal;
        }
        if ("PRIVATE".equals(Request.str(report, "reportNature"))) {
            boolean own = false;
            for (JsonObject estate : tables.where("MemberResident", "memberId", Request.str(report, "memberId"))) {
                own |= same(estate, "estateId", report, "roomId") && same(estate, "regionId", report, "regionId");
            }
            if (!own) {
                return "请选择个人详细地址";
            }
        } else if ("PUBLIC".equals(Request.str(report, "reportNature"))) {
            if (blank(report, "place")) {
                return "请填写公共详细地址";
            }
        } else {
            return "请选择维修地点";
        }
        JsonObject main = tables.find("ReportClass", Request.str(report, "reportClassMain"));
        JsonObject sub = tables.find("ReportClass", Request.str(report, "reportClassSub"));
        if (main == null || !"0".equals(Request.str(main, "parentId")) || sub == null
                || !same(sub, "parentId", main, "id")) {
            return "请选择报修类型";
        }
        if (blank(report, "content")) {
            return "请填写报修内容";
        }
        if (blank(report, "contact") || blank(report, "phone")) {
            return "请填写联系人和联系电话";
        }
        report.addProperty("status", "unProcessed");
        return null;
    }

    /** A new complaint or proposal (Suggest). */
    String checkSuggest(JsonObject suggest) {
        String refusal = checkResident(suggest);
        if (refusal != null) {
            return refusal;
        }
        if (blank(suggest, "applicant")) {
            return "请填写昵称";
        }
        String phone = Request.str(suggest, "phone");
        if (phone == null || !phone.matches("1[3-9]\\d{9}")) {
            return "联系电话格式不正确";
        }
        String type = Request.str(suggest, "type");
        if (!"advice".equals(type) && !"complaint".equals(type)) {
            return "请选择上传类型";
        }
        if (blank(suggest, "content")) {
            return "请填写要发表的内容";
        }
        suggest.addProperty("status", "unreplied");
        suggest.remove("remarks");
        return null;
    }

    /** The record's memberId has to live in its regionId. */
    private String checkResident(JsonObject record) {
        String regionId = Request.str(record, "regionId");
        if (tables.find("Region", regionId) == null) {
            return "没有小区信息";
        }
        for (JsonObject resident : tables.where("MemberResident", "memberId", Request.str(record, "memberId"))) {
            if (regionId.equals(Request.str(resident, "regionId"))) {
                return null;
            }
        }
        return "无物管权限";
    }

    private static boolean blank(JsonObject o, String key) {
        String value = Request.str(o, key);
        return value == null || value.trim().isEmpty();
    }

    private static boolean same(JsonObject a, String keyA, JsonObject b, String keyB) {
        String x = Request.str(a, keyA);
        return x != null && x.equals(Request.str(b, keyB));
    }
}
