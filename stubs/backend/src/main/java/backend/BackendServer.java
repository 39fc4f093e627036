// Part of the stand-in for the app's backend: one HTTP server for the main API (v1/...) and the auth API (api/...).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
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
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves both base URLs from one port; the hooks below are for tests running in the same JVM.
 */
public final class BackendServer {

    private static final Pattern HEADER_PARAM = Pattern.compile("(name|filename)=\"([^\"]*)\"");

    private record Reply(int code, String type, byte[] data) {
    }

    private final Store store = new Store();
    private final int requestedPort;
    private HttpServer server;
    private ExecutorService pool;

    public BackendServer(int port) {
        this.requestedPort = port;
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 8188);
        backend.start();
        System.out.println("Backend listening on " + backend.baseUrl());
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0);
        pool = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://localhost:" + port() + "/";
    }

    // Hooks for tests

    public String createAccount(String email, String password, String firstName, String lastName) {
        synchronized (store) {
            return String.valueOf(store.signUp(email, password, firstName, lastName, null).id);
        }
    }

    public void expireAccessTokens() {
        synchronized (store) {
            store.accessTokens.clear();
        }
    }

    public void setReferralStatus(int referralId, String status) {
        synchronized (store) {
            store.setReferralStatus(referralId, status);
        }
    }

    public List<String> passwordResets() {
        synchronized (store) {
            return new ArrayList<>(store.passwordResets);
        }
    }

    /** Entries with userId (null when signed out), deviceId, feedback. */
    public List<Map<String, String>> feedback() {
        synchronized (store) {
            return new ArrayList<>(store.feedback);
        }
    }

    /** Entries with userId, token, deviceType, deviceId. */
    public List<Map<String, String>> mobileDevices() {
        synchronized (store) {
            return new ArrayList<>(store.devices);
        }
    }

    /** Entries with userId, deviceType, deviceId. */
    public List<Map<String, String>> backgroundReports() {
        synchronized (store) {
            return new ArrayList<>(store.backgroundReports);
        }
    }

    /** Facility ids in the order added. */
    public List<Integer> favorites(String userId) {
        synchronized (store) {
            return store.favoriteIds(Integer.parseInt(userId));
        }
    }

    /** id, firstName, lastName, email, phone, profileImageUrl; null for an unknown user. */
    public Map<String, String> profile(String userId) {
        synchronized (store) {
            Store.User user = store.user(Integer.parseInt(userId));
            return user == null ? null : flat(store.userJson(user, baseUrl()));
        }
    }

    /** The user's referrals, newest first, with the fields of the Referral JSON. */
    public List<Map<String, String>> referrals(String userId) {
        synchronized (store) {
            List<Map<String, String>> list = new ArrayList<>();
            store.referrals(Integer.parseInt(userId)).forEach(r -> list.add(flat(Store.GSON.toJsonTree(r).getAsJsonObject())));
            return list;
        }
    }

    private static Map<String, String> flat(JsonObject o) {
        Map<String, String> m = new LinkedHashMap<>();
        o.entrySet().forEach(e -> {
            if (e.getValue().isJsonNull()) m.put(e.getKey(), null);
            else if (e.getValue().isJsonPrimitive()) m.put(e.getKey(), e.getValue().getAsString());
        });
        return m;
    }

    // HTTP

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            synchronized (store) {
                reply = route(ex, body);
            }
        } catch (Store.Fail f) {
            reply = error(f.code, f.getMessage());
        } catch (JsonParseException | IllegalStateException | IllegalArgumentException | UnsupportedOperationException e) {
            reply = error(400, "bad request: " + e.getMessage());
        } catch (RuntimeException e) {
            reply = error(500, e.toString());
        }
        if (System.getProperty("backend.log") != null) {
            System.err.println("backend: " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + reply.code);
        }
        if (reply.type != null) {
            ex.getResponseHeaders().set("Content-Type", reply.type);
        }
        boolean empty = reply.data == null || reply.code == 204;
        ex.sendResponseHeaders(reply.code, empty ? -1 : reply.data.length);
        if (!empty) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(reply.data);
            }
        }
        ex.close();
    }

    private static Reply json(int code, JsonElement body) {
        return new Reply(code, "application/json; charset=utf-8", Store.GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static Reply error(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error", message);
        return json(code, o);
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> map = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return map;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq), value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static JsonObject object(byte[] body) {
        String text = new String(body, StandardCharsets.UTF_8);
        return text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
    }

    private static int id(String segment) {
        try {
            return Integer.parseInt(segment);
        } catch (NumberFormatException e) {
            throw new Store.Fail(404, "no such id " + segment);
        }
    }

    private Reply route(HttpExchange ex, byte[] body) {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        Map<String, String> q = form(ex.getRequestURI().getRawQuery());
        String host = ex.getRequestHeaders().getFirst("Host");
        String base = host == null ? baseUrl() : "http://" + host + "/";
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        Integer uid = auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7)
                ? store.accessTokens.get(auth.substring(7).trim()) : null;

        if (method.equals("GET") && path.startsWith("images/")) {
            return image(path.substring("images/".length()));
        }
        boolean protectedPath = path.startsWith("v1/users/current") && !path.equals("v1/users/current/feedback")
                || path.startsWith("v1/client-referrals") || path.equals("api/accounts/password");
        if (protectedPath && uid == null) {
            return error(401, "unauthorized");
        }
        JsonObject in;
        switch (method + " " + path) {
            case "POST api/oauth/token":
                if (!store.clientOk(auth)) {
                    return error(400, "invalid_client");
                }
                return json(200, store.token(form(new String(body, StandardCharsets.UTF_8))));
            case "POST api/accounts/sign-up":
                in = object(body);
                Store.User user = store.signUp(Store.str(in, "email"), Store.str(in, "password"),
                        Store.str(in, "firstName"), Store.str(in, "lastName"), Store.str(in, "phone"));
                return json(201, store.userJson(user, base));
            case "POST api/accounts/reset-password":
                String username = Store.str(object(body), "username");
                if (username == null || username.isBlank()) {
                    return error(400, "username required");
                }
                store.passwordResets.add(username.trim());
                return new Reply(204, null, null);
            case "PUT api/accounts/password":
                in = object(body);
                store.changePassword(uid, Store.str(in, "oldPassword"), Store.str(in, "newPassword"));
                return new Reply(204, null, null);
            case "GET v1/users/current":
                return json(200, store.userJson(store.user(uid), base));
            case "PATCH v1/users/current":
                store.patchUser(uid, object(body));
                return json(200, store.userJson(store.user(uid), base));
            case "POST v1/users/current/images":
                upload(uid, ex.getRequestHeaders().getFirst("Content-Type"), body);
                return json(200, store.userJson(store.user(uid), base));
            case "POST v1/users/current/mobile-devices":
                store.addDevice(uid, object(body));
                return json(200, new JsonObject());
            case "POST v1/users/current/app-to-background":
                in = object(body);
                String type = in.has("deviceType") ? Store.str(in, "deviceType") : Store.str(in, "device_type");
                String device = in.has("deviceId") ? Store.str(in, "deviceId") : Store.str(in, "device_id");
                store.backgroundReports.add(Store.record(uid, "deviceType", type, "deviceId", device));
                return json(200, new JsonObject());
            case "POST v1/users/current/feedback":
                store.addFeedback(uid, object(body));
                return json(200, new JsonObject());
            case "GET v1/services":
                return json(200, store.services(q.get("page"), q.get("pageSize"), q.get("sort")));
            case "GET v1/facilities":
                return json(200, store.search(q, uid, base));
            case "GET v1/users/current/favorites":
                return json(200, store.favoritePage(uid, q.get("page"), q.get("size"), q.get("sort"), base));
            case "POST v1/users/current/favorites":
                in = object(body);
                return json(200, store.addFavorite(uid, in.has("facilityId") ? in.get("facilityId").getAsInt() : 0, base));
            case "GET v1/client-referrals":
                return json(200, Store.page(store.referrals(uid), q.get("page"), q.get("pageSize"), Store.GSON::toJsonTree));
            case "POST v1/client-referrals":
                return json(201, Store.GSON.toJsonTree(store.createReferral(uid, object(body))));
            default:
        }
        String[] segments = path.split("/");
        if (segments.length == 3 && method.equals("GET") && segments[1].equals("institutions")) {
            return json(200, store.institution(segments[2], base));
        }
        if (segments.length == 3 && method.equals("GET") && segments[1].equals("facilities")) {
            return json(200, store.facility(id(segments[2]), uid, base));
        }
        if (segments.length == 5 && method.equals("DELETE") && path.startsWith("v1/users/current/favorites/")) {
            store.removeFavorite(uid, id(segments[4]));
            return new Reply(204, null, null);
        }
        if (segments.length == 3 && segments[1].equals("client-referrals")) {
            switch (method) {
                case "GET":
                    return json(200, Store.GSON.toJsonTree(store.referral(uid, id(segments[2]))));
                case "PATCH":
                    Store.Referral r = store.referral(uid, id(segments[2]));
                    store.setStatus(r, Store.str(object(body), "status"), store.userName(uid));
                    return json(200, Store.GSON.toJsonTree(r));
                case "DELETE":
                    return json(200, Store.GSON.toJsonTree(store.cancelReferral(uid, id(segments[2]))));
                default:
            }
        }
        return error(404, "no route " + method + " " + path);
    }

    private Reply image(String name) {
        if (name.startsWith("uploads/")) {
            Store.Upload upload = store.uploads.get(name.substring("uploads/".length()));
            return upload == null ? error(404, "no image") : new Reply(200, upload.type(), upload.data());
        }
        if (name.contains("/") || name.contains("..")) {
            return error(404, "no image");
        }
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/images/" + name)) {
            return in == null ? error(404, "no image") : new Reply(200, "image/png", in.readAllBytes());
        } catch (IOException e) {
            return error(500, e.toString());
        }
    }

    /** Reads the multipart part named "file" and stores it as the user's photo. */
    private void upload(int uid, String contentType, byte[] body) {
        int b = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (b < 0) {
            throw new Store.Fail(400, "multipart body expected");
        }
        String boundary = contentType.substring(b + 9).split(";")[0].replace("\"", "").trim();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int at = text.indexOf("--" + boundary);
        while (at >= 0 && !text.startsWith("--", at + boundary.length() + 2)) {
            int headersEnd = text.indexOf("\r\n\r\n", at);
            int next = text.indexOf("\r\n--" + boundary, headersEnd);
            if (headersEnd < 0 || next < 0) {
                break;
            }
            String headers = text.substring(at, headersEnd);
            Map<String, String> params = new LinkedHashMap<>();
            Matcher m = HEADER_PARAM.matcher(headers);
            while (m.find()) params.put(m.group(1), m.group(2));
            if ("file".equals(params.get("name"))) {
                Matcher type = Pattern.compile("(?i)content-type:\\s*([^\\s;]+)").matcher(headers);
                String mime = type.find() ? type.group(1) : "application/octet-stream";
                byte[] data = text.substring(headersEnd + 4, next).getBytes(StandardCharsets.ISO_8859_1);
                store.setPhoto(uid, mime, params.get("filename"), data);
                return;
            }
            at = next + 2;
        }
        throw new Store.Fail(400, "part \"file\" missing");
    }
}
