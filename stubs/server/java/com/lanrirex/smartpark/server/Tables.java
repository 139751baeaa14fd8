// The replacement server: it stands in for the app's backends, which can't be had.
// The generic table store behind the property and offline backends' table protocol:
//   POST app/query  {table, columns, filter {field: {eq|like: value}}, order {field: desc|asc}, start, length}
//                   -> data {"list": [rows], "total": n}
//   POST app/create {table, data: [record]}              -> assigns id and createTime
//   POST app/update {table, data: [{id, fields: {..}}]}
//   POST app/delete {table, data: [id]}
// A column may be a relation {"memberId": ["name", "mobile"]}: the row's memberId names a row of
// the related table, and the answer nests that row's columns in its place.
// A table may have a rule: app/create stores its records only when the rule accepts each of them.
package com.lanrirex.smartpark.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

final class Tables {

    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    /** Relation column -> table, e.g. memberId -> Member; otherwise xxxId -> Xxx. */
    private final Map<String, String> relations = new LinkedHashMap<>();
    /** Table -> the check app/create makes of each new record of that table. */
    private final Map<String, Rule> rules = new LinkedHashMap<>();
    private long nextId = 1000;

    /** A table's check of a new record: it may complete the record, and returns the refusal or null. */
    interface Rule {
        String check(JsonObject record);
    }

    Tables(JsonObject seedTables, JsonObject seedRelations) {
        if (seedTables != null) {
            for (Map.Entry<String, JsonElement> table : seedTables.entrySet()) {
                List<JsonObject> rows = table(table.getKey());
                for (JsonElement row : table.getValue().getAsJsonArray()) {
                    rows.add(row.getAsJsonObject());
                    noteId(Request.str(row.getAsJsonObject(), "id"));
                }
            }
        }
        if (seedRelations != null) {
            for (Map.Entry<String, JsonElement> e : seedRelations.entrySet()) {
                relations.put(e.getKey(), e.getValue().getAsString());
            }
        }
    }

    // ---- store, for every service ----

    /** Sets the check that app/create makes of the table's new records. */
    void rule(String table, Rule rule) {
        rules.put(table, rule);
    }

    /** The rows of a table; a table nobody has written yet is empty. */
    List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    JsonObject find(String table, String id) {
        if (id == null) {
            return null;
        }
        for (JsonObject row : table(table)) {
            if (id.equals(Request.str(row, "id"))) {
                return row;
            }
        }
        return null;
    }

