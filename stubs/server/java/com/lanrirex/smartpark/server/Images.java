// The replacement server: it stands in for the app's backends, which can't be had.
// Uploaded images (POST api/images, multipart), kept in memory and served back by their path.
package com.lanrirex.smartpark.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class Images {

    private final String baseUrl;
    private final List<Request.Part> files = new ArrayList<>();

    Images(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /** POST api/images: the file part (any name, with a filename) and an optional "type" part -> data {id, path}. */
    Reply upload(Request req) {
        req.requireUser();
        Request.Part file = req.filePart();
        if (file == null || file.data.length == 0) {
            return Reply.fail(req, 422, "请选择图片");
        }
        files.add(file);
        int id = files.size();
        JsonObject data = new JsonObject();
        data.addProperty("id", id);
        data.addProperty("path", baseUrl + "api/images/" + id);
        return Reply.ok(req, "上传成功", data);
    }

    /** The path handed out for an uploaded image's id, null when there is no such image. */
    String path(long id) {
        return id < 1 || id > files.size() ? null : baseUrl + "api/images/" + id;
    }

    /** GET /api/images/{id} (the path handed out by upload): the stored bytes. */
    Reply file(Request req) {
        int id;
        try {
            id = Integer.parseInt(req.param("id"));
        } catch (NumberFormatException e) {
            id = 0;
        }
        if (id < 1 || id > files.size()) {
            return Reply.httpError(404, "图片不存在");
        }
        Request.Part file = files.get(id - 1);
        return Reply.bytes(file.contentType, file.data);
    }
}
