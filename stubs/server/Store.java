package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static server.PoemServer.ApiError;
import static server.PoemServer.m;

/**
 * Stands in for the app server's database: the in-memory state of the server replacement (users, tokens, codes,
 * works, comments, topics, collections of works, feedback, chat, uploads) and the seed data read from seed.json
 * (class path /server/seed.json, else the file stubs/server/seed.json).
 */
final class Store {
    static final long TOKEN_LIFE = 7 * 24 * 3600;
    final String base;
    final JsonObject seed;
    final SecureRandom random = new SecureRandom();
    int seq = 100;

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Code> codes = new HashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<Integer, Work> works = new LinkedHashMap<>();
    final Map<Integer, Comment> comments = new LinkedHashMap<>();
    final Map<Integer, Reply> replies = new LinkedHashMap<>();
    final Map<Integer, Topic> topics = new LinkedHashMap<>();
    final Map<Integer, Feedback> feedback = new LinkedHashMap<>();
    final Map<Integer, Literature> literature = new LinkedHashMap<>();
    final Map<String, Object[]> uploads = new HashMap<>();
    final List<Map<String, Object>> reports = new ArrayList<>(), corrections = new ArrayList<>(), logs = new ArrayList<>();
    final List<Map<String, Object>> surveyAnswers = new ArrayList<>();
    final Map<String, Map<String, Object>> quizzes = new HashMap<>();
    final List<JsonObject> chat = new ArrayList<>();
    /** The newest published build of the app (PoemServer.publishRelease), or null. */
    Map<String, Object> release;

    static final class User {
        String uid, phone = "", email = "", password = "", nickName = "", avatar = "", sign = "", birth = "", address = "",
                hometown = "", homeBg = "", wxName = "", wxOpenId = "", qqName = "", qqOpenId = "", role = "user", signDay = "",
                verifiedUntil = "";
        int id, sex, integral, growth, state, loginType;
        long vipStart, vipEnd, created = now();
        final Set<String> attention = new LinkedHashSet<>(), black = new LinkedHashSet<>();
        final Map<Integer, String> taskDay = new HashMap<>();
        final List<Map<String, Object>> notes = new ArrayList<>();

        boolean vip() {
            return vipEnd > now();
        }
    }

    static final class Code {
        String code;
        long at = now();
    }

    static final class Session {
        String token, refresh, uid;
        long expires;
        boolean replaced;
    }

    static final class Work {
        int id, genreId, styleId, topicId, state, good, top, applyBoutique, boutiqueSpend, linkPoemId, look;
        String uid, title = "", content = "", note = "", cpName = "", ybPy = "", location = "", lonLat = "", imgList = "",
                thumbImgList = "", topicTitle = "", failReason = "";
        long created = now(), checked;
        final Set<String> likes = new LinkedHashSet<>(), collects = new LinkedHashSet<>();
        final List<Map<String, Object>> failHistory = new ArrayList<>();
    }

    static final class Comment {
        int id, workId, top;
        String uid, content;
        long created = now();
    }

    static final class Reply {
        int id, commentId, pid;
        String uid, toUid, content;
        long created = now();
    }

    static final class Topic {
        int id;
        String uid, title, desc;
        long created = now();
    }

    static final class Feedback {
        int id, state;
        String uid, reply = "";
        long created = now(), replied;
        Map<String, String> fields;
    }

    static final class Literature {
        int id, privacy;
        String uid, name, desc, cover;
        long created = now();
        /** Entry id -> work id, in order. */
        final Map<Integer, Integer> entries = new LinkedHashMap<>();
    }

    Store(String base) {
        this.base = base;
        this.seed = loadSeed();
    }

