// The replacement server: it stands in for the app's backends, which can't be had.
// This is its route table: method + domain + path pattern -> handler.
package com.lanrirex.smartpark.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Router {

    interface Handler {
        Reply handle(Request req);
    }

    private static final class Route {
        final String method;
        final String domain;
        final String[] segments;
        final Handler handler;

        Route(String method, String domain, String pattern, Handler handler) {
            this.method = method;
            this.domain = domain;
            this.segments = Request.normalize(pattern).split("/");
            this.handler = handler;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    /** pattern: a path such as "api/products/{id}"; {name} matches one segment. */
    void add(String method, String domain, String pattern, Handler handler) {
        routes.add(new Route(method, domain, pattern, handler));
    }

    Reply dispatch(Request req) {
        String[] path = req.path.split("/");
        for (Route route : routes) {
            if (!route.method.equals(req.method) || !route.domain.equals(req.domain)
                    || route.segments.length != path.length) {
                continue;
            }
            Map<String, String> params = match(route.segments, path);
            if (params != null) {
                req.params = params;
                return route.handler.handle(req);
            }
        }
        return Reply.httpError(404, "接口不存在: " + req.method + " /" + req.domain + "/" + req.path);
    }

    private static Map<String, String> match(String[] pattern, String[] path) {
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < pattern.length; i++) {
            String p = pattern[i];
            if (p.startsWith("{") && p.endsWith("}")) {
                params.put(p.substring(1, p.length() - 1), path[i]);
            } else if (!p.equals(path[i])) {
                return null;
            }
        }
        return params;
    }
}