    /** Rows whose field equals the value (compared as text). */
    List<JsonObject> where(String table, String field, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : table(table)) {
            if (value != null && value.equals(Request.str(row, field))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** Adds a record, giving it an id and a createTime (epoch millis) unless it has them. */
    JsonObject insert(String table, JsonObject record) {
        JsonObject row = record.deepCopy();
        if (Request.str(row, "id") == null) {
            row.addProperty("id", String.valueOf(nextId++));
        } else {
            noteId(Request.str(row, "id"));
        }
        if (!row.has("createTime")) {
            row.addProperty("createTime", System.currentTimeMillis());
        }
        table(table).add(row);
        return row;
    }

    private void noteId(String id) {
        if (id != null && id.matches("\\d{1,15}")) {
            nextId = Math.max(nextId, Long.parseLong(id) + 1);
        }
    }

    // ---- the protocol ----

    Reply query(Request req) {
        JsonObject body = req.json();
        String table = Request.str(body, "table");
        if (table == null) {
            return Reply.fail(req, 422, "缺少table参数");
        }
        List<JsonObject> rows = new ArrayList<>();
        JsonObject filter = body.has("filter") && body.get("filter").isJsonObject() ? body.getAsJsonObject("filter") : null;
        for (JsonObject row : table(table)) {
            if (matches(row, filter)) {
                rows.add(row);
            }
        }
        if (body.has("order") && body.get("order").isJsonObject()) {
            rows.sort(order(body.getAsJsonObject("order")));
        }
        int total = rows.size();
        int start = Math.max(0, number(Request.str(body, "start"), 0));
        int length = number(Request.str(body, "length"), -1);
        int end = length < 0 ? total : Math.min(total, start + length);
        JsonArray list = new JsonArray();
        JsonArray columns = body.has("columns") && body.get("columns").isJsonArray() ? body.getAsJsonArray("columns") : null;
        for (int i = start; i < end; i++) {
            list.add(project(rows.get(i), columns));
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("total", total);
        return Reply.ok(req, "查询成功", data);
    }

    Reply create(Request req) {
        JsonObject body = req.json();
        String table = Request.str(body, "table");
        JsonArray records = array(body, "data");
        if (table == null || records == null) {
            return Reply.fail(req, 422, "缺少table或data参数");
        }
        for (JsonElement record : records) {
            if (!record.isJsonObject()) {
                return Reply.fail(req, 422, "data中的记录必须是对象");
            }
            String refusal = rules.containsKey(table) ? rules.get(table).check(record.getAsJsonObject()) : null;
            if (refusal != null) {
                return Reply.fail(req, 422, refusal);
            }
        }
        JsonArray ids = new JsonArray();
        for (JsonElement record : records) {
            ids.add(insert(table, record.getAsJsonObject()).get("id"));
        }
        return Reply.ok(req, "新增成功", ids);
    }

    Reply update(Request req) {
        JsonObject body = req.json();
        String table = Request.str(body, "table");
        JsonArray changes = array(body, "data");
        if (table == null || changes == null) {
            return Reply.fail(req, 422, "缺少table或data参数");
        }
        List<JsonObject> targets = new ArrayList<>();
        for (JsonElement change : changes) {
            String id = change.isJsonObject() ? Request.str(change.getAsJsonObject(), "id") : null;
            JsonObject row = find(table, id);
            if (row == null || !change.getAsJsonObject().has("fields")
                    || !change.getAsJsonObject().get("fields").isJsonObject()) {
                return Reply.fail(req, 422, "记录不存在或缺少fields: " + id);
            }
            targets.add(row);
        }
        for (int i = 0; i < targets.size(); i++) {
            JsonObject fields = changes.get(i).getAsJsonObject().getAsJsonObject("fields");
            for (Map.Entry<String, JsonElement> f : fields.entrySet()) {
                if (!f.getKey().equals("id")) {
                    targets.get(i).add(f.getKey(), f.getValue());
                }
            }
        }
        return Reply.ok(req, "修改成功", targets.size());
    }

    Reply delete(Request req) {
        JsonObject body = req.json();
        String table = Request.str(body, "table");
        JsonArray ids = array(body, "data");
        if (table == null || ids == null) {
            return Reply.fail(req, 422, "缺少table或data参数");
        }
        List<JsonObject> targets = new ArrayList<>();
        for (JsonElement id : ids) {
            JsonObject row = id.isJsonPrimitive() ? find(table, id.getAsString()) : null;
            if (row == null) {
                return Reply.fail(req, 422, "记录不存在: " + (id.isJsonPrimitive() ? id.getAsString() : id));
            }
            targets.add(row);
        }
        Iterator<JsonObject> it = table(table).iterator();
        while (it.hasNext()) {
            JsonObject row = it.next();
            for (JsonObject target : targets) {
                if (row == target) {
                    it.remove();
                    break;
                }
            }
        }
        return Reply.ok(req, "删除成功", targets.size());
    }

    // ---- filter, order, columns ----

    /** filter {field: {"eq": v} | {"like": "%v%"} | v}; several conditions all have to hold. */
    private static boolean matches(JsonObject row, JsonObject filter) {
        if (filter == null) {
            return true;
        }
        for (Map.Entry<String, JsonElement> cond : filter.entrySet()) {
            String actual = Request.str(row, cond.getKey());
            JsonElement c = cond.getValue();
            if (c.isJsonNull()) {
                continue;
            }
            if (!c.isJsonObject()) {
                if (!c.getAsString().equals(actual)) {
                    return false;
                }
                continue;
            }
            JsonObject ops = c.getAsJsonObject();
            if (ops.size() == 0) {
                // A condition whose value was null (dropped by Gson) matches nothing, as "= NULL" does.
                return false;
            }
            for (Map.Entry<String, JsonElement> op : ops.entrySet()) {
                String expected = op.getValue().isJsonNull() ? null : op.getValue().getAsString();
                boolean ok;
                switch (op.getKey()) {
                    case "eq":
                        ok = expected != null && expected.equals(actual);
                        break;
                    case "like":
                        ok = expected != null && actual != null && like(expected).matcher(actual).matches();
                        break;
                    default:
                        throw new Reply.Abort(Reply.httpError(400, "不支持的过滤条件: " + op.getKey()));
                }
                if (!ok) {
                    return false;
                }
            }
        }
        return true;
    }

    /** SQL LIKE: % is any run of characters, _ one character; case is ignored. */
    private static Pattern like(String pattern) {
        StringBuilder regex = new StringBuilder();
        StringBuilder literal = new StringBuilder();
        for (char ch : pattern.toCharArray()) {
            if (ch == '%' || ch == '_') {
                if (literal.length() > 0) {
                    regex.append(Pattern.quote(literal.toString()));
                    literal.setLength(0);
                }
                regex.append(ch == '%' ? ".*" : ".");
            } else {
                literal.append(ch);
            }
        }
        if (literal.length() > 0) {
            regex.append(Pattern.quote(literal.toString()));
        }
        return Pattern.compile(regex.toString(), Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE | Pattern.DOTALL);
    }

    private static Comparator<JsonObject> order(JsonObject order) {
        Comparator<JsonObject> result = (a, b) -> 0;
        for (Map.Entry<String, JsonElement> o : order.entrySet()) {
            final String field = o.getKey();
            final boolean desc = "desc".equalsIgnoreCase(o.getValue().getAsString());
            Comparator<JsonObject> one = (a, b) -> {
                String x = Request.str(a, field);
                String y = Request.str(b, field);
                if (x == null || y == null) {
                    // Rows without the field go last either way.
                    return x == null ? (y == null ? 0 : 1) : -1;
                }
                int c;
                try {
                    c = Double.compare(Double.parseDouble(x), Double.parseDouble(y));
                } catch (NumberFormatException e) {
                    c = x.compareTo(y);
                }
                return desc ? -c : c;
            };
            result = result.thenComparing(one);
        }
        return result;
    }

    /** The id and the asked columns of a row; relation columns nest the related row. All columns if none are asked. */
    private JsonObject project(JsonObject row, JsonArray columns) {
        if (columns == null || columns.size() == 0) {
            return row.deepCopy();
        }
        JsonObject out = new JsonObject();
        out.add("id", row.get("id"));
        for (JsonElement column : columns) {
            if (column.isJsonPrimitive()) {
                String name = column.getAsString();
                if (row.has(name) && !out.has(name)) {
                    out.add(name, row.get(name).deepCopy());
                }
            } else if (column.isJsonObject()) {
                for (Map.Entry<String, JsonElement> rel : column.getAsJsonObject().entrySet()) {
                    JsonObject related = find(relatedTable(rel.getKey()), Request.str(row, rel.getKey()));
                    JsonArray sub = rel.getValue().isJsonArray() ? rel.getValue().getAsJsonArray() : null;
                    // Replaces a plain value of the same column that an earlier entry put there.
                    out.remove(rel.getKey());
                    if (related != null) {
                        out.add(rel.getKey(), project(related, sub));
                    }
                }
            }
        }
        return out;
    }

    private String relatedTable(String column) {
        String table = relations.get(column);
        if (table != null) {
            return table;
        }
        String base = column.endsWith("Id") ? column.substring(0, column.length() - 2) : column;
        return base.isEmpty() ? column : Character.toUpperCase(base.charAt(0)) + base.substring(1);
    }

    private static JsonArray array(JsonObject body, String key) {
        JsonElement e = body.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : null;
    }

    private static int number(String text, int fallback) {
        if (text == null || text.trim().isEmpty()) {
            return fallback;
        }
        try {
            return (int) Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
