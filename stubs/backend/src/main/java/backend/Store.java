// Part of the stand-in for the app's backend: seed data and the in-memory accounts, tokens and records.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.function.Function;

/**
 * Not thread safe: the server calls it under one lock.
 */
final class Store {

    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    static final DateTimeFormatter TIME =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss").withZone(ZoneOffset.UTC);
    static final List<String> STATUSES = List.of("OPEN", "OPEN_CANCEL", "ACCEPTED_PENDING", "ACCEPTED",
            "ACCEPTED_CANCEL", "ACCEPTED_EXPIRED", "ACCEPTED_OTHER", "DECLINED", "EXPIRED", "OTHER");
    static final List<String> GENDERS = List.of("MALE", "FEMALE", "DECLINED", "TRANSGENDER_M_TO_F",
            "TRANSGENDER_F_TO_M", "OTHER", "UNDEFINED");
    static final List<String> FEEDBACK = List.of("CONNECTED_TO_SERVICE", "NOT_CONNECTED_TO_SERVICE",
            "SERVICE_RESISTANT", "CLOSED_APP");
    private static final String[] FACILITY_FIELDS = {"name", "status", "accredited", "referralsAllowed",
            "address1", "city", "state", "zipCode", "phone", "website", "intakePhone", "tollFreePhone", "email",
            "admissionsEmail", "additionalWebsite", "secondAdditionalWebsite", "facebookUrl", "twitterUrl",
            "summary", "description", "latitude", "longitude"};
    private static final String[] FACILITY_LISTS = {"accreditations", "licenses", "insurances", "hours"};

    /** An HTTP error answer. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static final class User {
        int id;
        String email, password, firstName, lastName, phone, image;
    }

    static final class Service {
        int id;
        String code, name, updatedAt;
        int priority;
        boolean active;
    }

    static final class Category {
        int id;
        String name;
        List<Integer> serviceIds;
    }

    static final class Facility {
        int id;
        String name, city, image;
        double latitude, longitude;
        List<Integer> serviceIds;
        transient JsonObject seed;
    }

    static final class Referral {
        int id, facilityId;
        String status, requestNotes, clientFirstName, clientLastName, clientDob, clientGender;
        String createdAt, updatedAt, expireAt, processedBy, responseNotes;
        transient int userId;
    }

    record Upload(String type, byte[] data) {
    }

    final String clientId, clientSecret;
    private final List<JsonObject> institutions = new ArrayList<>();
    private final Map<Integer, Service> services = new LinkedHashMap<>();
    private final List<Category> categories = new ArrayList<>();
    private final Map<Integer, Facility> facilities = new LinkedHashMap<>();
    private final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Integer> accessTokens = new HashMap<>();
    private final Map<String, Integer> refreshTokens = new HashMap<>();
    /** User id to (facility id to favorite id), in the order added. */
    private final Map<Integer, Map<Integer, Integer>> favorites = new HashMap<>();
    private final Map<Integer, Referral> referrals = new LinkedHashMap<>();
    final Map<String, Upload> uploads = new HashMap<>();
    final List<String> passwordResets = new ArrayList<>();
    final List<Map<String, String>> feedback = new ArrayList<>();
    final List<Map<String, String>> devices = new ArrayList<>();
    final List<Map<String, String>> backgroundReports = new ArrayList<>();
    private int nextUserId = 1, nextFavoriteId = 1, nextReferralId = 1, nextUploadId = 1;

