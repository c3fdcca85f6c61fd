/*
 * Stands in for the shop's API server, which can't be had. A small working replacement written
 * from the app's own callers (APIService.kt and the DTOs it returns): it serves a small data set
 * read from JSON files (stubs/server/data) on 127.0.0.1, with a plain sign-in stand-in.
 *
 * Routing: a table of (method, path pattern with {params}) to handlers, under the same path
 * prefix as the app's base URL. An unknown path answers 404.
 * Sign-in: login issues a fresh access/refresh token pair for any non-empty credentials; refresh
 * swaps a valid refresh token for a new pair; every other call answers 401 to a missing, unknown
 * or expired bearer token. Login, refresh (the calls APIService marks No-Authentication; the app
 * strips that header before sending) and the image files need no token.
 */
package shopstub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.atomic.AtomicInteger;

public final class ShopStubServer {
    /** The path prefix of the app's base URL (PelbetroStoreApplication's NetModule argument). */
    public static final String PREFIX = "/apiman-gateway/shop/";

    /** One request as a handler sees it: path parameters, query, parsed JSON body. */
    static final class Req {
        String method, path;
        final Map<String, String> params = new LinkedHashMap<>(), query = new LinkedHashMap<>();
        Object body;

        String p(String name) { return params.get(name); }
        String q(String name) { return query.get(name); }
        Map<String, Object> body() { return Json.obj(body); }
    }

    /** A response other than a plain 200 JSON body. */
    record Resp(int status, Object json, byte[] raw, String contentType) {
    }

    interface Handler {
        Object handle(Req req) throws Exception;
    }