    private static JsonObject loadSeed() {
        try (InputStream in = Store.class.getResourceAsStream("/server/seed.json")) {
            String text = in != null ? new String(in.readAllBytes(), StandardCharsets.UTF_8)
                    : Files.readString(Path.of("stubs/server/seed.json"));
            return JsonParser.parseString(text).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("seed.json not found", e);
        }
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String time(long seconds) {
        return seconds == 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(seconds * 1000));
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    int next() {
        return ++seq;
    }

    // ---- seed lookups ----

    JsonArray list(String key) {
        return seed.getAsJsonArray(key);
    }

    JsonObject find(String key, int id) {
        for (JsonElement e : list(key)) if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        return null;
    }

    String title(String key, int id) {
        JsonObject o = find(key, id);
        return o == null ? "" : o.has("title") ? o.get("title").getAsString() : o.get("name").getAsString();
    }

    // ---- users and tokens ----

    User userByPhone(String phone) {
        for (User u : users.values()) if (u.phone.equals(phone)) return u;
        throw new IllegalArgumentException("no user with phone " + phone);
    }

    User findUser(String account) {
        for (User u : users.values()) if (!account.isEmpty() && (u.phone.equals(account) || u.email.equals(account))) return u;
        return null;
    }

    User user(String uid) {
        User u = users.get(uid);
        if (u == null) throw PoemServer.notFound("用户");
        return u;
    }

    User newUser(String phone) {
        User u = new User();
        u.id = next();
        u.uid = String.valueOf(100000 + u.id);
        u.phone = phone;
        u.nickName = "诗友" + (phone.length() >= 4 ? phone.substring(phone.length() - 4) : u.uid);
        users.put(u.uid, u);
        return u;
    }

    /** Checks a code issued by user/code for an account; it is used up when it matches. */
    void useCode(String account, String code) {
        Code c = codes.get(account);
        if (c == null || now() - c.at > 600) throw new ApiError(400, "请先获取验证码");
        if (!c.code.equals(code)) throw new ApiError(400, "验证码错误");
        codes.remove(account);
    }

    String issueCode(String account) {
        Code c = new Code();
        c.code = String.format("%06d", random.nextInt(1000000));
        codes.put(account, c);
        return c.code;
    }

    /** Logs a user in: earlier sessions of the user are replaced (they answer 431). */
    Map<String, Object> login(User u, int loginType) {
        if (u.state == 1) throw new ApiError(10001, "账号已被封禁");
        for (Session s : sessions.values()) if (s.uid.equals(u.uid)) s.replaced = true;
        Session s = new Session();
        s.token = UUID.randomUUID().toString().replace("-", "");
        s.refresh = UUID.randomUUID().toString().replace("-", "");
        s.uid = u.uid;
        s.expires = now() + TOKEN_LIFE;
        sessions.put(s.token, s);
        u.loginType = loginType;
        Map<String, Object> d = m("access_token", s.token, "expires_in", TOKEN_LIFE, "time", time(now()), "ex", String.valueOf(s.expires),
                "refresh_token", s.refresh, "uid", u.uid, "nickName", u.nickName, "sign", u.sign, "avatar", u.avatar, "state", u.state,
                "loginType", loginType, "integral", u.integral, "signIn", today().equals(u.signDay) ? 1 : 0, "phone", u.phone,
                "wx_name", u.wxName, "qq_name", u.qqName);
        flags(d, u);
        return PoemServer.ok(d);
    }

    /** The isVIP / isSIP / isCIP flags the login and user beans carry. */
    static void flags(Map<String, Object> d, User u) {
        d.put("isVIP", u.vip());
        d.put("isSIP", "service".equals(u.role));
        d.put("isCIP", "reviewer".equals(u.role));
    }

    /** The caller of a request from the token it carries; null when none and none is needed. */
    User authenticate(List<String> tokens, boolean needed) {
        for (String t : tokens) {
            Session s = sessions.get(t);
            if (s == null) continue;
            User u = users.get(s.uid);
            if (!needed) return s.replaced || s.expires <= now() || u == null ? null : u;
            if (u == null) throw new ApiError(401, "账号不存在，请重新登录");
            if (s.replaced) throw new ApiError(431, "账号已在其他设备登录");
            if (s.expires <= now()) throw new ApiError(430, "登录已过期");
            return u;
        }
        if (needed) throw new ApiError(401, "请先登录");
        return null;
    }

    void endSessions(String uid) {
        sessions.values().removeIf(s -> s.uid.equals(uid));
    }

    /** Adds points (and growth) with a note for the points detail. */
    void addPoints(User u, int points, String name, String remark) {
        u.integral += points;
        if (points > 0) u.growth += points;
        u.notes.add(0, m("name", name, "points", points, "score", u.integral, "remark", remark, "create_time", time(now())));
    }

    /** Completes a points task once a day; answers whether it was newly done. */
    boolean task(User u, int id) {
        if (today().equals(u.taskDay.get(id))) return false;
        JsonObject t = find("integralTasks", id);
        if (t == null) throw PoemServer.notFound("任务");
        u.taskDay.put(id, today());
        addPoints(u, t.get("points").getAsInt(), t.get("name").getAsString(), "完成任务");
        return true;
    }

    // ---- uploads and served files ----

    String upload(PoemServer.Part p) {
        String ext = p.filename.contains(".") ? p.filename.substring(p.filename.lastIndexOf('.')) : "";
        String key = "upload/" + UUID.randomUUID().toString().replace("-", "") + ext;
        String type = p.type == null || p.type.startsWith("text/x-markdown") || p.type.contains(":") ? guess(ext) : p.type;
        uploads.put(key, new Object[]{type, p.bytes});
        return base + key;
    }

    private static String guess(String ext) {
        switch (ext.toLowerCase()) {
            case ".jpg": case ".jpeg": return "image/jpeg";
            case ".png": return "image/png";
            case ".gif": return "image/gif";
            case ".webp": return "image/webp";
            default: return "application/octet-stream";
        }
    }

    /** GET paths: uploads, the masterpiece texts built from the seed poems, the FAQ answers. */
    Object[] served(String path) {
        if (uploads.containsKey(path)) return uploads.get(path);
        if (path.startsWith("file/") && path.endsWith(".txt")) {
            JsonObject book = null;
            for (JsonElement e : list("masterpieces")) {
                if (path.equals("file/" + e.getAsJsonObject().get("gid").getAsString() + ".txt")) book = e.getAsJsonObject();
            }
            if (book == null) return null;
            StringBuilder sb = new StringBuilder(book.get("name").getAsString()).append("\n\n");
            for (JsonElement e : list("poems")) {
                JsonObject p = e.getAsJsonObject();
                JsonObject poet = find("poets", p.get("poetId").getAsInt());
                if (!poet.get("dynasty").getAsString().equals(book.get("dynasty").getAsString())) continue;
                sb.append(p.get("title").getAsString()).append("\n").append(poet.get("name").getAsString()).append("\n")
                        .append(p.get("content").getAsString()).append("\n\n");
            }
            return new Object[]{"text/plain; charset=utf-8", sb.toString().getBytes(StandardCharsets.UTF_8)};
        }
        for (JsonElement e : list("masterpieces")) {
            String gid = e.getAsJsonObject().get("gid").getAsString();
            if (path.equals("file/" + gid + ".pdf")) return new Object[]{"application/pdf", pdf(e.getAsJsonObject())};
        }
        if (path.matches("file/listen/\\d+-\\d+\\.wav")) return new Object[]{"audio/wav", wav(2)};
        if (path.startsWith("help/")) {
            try {
                JsonObject q = find("questionsHelp", Integer.parseInt(path.substring(5)));
                if (q == null) return null;
                String html = "<html><head><meta charset=\"utf-8\"><title>" + q.get("title").getAsString() + "</title></head><body><h3>"
                        + q.get("title").getAsString() + "</h3><p>" + q.get("answer").getAsString() + "</p></body></html>";
                return new Object[]{"text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8)};
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    /** A recitation stand-in: the given seconds of a quiet 440 Hz tone, 8 kHz 16-bit mono PCM in a WAV file. */
    static byte[] wav(int seconds) {
        int n = 8000 * seconds;
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + 2 * n).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + 2 * n).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(2 * n);
        for (int i = 0; i < n; i++) b.putShort((short) (2000 * Math.sin(2 * Math.PI * 440 * i / 8000)));
        return b.array();
    }

    /**
     * A one-page PDF of a masterpiece: its title (seed "name"), then the lines of its text (seed "text"), in the standard
     * Chinese font STSong-Light (Adobe-GB1, not embedded: the reader takes its own), the characters as UCS-2 (UniGB-UCS2-H).
     */
    static byte[] pdf(JsonObject book) {
        StringBuilder stream = new StringBuilder("BT /F1 20 Tf 72 720 Td ").append(ucs2(book.get("name").getAsString())).append(" Tj /F1 14 Tf");
        if (book.has("text")) for (JsonElement line : book.getAsJsonArray("text")) stream.append(" 0 -28 Td ").append(ucs2(line.getAsString())).append(" Tj");
        stream.append(" ET");
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type0 /BaseFont /STSong-Light /Encoding /UniGB-UCS2-H /DescendantFonts [6 0 R] >>",
                "<< /Type /Font /Subtype /CIDFontType0 /BaseFont /STSong-Light /CIDSystemInfo << /Registry (Adobe) /Ordering (GB1) /Supplement 2 >>"
                        + " /FontDescriptor 7 0 R /DW 1000 >>",
                "<< /Type /FontDescriptor /FontName /STSong-Light /Flags 4 /FontBBox [-25 -254 1000 880] /ItalicAngle 0 /Ascent 880"
                        + " /Descent -120 /CapHeight 880 /StemV 93 >>"};
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        int[] at = new int[objs.length];
        for (int i = 0; i < objs.length; i++) {
            at[i] = sb.length();
            sb.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = sb.length();
        sb.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int a : at) sb.append(String.format("%010d 00000 n \n", a));
        sb.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return sb.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** A PDF hex string of the text's UTF-16 (UCS-2) code units. */
    static String ucs2(String text) {
        StringBuilder hex = new StringBuilder("<");
        for (char c : text.toCharArray()) hex.append(String.format("%04X", (int) c));
        return hex.append(">").toString();
    }

    // ---- works ----

    Work work(int id) {
        Work w = works.get(id);
        if (w == null) throw new ApiError(204, "作品不存在");
        return w;
    }

    Work ownWork(User me, int id) {
        Work w = work(id);
        if (!w.uid.equals(me.uid)) throw new ApiError(10143, "无操作权限");
        return w;
    }

    /** Passed works, newest first, leaving out authors the viewer has blocked. */
    List<Work> passed(User viewer, java.util.function.Predicate<Work> filter) {
        List<Work> out = new ArrayList<>();
        for (Work w : works.values()) {
            if (w.state == 1 && filter.test(w) && (viewer == null || !viewer.black.contains(w.uid))) out.add(0, w);
        }
        return out;
    }

    int commentCount(int workId) {
        int n = 0;
        for (Comment c : comments.values()) if (c.workId == workId) n++;
        return n;
    }

    /** A work as the app's WorkInfo bean reads it, seen by viewer (null when not logged in). */
    Map<String, Object> workInfo(Work w, User viewer) {
        User a = users.get(w.uid);
        boolean owner = viewer != null && viewer.uid.equals(w.uid);
        Map<String, Object> d = m("work_id", w.id, "id", w.id, "uid", w.uid, "userNickName", a == null ? "" : a.nickName,
                "userAvatar", a == null ? "" : a.avatar, "userSign", a == null ? "" : a.sign, "isVIP", a != null && a.vip(),
                "title", w.title, "content", w.content, "note", w.note, "cp_name", w.cpName, "yb_py", w.ybPy, "yb_name", rhymeName(w.ybPy),
                "genre_id", w.genreId, "poetryGenre", title("genres", w.genreId), "style_id", w.styleId, "style_name", title("styles", w.styleId),
                "poeticStyle", title("styles", w.styleId), "topicId", w.topicId, "topicTitle", w.topicTitle, "location", w.location,
                "lonLat", w.lonLat, "imgList", w.imgList, "thumbImgList", w.thumbImgList, "state", w.state, "good", w.good, "topSite", w.top,
                "boutiqueFlag", w.applyBoutique, "apply_boutique", w.applyBoutique, "repairCost", 0, "createTime", time(w.created),
                "likeNum", w.likes.size(), "commentNum", commentCount(w.id), "lookNum", w.look,
                "like", viewer != null && w.likes.contains(viewer.uid) ? 1 : 0, "collection", viewer != null && w.collects.contains(viewer.uid) ? 1 : 0,
                "attention", viewer != null && viewer.attention.contains(w.uid) ? 1 : 0, "isOwner", owner,
                "fail_history", w.failHistory, "ancientPoem", w.linkPoemId == 0 ? null : poemBrief(w.linkPoemId));
        return d;
    }

    String rhymeName(String code) {
        for (JsonElement e : list("rhymes")) {
            if (e.getAsJsonObject().get("code").getAsString().equals(code)) return e.getAsJsonObject().get("chart").getAsString();
        }
        return "";
    }

    // ---- library ----

    /** A seed poem in the short form lists use (id, title, dynasty, poetName, digest, ...). */
    Map<String, Object> poemBrief(int id) {
        JsonObject p = find("poems", id);
        if (p == null) return null;
        JsonObject poet = find("poets", p.get("poetId").getAsInt());
        String content = p.get("content").getAsString();
        return m("id", id, "title", p.get("title").getAsString(), "dynasty", poet.get("dynasty").getAsString(),
                "poetName", poet.get("name").getAsString(), "poet_name", poet.get("name").getAsString(), "poetId", poet.get("id").getAsInt(),
                "digest", digest(content),
                "content", content, "theme", themeNames(p), "styleId", p.get("styleId").getAsInt());
    }

    /** The first sentence of a poem. */
    static String digest(String content) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("^[^。？！\n]*[。？！]?").matcher(content);
        return m.find() ? m.group() : content;
    }

    String themeNames(JsonObject poem) {
        List<String> names = new ArrayList<>();
        for (JsonElement t : poem.getAsJsonArray("themes")) {
            for (JsonElement k : list("kinds")) {
                for (JsonElement th : k.getAsJsonObject().getAsJsonArray("themes")) {
                    if (th.getAsJsonObject().get("id").getAsInt() == t.getAsInt()) names.add(th.getAsJsonObject().get("name").getAsString());
                }
            }
        }
        return String.join(",", names);
    }

    /** Brief user row used by the follow, fan, blacklist and author lists. */
    Map<String, Object> userRow(User u, User viewer) {
        int passed = 0;
        for (Work w : works.values()) if (w.uid.equals(u.uid) && w.state == 1) passed++;
        return m("uid", u.uid, "tagUid", u.uid, "userNickName", u.nickName, "userAvatar", u.avatar, "userSign", u.sign,
                "isVIP", u.vip(), "publishNum", passed, "userLevel", level(u),
                "hasAttention", viewer != null && viewer.attention.contains(u.uid) ? 1 : 0, "hasSelected", false,
                "state", viewer != null && viewer.attention.contains(u.uid) ? 1 : 0);
    }

    int level(User u) {
        int lv = 0;
        JsonArray levels = list("levels");
        for (int i = 0; i < levels.size(); i++) if (u.growth >= levels.get(i).getAsJsonObject().get("points").getAsInt()) lv = i;
        return lv + 1;
    }
}