    Store() {
        JsonObject seed;
        try (Reader reader = new InputStreamReader(
                Store.class.getResourceAsStream("/backend/seed.json"), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("backend/seed.json not readable", e);
        }
        JsonObject client = seed.getAsJsonObject("client");
        clientId = client.get("id").getAsString();
        clientSecret = client.get("secret").getAsString();
        seed.getAsJsonArray("institutions").forEach(e -> institutions.add(e.getAsJsonObject()));
        for (JsonElement e : seed.getAsJsonArray("services")) {
            Service service = GSON.fromJson(e, Service.class);
            services.put(service.id, service);
        }
        seed.getAsJsonArray("categories").forEach(e -> categories.add(GSON.fromJson(e, Category.class)));
        for (JsonElement e : seed.getAsJsonArray("facilities")) {
            Facility facility = GSON.fromJson(e, Facility.class);
            facility.seed = e.getAsJsonObject();
            facilities.put(facility.id, facility);
        }
        for (JsonElement e : seed.getAsJsonArray("accounts")) {
            JsonObject a = e.getAsJsonObject();
            nextUserId = a.get("id").getAsInt();
            signUp(str(a, "email"), str(a, "password"), str(a, "firstName"), str(a, "lastName"), str(a, "phone"));
        }
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static int number(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static <T> JsonObject page(List<T> all, String page, String size, Function<T, JsonElement> view) {
        int p = Math.max(0, number(page, 0));
        int s = number(size, 20) > 0 ? number(size, 20) : 20;
        int from = (int) Math.min((long) p * s, all.size()), to = Math.min(from + s, all.size());
        JsonArray content = new JsonArray();
        all.subList(from, to).forEach(t -> content.add(view.apply(t)));
        JsonObject o = new JsonObject();
        o.add("content", content);
        o.addProperty("last", to >= all.size());
        o.addProperty("first", p == 0);
        o.addProperty("totalElements", all.size());
        return o;
    }

    /** A whole second strictly after now and after the previous stamp. */
    private static String stamp(String previous) {
        long next = System.currentTimeMillis() / 1000 + 1;
        if (previous != null) {
            next = Math.max(next, TIME.parse(previous, Instant::from).getEpochSecond() + 1);
        }
        return TIME.format(Instant.ofEpochSecond(next));
    }

    private static String hash(String password) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(digest);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static boolean strong(String password) {
        return password != null && password.length() >= 8
                && password.chars().anyMatch(Character::isLetter) && password.chars().anyMatch(Character::isDigit);
    }

    // Accounts and tokens

    boolean clientOk(String authorization) {
        if (authorization == null || !authorization.regionMatches(true, 0, "Basic ", 0, 6)) {
            return false;
        }
        try {
            String pair = new String(Base64.getDecoder().decode(authorization.substring(6).trim()), StandardCharsets.UTF_8);
            return pair.equals(clientId + ":" + clientSecret);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    User userByEmail(String email) {
        String key = email == null ? "" : email.trim();
        return users.values().stream().filter(u -> u.email.equalsIgnoreCase(key)).findFirst().orElse(null);
    }

    User user(int id) {
        return users.get(id);
    }

    User signUp(String email, String password, String firstName, String lastName, String phone) {
        if (email == null || !email.trim().contains("@")) {
            throw new Fail(400, "email required");
        }
        if (userByEmail(email) != null) {
            throw new Fail(409, "email taken");
        }
        if (!strong(password)) {
            throw new Fail(400, "password not strong enough");
        }
        User user = new User();
        user.id = nextUserId++;
        user.email = email.trim();
        user.password = hash(password);
        user.firstName = firstName;
        user.lastName = lastName;
        user.phone = phone;
        users.put(user.id, user);
        return user;
    }

    JsonObject token(Map<String, String> form) {
        String grant = form.getOrDefault("grant_type", "");
        Integer userId;
        String refresh;
        if (grant.equals("password")) {
            User user = userByEmail(form.get("username"));
            if (user == null || form.get("password") == null || !user.password.equals(hash(form.get("password")))) {
                throw new Fail(400, "invalid_grant");
            }
            userId = user.id;
            refresh = UUID.randomUUID().toString();
            refreshTokens.put(refresh, userId);
        } else if (grant.equals("refresh_token")) {
            refresh = form.get("refresh_token");
            userId = refresh == null ? null : refreshTokens.get(refresh);
            if (userId == null) {
                throw new Fail(400, "invalid_grant");
            }
        } else {
            throw new Fail(400, "unsupported_grant_type");
        }
        String access = UUID.randomUUID().toString();
        accessTokens.put(access, userId);
        JsonObject o = new JsonObject();
        o.addProperty("access_token", access);
        o.addProperty("token_type", "bearer");
        o.addProperty("refresh_token", refresh);
        o.addProperty("scope", "read write");
        o.addProperty("user_id", String.valueOf(userId));
        return o;
    }

    void changePassword(int userId, String oldPassword, String newPassword) {
        User user = users.get(userId);
        if (oldPassword == null || !user.password.equals(hash(oldPassword))) {
            throw new Fail(403, "password incorrect");
        }
        if (!strong(newPassword)) {
            throw new Fail(400, "password not strong enough");
        }
        user.password = hash(newPassword);
    }

    JsonObject userJson(User user, String base) {
        JsonObject o = new JsonObject();
        o.addProperty("id", user.id);
        o.addProperty("firstName", user.firstName);
        o.addProperty("lastName", user.lastName);
        o.addProperty("email", user.email);
        o.addProperty("phone", user.phone);
        o.addProperty("profileImageUrl", user.image == null ? null : base + user.image);
        JsonArray ids = new JsonArray();
        ids.add(institutions.get(0).get("id"));
        o.add("institutionIds", ids);
        return o;
    }

    void patchUser(int userId, JsonObject body) {
        User user = users.get(userId);
        if (body.has("firstName")) user.firstName = str(body, "firstName");
        if (body.has("lastName")) user.lastName = str(body, "lastName");
        if (body.has("phone")) user.phone = str(body, "phone");
    }

    void setPhoto(int userId, String type, String fileName, byte[] data) {
        if (data.length == 0) {
            throw new Fail(400, "empty file");
        }
        String ext = fileName != null && fileName.lastIndexOf('.') > 0
                ? fileName.substring(fileName.lastIndexOf('.') + 1).toLowerCase()
                : type.substring(type.indexOf('/') + 1);
        String name = userId + "-" + nextUploadId++ + "." + ext.replaceAll("[^a-z0-9]", "");
        User user = users.get(userId);
        if (user.image != null) {
            uploads.remove(user.image.substring(user.image.lastIndexOf('/') + 1));
        }
        uploads.put(name, new Upload(type, data));
        user.image = "images/uploads/" + name;
    }

    // Institutions, services, facilities

    JsonObject institution(String id, String base) {
        JsonObject found = institutions.stream()
                .filter(i -> id.equals("default") ? i.has("default") && i.get("default").getAsBoolean()
                        : id.equals(i.get("id").getAsString()))
                .findFirst().orElseThrow(() -> new Fail(404, "no institution " + id));
        JsonObject o = found.deepCopy();
        o.remove("default");
        o.addProperty("logo", base + "images/" + str(found, "logo"));
        return o;
    }

    JsonObject services(String page, String size, String sort) {
        List<Service> all = new ArrayList<>(services.values());
        if ("name".equals(sort)) {
            all.sort(Comparator.comparing(s -> s.name.toLowerCase()));
        }
        return page(all, page, size, GSON::toJsonTree);
    }

    private boolean isFavorite(Integer userId, int facilityId) {
        return userId != null && favorites.getOrDefault(userId, Map.of()).containsKey(facilityId);
    }

    private JsonObject facilityJson(Facility f, String base, boolean favorite, Double distance) {
        JsonObject o = new JsonObject();
        o.addProperty("id", f.id);
        for (String key : FACILITY_FIELDS) {
            o.add(key, f.seed.has(key) ? f.seed.get(key) : JsonNull.INSTANCE);
        }
        o.addProperty("favorite", favorite);
        o.addProperty("thumbnailUrl", f.image == null ? null : base + "images/" + f.image);
        o.addProperty("distance", distance);
        JsonArray groups = new JsonArray();
        for (Category c : categories) {
            JsonArray offered = new JsonArray();
            c.serviceIds.stream().filter(f.serviceIds::contains).forEach(id -> offered.add(GSON.toJsonTree(services.get(id))));
            if (offered.size() > 0) {
                JsonObject group = new JsonObject();
                group.addProperty("id", c.id);
                group.addProperty("name", c.name);
                group.add("services", offered);
                groups.add(group);
            }
        }
        o.add("serviceCategories", groups);
        for (String key : FACILITY_LISTS) {
            o.add(key, f.seed.has(key) ? f.seed.get(key) : new JsonArray());
        }
        return o;
    }

    JsonObject facility(int id, Integer userId, String base) {
        Facility f = facilities.get(id);
        if (f == null) {
            throw new Fail(404, "no facility " + id);
        }
        return facilityJson(f, base, isFavorite(userId, id), null);
    }

    /** Great-circle distance in miles, rounded to 0.1. */
    private static double miles(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return Math.round(3958.8 * 2 * Math.asin(Math.sqrt(a)) * 10) / 10.0;
    }

    JsonObject search(Map<String, String> q, Integer userId, String base) {
        List<Integer> wanted = new ArrayList<>();
        for (String id : q.getOrDefault("serviceIds", "").split(",")) {
            if (!id.isBlank()) wanted.add(number(id, -1));
        }
        String text = q.getOrDefault("query", "").trim().toLowerCase();
        Double lat = null, lon = null;
        try {
            if (q.get("latitude") != null && q.get("longitude") != null) {
                lat = Double.parseDouble(q.get("latitude"));
                lon = Double.parseDouble(q.get("longitude"));
            }
        } catch (NumberFormatException e) {
            throw new Fail(400, "bad location");
        }
        Map<Facility, Double> hits = new LinkedHashMap<>();
        for (Facility f : facilities.values()) {
            if (!wanted.isEmpty() && f.serviceIds.stream().noneMatch(wanted::contains)) continue;
            if (!text.isEmpty() && !f.name.toLowerCase().contains(text) && !f.city.toLowerCase().contains(text)
                    && f.serviceIds.stream().noneMatch(id -> services.get(id).name.toLowerCase().contains(text))) continue;
            hits.put(f, lat == null ? null : miles(lat, lon, f.latitude, f.longitude));
        }
        List<Facility> found = new ArrayList<>(hits.keySet());
        Comparator<Facility> byName = Comparator.comparing(f -> f.name.toLowerCase());
        found.sort(lat == null ? byName : Comparator.comparing((Facility f) -> hits.get(f)).thenComparing(byName));
        return page(found, q.get("page"), q.get("pageSize"),
                f -> facilityJson(f, base, isFavorite(userId, f.id), hits.get(f)));
    }

    // Favorites

    List<Integer> favoriteIds(int userId) {
        return new ArrayList<>(favorites.getOrDefault(userId, Map.of()).keySet());
    }

    private JsonObject favoriteJson(int favoriteId, int facilityId, String base) {
        JsonObject o = new JsonObject();
        o.addProperty("id", favoriteId);
        o.add("facility", facilityJson(facilities.get(facilityId), base, true, null));
        return o;
    }

    JsonObject favoritePage(int userId, String page, String size, String sort, String base) {
        Map<Integer, Integer> mine = favorites.getOrDefault(userId, Map.of());
        List<Integer> ids = new ArrayList<>(mine.keySet());
        if (sort != null && sort.contains("name")) {
            ids.sort(Comparator.comparing(id -> facilities.get(id).name.toLowerCase()));
        } else {
            ids.sort(Comparator.comparing(mine::get, Comparator.reverseOrder()));
        }
        return page(ids, page, size, id -> favoriteJson(mine.get(id), id, base));
    }

    JsonObject addFavorite(int userId, int facilityId, String base) {
        if (!facilities.containsKey(facilityId)) {
            throw new Fail(404, "no facility " + facilityId);
        }
        Map<Integer, Integer> mine = favorites.computeIfAbsent(userId, k -> new LinkedHashMap<>());
        int id = mine.computeIfAbsent(facilityId, k -> nextFavoriteId++);
        return favoriteJson(id, facilityId, base);
    }

    void removeFavorite(int userId, int facilityId) {
        favorites.getOrDefault(userId, new HashMap<>()).remove(facilityId);
    }

    // Referrals

    List<Referral> referrals(int userId) {
        List<Referral> mine = new ArrayList<>();
        referrals.values().stream().filter(r -> r.userId == userId).forEach(r -> mine.add(0, r));
        return mine;
    }

    Referral referral(int userId, int id) {
        Referral r = referrals.get(id);
        if (r == null || r.userId != userId) {
            throw new Fail(404, "no referral " + id);
        }
        return r;
    }

    Referral createReferral(int userId, JsonObject body) {
        int facilityId = body.has("facilityId") ? body.get("facilityId").getAsInt() : 0;
        if (!facilities.containsKey(facilityId)) {
            throw new Fail(404, "no facility " + facilityId);
        }
        Referral r = new Referral();
        r.clientGender = str(body, "clientGender");
        r.clientDob = str(body, "clientDob");
        if (r.clientGender != null && !GENDERS.contains(r.clientGender)) {
            throw new Fail(400, "bad clientGender");
        }
        try {
            if (r.clientDob != null && !r.clientDob.isEmpty()) LocalDate.parse(r.clientDob);
        } catch (RuntimeException e) {
            throw new Fail(400, "bad clientDob");
        }
        r.id = nextReferralId++;
        r.userId = userId;
        r.facilityId = facilityId;
        r.status = "OPEN";
        r.clientFirstName = str(body, "clientFirstName");
        r.clientLastName = str(body, "clientLastName");
        r.requestNotes = str(body, "requestNotes");
        r.createdAt = r.updatedAt = stamp(null);
        referrals.put(r.id, r);
        return r;
    }

    void setStatus(Referral r, String status, String by) {
        if (!STATUSES.contains(status)) {
            throw new Fail(400, "bad status " + status);
        }
        if (!status.equals(r.status)) {
            r.status = status;
            r.processedBy = by;
            r.updatedAt = stamp(r.updatedAt);
        }
    }

    Referral cancelReferral(int userId, int id) {
        Referral r = referral(userId, id);
        if (r.status.equals("OPEN")) {
            setStatus(r, "OPEN_CANCEL", userName(userId));
        } else if (r.status.startsWith("ACCEPTED")) {
            setStatus(r, "ACCEPTED_CANCEL", userName(userId));
        } else if (!r.status.equals("OPEN_CANCEL")) {
            throw new Fail(409, "referral is " + r.status);
        }
        return r;
    }

    /** A back-office change. */
    void setReferralStatus(int id, String status) {
        Referral r = referrals.get(id);
        if (r == null) {
            throw new Fail(404, "no referral " + id);
        }
        setStatus(r, status, facilities.get(r.facilityId).name);
    }

    String userName(int userId) {
        User u = users.get(userId);
        return ((u.firstName == null ? "" : u.firstName) + " " + (u.lastName == null ? "" : u.lastName)).trim();
    }

    // Records

    static Map<String, String> record(Integer userId, String... pairs) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("userId", userId == null ? null : String.valueOf(userId));
        for (int i = 0; i < pairs.length; i += 2) m.put(pairs[i], pairs[i + 1]);
        return m;
    }

    void addDevice(int userId, JsonObject body) {
        String deviceId = str(body, "deviceId");
        devices.removeIf(d -> d.get("userId").equals(String.valueOf(userId)) && Objects.equals(deviceId, d.get("deviceId")));
        devices.add(record(userId, "token", str(body, "token"), "deviceType", str(body, "deviceType"), "deviceId", deviceId));
    }

    void addFeedback(Integer userId, JsonObject body) {
        String value = str(body, "feedback");
        if (!FEEDBACK.contains(value)) {
            throw new Fail(400, "bad feedback " + value);
        }
        feedback.add(record(userId, "deviceId", str(body, "deviceId"), "feedback", value));
    }
}
