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
import java.time.LocalDate;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;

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
    public final JSONArray referrals = new JSONArray();
    /** The last code sent to each email, as it was written to the log (registration and reset). */
    public final Map<String, String> sentCodes = new HashMap<>();
    private final Set<String> resetVerified = new HashSet<>();
    private final Random random = new Random();
    private final String base;
    private final HttpServer server;

    private BackendServer(int port, JSONObject seed) throws IOException, JSONException {
        settings = seed.getJSONObject("settings");
        players = seed.getJSONArray("players");
        base = "http://127.0.0.1:" + port;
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
        if (path.startsWith("/uploads/")) {
            serveFile(exchange, path);
            return;
        }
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
            case "POST /api/players/login":
                return login(form.get("email"), form.get("password"));
            case "POST /api/players/register/check":
                if (playerByEmail(form.get("email")) != null) {
                    return success("emailError").put("message_email", "This email is already registered");
                }
                if (playerByDevice(form.get("device")) != null) {
                    return success("deviceError").put("message_device", "This device already has an account");
                }
                return success("1");
            case "POST /api/players/new":
                return newPlayer(form);
            case "POST /api/players/verify/send":
                sendCode("verify", form.get("email"));
                return success("1");
            case "POST /api/players/verify/check":
                return success(codeMatches(form) ? "1" : "0");
            case "POST /api/players/password/reset/send":
                if (playerByEmail(form.get("email")) == null) {
                    return success("0");
                }
                sendCode("reset", form.get("email"));
                return success("1");
            case "POST /api/players/password/reset/verify":
                if (!codeMatches(form)) {
                    return success("0");
                }
                resetVerified.add(form.get("email"));
                return success("1");
            case "POST /api/players/password/change":
                return changePassword(form.get("email"), form.get("new_password"), form.get("confirm_password"));
            case "POST /api/players/referral/add":
                return addReferral(playerByEmail(form.get("email")), form.get("referral"));
            default:
                log("unknown request, answered 404: " + method + " " + path);
                return null;
        }
    }

    private JSONObject login(String email, String password) throws JSONException {
        JSONObject player = playerByEmail(email);
        if (player == null) {
            return success("emailError").put("email_error", "No account with this email");
        }
        if (!player.getString("password").equals(password)) {
            return success("passwordError").put("password_error", "Wrong password");
        }
        return success("loggedSuccess");
    }

    /** Creates a player; an email that exists signs in (Facebook), one account per device. */
    private JSONObject newPlayer(Map<String, String> form) throws JSONException {
        if (playerByEmail(form.get("email")) != null) {
            return success("exists");
        }
        if (playerByDevice(form.get("device")) != null) {
            return success("deviceError");
        }
        int id = players.length() + 1;
        String image = form.get("image_url");
        players.put(new JSONObject()
                .put("id", id)
                .put("username", form.get("username"))
                .put("email", form.get("email"))
                .put("password", form.get("password"))
                .put("device", form.get("device"))
                .put("image", image == null || image.isEmpty() ? base + "/uploads/players/default.png" : image)
                .put("referral_code", "P" + id + Integer.toString(1000 + random.nextInt(9000)))
                .put("coins", settings.getInt("initial_coins"))
                .put("total_points", 0)
                .put("actual_points", 0)
                .put("member_since", LocalDate.now().toString()));
        return success("1");
    }

    private void sendCode(String purpose, String email) {
        String code = Integer.toString(100000 + random.nextInt(900000));
        sentCodes.put(email, code);
        log("sent " + purpose + " code " + code + " to " + email);
    }

    private boolean codeMatches(Map<String, String> form) {
        String code = sentCodes.get(form.get("email"));
        return code != null && code.equals(form.get("code"));
    }

    /** Only after a reset code was verified, and when both passwords agree. */
    private JSONObject changePassword(String email, String password, String confirmation) throws JSONException {
        JSONObject player = playerByEmail(email);
        if (player == null || !resetVerified.contains(email) || password == null || password.isEmpty()
                || !password.equals(confirmation)) {
            return success("0");
        }
        player.put("password", password);
        resetVerified.remove(email);
        return success("1");
    }

    /** A player enters a friend's code once; the friend is credited the referral points. */
    private JSONObject addReferral(JSONObject player, String code) throws JSONException {
        JSONObject referrer = find("referral_code", code);
        if (player == null || referrer == null || referrer == player || find(referrals, "referred_id", player.get("id")) != null) {
            return success("0");
        }
        referrals.put(new JSONObject().put("referrer_id", referrer.get("id")).put("referred_id", player.get("id")));
        int points = settings.getInt("referral_points");
        referrer.put("total_points", referrer.getInt("total_points") + points);
        referrer.put("actual_points", referrer.getInt("actual_points") + points);
        return success("1");
    }

    public synchronized JSONObject playerByEmail(String email) throws JSONException {
        return email == null ? null : find("email", email);
    }

    private JSONObject playerByDevice(String device) throws JSONException {
        return device == null ? null : find("device", device);
    }

    private JSONObject find(String key, Object value) throws JSONException {
        return find(players, key, value);
    }

    private static JSONObject find(JSONArray rows, String key, Object value) throws JSONException {
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            if (String.valueOf(row.opt(key)).equalsIgnoreCase(String.valueOf(value))) {
                return row;
            }
        }
        return null;
    }

    private void serveFile(HttpExchange exchange, String path) throws IOException {
        java.nio.file.Path file = Paths.get("stubs/backend").resolve(path.substring(1)).normalize();
        boolean found = file.startsWith(Paths.get("stubs/backend/uploads")) && Files.isRegularFile(file);
        log("GET " + path + (found ? "" : " (not found)"));
        byte[] body = found ? Files.readAllBytes(file) : new byte[0];
        exchange.getResponseHeaders().add("Content-Type", "image/png");
        exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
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
