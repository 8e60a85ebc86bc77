package com.evvania.stubs.sdk;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the push/inbox/marketing SDK's server (the com.cordial SDK). An HTTP server on
 * 127.0.0.1 keeping its state in memory: it issues JWTs, receives contacts (set and logout),
 * events, carts, orders and inbox read status, and serves inbox messages (a page with a date
 * filter, one message, its content) and in-app messages from a small seed.
 * Every path but /auth and the content URLs needs "Authorization: Bearer" with a token it issued.
 */
public final class SdkServer {
    private final HttpServer server;
    private final Gson gson = new Gson();
    private final AtomicInteger tokens = new AtomicInteger();
    private final Set<String> issued = ConcurrentHashMap.newKeySet();
    private final Map<String, List<String>> received = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> inbox = Collections.synchronizedMap(new LinkedHashMap<>());
    private final Map<String, JsonObject> inApp = Collections.synchronizedMap(new LinkedHashMap<>());

    private SdkServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        seed(System.currentTimeMillis());
        server.start();
    }

    public static SdkServer start(int port) {
        try {
            return new SdkServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The JSON bodies received under a kind: contacts, logout, events, cart, orders, readstatus. */
    public List<String> received(String kind) {
        return received.computeIfAbsent(kind, k -> new CopyOnWriteArrayList<>());
    }

    public boolean isRead(String mcID) {
        return inbox.get(mcID).get("isRead").getAsBoolean();
    }

    private void seed(long now) {
        long day = 24L * 60 * 60 * 1000;
        addInbox("mc-1", now - day, "Welcome", "Your first message", "<p>Welcome to the shop</p>");
        addInbox("mc-2", now - 2 * day, "New arrivals", "This week's styles", "<p>See what is new</p>");
        addInbox("mc-3", now - 10 * day, "Last month", "An older offer", "<p>An older message</p>");
        JsonObject message = new JsonObject();
        message.addProperty("mcID", "iam-1");
        message.addProperty("sentAt", now);
        message.addProperty("html", "<p>Hello from an in-app message</p>");
        JsonObject margin = new JsonObject();
        margin.addProperty("start", 5);
        margin.addProperty("end", 5);
        margin.addProperty("top", 20);
        margin.addProperty("bottom", 20);
        message.add("margin", margin);
        inApp.put("iam-1", message);
    }

    private void addInbox(String mcID, long sentAt, String title, String description, String html) {
        JsonObject message = new JsonObject();
        message.addProperty("mcID", mcID);
        message.addProperty("sentAt", Instant.ofEpochMilli(sentAt).toString());
        message.addProperty("isRead", false);
        JsonObject metadata = new JsonObject();
        metadata.addProperty("title", title);
        metadata.addProperty("description", description);
        message.addProperty("metadata", metadata.toString());
        message.addProperty("content", html);
        inbox.put(mcID, message);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            String body = read(exchange.getRequestBody());
            if (method.equals("POST") && path.equals("/auth")) {
                JsonObject request = JsonParser.parseString(body).getAsJsonObject();
                if (!request.has("accountKey") || !request.has("channelKey")) {
                    reply(exchange, 400, "{\"error\":\"keys missing\"}");
                    return;
                }
                // The token is a plain counter string such as jwt-1, not a JSON Web Token with
                // header, payload and signature parts. It carries no claims and never expires: a
                // token passes only by being in the issued set, which is never emptied while the
                // server runs.
                String token = "jwt-" + tokens.incrementAndGet();
                issued.add(token);
                reply(exchange, 200, "{\"token\":\"" + token + "\"}");
                return;
            }
            if (method.equals("GET") && path.startsWith("/inbox/content/")) {
                JsonObject message = inbox.get(path.substring("/inbox/content/".length()));
                reply(exchange, message == null ? 404 : 200,
                        message == null ? "" : message.get("content").getAsString());
                return;
            }
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            if (auth == null || !issued.contains(auth.replace("Bearer ", ""))) {
                reply(exchange, 401, "{\"error\":\"jwt invalid\"}");
                return;
            }
            String kind = receiving(method, path);
            if (kind != null) {
                JsonElement json = JsonParser.parseString(body);
                received(kind).add(body);
                if (kind.equals("readstatus")) {
                    markRead(json.getAsJsonObject().getAsJsonArray("markAsReadIds"), true);
                    markRead(json.getAsJsonObject().getAsJsonArray("markAsUnreadIds"), false);
                }
                reply(exchange, 200, "{}");
            } else if (method.equals("GET") && path.equals("/inbox/messages")) {
                reply(exchange, 200, inboxPage(query));
            } else if (method.equals("GET") && path.startsWith("/inbox/messages/")) {
                JsonObject message = inbox.get(path.substring("/inbox/messages/".length()));
                reply(exchange, message == null ? 404 : 200,
                        message == null ? "{\"error\":\"not found\"}" : gson.toJson(listed(message)));
            } else if (method.equals("GET") && path.equals("/inapp/messages")) {
                long since = Long.parseLong(query.getOrDefault("since", "0"));
                JsonArray list = new JsonArray();
                for (JsonObject message : snapshot(inApp)) {
                    if (message.get("sentAt").getAsLong() > since) {
                        JsonObject properties = new JsonObject();
                        properties.add("mcID", message.get("mcID"));
                        properties.add("sentAt", message.get("sentAt"));
                        list.add(properties);
                    }
                }
                reply(exchange, 200, gson.toJson(list));
            } else if (method.equals("GET") && path.startsWith("/inapp/messages/")) {
                JsonObject message = inApp.get(path.substring("/inapp/messages/".length()));
                reply(exchange, message == null ? 404 : 200,
                        message == null ? "{\"error\":\"not found\"}" : gson.toJson(message));
            } else {
                reply(exchange, 404, "{\"error\":\"no such path\"}");
            }
        } catch (RuntimeException e) {
            reply(exchange, 400, "{\"error\":\"bad request\"}");
        }
    }

    private static String receiving(String method, String path) {
        Map<String, String> kinds = new HashMap<>();
        kinds.put("POST /contacts", "contacts");
        kinds.put("POST /contacts/logout", "logout");
        kinds.put("POST /events", "events");
        kinds.put("POST /cart", "cart");
        kinds.put("POST /orders", "orders");
        kinds.put("PUT /inbox/read-status", "readstatus");
        return kinds.get(method + " " + path);
    }

    private void markRead(JsonArray ids, boolean read) {
        if (ids == null) return;
        for (JsonElement id : ids) {
            JsonObject message = inbox.get(id.getAsString());
            if (message != null) message.addProperty("isRead", read);
        }
    }

    private String inboxPage(Map<String, String> query) {
        if (!query.containsKey("primaryKey")) throw new IllegalArgumentException("no contact");
        int page = Integer.parseInt(query.getOrDefault("page", "1"));
        int size = Integer.parseInt(query.getOrDefault("size", "10"));
        String fromDate = query.get("fromDate");
        List<JsonObject> matching = new ArrayList<>();
        for (JsonObject message : snapshot(inbox)) {
            Instant sentAt = Instant.parse(message.get("sentAt").getAsString());
            if (fromDate == null || !sentAt.isBefore(Instant.parse(fromDate))) matching.add(listed(message));
        }
        matching.sort((a, b) -> b.get("sentAt").getAsString().compareTo(a.get("sentAt").getAsString()));
        JsonArray content = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(matching.size(), page * size); i++) content.add(matching.get(i));
        JsonObject result = new JsonObject();
        result.add("content", content);
        result.addProperty("total", matching.size());
        result.addProperty("current", page);
        result.addProperty("last", Math.max(1, (matching.size() + size - 1) / size));
        return gson.toJson(result);
    }

    private JsonObject listed(JsonObject message) {
        JsonObject copy = message.deepCopy();
        copy.remove("content");
        copy.addProperty("url", url() + "inbox/content/" + message.get("mcID").getAsString());
        return copy;
    }

    private static List<JsonObject> snapshot(Map<String, JsonObject> map) {
        synchronized (map) {
            return new ArrayList<>(map.values());
        }
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return query;
    }

    private static String read(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void reply(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", body.startsWith("<") ? "text/html" : "application/json");
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
