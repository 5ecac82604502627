package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stands in for the app's own API server, the service behind unnamed.PoemService (paths under user/, work/,
 * library/, study/, verify/, resource/, chat/), which cannot be had. It runs on the JDK's HTTP server on
 * 127.0.0.1, keeps its state in memory and answers in the envelope unnamed.ApiResponseConverter reads:
 * {"code":200,"msg":..,"data":..}, other codes for the failures that converter names (204 no data, 401 not logged
 * in, 430 token expired, 431 logged in elsewhere, 412 bad parameter, 10003 not found, 10143 no permission ...).
 * Every path is a POST with form fields or multipart parts, as PoemService sends them. Uploaded files and the
 * masterpiece texts are served back by GET under upload/, file/ and help/; the agreement, placard and notice pages by Pages. GET v2/search stands in for the map
 * service's POI search (POIListActivity), for when a setting points that host at this machine.
 * The handlers are grouped by area in UserApi, WorkApi, LibraryApi, StudyApi and VerifyApi; the state and the seed
 * data (seed.json) live in Store.
 */
public final class PoemServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    /** Who may call a path: anyone, a logged-in user, a reviewer (verify/*), a service staff member. */
    static final int ANY = 0, USER = 1, REVIEWER = 2, STAFF = 3;

    interface Handler {
        Object handle(Req r) throws IOException;
    }

    static final class Route {
        final int access;
        final Handler handler;

        Route(int access, Handler handler) {
            this.access = access;
            this.handler = handler;
        }
    }

    /** A failure answered in the envelope: the converter maps the code to its exception. */
    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    final Store db;
    final Map<String, Route> routes = new HashMap<>();
    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);

    private PoemServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        db = new Store("http://127.0.0.1:" + http.getAddress().getPort() + "/");
        UserApi.register(this);
        WorkApi.register(this);
        LibraryApi.register(this);
        StudyApi.register(this);
        VerifyApi.register(this);
        http.createContext("/", this::exchange);
        http.setExecutor(pool);
    }

    /** Starts the server on 127.0.0.1; port 0 takes any free port. */
    public static PoemServer start(int port) throws IOException {
        PoemServer server = new PoemServer(port);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return db.base;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        PoemServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("poem server at " + server.baseUrl());
    }

    // ---- entries for a test's own Java calls; no HTTP path reaches them ----

    /** The last verification code issued for a phone or e-mail (user/code), or null. */
    public String codeFor(String account) {
        synchronized (db) {
            Store.Code c = db.codes.get(account);
            return c == null ? null : c.code;
        }
    }

    /** Sets a user's role: "user", "reviewer" (CIP, may call verify/*) or "service" (SIP, customer-service staff). */
    public void setRole(String phone, String role) {
        synchronized (db) {
            db.userByPhone(phone).role = role;
        }
    }

    /** Grants or withdraws VIP for a year from now. */
    public void setVip(String phone, boolean vip) {
        synchronized (db) {
            Store.User u = db.userByPhone(phone);
            long now = System.currentTimeMillis() / 1000;
            u.vipStart = vip ? now : 0;
            u.vipEnd = vip ? now + 365L * 24 * 3600 : 0;
        }
    }

    /** Lets every access token of a user run out, so its next call answers 430. */
    public void expireTokens(String phone) {
        synchronized (db) {
            String uid = db.userByPhone(phone).uid;
            for (Store.Session s : db.sessions.values()) {
                if (s.uid.equals(uid)) s.expires = 0;
            }
        }
    }

    /** Lets a day pass: the sign-ups, works and logs held so far move a day back. */
    public void dayPasses() {
        synchronized (db) {
            for (Store.User u : db.users.values()) u.created -= 86400;
            for (Store.Work w : db.works.values()) w.created -= 86400;
            for (Map<String, Object> l : db.logs) l.computeIfPresent("time", (k, t) -> (Long) t - 86400);
        }
    }

    /** Records one customer-service message (a ServerChatInfo JSON) that went through the chat socket. */
    public void chatMessage(String json) {
        synchronized (db) {
            JsonObject m = JsonParser.parseString(json).getAsJsonObject();
            m.addProperty("id", db.next());
            db.chat.add(m);
        }
    }

    /** Publishes a build of the app: resource/check_update offers it to older versions; its package is served under file/apk/. */
    public void publishRelease(int versionCode, String versionName, String log) {
        synchronized (db) {
            byte[] apk = ("poem " + versionName).getBytes(StandardCharsets.UTF_8);
            String path = "file/apk/poem_" + versionCode + ".apk";
            db.uploads.put(path, new Object[]{"application/vnd.android.package-archive", apk});
            db.release = m("apk_id", db.next(), "versionCode", versionCode, "versionName", versionName, "url", db.base + path,
                    "flag", 0, "log", log, "minVersion", 0, "apkSize", apk.length, "diffSize", 0);
        }
    }

    // ---- routing ----

    void on(String path, int access, Handler handler) {
        routes.put(path, new Route(access, handler));
    }

    private void exchange(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            if ("GET".equals(ex.getRequestMethod())) {
                Object[] file;
                synchronized (db) {
                    file = path.equals("v2/search") ? LibraryApi.poiSearch(db, ex.getRequestURI().getRawQuery())
                            : Pages.served(db, path, ex.getRequestURI().getRawQuery());
                }
                if (file == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                send(ex, 200, (String) file[0], (byte[]) file[1]);
                return;
            }
            Req r = new Req(path, ex, db);
            Object reply;
            Route route = routes.get(path);
            synchronized (db) {
                try {
                    if (route == null) throw new ApiError(404, "接口不存在");
                    r.user = db.authenticate(r.tokens, route.access != ANY);
                    if (route.access == REVIEWER && !"reviewer".equals(r.user.role)
                            || route.access == STAFF && !"service".equals(r.user.role)) {
                        throw new ApiError(10143, "无操作权限");
                    }
                    reply = route.handler.handle(r);
                } catch (ApiError e) {
                    reply = fail(e.code, e.getMessage());
                }
            }
            out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            out = GSON.toJson(fail(500, "服务器错误：" + e)).getBytes(StandardCharsets.UTF_8);
        }
        send(ex, 200, type, out);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    // ---- the envelope ----

    static Map<String, Object> ok(Object data) {
        Map<String, Object> m = m("code", 200, "msg", "成功");
        m.put("data", data);
        return m;
    }

    static Map<String, Object> done(String msg) {
        return m("code", 200, "msg", msg);
    }

    static Map<String, Object> fail(int code, String msg) {
        return m("code", code, "msg", msg);
    }

    /** A JSON object from key, value pairs, in order. */
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** A seed object as an editable JSON object (its values stay JSON, numbers keep their form). */
    static Map<String, Object> copy(JsonElement e) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) m.put(en.getKey(), en.getValue());
        return m;
    }

    /** One page (page, pageSize from the request) of a list as {key: [...], total: n}; an empty page answers 204. */
    static <T> Map<String, Object> page(Req r, List<T> all, String key, java.util.function.Function<T, Object> view) {
        List<Object> rows = new ArrayList<>();
        int from = (r.page() - 1) * r.size();
        for (int i = from; i < Math.min(all.size(), from + r.size()); i++) rows.add(view.apply(all.get(i)));
        if (rows.isEmpty()) throw new ApiError(204, "暂无数据");
        return m(key, rows, "total", all.size());
    }

    static ApiError notFound(String what) {
        return new ApiError(10003, what + "不存在");
    }

    // ---- the request ----

    /** One uploaded file part. */
    static final class Part {
        String name, filename, type;
        byte[] bytes;
    }

    /** Form fields (query string, url-encoded body, multipart text parts, JSON body), file parts and the caller. */
    static final class Req {
        final String path;
        final Map<String, String> f = new HashMap<>();
        final List<Part> files = new ArrayList<>();
        /** Every value that may carry the access token: query values, Authorization/token headers, token fields. */
        final List<String> tokens = new ArrayList<>();
        final Store db;
        Store.User user;

        Req(String path, HttpExchange ex, Store db) throws IOException {
            this.path = path;
            this.db = db;
            String query = ex.getRequestURI().getRawQuery();
            if (query != null) {
                Map<String, String> q = new HashMap<>();
                form(query, q);
                tokens.addAll(q.values());
                f.putAll(q);
            }
            for (String h : new String[]{"Authorization", "token", "access_token"}) {
                String v = ex.getRequestHeaders().getFirst(h);
                if (v != null) tokens.add(v.replaceFirst("^Bearer\\s+", ""));
            }
            byte[] body = readAll(ex.getRequestBody());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/")) {
                multipart(body, type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1"));
            } else if (type.contains("json")) {
                json(new String(body, StandardCharsets.UTF_8));
            } else {
                form(new String(body, StandardCharsets.UTF_8), f);
            }
            for (String k : new String[]{"token", "access_token"}) if (f.containsKey(k)) tokens.add(f.get(k));
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }

        private static void form(String s, Map<String, String> into) {
            for (String pair : s.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
                into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }

        /** Top-level members of a JSON object body become fields (nested values keep their JSON text). */
        void json(String text) {
            if (text.isBlank()) return;
            JsonElement e = JsonParser.parseString(text);
            if (!e.isJsonObject()) return;
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                JsonElement v = en.getValue();
                f.put(en.getKey(), v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        }

        private void multipart(byte[] body, String boundary) {
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                int next = indexOf(body, delim, start);
                if (headEnd < 0 || next < 0) break;
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
                String name = header(head, "name"), filename = header(head, "filename");
                if (filename != null) {
                    Part p = new Part();
                    p.name = name;
                    p.filename = filename;
                    p.type = head.replaceFirst("(?is).*content-type:\\s*([^\\r\\n;]+).*", "$1");
                    p.bytes = content;
                    if (content.length > 0) files.add(p);
                } else if (name != null && !name.isEmpty()) {
                    f.put(name, new String(content, StandardCharsets.UTF_8));
                }
                pos = next;
            }
        }

        private static String header(String head, String key) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
            return m.find() ? m.group(1) : null;
        }

        private static int indexOf(byte[] a, byte[] b, int from) {
            outer:
            for (int i = from; i <= a.length - b.length; i++) {
                for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
                return i;
            }
            return -1;
        }

        String s(String... keys) {
            for (String k : keys) {
                String v = f.get(k);
                if (v != null && !v.isEmpty()) return v.trim();
            }
            return "";
        }

        /** A field that must not be empty (412 otherwise). */
        String need(String... keys) {
            String v = s(keys);
            if (v.isEmpty()) throw new ApiError(412, "参数错误：缺少" + keys[0]);
            return v;
        }

        int i(String key, int def) {
            try {
                String v = s(key);
                return v.isEmpty() ? def : (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                throw new ApiError(412, "参数错误：" + key);
            }
        }

        long l(String key) {
            try {
                String v = s(key);
                return v.isEmpty() ? 0 : (long) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                throw new ApiError(412, "参数错误：" + key);
            }
        }

        int page() {
            return Math.max(1, i("page", 1));
        }

        int size() {
            return Math.min(100, Math.max(1, i("pageSize", 20)));
        }

        /** The JSON text of a field (publish_work's "work" part, upload params) as an object. */
        JsonObject obj(String key) {
            String v = s(key);
            try {
                return v.isEmpty() ? new JsonObject() : JsonParser.parseString(v).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new ApiError(412, "参数错误：" + key);
            }
        }
    }
}
