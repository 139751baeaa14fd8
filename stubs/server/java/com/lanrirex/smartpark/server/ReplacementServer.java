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
    private final PropertyServices property;
    private final Household household;
    private final Services services;
    private final Balances balances;
    private final HomeTabs homeTabs;
    private final Mall mall;
    private final Coupons coupons;
    private boolean verbose;

    private ReplacementServer(int port, JsonObject seed) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        tables = new Tables(seed.getAsJsonObject("tables"), seed.getAsJsonObject("relations"));
        accounts = new Accounts(seed.getAsJsonArray("users"));
        residents = new Residents(tables);
        images = new Images(url());
        property = new PropertyServices(tables);
        household = new Household(tables, accounts);
        services = new Services(tables);
        balances = new Balances(tables, accounts);
        homeTabs = new HomeTabs(tables);
        mall = new Mall(tables);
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
        // Property services: repair reports and complaints are checked before app/create stores them.
        tables.rule("ReportList", property::checkReport);
        tables.rule("Suggest", property::checkSuggest);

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

        // Household and bills: family members, bills, paying them, payment records, bill history.
        router.add("POST", "property", "app/SendMessage/sendVerificationCode", household::sendCode);
        router.add("POST", "property", "app/memberResident/showFamily", household::showFamily);
        router.add("POST", "property", "app/memberResident/addFamily", household::addFamily);
        router.add("POST", "property", "app/v0/receivableSelect", household::records);
        router.add("POST", "investigation", "v1/bill/getall", household::bills);
        router.add("POST", "api", "api/wg/payment/balance", household::payBalance);
        router.add("POST", "api", "api/wg/payment/points", household::payPoints);
        router.add("POST", "api", "api/wg/payment/wechat", req -> household.payBySdk(req, "wechat"));
        router.add("POST", "api", "api/wg/payment/alipay", req -> household.payBySdk(req, "alipay"));
        router.add("POST", "api", "api/pay/payment_order/balance", household::payOrderBalance);
        router.add("POST", "api", "api/pay/payment_order/wechat", req -> household.payOrderBySdk(req, "wechat"));
        router.add("POST", "api", "api/pay/payment_order/alipay", req -> household.payOrderBySdk(req, "alipay"));
        router.add("GET", "direct", "app/bill/historyBill", household::history);
        // Home services: service stores and their bookings, dry cleaning and delivered orders.
        router.add("GET", "api", "api/serve/menus", services::menus);
        router.add("GET", "api", "api/serve/stores", services::stores);
        router.add("GET", "api", "api/serve/cates", services::storeCates);
        router.add("GET", "api", "api/serves/list/{storeId}", services::storeServes);
        router.add("GET", "api", "api/serves/{id}", services::serve);
        router.add("POST", "api", "api/serve/orders", services::book);
        router.add("GET", "api", "api/serve/orders", services::orders);
        router.add("GET", "api", "api/serve/orders/{id}", services::order);
        router.add("GET", "api", "api/serve/wash/cates", req -> services.cates(req, "wash"));
        router.add("GET", "api", "api/serve/washes", req -> services.items(req, "wash"));
        router.add("GET", "api", "api/serve/waters/{id}", services::deliveredItem);
        router.add("POST", "api", "api/serve/water/orders", services::bookDelivered);
        router.add("GET", "api", "api/serve/wash/orders", req -> services.deliveredOrders(req, "wash"));
        router.add("GET", "api", "api/serve/home/orders", req -> services.deliveredOrders(req, "home"));
        router.add("GET", "api", "api/serve/water/orders/{id}", services::deliveredOrder);
        router.add("GET", "api", "api/serve/water/orders/cancel/{id}", services::cancel);
        router.add("GET", "api", "api/serve/water/orders/receive/{id}", services::receive);
        // Community life: articles, surveys, the neighbourhood circle.
        Community community = new Community(tables);
        router.add("GET", "api", "api/article", community::articles);
        router.add("GET", "api", "api/article/info", community::article);
        router.add("POST", "property", "app/v0/queryPollVote", community::pollVote);
        NeighbourhoodCircle circle = new NeighbourhoodCircle(tables, images);
        router.add("GET", "api", "api/topic/cates", circle::cates);
        router.add("GET", "api", "api/topics", circle::topics);
        router.add("POST", "api", "api/topics", circle::publish);
        router.add("GET", "api", "api/topics/{id}", circle::topic);
        router.add("GET", "api", "api/user/topics", circle::myTopics);
        router.add("GET", "api", "api/user/favor/topics", circle::favoredTopics);
        router.add("POST", "api", "api/topic/replies", circle::comment);
        router.add("POST", "api", "api/reply/replies", circle::answer);
        router.add("POST", "api", "api/topic/{id}/favor", circle::like);
        router.add("DELETE", "api", "api/topic/{id}/favor", circle::unlike);
        // Balance and cards.
        router.add("GET", "api", "api/balance/logs", balances::balanceLogs);
        router.add("POST", "api", "api/user/balance/password", balances::payPassword);
        router.add("GET", "api", "api/share", balances::shares);
        router.add("POST", "api", "api/share/judge_user", balances::judgeUser);
        router.add("POST", "api", "api/share/create", balances::createShare);
        router.add("GET", "api", "api/share/end_sharing", balances::endShare);
        router.add("POST", "api", "api/payment/{id}/balance_share", balances::payFromShare);
        router.add("POST", "api", "api/balance/recharge/alipay", balances::rechargeBalanceAlipay);
        router.add("POST", "api", "api/balance/recharge/wechat", balances::rechargeBalanceWechat);
        router.add("GET", "api", "api/card/recharge", balances::cardRechargeActivities);
        router.add("POST", "api", "api/card/recharge/activity/alipay", balances::rechargeCardAlipay);
        router.add("POST", "api", "api/card/recharge/activity/wechat", balances::rechargeCardWechat);
        router.add("POST", "api", "api/card/activation", balances::bindCard);
        router.add("GET", "api", "api/card/logs", balances::cardLogs);
        // The home screen's tabs: home, services, doors.
        router.add("GET", "api", "api/rotaries", homeTabs::banners);
        router.add("GET", "api", "api/popups", homeTabs::popups);
        router.add("GET", "api", "api/grids", homeTabs::grids);
        router.add("GET", "api", "api/recommend/stores", homeTabs::recommendStores);
        router.add("POST", "property", "app/openDoor/jsQueryDoor", homeTabs::queryDoors);
        router.add("POST", "property", "app/openDoor/jsOpenDoor", homeTabs::openDoor);
        // The mall catalog and the cart.
        router.add("GET", "api", "api/home", mall::home);
        router.add("GET", "api", "api/category", mall::categories);
        router.add("POST", "investigation", "v1/mall/region/show", mall::communities);
        router.add("GET", "api", "api/products/{id}", mall::product);
        router.add("GET", "api", "api/seckill/products/{id}", mall::seckillProduct);
        router.add("GET", "api", "api/crowd/product/crowds/{id}", mall::crowds);
        router.add("POST", "api", "api/products/{id}/favorite", mall::favour);
        router.add("DELETE", "api", "api/products/{id}/favorite", mall::unfavour);
        router.add("GET", "api", "api/carts", mall::cart);
        router.add("POST", "api", "api/carts", mall::addToCart);
        router.add("POST", "api", "api/carts/delete", mall::deleteFromCart);
        router.add("POST", "api", "api/carts/{id}/amount", mall::changeAmount);
        router.add("POST", "api", "api/carts/{id}/sku", mall::changeSku);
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
        // Promotions: seckill sessions, group, odds, crowd, advance and points products, the points log.
        Promotions promotions = new Promotions(tables, mall);
        router.add("GET", "api", "api/seckill/times", promotions::seckillTimes);
        router.add("GET", "api", "api/seckill/products", promotions::seckillProducts);
        router.add("GET", "api", "api/group/products", promotions::groupProducts);
        router.add("GET", "api", "api/odds/products", promotions::oddsProducts);
        router.add("GET", "api", "api/crowd/products", promotions::crowdProducts);
        router.add("GET", "api", "api/advance/products", promotions::advanceProducts);
        router.add("GET", "api", "api/points/products", promotions::pointsProducts);
        router.add("GET", "api", "api/points/log", promotions::pointsLog);
        // Browsing the mall: store pages, product lists, search, reviews, merchants, favourites.
        MallBrowse browse = new MallBrowse(tables, mall);
        router.add("GET", "api", "api/stores/show/{storeId}", browse::store);
        router.add("GET", "api", "api/store/{storeId}/product/cates", browse::storeCates);
        router.add("POST", "api", "api/stores/{storeId}/favorite", browse::favourStore);
        router.add("DELETE", "api", "api/stores/{storeId}/favorite", browse::unfavourStore);
        router.add("GET", "api", "api/new_products", browse::products);
        router.add("GET", "api", "api/search/products", browse::search);
        router.add("GET", "api", "api/search/store/{storeId}/products", browse::searchStore);
        router.add("GET", "api", "api/product/{productId}/reviews", browse::reviews);
        router.add("GET", "api", "api/like/products", browse::likes);
        router.add("GET", "api", "api/article/store/cate", browse::merchantCates);
        router.add("GET", "api", "api/article/store/list", browse::merchants);
        router.add("GET", "api", "api/article/store/info", browse::merchant);
        router.add("GET", "api", "api/favorite/stores", browse::favouriteStores);
        router.add("GET", "api", "api/favorite/products", browse::favouriteProducts);
        // Checkout: delivery addresses and regions, settlement, the cashier, scan to pay; orders.
        Orders orders = new Orders(tables);
        Checkout checkout = new Checkout(tables, orders, services);
        router.add("GET", "api", "api/user_addresses", checkout::addresses);
        router.add("POST", "api", "api/user_addresses", checkout::addAddress);
        router.add("GET", "api", "api/user_addresses/show/get_default", checkout::defaultAddress);
        router.add("GET", "api", "api/user_addresses/{id}", checkout::address);
        router.add("PUT", "api", "api/user_addresses/{id}", checkout::updateAddress);
        router.add("DELETE", "api", "api/user_addresses/{id}", checkout::deleteAddress);
        router.add("POST", "api", "api/user_addresses/{id}/default", checkout::setDefault);
        router.add("GET", "api", "api/regions/province", checkout::regions);
        router.add("GET", "api", "api/regions/{id}", checkout::regions);
        router.add("POST", "api", "api/order/delivery_time", checkout::deliveryTimes);
        router.add("GET", "api", "api/user_coupons/vaild", checkout::usableCoupons);
        router.add("POST", "api", "api/pre/order", checkout::preview);
        router.add("POST", "api", "api/orders", req -> checkout.place(req, 1));
        router.add("POST", "api", "api/seckill/orders", req -> checkout.place(req, 3));
        router.add("POST", "api", "api/advance/orders", req -> checkout.place(req, 5));
        router.add("POST", "api", "api/group/orders", req -> checkout.place(req, 6));
        router.add("POST", "api", "api/odds/orders", req -> checkout.place(req, 7));
        router.add("GET", "api", "api/mall/info", checkout::mallInfo);
        router.add("GET", "api", "api/order/count_down/{id}", checkout::countDown);
        router.add("POST", "api", "api/payment/{id}/balance", checkout::payByBalance);
        router.add("POST", "api", "api/serve/order/payment/{id}/balance", checkout::payByBalance);
        router.add("POST", "api", "api/payment/{id}/card", checkout::payByCard);
        router.add("GET", "api", "api/payment/{id}/points", checkout::payByPoints);
        router.add("GET", "api", "api/payment/{id}/wechat", req -> checkout.payBySdk(req, "wechat"));
        router.add("GET", "api", "api/payment/{id}/alipay", req -> checkout.payBySdk(req, "alipay"));
        router.add("GET", "api", "api/qrcode/check", checkout::checkCode);
        router.add("POST", "api", "api/qrcode/pay", checkout::payStore);
        router.add("GET", "api", "api/orders", orders::list);
        router.add("GET", "api", "api/orders/{id}", orders::details);
        router.add("GET", "api", "api/orders/cancel/{id}", orders::cancel);
        router.add("GET", "api", "api/orders/receive/{id}", orders::receive);
        router.add("PUT", "api", "api/orders/refund/info/{id}", orders::applyRefund);
        router.add("POST", "api", "api/orders/review/{id}", orders::review);
        router.add("GET", "api", "api/order/{id}/reviews", orders::reviews);
        router.add("POST", "api", "api/orders/getPjOrderDetail", orders::rider);
        router.add("POST", "api", "api/orders/getRiderById", orders::riderPlace);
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
            "/seed-property.json",
            "/seed-household.json",
            "/seed-services.json",
            "/seed-community.json",
            "/seed-tabs-mine.json",
            "/seed-tabs-home.json",
            "/seed-tabs-shop.json",
            "/seed-coupons.json",
            "/seed-promotions.json",
            "/seed-mall.json",
            "/seed-checkout.json",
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
