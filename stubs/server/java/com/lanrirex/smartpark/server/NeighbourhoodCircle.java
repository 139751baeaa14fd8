// The replacement server: it stands in for the app's backends, which can't be had.
// The neighbourhood circle of the mall backend (api): topic categories, posts ("topics"), their
// comments and replies, and likes ("favor"), kept in the table store:
//   TopicCate {id, name, sort}
//   Topic {id, cate_id, community_id, community_name, body, image: [path], user_id, user_name, user_avatar}
//   TopicReply {id, topic_id, reply_id (the comment replied to, absent on a comment), content, user_*}
//   TopicFavor {id, topic_id, user_id}
// A post is answered as {id, body, created_at, favorite_count, reply_count, image, user: {data}}.
package com.lanrirex.smartpark.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

final class NeighbourhoodCircle {

    /** Posts per page of every topic list. */
    static final int PER_PAGE = 5;

    private final Tables tables;
    private final Images images;

    NeighbourhoodCircle(Tables tables, Images images) {
        this.tables = tables;
        this.images = images;
    }

    /** GET api/topic/cates: the categories in their order. */
    Reply cates(Request req) {
        List<JsonObject> rows = new ArrayList<>(tables.table("TopicCate"));
        rows.sort(Comparator.comparingLong(r -> number(Request.str(r, "sort"))));
        JsonArray list = new JsonArray();
        for (JsonObject row : rows) {
            JsonObject cate = new JsonObject();
            cate.addProperty("id", number(Request.str(row, "id")));
            cate.addProperty("name", Request.str(row, "name"));
            list.add(cate);
        }
        return Reply.ok(req, "获取成功", list);
    }

    /** GET api/topics?community_id&cate_id&page: a community's posts of a category, newest first. */
    Reply topics(Request req) {
        String community = blankToNull(req.query("community_id"));
        String cate = blankToNull(req.query("cate_id"));
        return page(req, row -> (community == null || community.equals(Request.str(row, "community_id")))
                && (cate == null || cate.equals(Request.str(row, "cate_id"))));
    }

    /** GET api/user/topics?page: the user's own posts. */
    Reply myTopics(Request req) {
        String user = String.valueOf(req.requireUser().id);
        return page(req, row -> user.equals(Request.str(row, "user_id")));
    }

    /** GET api/user/favor/topics?page: the posts the user likes. */
    Reply favoredTopics(Request req) {
        String user = String.valueOf(req.requireUser().id);
        return page(req, row -> favor(Request.str(row, "id"), user) != null);
    }

    /** GET api/topics/{id}: one post with its comments, each with its replies. */
    Reply topic(Request req) {
        JsonObject row = tables.find("Topic", req.param("id"));
        if (row == null) {
            return Reply.httpError(404, "动态不存在");
        }
        JsonObject topic = post(row);
        JsonArray comments = new JsonArray();
        for (JsonObject reply : tables.where("TopicReply", "topic_id", Request.str(row, "id"))) {
            if (Request.str(reply, "reply_id") == null) {
                JsonObject comment = reply(reply);
                JsonArray answers = new JsonArray();
                for (JsonObject answer : tables.where("TopicReply", "reply_id", Request.str(reply, "id"))) {
                    answers.add(reply(answer));
                }
                comment.add("replies", data(answers));
                comments.add(comment);
            }
        }
        topic.add("replies", data(comments));
        return Reply.ok(req, "获取成功", topic);
    }

    /** POST api/topics (form) body, cate_id, community_id, community_name, image[]: ids of uploaded images. */
    Reply publish(Request req) {
        User user = req.requireUser();
        String body = blankToNull(req.value("body"));
        String cate = blankToNull(req.value("cate_id"));
        String community = blankToNull(req.value("community_id"));
        if (body == null) {
            return Reply.fail(req, 422, "请填写发表内容");
        }
        if (tables.find("TopicCate", cate) == null) {
            return Reply.fail(req, 422, "请选择话题");
        }
        if (community == null) {
            return Reply.fail(req, 422, "没有选择小区");
        }
        JsonArray paths = new JsonArray();
        for (String id : req.formList("image")) {
            String path = images.path(number(id));
            if (path == null) {
                return Reply.fail(req, 422, "图片不存在: " + id);
            }
            paths.add(path);
        }
        JsonObject row = new JsonObject();
        row.addProperty("cate_id", cate);
        row.addProperty("community_id", community);
        row.addProperty("community_name", req.value("community_name"));
        row.addProperty("body", body);
        row.add("image", paths);
        author(row, user);
        return Reply.ok(req, "发表成功", post(tables.insert("Topic", row)));
    }

    /** POST api/topic/replies (form) content, topic_id: comments on a post. */
    Reply comment(Request req) {
        User user = req.requireUser();
        String content = blankToNull(req.value("content"));
        JsonObject topic = tables.find("Topic", req.value("topic_id"));
        if (content == null) {
            return Reply.fail(req, 422, "请填写要评论的内容");
        }
        if (topic == null) {
            return Reply.fail(req, 404, "动态不存在");
        }
        JsonObject row = new JsonObject();
        row.addProperty("topic_id", Request.str(topic, "id"));
        row.addProperty("content", content);
        author(row, user);
        return Reply.ok(req, "评论成功", reply(tables.insert("TopicReply", row)));
    }

