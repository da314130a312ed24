package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app's PHP backend (the xampp-server folder that AdminApi calls): an HTTP server
 * on 127.0.0.1 that answers those requests from data kept in memory, loaded from seed.json beside
 * this file. Uploaded ad images are stored in a folder of its own. Files are served without a key,
 * as a web server serves them: the uploaded ads under ads_uploads/, and the seed's PNG images from
 * the images folder beside seed.json, laid out as the backend's folders are.
 */
public final class AdminBackend {
    private static final long MINUTE = 60_000L;

    private final String adminKey;
    private final HttpServer server;
    private final Path uploads;
    private JsonObject data;

    public AdminBackend(int port, String adminKey) throws IOException {
        this.adminKey = adminKey;
        this.uploads = Files.createTempDirectory("admin-backend-uploads");
        reset();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/xampp-server/", this::handle);
        server.start();
    }

    /** The URL the app takes as admin.base_url. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/xampp-server/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Loads the seed again; last-seen times count back from now. */
    public synchronized void reset() {
        InputStream in = AdminBackend.class.getResourceAsStream("seed.json");
        data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        long now = System.currentTimeMillis();
        for (JsonElement user : data.getAsJsonArray("users")) {
            JsonObject u = user.getAsJsonObject();
            u.addProperty("last_seen", now - u.remove("last_seen_minutes_ago").getAsLong() * MINUTE);
        }
        data.add("broadcasts", new JsonArray());
    }

    /** A copy of one table: users, badge_requests, specialist_requests, companies, buses, ads, broadcasts. */
    public synchronized JsonArray table(String name) {
        return data.getAsJsonArray(name).deepCopy();
    }

    public Path uploads() {
        return uploads;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/xampp-server/".length());
        if ("GET".equals(exchange.getRequestMethod()) && !path.endsWith(".php")) {
            serveFile(exchange, path);
            return;
        }
        Answer answer;
        try {
            synchronized (this) {
                answer = answer(exchange, path);
            }
        } catch (RuntimeException e) {
            answer = error(400, "Bad request: " + e.getMessage());
        }
        send(exchange, answer.code, "application/json", answer.json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private void serveFile(HttpExchange exchange, String path) throws IOException {
        String name = path.substring(path.lastIndexOf('/') + 1);
        byte[] body = null;
        if (path.equals("ads_uploads/" + name) && Files.isRegularFile(uploads.resolve(name))) {
            body = Files.readAllBytes(uploads.resolve(name));
        } else if (path.endsWith(".png")) {
            try (InputStream in = AdminBackend.class.getResourceAsStream("images/" + path)) {
                body = in == null ? null : readAll(in);
            }
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        String type = URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(body));
        send(exchange, 200, type == null ? "application/octet-stream" : type, body);
    }

    private Answer answer(HttpExchange exchange, String path) throws IOException {
        Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        Map<String, byte[]> files = new HashMap<>();
        if (type != null && type.startsWith("multipart/form-data")) {
            multipart(body, type.substring(type.indexOf("boundary=") + 9), params, files);
        } else if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            params.putAll(parse(new String(body, StandardCharsets.UTF_8)));
        }
        if (path.equals("get_ads.php")) {
            return ads(params.get("category"));
        }
        if (!adminKey.equals(params.get("admin_key"))) {
            return error(403, "Invalid admin key");
        }
        switch (path) {
            case "admin_get_stats.php":
                return stats();
            case "admin_get_users.php":
                return new Answer(200, data.get("users").toString());
            case "admin_get_verifications.php":
                return verifications();
            case "admin_verify_provider.php":
                return verifyProvider(params.get("id"), Integer.parseInt(params.get("status")));
            case "admin_approve_specialist.php":
                return approveSpecialist(params.get("id"), params.get("status"));
            case "admin_send_broadcast.php":
                return broadcast(params.get("message"));
            case "bus_api.php":
                return bus(params);
            case "add_ad.php":
                return addAd(params, files);
            case "toggle_ad.php":
            case "delete_ad.php":
                return changeAd(path, Integer.parseInt(params.get("id")));
            default:
                return error(404, "Unknown request: " + path);
        }
    }

    private Answer stats() {
        long now = System.currentTimeMillis();
        int users = 0, mechanics = 0, live15m = 0, live1h = 0, live24h = 0;
        for (JsonElement user : data.getAsJsonArray("users")) {
            JsonObject u = user.getAsJsonObject();
            users++;
            if ("mechanic".equals(text(u, "role"))) {
                mechanics++;
            }
            long idle = now - u.get("last_seen").getAsLong();
            live15m += idle <= 15 * MINUTE ? 1 : 0;
            live1h += idle <= 60 * MINUTE ? 1 : 0;
            live24h += idle <= 24 * 60 * MINUTE ? 1 : 0;
        }
        JsonObject stats = new JsonObject();
        stats.addProperty("total_users", users);
        stats.addProperty("total_mechanics", mechanics);
        stats.addProperty("live_15m", live15m);
        stats.addProperty("live_1h", live1h);
        stats.addProperty("live_24h", live24h);
        stats.addProperty("pending_ids", pendingBadges().size());
        int office = 0;
        for (JsonElement request : data.getAsJsonArray("specialist_requests")) {
            office += "pending".equals(text(request.getAsJsonObject(), "status")) ? 1 : 0;
        }
        stats.addProperty("pending_office", office);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "success");
        answer.add("stats", stats);
        return new Answer(200, answer.toString());
    }

