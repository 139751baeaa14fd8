// The replacement server: it stands in for the app's backends, which can't be had.
// Community life beyond the generic table protocol:
//   api:      articles, ShopArticle {id, title, content, product: [{id, name, logo, price, sold_count, type}]}
//   property: a survey's questions with the member's choices (app/v0/queryPollVote), read from
//             Investigation {id, regionId, title, titlePic, startTime, endTime},
//             InvestigationTopic {id, investigationId, title, sort}, InvestigationOption {id, topicId, content, sort}
//             and the votes the app creates, InvestigationVote {memberId, investigation, topic, option}.
package com.lanrirex.smartpark.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class Community {

    /** Articles per page. */
    static final int PER_PAGE = 5;

    private final Tables tables;

    Community(Tables tables) {
        this.tables = tables;
    }

    /** GET api/article?page: articles, newest first: [{id, title, created_at}]. */
    Reply articles(Request req) {
        List<JsonObject> rows = new ArrayList<>(tables.table("ShopArticle"));
        rows.sort(Comparator.comparingLong((JsonObject r) -> NeighbourhoodCircle.number(Request.str(r, "createTime"))).reversed());
        int page = Math.max(1, (int) NeighbourhoodCircle.number(req.query("page")));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PER_PAGE; i < Math.min(rows.size(), page * PER_PAGE); i++) {
            JsonObject article = new JsonObject();
            article.addProperty("id", NeighbourhoodCircle.number(Request.str(rows.get(i), "id")));
            article.addProperty("title", Request.str(rows.get(i), "title"));
            article.addProperty("created_at", NeighbourhoodCircle.time(rows.get(i)));
            list.add(article);
        }
        return Reply.ok(req, "获取成功", list);
    }

    /** GET api/article/info?article_id: one article with its products. */
    Reply article(Request req) {
        JsonObject row = tables.find("ShopArticle", req.query("article_id"));
        if (row == null) {
            return Reply.fail(req, 404, "文章不存在");
        }
        JsonObject article = new JsonObject();
        article.addProperty("id", NeighbourhoodCircle.number(Request.str(row, "id")));
        article.addProperty("title", Request.str(row, "title"));
        article.addProperty("content", Request.str(row, "content"));
        article.addProperty("created_at", NeighbourhoodCircle.time(row));
        JsonElement products = row.get("product");
        article.add("product", products != null && products.isJsonArray() ? products.deepCopy() : new JsonArray());
        return Reply.ok(req, "获取成功", article);
    }

    /**
     * POST app/v0/queryPollVote {investigationId, memberId}: the survey's questions in order, each
     * with its options; an option the member voted for has select true.
     * data {data: [{id, title, content: [{id, content, select}]}]}.
     */
    Reply pollVote(Request req) {
        JsonObject body = req.json();
        JsonObject survey = tables.find("Investigation", Request.str(body, "investigationId"));
        String member = NeighbourhoodCircle.blankToNull(Request.str(body, "memberId"));
        if (survey == null) {
            return Reply.fail(req, 404, "调查不存在");
        }
        if (member == null) {
            return Reply.fail(req, 422, "没有物管权限");
        }
        List<String> chosen = new ArrayList<>();
        for (JsonObject vote : tables.where("InvestigationVote", "memberId", member)) {
            chosen.add(Request.str(vote, "option"));
        }
        JsonArray questions = new JsonArray();
        for (JsonObject topic : sorted(tables.where("InvestigationTopic", "investigationId", Request.str(survey, "id")))) {
            JsonArray options = new JsonArray();
            for (JsonObject row : sorted(tables.where("InvestigationOption", "topicId", Request.str(topic, "id")))) {
                JsonObject option = new JsonObject();
                option.addProperty("id", Request.str(row, "id"));
                option.addProperty("content", Request.str(row, "content"));
                option.addProperty("select", chosen.contains(Request.str(row, "id")));
                options.add(option);
            }
            JsonObject question = new JsonObject();
            question.addProperty("id", Request.str(topic, "id"));
            question.addProperty("title", Request.str(topic, "title"));
            question.add("content", options);
            questions.add(question);
        }
        JsonObject data = new JsonObject();
        data.add("data", questions);
        return Reply.ok(req, "查询成功", data);
    }

    private static List<JsonObject> sorted(List<JsonObject> rows) {
        rows.sort(Comparator.comparingLong(r -> NeighbourhoodCircle.number(Request.str(r, "sort"))));
        return rows;
    }
}
