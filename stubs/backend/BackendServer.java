package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the app's own backend (the real server is not available): a small HTTP server on
 * this machine, at the port of R.string.domain_name, with an in-memory store seeded from
 * seed.json beside this file. It answers the paths of ../shared/notes/api.md with HTTP 200 and
 * the JSON shape each handler parses; a request it does not know is logged and answered 404.
 */
public final class BackendServer {
    public static final String SEED = "stubs/backend/seed.json";

    public final JSONObject settings;
    public final JSONArray players;
    private final HttpServer server;

    private BackendServer(int port, JSONObject seed) throws IOException, JSONException {
        settings = seed.getJSONObject("settings");
        players = seed.getJSONArray("players");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public static BackendServer start(int port) throws IOException, JSONException {
        String seed = new String(Files.readAllBytes(Paths.get(SEED)), StandardCharsets.UTF_8);
        BackendServer backend = new BackendServer(port, new JSONObject(seed));
        backend.server.start();
        log("listening on http://127.0.0.1:" + port);
        return backend;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        log(method + " " + path + " " + form);
        JSONObject reply;
        try {
            reply = route(method, path, form);
        } catch (JSONException e) {
            throw new IOException(e);
        }
        byte[] body = (reply == null ? "{}" : reply.toString()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private synchronized JSONObject route(String method, String path, Map<String, String> form) throws JSONException {
        switch (method + " " + path) {
            case "GET /api/settings/all":
                return new JSONObject().put("data", new JSONArray().put(settings));
            case "POST /api/players/login/check":
                return success(playerByEmail(form.get("email")) != null ? "loggedSuccess" : "0");
            default:
                log("unknown request, answered 404: " + method + " " + path);
                return null;
        }
    }

    public synchronized JSONObject playerByEmail(String email) throws JSONException {
        for (int i = 0; i < players.length(); i++) {
            JSONObject player = players.getJSONObject(i);
            if (player.getString("email").equalsIgnoreCase(email)) {
                return player;
            }
        }
        return null;
    }

    private static JSONObject success(Object value) throws JSONException {
        return new JSONObject().put("success", value);
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static void log(String line) {
        System.out.println("[backend] " + line);
    }
}
