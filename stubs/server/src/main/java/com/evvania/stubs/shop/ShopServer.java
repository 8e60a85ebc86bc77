package com.evvania.stubs.shop;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Stand-in for the shop's servers (the /v7, /v8 and /v9 shop API, the storefront gateway's search
 * and recommendations, the CMS tools, the reviews widget, places autocomplete and the experiments
 * file), and Stripe's card tokens (StripeApi, /v1/tokens). One HTTP server on 127.0.0.1 whose
 * state lives in memory, seeded from seed.json. The session is a cookie (or a Bearer token with the
 * same value) set by the guest, login and register calls. Paths it does not serve answer 404.
 */
public final class ShopServer {
    static final String COOKIE = "evvania_session";

    private final HttpServer http;
    private final ExecutorService pool;
    final Shop shop;
    private final List<Route> routes = new ArrayList<>();

    private ShopServer(HttpServer http) {
        this.http = http;
        this.pool = Executors.newFixedThreadPool(4);
        this.shop = new Shop(this);
        shop.routes(this);
        http.createContext("/", this::exchange);
        http.createContext("/v1/tokens", new StripeApi(shop)::exchange);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts the stand-in on 127.0.0.1; port 0 picks a free port. */
    public static ShopServer start(int port) {
        try {
            return new ShopServer(HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0));
        } catch (IOException e) {
            throw new IllegalStateException("Shop server could not start on port " + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL, with the trailing slash Retrofit wants. */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The messages the shop "sent" (password reset, email change, one-time codes), oldest first. */
    public List<Map<String, String>> mails() {
        synchronized (shop) {
            return new ArrayList<>(shop.outbox);
        }
    }

    public static void main(String[] args) {
        ShopServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Shop server stand-in listening on " + server.url());
    }

    // ---------------------------------------------------------------- routing

    interface Handler {
        Object handle(Call call);
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final Handler handler;

        Route(String method, Pattern pattern, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.handler = handler;
        }
    }

    /** Registers a handler; "{x}" in the path matches one path segment. */
    void on(String method, String path, Handler handler) {
        String regex = path.replaceAll("\\{[a-zA-Z]+\\}", "([^/]+)");
        routes.add(new Route(method, Pattern.compile(regex), handler));
    }

    /** A reply other than JSON with status 200. */
    static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Reply json(int status, JsonElement body) {
            return new Reply(status, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    /** An error answer in the shape ResponseError reads: {"error":{"error_code","message"},"message"}. */
    static final class Fail extends RuntimeException {
        final int status;
        final String code;

        Fail(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    static Fail fail(int status, String code, String message) {
        return new Fail(status, code, message);
    }

    static final class Session {
        final String token;
        String customerId;
        String guestId;
        /** Signed in through an emailed link (am_sl) rather than a password. */
        boolean soft;

        Session(String token) {
            this.token = token;
        }
    }

    /** One request as the handlers see it. */
    final class Call {
        final String method;
        final String path;
        final List<String> params = new ArrayList<>();
        final Map<String, String> query;
        final JsonElement body;
        final String userAgent;
        Session session;
        boolean newSession;

        Call(String method, String path, Map<String, String> query, JsonElement body, Session session, String userAgent) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
            this.session = session;
            this.userAgent = userAgent;
        }

        String p(int i) {
            return params.get(i);
        }

        String q(String name) {
            return query.get(name);
        }

        JsonObject body() {
            return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }

        String str(String name) {
            JsonElement e = body().get(name);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        String need(String name) {
            String v = str(name);
            if (v == null || v.trim().isEmpty()) throw fail(422, "missing_" + name, "Please fill in " + name.replace('_', ' ') + ".");
            return v.trim();
        }

        /** The session, made on first use when asked to. */
        Session session(boolean create) {
            if (session == null && create) {
                session = new Session(UUID.randomUUID().toString());
                shop.sessions.put(session.token, session);
                newSession = true;
            }
            return session;
        }

        /** The signed-in customer, or null. */
        Shop.Customer customerOrNull() {
            return session == null || session.customerId == null ? null : shop.customers.get(session.customerId);
        }

        Shop.Customer customer() {
            Shop.Customer c = customerOrNull();
            if (c == null) throw fail(401, "unauthorized", "Please sign in to continue.");
            return c;
        }

        /** Signs in on a new session token (the old one stops working); a guest id carries over. */
        void signIn(Shop.Customer customer, boolean soft) {
            Session old = session;
            if (old != null) shop.sessions.remove(old.token);
            session = null;
            Session s = session(true);
            if (old != null) s.guestId = old.guestId;
            s.customerId = customer.id;
            s.soft = soft;
        }
    }

    // ---------------------------------------------------------------- HTTP

    private void exchange(HttpExchange ex) throws IOException {
        Reply reply;
        Call call = null;
        try {
            String rawPath = ex.getRequestURI().getRawPath();
            String path = URLDecoder.decode(rawPath.replace("+", "%2B"), "UTF-8");
            if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
            Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
            byte[] raw = readAll(ex.getRequestBody());
            JsonElement body = null;
            if (raw.length > 0) {
                try {
                    body = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                } catch (RuntimeException e) {
                    throw fail(400, "bad_request", "The request body is not JSON.");
                }
            }
            synchronized (shop) {
                call = new Call(ex.getRequestMethod(), path, query, body, findSession(ex), ex.getRequestHeaders().getFirst("User-Agent"));
                reply = dispatch(call);
            }
        } catch (Fail f) {
            reply = Reply.json(f.status, error(f.code, f.getMessage()));
        } catch (RuntimeException e) {
            reply = Reply.json(500, error("server_error", String.valueOf(e)));
        }
        if (call != null && call.newSession && call.session != null) {
            ex.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + call.session.token + "; Path=/; HttpOnly");
        }
        ex.getResponseHeaders().add("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Reply dispatch(Call call) {
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(call.path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!route.method.equals(call.method)) continue;
            for (int i = 1; i <= m.groupCount(); i++) call.params.add(m.group(i));
            Object out = route.handler.handle(call);
            if (out instanceof Reply) return (Reply) out;
            return Reply.json(200, Json.el(out));
        }
        return pathKnown
                ? Reply.json(405, error("method_not_allowed", call.method + " is not served on " + call.path))
                : Reply.json(404, error("not_found", "Not served: " + call.method + " " + call.path));
    }

    private Session findSession(HttpExchange ex) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth != null && auth.startsWith("Bearer ")) {
            Session s = shop.sessions.get(auth.substring(7).trim());
            if (s != null) return s;
        }
        for (String header : ex.getRequestHeaders().getOrDefault("Cookie", Collections.emptyList())) {
            for (String part : header.split(";")) {
                String[] kv = part.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(COOKIE) && shop.sessions.containsKey(kv[1])) return shop.sessions.get(kv[1]);
            }
        }
        return null;
    }

    static JsonObject error(String code, String message) {
        return Json.o("error", Json.o("error_code", code, "message", message), "message", message);
    }

    private static Map<String, String> parseQuery(String raw) throws IOException {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            String[] kv = pair.split("=", 2);
            query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        return query;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- placeholder images

    private final Map<String, byte[]> pngCache = new HashMap<>();

    /** A 64x64 PNG of one colour ("#rrggbb"). */
    byte[] png(String hex) {
        return pngCache.computeIfAbsent(hex, h -> {
            int rgb = Integer.parseInt(h.substring(1), 16);
            int size = 64;
            byte[] raw = new byte[size * (1 + size * 3)];
            for (int y = 0, i = 0; y < size; y++) {
                raw[i++] = 0;
                for (int x = 0; x < size; x++) {
                    raw[i++] = (byte) (rgb >> 16);
                    raw[i++] = (byte) (rgb >> 8);
                    raw[i++] = (byte) rgb;
                }
            }
            Deflater deflater = new Deflater();
            deflater.setInput(raw);
            deflater.finish();
            byte[] buf = new byte[raw.length];
            int len = deflater.deflate(buf);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
            chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0}, 13);
            chunk(out, "IDAT", buf, len);
            chunk(out, "IEND", new byte[0], 0);
            return out.toByteArray();
        });
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data, int len) {
        byte[] head = {(byte) (len >>> 24), (byte) (len >>> 16), (byte) (len >>> 8), (byte) len};
        out.write(head, 0, 4);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(t, 0, 4);
        out.write(data, 0, len);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data, 0, len);
        long v = crc.getValue();
        out.write(new byte[]{(byte) (v >>> 24), (byte) (v >>> 16), (byte) (v >>> 8), (byte) v}, 0, 4);
    }
}