    private record Route(String method, String[] segments, boolean open, Handler handler) {
        /** Literal segment count when the path fits, -1 otherwise. */
        int match(String[] path, Map<String, String> out) {
            if (path.length != segments.length) return -1;
            int literals = 0;
            for (int i = 0; i < path.length; i++) {
                String s = segments[i];
                if (s.startsWith("{") && s.endsWith("}")) out.put(s.substring(1, s.length() - 1), path[i]);
                else if (s.equals(path[i])) literals++;
                else return -1;
            }
            return literals;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private final HttpServer http;
    private final ExecutorService executor;
    final ShopData data;

    // Sign-in state: token -> expiry.
    private final Map<String, Instant> accessTokens = new ConcurrentHashMap<>();
    private final Map<String, Instant> refreshTokens = new ConcurrentHashMap<>();
    private volatile int accessLifetimeSeconds = 300;
    private volatile int refreshLifetimeSeconds = 3600;
    private final AtomicInteger logins = new AtomicInteger();
    private final AtomicInteger refreshes = new AtomicInteger();
    private final AtomicInteger unauthorized = new AtomicInteger();

    // What the app sent, kept for tests.
    final List<String> requestLog = new CopyOnWriteArrayList<>();
    final List<Map<String, Object>> events = new CopyOnWriteArrayList<>();
    final List<Map<String, Object>> eventInits = new CopyOnWriteArrayList<>();
    final List<Map<String, Object>> logs = new CopyOnWriteArrayList<>();
    final List<Object> diamondEvents = new CopyOnWriteArrayList<>();
    final Map<String, Map<String, Object>> redis = new ConcurrentHashMap<>();
    /** The SMS sent, oldest first: id, to (the contact), text, customerId, at. */
    final List<Map<String, Object>> sms = new CopyOnWriteArrayList<>();
    /** Customers with a card kept for recurring payments, added on the shop's card page. */
    final Set<String> recurringCards = ConcurrentHashMap.newKeySet();
    // Answers a test has set, by path ending; they come before routing and sign-in, as a proxy in
    // front of the shop answers.
    private final Map<String, Resp> answers = new ConcurrentHashMap<>();
    // Requests a test holds unanswered, by path ending, until it releases them.
    private final Map<String, CountDownLatch> held = new ConcurrentHashMap<>();

    private ShopStubServer(int port, Path dataDir) throws IOException {
        this.data = new ShopData(dataDir);
        this.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        this.executor = Executors.newFixedThreadPool(8);
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        String pub = "ecommerce-sysinternal-public/1.0/ws_sysinternal/";
        route("POST", pub + "login", true, this::login);
        route("POST", pub + "refresh", true, this::refresh);
        route("GET", "img/{name}", true, ShopRoutes::image);
        new ShopRoutes(this).register();
        new OrderRoutes(this).register();
        new MagicCartRoutes(this).register();
        new SupportRoutes(this).register();
        new VendingRoutes(this).register();
        new PartnerRoutes(this).register();
        new SocialRoutes(this).register();
    }

    /** Starts on 127.0.0.1:port (0 = any free port) with the data of stubs/server/data. */
    public static ShopStubServer start(int port) throws IOException {
        return start(port, Paths.get("stubs/server/data"));
    }

    public static ShopStubServer start(int port, Path dataDir) throws IOException {
        ShopStubServer server = new ShopStubServer(port, dataDir);
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL the app should use, with the same path prefix as its own. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + PREFIX;
    }

    void route(String method, String pattern, boolean open, Handler handler) {
        routes.add(new Route(method, pattern.split("/"), open, handler));
    }

    void route(String method, String pattern, Handler handler) {
        route(method, pattern, false, handler);
    }

    // ---------------------------------------------------------------- test-facing API

    /** Makes every access token issued so far expired, so the next call answers 401. */
    public void expireAccessTokens() {
        accessTokens.replaceAll((k, v) -> Instant.EPOCH);
    }

    public int loginCount() { return logins.get(); }
    public int refreshCount() { return refreshes.get(); }
    /** How many requests were answered 401. */
    public int unauthorizedCount() { return unauthorized.get(); }
    /** How many requests had a path ending with the given text. */
    public int requestCount(String pathSuffix) {
        return (int) requestLog.stream().filter(r -> r.endsWith(pathSuffix)).count();
    }

    /** Every request, oldest first, as "METHOD path" below the prefix. */
    public List<String> requests() { return requestLog; }

    /** The shop moves the order with that number on to the state given (an OrderRoutes state key). */
    public void setOrderState(String number, String state) {
        data.orderStates.put(number, state);
    }

    /** The values the app stored under redis/insertKey, oldest first. */
    public List<String> redisValues() {
        return redis.values().stream().sorted((a, b) -> Json.str(a.get("storedAt"), "").compareTo(Json.str(b.get("storedAt"), "")))
                .map(e -> Json.str(e.get("value"), "")).toList();
    }

    /** The events the app sent (SendEventBody), oldest first. */
    public List<Map<String, Object>> events() { return events; }

    /** The logs the app sent (LogBody), oldest first. */
    public List<Map<String, Object>> logs() { return logs; }

    /** The SMS sent to customers, oldest first: id, to (the contact), text, customerId, at. */
    public List<Map<String, Object>> sms() { return sms; }

    /** Keeps a card for the customer's recurring payments, as the shop's card page does once a card is added. */
    public void keepRecurringCard(String customerId) { recurringCards.add(customerId); }

    /** From now on, requests whose path ends with the given text answer this status with the usual JSON error. */
    public void fail(String pathSuffix, int status) {
        answers.put(pathSuffix, error(status, "STUB_ANSWER", "Answer set by the test"));
    }

    /** From now on, requests whose path ends with the given text answer the HTML page a blocking proxy sends. */
    public void block(String pathSuffix, int status) {
        byte[] page = ("<html><body><h1>" + status + "</h1></body></html>").getBytes(StandardCharsets.UTF_8);
        answers.put(pathSuffix, new Resp(status, null, page, "text/html; charset=UTF-8"));
    }

    /** From now on, requests whose path ends with the given text wait unanswered until released. */
    public void hold(String pathSuffix) {
        held.put(pathSuffix, new CountDownLatch(1));
    }

    /** Answers the requests held for that path, and holds no more. */
    public void release(String pathSuffix) {
        held.remove(pathSuffix).countDown();
    }

    /** Requests to that path are served again. */
    public void clearAnswer(String pathSuffix) {
        answers.remove(pathSuffix);
    }

    // ---------------------------------------------------------------- sign-in

    private Map<String, Object> issueTokens() {
        String access = "at-" + UUID.randomUUID();
        String refresh = "rt-" + UUID.randomUUID();
        Instant now = Instant.now();
        accessTokens.put(access, now.plusSeconds(accessLifetimeSeconds));
        refreshTokens.put(refresh, now.plusSeconds(refreshLifetimeSeconds));
        return Json.map("access_token", access, "expires_in", (long) accessLifetimeSeconds,
                "refresh_expires_in", (long) refreshLifetimeSeconds, "refresh_token", refresh,
                "token_type", "Bearer", "id_token", null, "session_state", UUID.randomUUID().toString());
    }

    private Object login(Req req) {
        String user = Json.str(req.body().get("username"), "");
        String pass = Json.str(req.body().get("password"), "");
        if (user.isBlank() || pass.isBlank()) {
            // Not 401: the app answers any 401 by refreshing, and this is a login.
            return error(400, "INVALID_CREDENTIALS", "Username and password are required");
        }
        logins.incrementAndGet();
        return ok(Json.map("auth", issueTokens()));
    }

    private Object refresh(Req req) {
        String token = Json.str(req.body().get("token"), "");
        Instant expiry = refreshTokens.remove(token);
        if (expiry == null || expiry.isBefore(Instant.now())) {
            // Not 401, or the app's 401 handler would refresh again from inside its refresh.
            return error(400, "INVALID_REFRESH_TOKEN", "Unknown or expired refresh token");
        }
        refreshes.incrementAndGet();
        return ok(issueTokens());
    }

    private boolean authorized(HttpExchange ex) {
        if (ex.getRequestHeaders().getFirst("No-Authentication") != null) return true;
        String header = ex.getRequestHeaders().getFirst("Authorization");
        if (header == null || !header.startsWith("Bearer ")) return false;
        Instant expiry = accessTokens.get(header.substring("Bearer ".length()).trim());
        return expiry != null && expiry.isAfter(Instant.now());
    }

    // ---------------------------------------------------------------- responses

    static Map<String, Object> result(int state, String errorId, String message) {
        return Json.map("state", (long) state, "errorId", errorId, "message", message,
                "technicalMessage", null, "wsLog", null, "cfRay", null);
    }

    /** The usual envelope: {"result": {state 0}, "values": values}. */
    static Map<String, Object> ok(Object values) {
        return Json.map("result", result(0, null, null), "values", values);
    }

    static Resp error(int status, String errorId, String message) {
        return new Resp(status, Json.map("result", result(1, errorId, message), "values", null), null, null);
    }

    // ---------------------------------------------------------------- dispatch

    private void serve(HttpExchange ex) throws IOException {
        try (ex) {
            Resp resp;
            try {
                resp = dispatch(ex);
            } catch (Exception e) {
                resp = error(500, "STUB_ERROR", String.valueOf(e));
            }
            byte[] bytes = resp.raw() != null ? resp.raw() : Json.write(resp.json()).getBytes(StandardCharsets.UTF_8);
            // JSON even on errors: the app treats a 4xx with a text content type as a block page.
            ex.getResponseHeaders().set("Content-Type", resp.contentType() != null ? resp.contentType() : "application/json; charset=utf-8");
            ex.getResponseHeaders().set("Cache-Control", "no-store");
            // The proxy's id of the request, "<ray>-<data centre>", on every response.
            ex.getResponseHeaders().set("cf-ray", Long.toHexString(ThreadLocalRandom.current().nextLong() >>> 4) + "-LIS");
            ex.sendResponseHeaders(resp.status(), bytes.length == 0 ? -1 : bytes.length);
            if (bytes.length > 0) {
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(bytes);
                }
            }
        }
    }