    // Badge status: 1 pending, 2 approved, 0 rejected.
    private JsonArray pendingBadges() {
        JsonArray pending = new JsonArray();
        for (JsonElement request : data.getAsJsonArray("badge_requests")) {
            if (request.getAsJsonObject().get("status").getAsInt() == 1) {
                pending.add(request);
            }
        }
        return pending;
    }

    private Answer verifications() {
        JsonObject answer = new JsonObject();
        answer.add("badge_requests", pendingBadges());
        answer.add("specialist_requests", data.get("specialist_requests"));
        return new Answer(200, answer.toString());
    }

    private Answer verifyProvider(String id, int status) {
        JsonObject request = find("badge_requests", "id", id);
        if (request == null) {
            return error(404, "No ID request " + id);
        }
        if (status != 2 && status != 0) {
            return error(400, "Unknown status " + status);
        }
        request.addProperty("status", status);
        return success("ID request " + id + (status == 2 ? " approved" : " rejected"));
    }

    private Answer approveSpecialist(String id, String status) {
        JsonObject request = find("specialist_requests", "id", id);
        if (request == null) {
            return error(404, "No specialist request " + id);
        }
        if (!"approved".equals(status) && !"rejected".equals(status)) {
            return error(400, "Unknown status " + status);
        }
        request.addProperty("status", status);
        return success("Specialist request " + id + " " + status);
    }

    private Answer broadcast(String message) {
        if (message == null || message.trim().isEmpty()) {
            return error(400, "Message is empty");
        }
        data.getAsJsonArray("broadcasts").add(message);
        return success("Broadcast sent to " + data.getAsJsonArray("users").size() + " users");
    }

    private Answer bus(Map<String, String> params) {
        String action = String.valueOf(params.get("action"));
        switch (action) {
            case "admin_get_managers": {
                JsonArray companies = data.getAsJsonArray("companies").deepCopy();
                for (JsonElement company : companies) {
                    JsonObject c = company.getAsJsonObject();
                    c.addProperty("busCount", busesOf(c.get("id").getAsInt()).size());
                }
                return new Answer(200, companies.toString());
            }
            case "admin_get_fleet":
                return new Answer(200, busesOf(Integer.parseInt(params.get("company_id"))).toString());
            case "admin_update_status": {
                JsonObject company = find("companies", "id", params.get("company_id"));
                if (company == null) {
                    return error(404, "No company " + params.get("company_id"));
                }
                company.addProperty("status", params.get("status"));
                company.addProperty("is_verified", Integer.parseInt(params.get("is_verified")));
                return success(text(company, "name") + " is now " + params.get("status"));
            }
            default:
                return error(404, "Unknown action " + action);
        }
    }

