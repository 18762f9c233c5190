/*
 * Stand-in for the game's HTTP server. The real server is not part of this project and is not
 * rebuilt; this one answers just the requests the app sends (paths and JSON shapes as the app's
 * models read them), from one plain data file, stubs/server/data.json. It keeps the user's lesson
 * levels, ability scores, token and profile edits in memory (every start begins from a fresh copy
 * of the data) and serves the placeholder images, voices and agreement pages under /files/ from
 * stubs/server/files/.
 *
 * Run: java stubserver.GameServer [port]   (default 8080; data folder from -Dstubserver.dir,
 * default "stubs/server" relative to the project root). Tests: GameServer.start(0), port(), stop().
 *
 * One line per request goes to stdout:
 *   [server] METHOD PATH QUERY-or-BODY -> CODE (note)
 * CODE is the JSON "code" of the answer (the HTTP status for /files/); the note gives the message
 * of a refusal, or the level of a weekly detail or submit.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public final class GameServer {

    /** The five ability keys, in the order the app's radar charts read them. */
    static final String[] ABILITIES = {
        "spatialGraphic", "logicalReasoning", "observerMemory", "mathematicalStatistics", "commonSense"
    };
    static final int MAX_LEVEL = 6;

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final Path filesDir;
    private final JsonObject data;
    private final JsonObject user;
    private final Map<Integer, Integer> levels = new HashMap<>();
    private final Map<Integer, double[]> scores = new HashMap<>();

    /** One answer: the JSON "code", "message" and "data", plus a note for the log line. */
    private record Answer(int code, String message, JsonElement data, String note) {}

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        GameServer server = start(port);
        System.out.println("[server] listening on http://localhost:" + server.port() + "/ (data: "
                + dataDir().toAbsolutePath().normalize() + ")");
    }

    /** Starts a server on the port (0 = any free port) with a fresh copy of the data. */
    public static GameServer start(int port) {
        try {
            return new GameServer(dataDir(), port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static Path dataDir() {
        return Paths.get(System.getProperty("stubserver.dir", "stubs/server"));
    }

    private GameServer(Path dir, int port) throws IOException {
        data = JsonParser.parseString(Files.readString(dir.resolve("data.json"))).getAsJsonObject();
        user = data.getAsJsonObject("user");
        filesDir = dir.resolve("files").toAbsolutePath().normalize();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    // ---- request handling ----

    private synchronized void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        try {
            if (path.startsWith("/files/")) {
                int status = serveFile(ex, method, path.substring("/files/".length()));
                log(method, path, "", String.valueOf(status), "");
                return;
            }
            String rawQuery = ex.getRequestURI().getRawQuery();
            Map<String, String> query = new LinkedHashMap<>();
            String shown = parseQuery(rawQuery, query);
            String body = "";
            if ("POST".equals(method)) {
                body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                shown = hidePassword(body);
            }
            String prefix = "http://" + host(ex) + "/files/";
            Answer answer = route(method + " " + path, query, body, prefix);
            if (answer == null) {
                sendJson(ex, 404, fail(404, "接口不存在"));
                log(method, path, shown, "404", "接口不存在");
                return;
            }
            sendJson(ex, 200, answer);
            log(method, path, shown, String.valueOf(answer.code()), answer.note());
        } catch (RuntimeException e) {
            sendJson(ex, 500, fail(500, "服务器错误"));
            log(method, path, "", "500", e.toString());
        } finally {
            ex.close();
        }
    }

    private Answer route(String key, Map<String, String> q, String body, String prefix) {
        switch (key) {
            case "GET /api/user/tokenLogin": return tokenLogin(q.get("accessToken"));
            case "GET /api/home": return home(q.get("userId"));
            case "GET /api/weekly/detail": return weeklyDetail(q.get("userId"), q.get("weeklyId"), prefix);
            case "GET /api/game/detail": return gameDetail(q.get("id"), prefix);
            case "GET /api/user/info": return userInfo(q.get("userId"), prefix);
            case "GET /api/user/trophies": return trophies(q.get("userId"));
            case "GET /api/user/report": return report(q.get("userId"));
            default: break;
        }
        JsonObject json;
        try {
            json = JsonParser.parseString(body).getAsJsonObject();
        } catch (JsonParseException | IllegalStateException e) {
            json = null;
        }
        switch (key) {
            case "POST /api/user/login": return json == null ? badBody() : login(json);
            case "POST /api/weekly/submit": return json == null ? badBody() : weeklySubmit(json);
            case "POST /api/user/edit": return json == null ? badBody() : edit(json);
            default: return null;
        }
    }

    // ---- the API ----

    private Answer tokenLogin(String token) {
        if (token == null || token.isEmpty() || !token.equals(text(user, "token"))) {
            return fail(401, "登录已失效，请重新登录");
        }
        return loggedIn();
    }

    private Answer login(JsonObject body) {
        if (!text(user, "account").equals(text(body, "account"))
                || !text(user, "password").equals(text(body, "password"))) {
            return fail(401, "账号或密码错误");
        }
        return loggedIn();
    }

    /** Issues a fresh token; it replaces the old one as the only valid token. */
    private Answer loggedIn() {
        String token = "token-" + UUID.randomUUID();
        user.addProperty("token", token);
        JsonObject d = new JsonObject();
        d.addProperty("userId", text(user, "userId"));
        d.addProperty("accessToken", token);
        return ok(d, "");
    }

    /** The home is the same for everyone; an empty user id is accepted (it races the token login). */
    private Answer home(String userId) {
        if (userId != null && !userId.isEmpty() && !userId.equals(text(user, "userId"))) {
            return fail(404, "用户不存在");
        }
        return ok(data.getAsJsonObject("home").deepCopy(), "");
    }

    private Answer weeklyDetail(String userId, String weeklyId, String prefix) {
        Answer refused = checkUser(userId);
        if (refused != null) {
            return refused;
        }
        Integer id = number(weeklyId);
        JsonObject lesson = lesson(id);
        if (lesson == null) {
            return fail(404, "课时不存在");
        }
        JsonObject weekly = lesson.deepCopy();
        weekly.addProperty("weeklyId", id);
        weekly.addProperty("hrefPrefix", prefix);
        JsonObject d = new JsonObject();
        d.addProperty("level", level(id));
        double[] s = scores(id);
        for (int i = 0; i < ABILITIES.length; i++) {
            d.addProperty(ABILITIES[i], s[i]);
        }
        d.add("weekly", weekly);
        return ok(d, "lesson " + id + " level " + level(id));
    }

    /** Raises the lesson's level to the one sent (at most 6, never lower) and keeps the score. */
    private Answer weeklySubmit(JsonObject body) {
        Answer refused = checkUser(text(body, "user_id"));
        if (refused != null) {
            return refused;
        }
        Integer id = number(text(body, "weekly_id"));
        if (lesson(id) == null) {
            return fail(404, "课时不存在");
        }
        Integer sent = number(text(body, "level"));
        if (sent == null) {
            return fail(400, "缺少关卡 level");
        }
        int ability = -1;
        for (int i = 0; i < ABILITIES.length && ability < 0; i++) {
            if (body.has(ABILITIES[i])) {
                ability = i;
            }
        }
        Double score = ability < 0 ? null : decimal(text(body, ABILITIES[ability]));
        if (score == null) {
            return fail(400, "缺少能力分数");
        }
        int before = level(id);
        int after = Math.max(before, Math.min(sent, MAX_LEVEL));
        levels.put(id, after);
        scores(id)[ability] = Math.max(0, Math.min(100, score));
        return ok(null, "lesson " + id + " level " + before + " -> " + after + ", "
                + ABILITIES[ability] + " " + scores(id)[ability]);
    }

    private Answer gameDetail(String gameId, String prefix) {
        Integer id = number(gameId);
        JsonObject games = data.getAsJsonObject("games");
        if (id == null || !games.has(String.valueOf(id))) {
            return fail(404, "游戏不存在");
        }
        JsonObject game = games.getAsJsonObject(String.valueOf(id)).deepCopy();
        game.addProperty("hrefPrefix", prefix);
        return ok(game, "");
    }

    private Answer userInfo(String userId, String prefix) {
        Answer refused = checkUser(userId);
        if (refused != null) {
            return refused;
        }
        JsonObject d = new JsonObject();
        for (String k : new String[] {"userId", "userName", "age", "gender", "duration", "goldCoin"}) {
            d.add(k, user.get(k));
        }
        d.addProperty("headPortrait", prefix + text(user, "headPortrait"));
        JsonObject info = new JsonObject();
        info.add("medalList", data.get("medalList").deepCopy());
        d.add("info", info);
        return ok(d, "");
    }

    private Answer trophies(String userId) {
        Answer refused = checkUser(userId);
        if (refused != null) {
            return refused;
        }
        JsonObject info = new JsonObject();
        info.add("trophyList", data.get("trophyList").deepCopy());
        JsonObject d = new JsonObject();
        d.add("info", info);
        return ok(d, "");
    }

    private Answer report(String userId) {
        Answer refused = checkUser(userId);
        if (refused != null) {
            return refused;
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonObject("home").getAsJsonArray("weeklyHomeList")) {
            int id = e.getAsJsonObject().get("weeklyId").getAsInt();
            JsonObject w = new JsonObject();
            w.addProperty("weeklyId", id);
            w.addProperty("capacityBg", text(lesson(id), "capacityBg"));
            double[] s = scores(id);
            for (int i = 0; i < ABILITIES.length; i++) {
                w.addProperty(ABILITIES[i], s[i]);
            }
            list.add(w);
        }
        JsonObject d = data.getAsJsonObject("report").deepCopy();
        d.add("duration", user.get("duration"));
        JsonObject info = new JsonObject();
        info.add("weeklyList", list);
        d.add("info", info);
        return ok(d, "");
    }

    /** The profile edit: name, age and sex are all required. */
    private Answer edit(JsonObject body) {
        Answer refused = checkUser(text(body, "userId"));
        if (refused != null) {
            return refused;
        }
        String name = text(body, "name").trim();
        Integer age = number(text(body, "age"));
        String sex = text(body, "sex").trim();
        if (name.isEmpty()) {
            return fail(400, "昵称不能为空");
        }
        if (age == null || age < 1 || age > 99) {
            return fail(400, "年龄格式错误");
        }
        if (!sex.equals("男") && !sex.equals("女")) {
            return fail(400, "性别只能是男或女");
        }
        user.addProperty("userName", name);
        user.addProperty("age", age);
        user.addProperty("gender", sex);
        return ok(null, "");
    }

    // ---- state and data helpers ----

    private Answer checkUser(String userId) {
        if (userId == null || userId.isEmpty()) {
            return fail(401, "请先登录");
        }
        if (!userId.equals(text(user, "userId"))) {
            return fail(404, "用户不存在");
        }
        return null;
    }

    private JsonObject lesson(Integer id) {
        JsonObject weeklies = data.getAsJsonObject("weeklies");
        return id == null ? null : weeklies.getAsJsonObject(String.valueOf(id));
    }

    private int level(int weeklyId) {
        return levels.getOrDefault(weeklyId, 1);
    }

    private double[] scores(int weeklyId) {
        return scores.computeIfAbsent(weeklyId, k -> new double[ABILITIES.length]);
    }

    /** The member as text ("" when missing or not a plain value). */
    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : "";
    }

    private static Integer number(String s) {
        Double d = decimal(s);
        return d == null || d != Math.rint(d) ? null : d.intValue();
    }

    private static Double decimal(String s) {
        try {
            return s == null ? null : Double.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Answer ok(JsonElement d, String note) {
        return new Answer(200, "成功", d, note);
    }

    private static Answer fail(int code, String message) {
        return new Answer(code, message, null, message);
    }

    private static Answer badBody() {
        return fail(400, "请求格式错误");
    }

    // ---- HTTP helpers ----

    /** Fills the map with the decoded query; returns it as text. */
    private static String parseQuery(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return "";
        }
        StringBuilder shown = new StringBuilder();
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.put(k, v);
            shown.append(shown.length() == 0 ? "" : "&").append(k).append('=').append(v);
        }
        return shown.toString();
    }

    private static String hidePassword(String body) {
        try {
            JsonElement e = JsonParser.parseString(body);
            if (e.isJsonObject() && e.getAsJsonObject().has("password")) {
                e.getAsJsonObject().addProperty("password", "***");
            }
            return GSON.toJson(e);
        } catch (JsonParseException e) {
            return body.replaceAll("\\s+", " ");
        }
    }

    private String host(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        return host == null || host.isEmpty() ? "localhost:" + port() : host;
    }

    private static void sendJson(HttpExchange ex, int status, Answer a) throws IOException {
        JsonObject o = new JsonObject();
        o.addProperty("code", a.code());
        o.addProperty("message", a.message());
        o.addProperty("status", a.code() == 200);
        o.add("data", a.data());
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    /** Serves a file under files/; returns the HTTP status sent. */
    private int serveFile(HttpExchange ex, String method, String rel) throws IOException {
        Path f = filesDir.resolve(rel).normalize();
        if (!"GET".equals(method) || !f.startsWith(filesDir) || !Files.isRegularFile(f)) {
            send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            return 404;
        }
        String name = f.getFileName().toString();
        String type = name.endsWith(".png") ? "image/png"
                : name.endsWith(".gif") ? "image/gif"
                : name.endsWith(".wav") ? "audio/wav"
                : name.endsWith(".html") ? "text/html; charset=utf-8"
                : "application/octet-stream";
        send(ex, 200, type, Files.readAllBytes(f));
        return 200;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void log(String method, String path, String shown, String code, String note) {
        System.out.println("[server] " + method + " " + path + (shown.isEmpty() ? "" : " " + shown)
                + " -> " + code + (note.isEmpty() ? "" : " (" + note + ")"));
    }
}