    private Resp dispatch(HttpExchange ex) throws Exception {
        String rawPath = ex.getRequestURI().getRawPath();
        String method = ex.getRequestMethod();
        if (!rawPath.startsWith(PREFIX)) return error(404, "NOT_FOUND", "Unknown path " + rawPath);
        String rel = rawPath.substring(PREFIX.length());
        requestLog.add(method + " " + rel);
        for (Map.Entry<String, CountDownLatch> hold : held.entrySet()) {
            if (rel.endsWith(hold.getKey())) hold.getValue().await();
        }
        for (Map.Entry<String, Resp> answer : answers.entrySet()) {
            if (rel.endsWith(answer.getKey())) return answer.getValue();
        }
        String[] parts = rel.split("/");
        for (int i = 0; i < parts.length; i++) parts[i] = URLDecoder.decode(parts[i], StandardCharsets.UTF_8);

        Route best = null;
        Map<String, String> bestParams = null;
        int bestScore = -1;
        boolean pathKnown = false;
        for (Route r : routes) {
            Map<String, String> params = new LinkedHashMap<>();
            int score = r.match(parts, params);
            if (score < 0) continue;
            pathKnown = true;
            if (r.method.equals(method) && score > bestScore) {
                best = r;
                bestParams = params;
                bestScore = score;
            }
        }
        if (best == null) {
            return pathKnown ? error(405, "METHOD_NOT_ALLOWED", method + " " + rel)
                    : error(404, "NOT_FOUND", "Unknown path " + rel);
        }
        if (!best.open && !authorized(ex)) {
            unauthorized.incrementAndGet();
            return error(401, "UNAUTHORIZED", "Missing, unknown or expired access token");
        }
        Req req = new Req();
        req.method = method;
        req.path = rel;
        req.params.putAll(bestParams);
        String rawQuery = ex.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                req.query.putIfAbsent(k, v);
            }
        }
        try (InputStream in = ex.getRequestBody()) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            try {
                req.body = Json.parse(text);
            } catch (IOException e) {
                return error(400, "BAD_JSON", "Request body is not JSON");
            }
        }
        Object out = best.handler.handle(req);
        if (out instanceof Resp) return (Resp) out;
        return new Resp(200, out, null, null);
    }

    /** Starts the server on the port given as argument (default 8089) and prints its base URL. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Path dir = args.length > 1 ? Paths.get(args[1]) : Paths.get("stubs/server/data");
        ShopStubServer server = start(port, dir);
        System.out.println(server.baseUrl());
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
    }
}