    // Company 0 means every bus.
    private JsonArray busesOf(int companyId) {
        JsonArray buses = new JsonArray();
        for (JsonElement bus : data.getAsJsonArray("buses")) {
            if (companyId == 0 || bus.getAsJsonObject().get("company_id").getAsInt() == companyId) {
                buses.add(bus);
            }
        }
        return buses;
    }

    private Answer ads(String category) {
        JsonArray ads = new JsonArray();
        for (JsonElement ad : data.getAsJsonArray("ads")) {
            if ("all".equals(category) || String.valueOf(category).equals(text(ad.getAsJsonObject(), "category"))) {
                ads.add(ad);
            }
        }
        return new Answer(200, ads.toString());
    }

    private Answer addAd(Map<String, String> params, Map<String, byte[]> files) throws IOException {
        if (files.isEmpty()) {
            return error(400, "No image");
        }
        Map.Entry<String, byte[]> image = files.entrySet().iterator().next();
        String name = Paths.get(image.getKey()).getFileName().toString();
        Files.write(uploads.resolve(name), image.getValue());
        int id = 0;
        for (JsonElement ad : data.getAsJsonArray("ads")) {
            id = Math.max(id, ad.getAsJsonObject().get("id").getAsInt());
        }
        JsonObject ad = new JsonObject();
        ad.addProperty("id", id + 1);
        ad.addProperty("image_name", name);
        ad.addProperty("target_url", params.get("target_url"));
        ad.addProperty("category", params.get("category"));
        ad.addProperty("is_active", 1);
        ad.addProperty("active", 1);
        data.getAsJsonArray("ads").add(ad);
        return success("Ad " + (id + 1) + " uploaded");
    }

    private Answer changeAd(String path, int id) {
        JsonObject ad = find("ads", "id", String.valueOf(id));
        if (ad == null) {
            return error(404, "No ad " + id);
        }
        if (path.equals("delete_ad.php")) {
            data.getAsJsonArray("ads").remove(ad);
            return success("Ad " + id + " deleted");
        }
        int active = ad.get("is_active").getAsInt() == 1 ? 0 : 1;
        ad.addProperty("is_active", active);
        ad.addProperty("active", active);
        return success("Ad " + id + (active == 1 ? " activated" : " deactivated"));
    }

    private JsonObject find(String table, String field, String value) {
        for (JsonElement row : data.getAsJsonArray(table)) {
            if (row.getAsJsonObject().get(field).getAsString().equals(value)) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    private static String text(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static Answer success(String message) {
        return status(200, "success", message);
    }

    private static Answer error(int code, String message) {
        return status(code, "error", message);
    }

    private static Answer status(int code, String status, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("message", message);
        return new Answer(code, new Gson().toJson(answer));
    }

    private static Map<String, String> parse(String query) {
        Map<String, String> params = new HashMap<>();
        if (query != null && !query.isEmpty()) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    /** Splits a multipart/form-data body: text parts go to params, file parts to files by file name. */
    private static void multipart(byte[] body, String boundary, Map<String, String> params, Map<String, byte[]> files) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int partStart = start + delimiter.length;
            if (partStart + 1 < body.length && body[partStart] == '-' && body[partStart + 1] == '-') {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), partStart);
            int next = indexOf(body, delimiter, headersEnd);
            String headers = new String(body, partStart, headersEnd - partStart, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            if (fileName != null) {
                files.put(fileName, content);
            } else if (name != null) {
                params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            start = next;
        }
    }

    private static String attribute(String headers, String key) {
        for (String part : headers.split(";")) {
            String item = part.trim();
            if (item.startsWith(key + "=\"")) {
                return item.substring(key.length() + 2, item.indexOf('"', key.length() + 2));
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static final class Answer {
        final int code;
        final String json;

        Answer(int code, String json) {
            this.code = code;
            this.json = json;
        }
    }
}
