// Stand-in for the cloud API and the news feeds the app calls: a small HTTP server on 127.0.0.1
// that answers from a JSON data file (api-data.json) and RSS files beside it. Server power state
// is kept in memory per instance. Point the app at it with the system property saclapp.api.origin.
package apistub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Loads the JSON data file once, generates any batch servers a zone asks for, and records each
 * server's status and creation time in the power and changedAt maps; power calls later change only
 * these in-memory maps, and the data file is never rewritten. The HttpServer is bound in the
 * constructor to the loopback address with port 0, so the system picks a free port, which origin
 * reports. Every request passes through handle, which counts it and routes paths under the cloud
 * prefix to cloud and all other paths to feed. In cloud, an unknown zone gets 404 before any
 * credentials are checked. A RuntimeException anywhere in handling becomes a 500 reply. refuse,
 * failFeed and failServerList edit the loaded data, so only requests made after the call fail.
 */
public class ApiStubServer {

    private static final String CLOUD = "/cloud/zone/";
    private static final String CLOUD_API = "/api/cloud/1.1/";
    private static final String BILL_PATH = "/api/system/1.0/bill/by-contract/";
    private static final Pattern RESOURCE = Pattern.compile("(server|disk|interface)/([^/]+)/(power|reset|monitor)");
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx");
    private static final ZoneOffset JST = ZoneOffset.ofHours(9);
    private static final int MONITOR_STEP_SECONDS = 300;
    private static final int MONITOR_POINTS = 288;

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final JsonObject data;
    private final File dir;
    private final HttpServer server;
    private final ExecutorService executor;
    private final AtomicLong serial = new AtomicLong();
    private final AtomicInteger requests = new AtomicInteger();
    /** Server ID to current instance status ("up" / "down") and the time it last changed. */
    private final Map<String, String> power = new ConcurrentHashMap<>();
    private final Map<String, String> changedAt = new ConcurrentHashMap<>();

