// The replacement server: it stands in for the app's backends, which can't be had. It serves, in
// memory and on loopback only, what the app asks of them. The app reaches it at
// http://127.0.0.1:<port>/<domain>/<path>, where <domain> is the request's Domain-Name header
// (api, property, investigation, offine) or "direct" for requests that carry none.
package com.lanrirex.smartpark.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ReplacementServer {

    private final Object lock = new Object();
    private final Router router = new Router();
    private final HttpServer http;
    private final ExecutorService executor;
    private final Tables tables;
    private final Accounts accounts;
    private final Residents residents;
    private final Images images;
    private final Coupons coupons;
    private boolean verbose;

    private ReplacementServer(int port, JsonObject seed) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        tables = new Tables(seed.getAsJsonObject("tables"), seed.getAsJsonObject("relations"));
        accounts = new Accounts(seed.getAsJsonArray("users"));
        residents = new Residents(tables);
        images = new Images(url());
        coupons = new Coupons(tables);
        routes();
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "replacement-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::exchange);
    }

    /**
     * The route table: method, domain, path pattern ({name} matches one segment) and handler.
     * Adding an endpoint is one line here.
     */
    private void routes() {
        // The generic table protocol (network.md 2.2) of the property and offline backends.
        for (String domain : new String[]{"property", "offine"}) {
            router.add("POST", domain, "app/query", tables::query);
            router.add("POST", domain, "app/create", tables::create);
            router.add("POST", domain, "app/update", tables::update);
            router.add("POST", domain, "app/delete", tables::delete);
        }
        router.add("POST", "property", "app/member/findByMobile", residents::findByMobile);

        // Accounts of the mall backend.
        router.add("POST", "api", "api/authorizations", accounts::login);
        router.add("PUT", "api", "api/authorizations/current", accounts::refreshToken);
        router.add("DELETE", "api", "api/authorizations/current", accounts::logout);
        router.add("POST", "api", "api/users", accounts::register);
        router.add("POST", "api", "api/verificationCodes", accounts::sendCode);
        router.add("PUT", "api", "api/user/reset_password", accounts::resetPassword);
        router.add("GET", "api", "api/user/page", accounts::profile);
        router.add("POST", "api", "api/images", images::upload);
        router.add("GET", "api", "images/{id}", images::file);

        // Coupons, gift packages, lottery tickets, the lucky draw and its prizes (mall backend).
        router.add("GET", "api", "api/coupons", coupons::centre);
        router.add("GET", "api", "api/coupons/{couponId}", coupons::details);
        router.add("POST", "api", "api/user_coupons/{couponId}", coupons::take);
        router.add("DELETE", "api", "api/user_coupons/{couponId}", coupons::delete);
        router.add("GET", "api", "api/user_coupons", coupons::userCoupons);
        router.add("GET", "api", "api/coupon/package", coupons::giftPackage);
        router.add("POST", "api", "api/coupon/package/receive", coupons::receivePackage);
        router.add("GET", "api", "api/luckDraw", coupons::draw);
        router.add("GET", "api", "api/shakePrize", coupons::drawMoney);
        router.add("GET", "api", "api/history", coupons::tickets);
        router.add("GET", "api", "api/user/lottery/record", coupons::records);
        router.add("GET", "api", "api/user/prize", coupons::winners);
        router.add("GET", "api", "api/prizeList", coupons::prizes);
    }

    /** Starts on the port (0 = any free one), bound to 127.0.0.1 only, with the seed loaded. */
    public static ReplacementServer start(int port) {
        try {
            ReplacementServer server = new ReplacementServer(port, loadSeed());
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The last verification code 'sent' to the phone (the SMS stand-in), null if none. */
    public String lastCode(String phone) {
        synchronized (lock) {
            return accounts.lastCode(phone);
        }
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        ReplacementServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        server.verbose = true;
        System.out.println(server.url());
    }

    /** Seed files on the class path, each area's data in its own file; they are merged in order. */
    private static final String[] SEEDS = {
            "/server-seed.json",
            "/seed-coupons.json",
    };

    /** Merges the seed files: users are appended, relations added, each table's rows appended. */
    private static JsonObject loadSeed() throws IOException {
        JsonObject seed = new JsonObject();
        seed.add("users", new com.google.gson.JsonArray());
        seed.add("relations", new JsonObject());
        seed.add("tables", new JsonObject());
        for (String name : SEEDS) {
            InputStream in = ReplacementServer.class.getResourceAsStream(name);
            if (in == null) {
                throw new IOException(name + " is not on the class path");
            }
            JsonObject part;
            try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                part = JsonParser.parseReader(reader).getAsJsonObject();
            }
            if (part.has("users")) {
                seed.getAsJsonArray("users").addAll(part.getAsJsonArray("users"));
            }
            if (part.has("relations")) {
                part.getAsJsonObject("relations").entrySet().forEach(e -> seed.getAsJsonObject("relations").add(e.getKey(), e.getValue()));
            }
            if (part.has("tables")) {
                JsonObject tables = seed.getAsJsonObject("tables");
                part.getAsJsonObject("tables").entrySet().forEach(e -> {
                    if (!tables.has(e.getKey())) {
                        tables.add(e.getKey(), new com.google.gson.JsonArray());
                    }
                    tables.getAsJsonArray(e.getKey()).addAll(e.getValue().getAsJsonArray());
                });
            }
        }
        return seed;
    }

    private void exchange(HttpExchange ex) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        Reply reply;
        byte[] bytes;
        synchronized (lock) {
            try {
                Request req = new Request(ex.getRequestMethod(), ex.getRequestURI(), ex.getRequestHeaders(), body);
                req.user = accounts.byToken(req.bearer());
                reply = router.dispatch(req);
            } catch (Reply.Abort abort) {
                reply = abort.reply;
            } catch (RuntimeException e) {
                e.printStackTrace();
                reply = Reply.httpError(500, "服务器错误: " + e);
            }
            // Serialised under the lock too, since a reply may hold live rows.
            bytes = reply.bytes();
        }
        if (verbose) {
            System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + reply.status);
        }
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        ex.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
