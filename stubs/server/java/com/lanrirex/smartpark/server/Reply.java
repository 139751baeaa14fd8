// The replacement server: it stands in for the app's backends, which can't be had.
// An answer, and the envelope of each backend:
//   api (and direct):        {"status_code":200,"message":..,"data":..,"meta":{..}, extra keys}
//   property, investigation: {"type":"success"|"error","content":..,"data":..,"code":"0"|"1"}
//   offine:                  {"code":"0"|"1","message":..,"data":..}
// Business errors are HTTP 200 with the failing envelope; 401/402/404 carry {"message":..}.
package com.lanrirex.smartpark.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

final class Reply {

    /** Thrown by a handler or helper to end the request with this reply. */
    static final class Abort extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final Reply reply;

        Abort(Reply reply) {
            super(null, null, false, false);
            this.reply = reply;
        }
    }

    static final Gson GSON = new Gson();
    private static final String JSON = "application/json; charset=utf-8";

    final int status;
    final String contentType;
    private final JsonObject body;
    private final byte[] raw;

    private Reply(int status, JsonObject body) {
        this.status = status;
        this.contentType = JSON;
        this.body = body;
        this.raw = null;
    }

    private Reply(String contentType, byte[] raw) {
        this.status = 200;
        this.contentType = contentType;
        this.body = null;
        this.raw = raw;
    }

    /** A success in the envelope of the request's backend. */
    static Reply ok(Request req, String message, Object data) {
        JsonObject o = new JsonObject();
        switch (req.domain) {
            case "property":
            case "investigation":
                o.addProperty("type", "success");
                o.addProperty("content", message);
                o.addProperty("code", "0");
                break;
            case "offine":
                o.addProperty("code", "0");
                o.addProperty("message", message);
                break;
            default:
                o.addProperty("status_code", 200);
                o.addProperty("message", message);
                o.add("meta", new JsonObject());
        }
        if (data != null) {
            o.add("data", toJson(data));
        }
        return new Reply(200, o);
    }

    /** A business error (HTTP 200) in the envelope of the request's backend; apiStatus is the api status_code. */
    static Reply fail(Request req, int apiStatus, String message) {
        JsonObject o = new JsonObject();
        switch (req.domain) {
            case "property":
            case "investigation":
                o.addProperty("type", "error");
                o.addProperty("content", message);
                o.addProperty("code", "1");
                break;
            case "offine":
                o.addProperty("code", "1");
                o.addProperty("message", message);
                break;
            default:
                o.addProperty("status_code", apiStatus);
                o.addProperty("message", message);
        }
        return new Reply(200, o);
    }

    /** An HTTP error such as 401, 402 or 404, with the {"message"} body the app parses. */
    static Reply httpError(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        o.addProperty("status_code", status);
        return new Reply(status, o);
    }

    static Reply bytes(String contentType, byte[] data) {
        return new Reply(contentType == null ? "application/octet-stream" : contentType, data);
    }

    /** Adds a top-level key (for example "key", "code", "list", "second"). */
    Reply put(String key, Object value) {
        body.add(key, toJson(value));
        return this;
    }

    /** Adds a key to "meta" (for example access_token, is_favorite). */
    Reply meta(String key, Object value) {
        if (!body.has("meta")) {
            body.add("meta", new JsonObject());
        }
        body.getAsJsonObject("meta").add(key, toJson(value));
        return this;
    }

    static JsonElement toJson(Object value) {
        return value instanceof JsonElement ? (JsonElement) value : GSON.toJsonTree(value);
    }

    byte[] bytes() {
        return raw != null ? raw : GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
    }
}