    /** POST api/reply/replies (form) content, reply_id: answers a comment. */
    Reply answer(Request req) {
        User user = req.requireUser();
        String content = blankToNull(req.value("content"));
        JsonObject comment = tables.find("TopicReply", req.value("reply_id"));
        if (content == null) {
            return Reply.fail(req, 422, "请填写要评论的内容");
        }
        if (comment == null || Request.str(comment, "reply_id") != null) {
            return Reply.fail(req, 404, "评论不存在");
        }
        JsonObject row = new JsonObject();
        row.addProperty("topic_id", Request.str(comment, "topic_id"));
        row.addProperty("reply_id", Request.str(comment, "id"));
        row.addProperty("content", content);
        author(row, user);
        return Reply.ok(req, "回复成功", reply(tables.insert("TopicReply", row)));
    }

    /** POST api/topic/{id}/favor: likes a post, once per user. */
    Reply like(Request req) {
        String user = String.valueOf(req.requireUser().id);
        JsonObject topic = tables.find("Topic", req.param("id"));
        if (topic == null) {
            return Reply.fail(req, 404, "动态不存在");
        }
        if (favor(req.param("id"), user) != null) {
            return Reply.fail(req, 422, "已经点过赞了");
        }
        JsonObject row = new JsonObject();
        row.addProperty("topic_id", Request.str(topic, "id"));
        row.addProperty("user_id", user);
        tables.insert("TopicFavor", row);
        return Reply.ok(req, "点赞成功", null);
    }

    /** DELETE api/topic/{id}/favor: takes the like back. */
    Reply unlike(Request req) {
        String user = String.valueOf(req.requireUser().id);
        JsonObject favor = favor(req.param("id"), user);
        if (favor == null) {
            return Reply.fail(req, 422, "还没有点赞");
        }
        tables.table("TopicFavor").remove(favor);
        return Reply.ok(req, "取消点赞", null);
    }

    // ---- helpers ----

    private Reply page(Request req, Predicate<JsonObject> filter) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : tables.table("Topic")) {
            if (filter.test(row)) {
                rows.add(row);
            }
        }
        // Ids grow with each post, so the highest is the newest.
        rows.sort(Comparator.comparingLong((JsonObject r) -> number(Request.str(r, "id"))).reversed());
        int page = Math.max(1, (int) number(req.query("page")));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PER_PAGE; i < Math.min(rows.size(), page * PER_PAGE); i++) {
            list.add(post(rows.get(i)));
        }
        return Reply.ok(req, "获取成功", list);
    }

    private JsonObject post(JsonObject row) {
        String id = Request.str(row, "id");
        JsonObject post = new JsonObject();
        post.addProperty("id", number(id));
        post.addProperty("cate_id", number(Request.str(row, "cate_id")));
        post.addProperty("community_id", Request.str(row, "community_id"));
        post.addProperty("body", Request.str(row, "body"));
        post.addProperty("created_at", time(row));
        post.addProperty("favorite_count", tables.where("TopicFavor", "topic_id", id).size());
        post.addProperty("reply_count", tables.where("TopicReply", "topic_id", id).size());
        JsonElement image = row.get("image");
        post.add("image", image != null && image.isJsonArray() ? image.deepCopy() : new JsonArray());
        post.add("user", user(row));
        return post;
    }

    private JsonObject reply(JsonObject row) {
        JsonObject reply = new JsonObject();
        reply.addProperty("id", number(Request.str(row, "id")));
        reply.addProperty("content", Request.str(row, "content"));
        reply.addProperty("created_at", time(row));
        reply.add("user", user(row));
        return reply;
    }

    private static JsonObject user(JsonObject row) {
        JsonObject user = new JsonObject();
        user.addProperty("id", number(Request.str(row, "user_id")));
        user.addProperty("name", Request.str(row, "user_name"));
        user.addProperty("avatar", Request.str(row, "user_avatar"));
        return data(user);
    }

    private static void author(JsonObject row, User user) {
        row.addProperty("user_id", user.id);
        row.addProperty("user_name", user.name);
        row.addProperty("user_avatar", user.avatar);
    }

    private JsonObject favor(String topicId, String userId) {
        for (JsonObject row : tables.where("TopicFavor", "topic_id", topicId)) {
            if (userId.equals(Request.str(row, "user_id"))) {
                return row;
            }
        }
        return null;
    }

    /** The include= form of a relation: {"data": value}. */
    private static JsonObject data(JsonElement value) {
        JsonObject o = new JsonObject();
        o.add("data", value);
        return o;
    }

    static String time(JsonObject row) {
        long millis = number(Request.str(row, "createTime"));
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millis));
    }

    static long number(String text) {
        try {
            return text == null ? 0 : (long) Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String blankToNull(String s) {
        return s == null || s.trim().isEmpty() ? null : s.trim();
    }
}
