package campus;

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
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the university's backend, which can't be had here: a small HTTP server on this
 * machine that answers the app's requests in the URL shapes of ApiPathsNew, ApiPaths and
 * ApiStaffPaths from the tables of stubs/backend/data.json. Reads answer the records whose
 * fields match the request's named segments; writes change the records, so a later read shows
 * the change. It keeps its data in memory only.
 */
public class Backend {

    /** What a route does with the named segments of a request and its body. */
    interface Action {
        Object answer(Map<String, String> segments, String body);
    }

    private static final class Route {
        final String method;
        final String[] template;
        final Action action;

        Route(String method, String template, Action action) {
            this.method = method;
            this.template = template.substring(1).split("/", -1);
            this.action = action;
        }

        Map<String, String> match(String method, String[] path) {
            if (!this.method.equals(method) || template.length != path.length) {
                return null;
            }
            Map<String, String> segments = new LinkedHashMap<>();
            for (int i = 0; i < template.length; i++) {
                if (template[i].startsWith("{")) {
                    // A named segment takes one character or more, as a server's path parameter does.
                    if (path[i].isEmpty()) {
                        return null;
                    }
                    segments.put(template[i].substring(1, template[i].length() - 1), path[i]);
                } else if (!template[i].equals(path[i])) {
                    return null;
                }
            }
            return segments;
        }
    }

    private final HttpServer server;
    private JsonObject data;
    private final List<Route> routes = new ArrayList<>();
    private int requestCount;

    private Backend() throws IOException {
        reset();
        Routes.register(this);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the stand-in on a free port of 127.0.0.1 with the data of stubs/backend/data.json. */
    public static Backend start() throws IOException {
        return new Backend();
    }

    /** Drops every change: the data are read again from stubs/backend/data.json. */
    public synchronized void reset() throws IOException {
        String json = new String(Files.readAllBytes(Paths.get("stubs/backend/data.json")), StandardCharsets.UTF_8);
        data = JsonParser.parseString(json).getAsJsonObject();
        requestCount = 0;
    }

    /** The scheme and host that the app's setting "backend.url" takes. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** How many requests it has answered. */
    public synchronized int requestCount() {
        return requestCount;
    }

    JsonArray table(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    /** The next number of a table's numbered field: the highest one + 1, so a deleted number is not given again. */
    String nextNumber(String table, String field) {
        int highest = 0;
        for (JsonElement record : table(table)) {
            highest = Math.max(highest, record.getAsJsonObject().get(field).getAsInt());
        }
        return String.valueOf(highest + 1);
    }

    void get(String template, Action action) {
        routes.add(new Route("GET", template, action));
    }

    void post(String template, Action action) {
        routes.add(new Route("POST", template, action));
    }

    /** True where each field of the record that is named like a segment holds that segment's value. */
    static boolean matches(JsonObject record, Map<String, String> segments) {
        for (Map.Entry<String, String> segment : segments.entrySet()) {
            JsonElement field = record.get(segment.getKey());
            if (field != null && field.isJsonPrimitive() && !field.getAsString().equals(segment.getValue())) {
                return false;
            }
        }
        return true;
    }

    /** The records of a table that match the segments. */
    List<JsonObject> find(String table, Map<String, String> segments) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement record : table(table)) {
            if (matches(record.getAsJsonObject(), segments)) {
                found.add(record.getAsJsonObject());
            }
        }
        return found;
    }

    /** Reads: the matching records as a JSON array (an unknown id gets an empty one). */
    Action list(String table) {
        return (segments, body) -> {
            JsonArray answer = new JsonArray();
            find(table, segments).forEach(answer::add);
            return answer;
        };
    }

    /** Reads: the first matching record as one object, or an empty object. */
    Action one(String table) {
        return (segments, body) -> {
            List<JsonObject> found = find(table, segments);
            return found.isEmpty() ? new JsonObject() : found.get(0);
        };
    }

    /** Checks: "true" where a record matches, else "false". */
    Action exists(String table) {
        return (segments, body) -> String.valueOf(!find(table, segments).isEmpty());
    }

    /** Writes: adds a record of the segments and the fields of the JSON body (an object or an array of them). */
    Action insert(String table, String answer) {
        return (segments, body) -> {
            for (JsonObject record : bodyRecords(body)) {
                segments.forEach(record::addProperty);
                table(table).add(record);
            }
            return answer;
        };
    }

    /** Writes: sets the given fields, from the segments, on the records that match the other segments. */
    Action update(String table, String answer, String... fields) {
        return (segments, body) -> {
            Map<String, String> keys = new LinkedHashMap<>(segments);
            Map<String, String> values = new LinkedHashMap<>();
            for (String field : fields) {
                values.put(field, keys.remove(field));
            }
            for (JsonObject record : find(table, keys)) {
                values.forEach(record::addProperty);
            }
            return answer;
        };
    }

    /** Writes: removes the records that match the segments. */
    Action delete(String table, String answer) {
        return (segments, body) -> {
            find(table, segments).forEach(record -> table(table).remove(record));
            return answer;
        };
    }

    private static List<JsonObject> bodyRecords(String body) {
        List<JsonObject> records = new ArrayList<>();
        if (body == null || body.trim().isEmpty()) {
            records.add(new JsonObject());
            return records;
        }
        JsonElement parsed = JsonParser.parseString(body);
        if (parsed.isJsonArray()) {
            parsed.getAsJsonArray().forEach(element -> records.add(element.getAsJsonObject().deepCopy()));
        } else {
            records.add(parsed.getAsJsonObject().deepCopy());
        }
        return records;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getRawPath().substring(1).split("/", -1);
        for (int i = 0; i < path.length; i++) {
            path[i] = URLDecoder.decode(path[i], "UTF-8");
        }
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Object answer = null;
        int status = 404;
        synchronized (this) {
            requestCount++;
            for (Route route : routes) {
                Map<String, String> segments = route.match(exchange.getRequestMethod(), path);
                if (segments != null) {
                    answer = route.action.answer(segments, body);
                    status = 200;
                    break;
                }
            }
        }
        byte[] bytes;
        if (answer instanceof JsonElement) {
            bytes = new Gson().toJson((JsonElement) answer).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        } else {
            bytes = (answer == null ? "" : answer.toString()).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        }
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