    private ApiStubServer(File dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(dataFile.toPath(), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        dir = dataFile.getAbsoluteFile().getParentFile();
        for (Map.Entry<String, JsonElement> zone : data.getAsJsonObject("zones").entrySet()) {
            JsonObject z = zone.getValue().getAsJsonObject();
            if (z.has("generate")) {
                generateServers(z);
            }
            for (JsonElement s : z.getAsJsonArray("servers")) {
                JsonObject d = s.getAsJsonObject();
                power.put(str(d, "id"), str(d, "status"));
                changedAt.put(str(d, "id"), str(d, "createdAt"));
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-stub");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
    }

    public static ApiStubServer start(File dataFile) throws IOException {
        ApiStubServer stub = new ApiStubServer(dataFile);
        stub.server.start();
        return stub;
    }

    public String origin() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** How many requests have arrived so far. */
    public int requests() {
        return requests.get();
    }

    /** From now on the key of this account is refused: with 403 if forbidden, else with 401 as unknown. */
    public void refuse(String accountId, boolean forbidden) {
        for (JsonElement k : data.getAsJsonArray("keys")) {
            JsonObject key = k.getAsJsonObject();
            if (accountId.equals(str(key, "accountId"))) {
                if (forbidden) {
                    key.addProperty("forbidden", true);
                } else {
                    key.addProperty("accessTokenSecret", "revoked");
                }
            }
        }
    }

    /** Makes the feed at this path answer 500 from now on, as listing it in failingFeeds does. */
    public void failFeed(String path) {
        data.getAsJsonArray("failingFeeds").add(path);
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        ApiStubServer stub = start(new File(args.length > 0 ? args[0] : "stubs/apistub/api-data.json"));
        System.out.println(stub.origin());
    }

    /** Appends count servers named prefix-01.. with one disk and one interface each. */
    private static void generateServers(JsonObject zone) {
        JsonObject g = zone.getAsJsonObject("generate");
        long firstId = g.get("firstId").getAsLong();
        JsonArray servers = zone.getAsJsonArray("servers");
        for (int i = 0; i < g.get("count").getAsInt(); i++) {
            String name = String.format("%s-%02d", g.get("prefix").getAsString(), i + 1);
            JsonObject d = new JsonObject();
            d.addProperty("id", String.valueOf(firstId + i));
            d.addProperty("name", name);
            d.addProperty("description", "Batch worker " + (i + 1));
            d.addProperty("cpu", 1 << (i % 3));
            d.addProperty("memoryMB", 1024 << (i % 4));
            d.addProperty("status", i % 3 == 2 ? "down" : "up");
            d.addProperty("host", String.format("sac-batch-sv%03d", i + 1));
            d.addProperty("createdAt", String.format("2024-04-%02dT09:00:00+09:00", i + 1));
            JsonObject disk = new JsonObject();
            disk.addProperty("id", String.valueOf(firstId + 100000 + i));
            disk.addProperty("name", name + "-disk");
            disk.addProperty("sizeMB", 20480);
            JsonObject nic = new JsonObject();
            nic.addProperty("id", String.valueOf(firstId + 200000 + i));
            nic.addProperty("ip", "198.51.100." + (100 + i));
            d.add("disks", single(disk));
            d.add("interfaces", single(nic));
            servers.add(d);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        requests.incrementAndGet();
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith(CLOUD)) {
                cloud(ex, path.substring(CLOUD.length()), ex.getRequestMethod());
            } else {
                feed(ex, path);
            }
        } catch (RuntimeException e) {
            sendError(ex, 500, "internal_error", String.valueOf(e));
        } finally {
            ex.close();
        }
    }

    private void cloud(HttpExchange ex, String rest, String method) throws IOException {
        int slash = rest.indexOf('/');
        String zoneName = slash < 0 ? rest : rest.substring(0, slash);
        String tail = slash < 0 ? "" : rest.substring(slash);
        JsonObject zone = data.getAsJsonObject("zones").getAsJsonObject(zoneName);
        if (zone == null) {
            notFound(ex);
            return;
        }
        JsonObject key = authorize(ex);
        if (key == null) {
            return;
        }
        boolean get = method.equals("GET");
        if (get && tail.equals(CLOUD_API + "auth-status")) {
            send(ex, 200, authStatus(key));
        } else if (get && zoneName.equals("is1a") && tail.startsWith(BILL_PATH) && !tail.substring(BILL_PATH.length()).contains("/")) {
            bill(ex, tail.substring(BILL_PATH.length()));
        } else if (get && tail.equals(CLOUD_API + "server")) {
            serverList(ex, zoneName, zone);
        } else if (tail.startsWith(CLOUD_API)) {
            Matcher m = RESOURCE.matcher(tail.substring(CLOUD_API.length()));
            if (m.matches()) {
                resource(ex, zoneName, zone, method, m.group(1), m.group(2), m.group(3));
            } else {
                notFound(ex);
            }
        } else {
            notFound(ex);
        }
    }

    /** Returns the key matching the Basic credentials, or sends 401 / 403 and returns null. */
    private JsonObject authorize(HttpExchange ex) throws IOException {
        String header = ex.getRequestHeaders().getFirst("Authorization");
        if (header != null && header.startsWith("Basic ")) {
            String pair;
            try {
                pair = new String(Base64.getDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                pair = "";
            }
            for (JsonElement k : data.getAsJsonArray("keys")) {
                JsonObject key = k.getAsJsonObject();
                if (pair.equals(str(key, "accessToken") + ":" + str(key, "accessTokenSecret"))) {
                    if (key.has("forbidden") && key.get("forbidden").getAsBoolean()) {
                        sendError(ex, 403, "forbidden", "This API key has no permission to access this resource");
                        return null;
                    }
                    return key;
                }
            }
        }
        sendError(ex, 401, "unauthorized", "Invalid API key");
        return null;
    }

    private Map<String, Object> authStatus(JsonObject key) {
        Map<String, Object> account = obj("ID", str(key, "accountId"), "Name", str(key, "name"),
                "Class", str(key, "class"), "Code", str(key, "code"),
                "DefaultZone", obj("ID", 21001, "Name", "tk1a", "Region", obj("ID", 210, "Name", "Tokyo")));
        if (key.has("is1a")) {
            account.put("Remark", obj("ZonePermission", obj("is1a", str(key, "is1a"))));
        }
        return obj("is_ok", true, "Account", account, "IsAPIKey", true, "AuthClass", "account",
                "AuthMethod", "apikey", "Permission", str(key, "permission"), "User", null,
                "Member", obj("Class", str(key, "memberClass"), "Code", str(key, "memberCode"), "Errors", null),
                "OperationPenalty", "none", "ExternalPermission", str(key, "externalPermission"),
                "RESTFilter", null);
    }

    private void bill(HttpExchange ex, String accountId) throws IOException {
        JsonElement bills = data.getAsJsonObject("bills").get(accountId);
        if (bills != null && bills.isJsonObject()) {
            JsonObject err = bills.getAsJsonObject();
            sendError(ex, err.get("status").getAsInt(), "bill_error", str(err, "message"));
            return;
        }
        JsonArray list = bills == null ? new JsonArray() : bills.getAsJsonArray();
        send(ex, 200, obj("Count", list.size(), "Bills", list, "is_ok", true, "ResponsedAt", now()));
    }

    /** From now on the server list of this zone is answered with a 500 error. */
    public void failServerList(String zoneName) {
        data.getAsJsonObject("zones").getAsJsonObject(zoneName).addProperty("listError", "The server list of " + zoneName + " could not be read");
    }

    /** The query is a URL-encoded JSON object with From and Count; Count 0 or absent means all. */
    private void serverList(HttpExchange ex, String zoneName, JsonObject zone) throws IOException {
        if (zone.has("listError")) {
            sendError(ex, 500, "list_error", str(zone, "listError"));
            return;
        }
        String query = ex.getRequestURI().getRawQuery();
        JsonObject q = query == null || query.isEmpty() ? new JsonObject()
                : JsonParser.parseString(URLDecoder.decode(query, "UTF-8")).getAsJsonObject();
        JsonArray all = zone.getAsJsonArray("servers");
        int from = Math.min(Math.max(q.has("From") ? q.get("From").getAsInt() : 0, 0), all.size());
        int count = q.has("Count") ? q.get("Count").getAsInt() : 0;
        int to = count <= 0 ? all.size() : Math.min(all.size(), from + count);
        List<Object> servers = new ArrayList<>();
        for (int i = from; i < to; i++) {
            servers.add(serverJson(zoneName, zone, all.get(i).getAsJsonObject(), i));
        }
        send(ex, 200, obj("is_ok", true, "From", from, "Count", servers.size(), "Total", all.size(), "Servers", servers));
    }

    private void resource(HttpExchange ex, String zoneName, JsonObject zone, String method, String type, String id,
                          String action) throws IOException {
        JsonObject owner = null;
        JsonObject item = null;
        for (JsonElement s : zone.getAsJsonArray("servers")) {
            JsonObject d = s.getAsJsonObject();
            if (type.equals("server") && str(d, "id").equals(id)) {
                owner = item = d;
            }
            for (JsonElement e : type.equals("server") ? new JsonArray() : d.getAsJsonArray(type.equals("disk") ? "disks" : "interfaces")) {
                if (str(e.getAsJsonObject(), "id").equals(id)) {
                    owner = d;
                    item = e.getAsJsonObject();
                }
            }
        }
        boolean monitor = action.equals("monitor");
        if (item == null || monitor && !method.equals("GET") || !monitor && !type.equals("server")) {
            notFound(ex);
        } else if (monitor) {
            if (item.has("monitorError") && item.get("monitorError").getAsBoolean()) {
                sendError(ex, 500, "monitor_error", "Monitoring data of " + id + " could not be read");
            } else {
                send(ex, 200, obj("is_ok", true, "Data", monitorData(type, id)));
            }
        } else if (method.equals("GET") && action.equals("power")) {
            send(ex, 200, obj("is_ok", true, "Instance", instanceJson(owner)));
        } else if (owner.has("powerError")) {
            JsonObject err = owner.getAsJsonObject("powerError");
            sendError(ex, err.get("status").getAsInt(), "power_error", str(err, "message"));
        } else if (action.equals("power") && (method.equals("PUT") || method.equals("DELETE"))) {
            power.put(id, method.equals("PUT") ? "up" : "down");
            changedAt.put(id, now());
            send(ex, 200, obj("is_ok", true, "Success", true));
        } else if (action.equals("reset") && method.equals("PUT")) {
            if ("up".equals(power.get(id))) {
                // A reset here only sets a new change time: the status stays up and nothing is
                // restarted.
                changedAt.put(id, now());
                send(ex, 200, obj("is_ok", true, "Success", true));
            } else {
                sendError(ex, 409, "still_down", "The server is not running");
            }
        } else {
            notFound(ex);
        }
    }

    private Map<String, Object> serverJson(String zoneName, JsonObject zone, JsonObject d, int index) {
        int cpu = d.get("cpu").getAsInt();
        int memoryMb = d.get("memoryMB").getAsInt();
        List<Object> disks = new ArrayList<>();
        for (JsonElement e : d.getAsJsonArray("disks")) {
            JsonObject disk = e.getAsJsonObject();
            disks.add(obj("ID", str(disk, "id"), "Name", str(disk, "name"), "Connection", "virtio",
                    "ConnectionOrder", disks.size() + 1, "SizeMB", disk.get("sizeMB").getAsInt(),
                    "Plan", obj("ID", 4), "Storage", obj("ID", "113900000001", "Class", "iscsi1204", "MountIndex", "1"),
                    "ReinstallCount", 0, "Availability", "available"));
        }
        List<Object> interfaces = new ArrayList<>();
        for (JsonElement e : d.getAsJsonArray("interfaces")) {
            JsonObject nic = e.getAsJsonObject();
            String nicId = str(nic, "id");
            String ip = str(nic, "ip");
            Map<String, Object> sw = ip != null
                    ? obj("ID", "113400000001", "Name", "shared", "Scope", "shared",
                          "Subnet", obj("NetworkMaskLen", 24, "DefaultRoute", ip.substring(0, ip.lastIndexOf('.')) + ".1",
                                  "Internet", obj("BandWidthMbps", 100)))
                    : obj("ID", "1135" + nicId.substring(4), "Name", d.get("name").getAsString() + "-switch",
                          "Scope", "user", "UserSubnet", obj("NetworkMaskLen", 24, "DefaultRoute", "192.168.0.1"));
            // The MAC address is built from the low three bytes of the ID's hash code, so each
            // interface gets the same address on every run rather than one assigned by a real
            // host.
            interfaces.add(obj("ID", nicId, "MACAddress", String.format("9c:a3:ba:%02x:%02x:%02x",
                            nicId.hashCode() >> 16 & 0xff, nicId.hashCode() >> 8 & 0xff, nicId.hashCode() & 0xff),
                    "IPAddress", ip, "Switch", sw));
        }
        return obj("Index", index, "ID", str(d, "id"), "Name", str(d, "name"), "Description", str(d, "description"),
                "HostName", str(d, "name"), "Availability", "available", "ServiceClass", "cloud/plan/" + cpu + "core-" + memoryMb / 1024 + "gb",
                "CreatedAt", str(d, "createdAt"), "ModifiedAt", str(d, "createdAt"), "Icon", null,
                "ServerPlan", obj("ID", memoryMb / 1024 * 1000 + cpu, "Name", cpu + "Core-" + memoryMb / 1024 + "GB",
                        "ServiceClass", "cloud/plan/" + cpu + "core-" + memoryMb / 1024 + "gb", "CPU", cpu, "MemoryMB", memoryMb),
                "InterfaceDriver", "virtio", "Disks", disks, "Interfaces", interfaces, "Tags", new ArrayList<>(),
                "Instance", instanceJson(d),
                "Zone", obj("ID", zone.get("id").getAsInt(), "Name", zoneName, "Description", str(zone, "description"),
                        "Region", zone.get("region"), "IsDummy", false));
    }

    /** Host is given only while the server is up, as the live API does. */
    private Map<String, Object> instanceJson(JsonObject d) {
        String id = str(d, "id");
        String status = power.get(id);
        return obj("Status", status, "BeforeStatus", status.equals("up") ? "down" : "up",
                "StatusChangedAt", changedAt.get(id), "ModifiedAt", changedAt.get(id),
                "Host", status.equals("up") ? obj("Class", "dynamic", "Name", str(d, "host"), "Version", 1,
                        "SystemVersion", "v2024.1", "ForPrivate", false, "InfoURL", "") : null,
                "Server", obj("ID", id), "CDROM", null, "Warnings", "", "WarningsValue", 0);
    }

    /** A day of 5-minute points ending now; values are a fixed function of the time and the ID. */
    private Map<String, Object> monitorData(String type, String id) {
        // Unlike measured monitoring data, these values are synthesized. The end time is rounded
        // down to a multiple of 300 seconds, so epoch second 1000 gives 900. The 288 points, 300
        // seconds apart, then cover one day. Each value mixes a daily sine wave with an hourly
        // ripple, and both are shifted by a phase taken from the ID's hash.
        long end = Instant.now().getEpochSecond() / MONITOR_STEP_SECONDS * MONITOR_STEP_SECONDS;
        double phase = Math.floorMod(id.hashCode(), 360) * Math.PI / 180;
        Map<String, Object> points = new LinkedHashMap<>();
        for (int i = MONITOR_POINTS - 1; i >= 0; i--) {
            long t = end - (long) i * MONITOR_STEP_SECONDS;
            double wave = 1.1 + Math.sin(2 * Math.PI * t / 86400 + phase);
            double ripple = 1.05 + Math.sin(2 * Math.PI * t / 3600 + phase);
            String key = OffsetDateTime.ofInstant(Instant.ofEpochSecond(t), JST).format(ISO);
            switch (type) {
                case "server":
                    points.put(key, obj("CPU-TIME", round(30 * wave + 5 * ripple)));
                    break;
                case "disk":
                    points.put(key, obj("Read", round(20000 * wave), "Write", round(8000 * ripple)));
                    break;
                default:
                    points.put(key, obj("Send", round(150000 * wave), "Receive", round(90000 * ripple)));
            }
        }
        return points;
    }

    private void feed(HttpExchange ex, String path) throws IOException {
        JsonElement file = data.getAsJsonObject("feeds").get(path);
        File xml = file == null ? null : new File(dir, file.getAsString());
        if (!ex.getRequestMethod().equals("GET") || xml == null || !xml.isFile()) {
            notFound(ex);
        } else if (data.has("failingFeeds") && data.getAsJsonArray("failingFeeds").contains(new JsonPrimitive(path))) {
            sendError(ex, 500, "feed_error", "Feed " + path + " is unavailable");
        } else {
            sendBytes(ex, 200, "application/rss+xml; charset=UTF-8", Files.readAllBytes(xml.toPath()));
        }
    }

    private void notFound(HttpExchange ex) throws IOException {
        sendError(ex, 404, "not_found", "No resource at " + ex.getRequestURI().getPath());
    }

    /** The live API's error fields, plus "message", which the app's ErrorResponse reads. */
    private void sendError(HttpExchange ex, int status, String code, String message) throws IOException {
        String reason = status == 401 ? "Unauthorized" : status == 403 ? "Forbidden" : status == 404 ? "Not Found"
                : status == 409 ? "Conflict" : "Internal Server Error";
        send(ex, status, obj("is_fatal", true, "serial", String.format("%032x", serial.incrementAndGet()),
                "status", status + " " + reason, "error_code", code, "error_msg", message, "message", message));
    }

    private void send(HttpExchange ex, int status, Object body) throws IOException {
        sendBytes(ex, status, "application/json; charset=UTF-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void sendBytes(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, Object> obj(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    private static JsonArray single(JsonElement e) {
        JsonArray array = new JsonArray();
        array.add(e);
        return array;
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static String now() {
        return OffsetDateTime.now(JST).format(ISO);
    }
}
