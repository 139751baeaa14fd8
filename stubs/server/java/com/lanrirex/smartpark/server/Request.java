// The replacement server: it stands in for the app's backends, which can't be had.
// One request as the handlers see it, with helpers for its JSON, form, multipart and query parts.
package com.lanrirex.smartpark.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Request {

    /** One part of a multipart body. */
    static final class Part {
        String name;
        String filename;
        String contentType;
        byte[] data;

        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    final String method;
    /** The first path segment: api, property, investigation, offine or direct. */
    final String domain;
    /** The rest of the path, without leading, trailing or repeated slashes. */
    final String path;
    final Headers headers;
    final byte[] body;
    /** Path parameters of the matched route ({id} -> value). */
    Map<String, String> params = Collections.emptyMap();
    /** The user of the bearer token, null when there is none or it is unknown. */
    User user;

    private final Map<String, List<String>> query;
    private JsonObject json;
    private Map<String, List<String>> form;
    private List<Part> parts;

    Request(String method, URI uri, Headers headers, byte[] body) {
        this.method = method.toUpperCase();
        String full = normalize(uri.getPath());
        int slash = full.indexOf('/');
        this.domain = slash < 0 ? full : full.substring(0, slash);
        this.path = slash < 0 ? "" : full.substring(slash + 1);
        this.headers = headers;
        this.body = body;
        this.query = decodeForm(uri.getRawQuery());
    }

    /** Collapses repeated slashes and drops the leading and trailing ones. */
    static String normalize(String path) {
        String p = path.replaceAll("/+", "/");
        if (p.startsWith("/")) {
            p = p.substring(1);
        }
        if (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p;
    }

    String header(String name) {
        return headers.getFirst(name);
    }

    String contentType() {
        String type = header("Content-Type");
        return type == null ? "" : type.toLowerCase();
    }

    /** The token of "Authorization: Bearer <token>", null without one. */
    String bearer() {
        String auth = header("Authorization");
        if (auth == null || !auth.regionMatches(true, 0, "Bearer ", 0, 7)) {
            return null;
        }
        String token = auth.substring(7).trim();
        return token.isEmpty() ? null : token;
    }

    /** The logged-in user; without one the request ends with HTTP 401 {"message"}. */
    User requireUser() {
        if (user == null) {
            throw new Reply.Abort(Reply.httpError(401, "请先登录"));
        }
        return user;
    }

    String param(String name) {
        return params.get(name);
    }

    // ---- query string ----

    String query(String name) {
        List<String> values = query.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    Map<String, List<String>> queryMap() {
        return query;
    }

    // ---- JSON body ----

    /** The body as a JSON object; an empty body is an empty object. */
    JsonObject json() {
        if (json == null) {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.isEmpty()) {
                json = new JsonObject();
            } else {
                try {
                    JsonElement e = JsonParser.parseString(text);
                    if (!e.isJsonObject()) {
                        throw new JsonParseException("not an object");
                    }
                    json = e.getAsJsonObject();
                } catch (JsonParseException e) {
                    throw new Reply.Abort(Reply.httpError(400, "请求体不是JSON对象"));
                }
            }
        }
        return json;
    }

    /** A member of a JSON object as text (numbers and booleans too), null when absent or null. */
    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    // ---- form body (application/x-www-form-urlencoded) ----

    boolean isForm() {
        return contentType().startsWith("application/x-www-form-urlencoded");
    }

    Map<String, List<String>> form() {
        if (form == null) {
            form = isForm() ? decodeForm(new String(body, StandardCharsets.UTF_8)) : new LinkedHashMap<>();
        }
        return form;
    }

    String form(String name) {
        List<String> values = formList(name);
        return values.isEmpty() ? null : values.get(0);
    }

    /** All values of a form field, sent either as name=... or as name[]=... */
    List<String> formList(String name) {
        List<String> values = new ArrayList<>();
        List<String> plain = form().get(name);
        List<String> array = form().get(name + "[]");
        if (plain != null) {
            values.addAll(plain);
        }
        if (array != null) {
            values.addAll(array);
        }
        return values;
    }

    /** A field of the body whatever its kind: form field, JSON member, multipart text part, or query. */
    String value(String name) {
        if (isForm()) {
            return form(name);
        }
        if (contentType().startsWith("multipart/")) {
            Part part = part(name);
            return part == null ? null : part.text();
        }
        String fromJson = str(json(), name);
        return fromJson != null ? fromJson : query(name);
    }

    private static Map<String, List<String>> decodeForm(String text) {
        Map<String, List<String>> map = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) {
            return map;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            map.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
        return map;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    // ---- multipart body ----

    List<Part> parts() {
        if (parts == null) {
            parts = parseMultipart();
        }
        return parts;
    }

    Part part(String name) {
        for (Part p : parts()) {
            if (name.equals(p.name)) {
                return p;
            }
        }
        return null;
    }

    /** The first part that carries a file name (the uploaded file), null if none. */
    Part filePart() {
        for (Part p : parts()) {
            if (p.filename != null) {
                return p;
            }
        }
        return null;
    }

    private List<Part> parseMultipart() {
        List<Part> list = new ArrayList<>();
        String boundary = headerParam(header("Content-Type"), "boundary");
        if (boundary == null) {
            return list;
        }
        // ISO-8859-1 maps each byte to one char, so the file bytes survive the round trip.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        int pos = text.indexOf(delimiter);
        while (pos >= 0) {
            int start = pos + delimiter.length();
            if (text.startsWith("--", start)) {
                break;
            }
            int next = text.indexOf("\r\n" + delimiter, start);
            if (next < 0) {
                break;
            }
            String chunk = text.substring(start, next);
            if (chunk.startsWith("\r\n")) {
                chunk = chunk.substring(2);
            }
            int split = chunk.indexOf("\r\n\r\n");
            if (split >= 0) {
                list.add(part(chunk.substring(0, split), chunk.substring(split + 4)));
            }
            pos = next + 2;
        }
        return list;
    }

    private static Part part(String head, String content) {
        Part part = new Part();
        Map<String, String> heads = new HashMap<>();
        for (String line : head.split("\r\n")) {
            int colon = line.indexOf(':');
            if (colon > 0) {
                heads.put(line.substring(0, colon).trim().toLowerCase(), line.substring(colon + 1).trim());
            }
        }
        String disposition = heads.get("content-disposition");
        part.name = headerParam(disposition, "name");
        String filename = headerParam(disposition, "filename");
        part.filename = filename == null ? null
                : new String(filename.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
        if (part.name != null) {
            part.name = new String(part.name.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
        }
        part.contentType = heads.get("content-type");
        part.data = content.getBytes(StandardCharsets.ISO_8859_1);
        return part;
    }

    /** A parameter of a header value such as: form-data; name="image"; filename="a.jpg". */
    private static String headerParam(String header, String name) {
        if (header == null) {
            return null;
        }
        for (String piece : header.split(";")) {
            String p = piece.trim();
            int eq = p.indexOf('=');
            if (eq > 0 && p.substring(0, eq).trim().equalsIgnoreCase(name)) {
                String v = p.substring(eq + 1).trim();
                if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) {
                    v = v.substring(1, v.length() - 1);
                }
                return v;
            }
        }
        return null;
    }
}
