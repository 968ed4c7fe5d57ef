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
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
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
 * seed.json beside this file. It answers the paths that the app's requests use with HTTP 200 and
 * the JSON shape each handler parses; a request it does not know is logged and answered 404.
 */
public final class BackendServer {
    public static final String SEED = "stubs/backend/seed.json";

    public final JSONObject settings;
    public final JSONArray players;
    public final JSONArray categories;
    public final JSONArray subcategories;
    public final JSONArray questions;
    public final JSONArray paymentMethods;
    public final JSONArray referrals = new JSONArray();
    public final JSONArray completeds = new JSONArray();
    public final JSONArray withdrawals = new JSONArray();
    /** Pictures uploaded by players, kept in memory under their /uploads/players/ path. */
    private final Map<String, byte[]> uploaded = new HashMap<>();
    private final Set<String> dailyClaimed = new HashSet<>();
    /** The last code sent to each email, as it was written to the log (registration and reset). */
    public final Map<String, String> sentCodes = new HashMap<>();
    private final Set<String> resetVerified = new HashSet<>();
    private final Random random = new Random();
    private final String base;
    private final HttpServer server;

    private BackendServer(int port, JSONObject seed) throws IOException, JSONException {
        settings = seed.getJSONObject("settings");
        players = seed.getJSONArray("players");
        categories = seed.getJSONArray("categories");
        subcategories = seed.getJSONArray("subcategories");
        questions = seed.getJSONArray("questions");
        paymentMethods = seed.getJSONArray("payment_methods");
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
        Object reply;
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

    private synchronized Object route(String method, String path, Map<String, String> form) throws JSONException {
        String[] part = path.split("/", -1);
        JSONObject player = playerByEmail(form.get("email"));
        if (method.equals("GET") && part.length == 5 && path.startsWith("/api/players/")) {
            String id = part[3];
            switch (part[4]) {
                case "referrals":
                    JSONArray referred = new JSONArray();
                    for (JSONObject row : rows(referrals, "referrer_id", id)) {
                        JSONObject friend = find("id", row.get("referred_id"));
                        referred.put(new JSONObject().put("referred_username", friend.get("username")).put("referred_image", friend.get("image")));
                    }
                    return data(referred);
                case "completeds":
                    JSONArray done = new JSONArray();
                    for (JSONObject row : rows(completeds, "player_id", id)) {
                        JSONObject question = find(questions, "id", row.get("question_id"));
                        JSONObject subcategory = find(subcategories, "id", question.get("subcategory_id"));
                        done.put(new JSONObject().put("image", question.get("picture1")).put("points", question.get("points"))
                                .put("subcategory", subcategory.get("name"))
                                .put("category", find(categories, "id", subcategory.get("category_id")).get("name"))
                                .put("answer", question.get("answer")));
                    }
                    return data(done);
                case "withdrawals":
                    return data(new JSONArray(rows(withdrawals, "player_id", id)));
                default:
                    break;
            }
        }
        if (method.equals("GET") && part.length == 5 && part[2].equals("categories") && part[4].equals("subcategories")) {
            return data(new JSONArray(rows(subcategories, "category_id", part[3])));
        }
        if (method.equals("GET") && part.length == 6 && part[2].equals("subcategories") && part[4].equals("questions")) {
            JSONArray set = new JSONArray();
            for (JSONObject question : rows(questions, "subcategory_id", part[3])) {
                if (question.getString("level").equals(part[5])) {
                    set.put(described(question));
                }
            }
            return data(set);
        }
        switch (method + " " + path) {
            case "POST /api/players/profile":
                return player == null ? new JSONArray() : new JSONArray().put(shown(player));
            case "POST /api/players/username/change":
                if (player == null || form.get("username") == null || form.get("username").trim().isEmpty()) {
                    return success("0");
                }
                player.put("username", form.get("username").trim());
                return success("1");
            case "POST /api/players/image/upload":
                return uploadImage(find("id", form.get("id")), form.get("image"));
            case "POST /api/players/coins/daily":
                if (player == null || !dailyClaimed.add(player.get("id") + " " + LocalDate.now())) {
                    return success("0");
                }
                addCoins(player, settings.getInt("daily_reward"));
                return success(String.valueOf(settings.getInt("daily_reward")));
            case "POST /api/players/coins/free":
                return player == null ? success("0") : success(String.valueOf(addCoins(player, settings.getInt("free_coins"))));
            case "POST /api/players/coins/hint":
                return spendCoins(find("id", form.get("player_id")), settings.getInt("hint_coins"));
            case "POST /api/players/coins/remove":
                return spendCoins(find("id", form.get("player_id")), settings.getInt("remove_letter_coins"));
            case "POST /api/players/getreferred/number":
                return success(player == null ? "0" : String.valueOf(rows(referrals, "referrer_id", player.get("id")).size()));
            case "POST /api/players/getwithdrawals/number":
                return success(player == null ? "0" : String.valueOf(rows(withdrawals, "player_id", player.get("id")).size()));
            case "GET /api/players/best":
                return data(ranked(0, 10));
            case "GET /api/players/leaderboard/top":
                return data(ranked(0, 3));
            case "GET /api/players/leaderboard/others":
                return data(ranked(3, players.length()));
            case "GET /api/categories/all":
                return data(categories);
            case "GET /api/questions/latest":
                JSONArray latest = new JSONArray();
                for (int i = questions.length() - 1; i >= 0 && latest.length() < 10; i--) {
                    latest.put(described(questions.getJSONObject(i)));
                }
                return data(latest);
            case "POST /api/questions/completed/check":
                return success(completed(form.get("player_id"), form.get("question_id")) ? "completed" : "0");
            case "POST /api/questions/completed/number":
                int solved = 0;
                int total = 0;
                for (JSONObject question : rows(questions, "subcategory_id", form.get("subcategory_id"))) {
                    if (question.getString("level").equals(form.get("level"))) {
                        total++;
                        solved += completed(form.get("player_id"), question.getString("id")) ? 1 : 0;
                    }
                }
                return new JSONObject().put("completeds", solved).put("questions", total);
            case "POST /api/questions/score/add":
                return addScore(find("id", form.get("player_id")), find(questions, "id", form.get("question_id")));
            case "GET /api/payments/methods/all":
                return data(paymentMethods);
            case "POST /api/payments/withdrawals/request":
                return requestWithdrawal(find("id", form.get("player_id")), form);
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
        // The code goes only to the log and sentCodes; nothing is sent to the email address.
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

    /** A question with the names of its subcategory and category and its letter count. */
    private JSONObject described(JSONObject question) throws JSONException {
        JSONObject subcategory = find(subcategories, "id", question.get("subcategory_id"));
        return new JSONObject(question.toString())
                .put("subcategory_name", subcategory.get("name"))
                .put("category_id", subcategory.get("category_id"))
                .put("category_name", find(categories, "id", subcategory.get("category_id")).get("name"))
                .put("answer_alphabet_count", question.getString("answer").length());
    }

    /** Players by total points, from rank from + 1, at most count of them. */
    private JSONArray ranked(int from, int count) throws JSONException {
        List<JSONObject> all = rows(players, null, null);
        all.sort((a, b) -> Integer.compare(b.optInt("total_points"), a.optInt("total_points")));
        JSONArray rank = new JSONArray();
        for (JSONObject player : all.subList(Math.min(from, all.size()), Math.min(from + count, all.size()))) {
            rank.put(shown(player));
        }
        return rank;
    }

    /** A player as others see it: without password and device. */
    private static JSONObject shown(JSONObject player) throws JSONException {
        JSONObject copy = new JSONObject(player.toString());
        copy.remove("password");
        copy.remove("device");
        return copy;
    }

    private boolean completed(Object playerId, Object questionId) throws JSONException {
        for (JSONObject row : rows(completeds, "player_id", playerId)) {
            if (String.valueOf(row.get("question_id")).equals(String.valueOf(questionId))) {
                return true;
            }
        }
        return false;
    }

    /** The question's own points, once per player and question. */
    private JSONObject addScore(JSONObject player, JSONObject question) throws JSONException {
        if (player == null || question == null) {
            return success("0");
        }
        if (completed(player.get("id"), question.get("id"))) {
            return success("completed");
        }
        completeds.put(new JSONObject().put("player_id", player.get("id")).put("question_id", question.get("id")));
        int points = question.getInt("points");
        player.put("total_points", player.getInt("total_points") + points);
        player.put("actual_points", player.getInt("actual_points") + points);
        return success("scored");
    }

    private int addCoins(JSONObject player, int coins) throws JSONException {
        player.put("coins", player.getInt("coins") + coins);
        return player.getInt("coins");
    }

    private JSONObject spendCoins(JSONObject player, int coins) throws JSONException {
        if (player == null || player.getInt("coins") < coins) {
            return success("0");
        }
        return success(String.valueOf(addCoins(player, -coins)));
    }

    /** Money up to the player's points / conversion rate; the points are taken off at once. */
    private JSONObject requestWithdrawal(JSONObject player, Map<String, String> form) throws JSONException {
        double amount;
        try {
            amount = Double.parseDouble(form.get("amount"));
        } catch (NullPointerException | NumberFormatException e) {
            return success("0");
        }
        int points = (int) Math.ceil(amount * settings.getDouble("conversion_rate"));
        if (player == null || amount <= 0 || points > player.getInt("actual_points")) {
            return success("0");
        }
        player.put("actual_points", player.getInt("actual_points") - points);
        withdrawals.put(new JSONObject().put("player_id", player.get("id")).put("amount", String.format(Locale.US, "%.2f", amount))
                .put("currency", settings.get("currency")).put("payment_method", form.get("method")).put("infos", form.get("infos"))
                .put("status", "pending").put("date", LocalDate.now().toString()));
        return success("1");
    }

    /** Keeps the decoded picture and makes it the player's image. */
    private JSONObject uploadImage(JSONObject player, String image) throws JSONException {
        if (player == null || image == null) {
            return success("0");
        }
        String path = "/uploads/players/" + player.get("id") + "_" + System.currentTimeMillis() + ".jpg";
        uploaded.put(path, Base64.getMimeDecoder().decode(image));
        player.put("image", base + path);
        return success("1").put("image", base + path);
    }

    private static JSONObject data(JSONArray rows) throws JSONException {
        return new JSONObject().put("data", rows);
    }

    private static List<JSONObject> rows(JSONArray rows, String key, Object value) throws JSONException {
        List<JSONObject> found = new ArrayList<>();
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            if (key == null || String.valueOf(row.opt(key)).equals(String.valueOf(value))) {
                found.add(row);
            }
        }
        return found;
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

    private synchronized void serveFile(HttpExchange exchange, String path) throws IOException {
        java.nio.file.Path file = Paths.get("stubs/backend").resolve(path.substring(1)).normalize();
        byte[] body = uploaded.get(path);
        if (body == null && file.startsWith(Paths.get("stubs/backend/uploads")) && Files.isRegularFile(file)) {
            body = Files.readAllBytes(file);
        }
        boolean found = body != null;
        log("GET " + path + (found ? "" : " (not found)"));
        body = found ? body : new byte[0];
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
