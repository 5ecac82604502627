/*
 * Registers the study/ handlers on the given PoemServer, each reading seed lists from the shared
 * Store and answering through ok, done, page or a thrown ApiError. The quiz handlers share the
 * in-memory db.quizzes map: query_knowledge opens a record under a fresh random gid,
 * note_knowledge closes it once with the score sent by the client, and both doneToday and the
 * ranking read only the closed records, so a quiz counts only after both calls in that order. The
 * metre check splits the content into lines and finds the rhyme group from the second line's last
 * character. It then passes each line through tones, builds the required pattern with rule, shape
 * and flip, and reports per-line faults.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static server.PoemServer.ANY;
import static server.PoemServer.ApiError;
import static server.PoemServer.USER;
import static server.PoemServer.done;
import static server.PoemServer.m;
import static server.PoemServer.ok;
import static server.PoemServer.page;

/**
 * Stands in for the app server's study/ paths: the daily quiz (questions, recorded results, rankings), the game
 * list and projects, notices, rhyme words, the metre check (each character's tone from pinyin4j, the seed's entering-tone
 * characters oblique for the classical rhyme books, against the tones the form requires; the line ends against the seed rhyme tables),
 * surveys, masterpieces (texts built from the library) and recitations; paid recitations answer unpaid.
 */
final class StudyApi {
    private StudyApi() {
    }

    static void register(PoemServer s) {
        Store db = s.db;
        s.on("study/study_list", ANY, r -> {
            List<Object> list = new ArrayList<>();
            for (JsonElement e : db.list("games")) {
                JsonObject g = e.getAsJsonObject();
                list.add(m("id", g.get("id").getAsInt(), "title", g.get("title").getAsString(), "state", g.get("state").getAsInt()));
            }
            return ok(list);
        });
        s.on("study/study_project", USER, r -> {
            JsonObject g = db.find("games", r.i("id", 0));
            if (g == null) throw new ApiError(204, "项目不存在");
            Map<String, Object> d = PoemServer.copy(g.get("project"));
            d.putIfAbsent("token", new com.google.gson.JsonPrimitive(""));
            d.put("sequence", db.next());
            return ok(d);
        });
        s.on("study/query_knowledge_template", ANY, r -> {
            JsonObject t = template(db, r.i("type", 2));
            return ok(m("id", t.get("id").getAsInt(), "num", t.getAsJsonArray("questions").size(), "title", t.get("title").getAsString(),
                    "daily", r.user != null && doneToday(db, r.user.uid) ? 1 : 0));
        });
        s.on("study/query_knowledge", USER, r -> {
            int type = r.i("type", 2);
            JsonObject t = db.find("templates", r.i("template_id", 0));
            if (t == null || t.get("type").getAsInt() != type) throw new ApiError(204, "未获取到相关题目");
            if (type == 2 && doneToday(db, r.user.uid)) throw new ApiError(10108, "今日答题已完成");
            List<Object> questions = new ArrayList<>();
            for (JsonElement q : t.getAsJsonArray("questions")) {
                Map<String, Object> row = PoemServer.copy(db.find("questions", q.getAsInt()));
                row.put("id", q.getAsInt());
                row.put("picture", "");
                row.put("mineAnswer", "");
                questions.add(row);
            }
            String gid = UUID.randomUUID().toString().replace("-", "");
            db.quizzes.put(gid, m("uid", r.user.uid, "type", type, "date", Store.today(), "done", false, "score", 0));
            return ok(m("questions", questions, "knowledge", m("type", type, "template_id", t.get("id").getAsInt(), "uid", r.user.uid, "gid", gid,
                    "total_num", questions.size(), "right_num", 0, "wrong_num", 0, "score", 0, "income", 0,
                    "start_time", Store.time(Store.now()), "end_time", "", "date", Store.today())));
        });
        s.on("study/note_knowledge", USER, r -> {
            Map<String, Object> q = db.quizzes.get(r.need("gid"));
            if (q == null || !q.get("uid").equals(r.user.uid)) throw PoemServer.notFound("答题记录");
            if ((Boolean) q.get("done")) throw new ApiError(10004, "答题已记录");
            q.put("done", true);
            q.put("score", Math.max(0, r.i("score", 0)));
            q.put("right", r.i("right_num", 0));
            q.put("wrong", r.i("wrong_num", 0));
            q.put("end", Store.now());
            if (Integer.valueOf(2).equals(q.get("type"))) db.task(r.user, 6);
            return done("已记录");
        });
        s.on("study/query_knowledge_rank", ANY, r -> {
            int kind = r.i("kind", 0);
            String prefix = kind == 1 ? Store.today() : kind == 3 ? Store.today().substring(0, 7) : "";
            Map<String, Integer> score = new HashMap<>();
            for (Map<String, Object> q : db.quizzes.values()) {
                if ((Boolean) q.get("done") && q.get("type").equals(r.i("type", 2)) && q.get("date").toString().startsWith(prefix)
                        && db.users.containsKey(q.get("uid"))) {
                    score.merge((String) q.get("uid"), (Integer) q.get("score"), Integer::sum);
                }
            }
            List<String> ranked = new ArrayList<>(score.keySet());
            ranked.sort((a, b) -> score.get(b) - score.get(a));
            if (ranked.isEmpty()) throw new ApiError(204, "暂无排名");
            List<Object> rank = new ArrayList<>();
            for (String uid : ranked.subList(0, Math.min(50, ranked.size()))) {
                Store.User u = db.users.get(uid);
                rank.add(m("uid", uid, "nickName", u.nickName, "avatar", u.avatar, "score", score.get(uid), "vip", u.vip()));
            }
            return ok(m("rank", rank, "self_ranking", r.user == null || !ranked.contains(r.user.uid) ? -1 : ranked.indexOf(r.user.uid) + 1));
        });
        s.on("study/announcement", ANY, r -> {
            List<Object> list = new ArrayList<>();
            for (JsonElement e : db.list("notices")) {
                Map<String, Object> row = PoemServer.copy(e);
                row.put("startTime", Store.time(Store.now() - 86400));
                row.put("endTime", Store.time(Store.now() + 365L * 86400));
                list.add(row);
            }
            return ok(list);
        });

        // ---- rhyme words and the metre check ----
        s.on("study/get_yun_word", ANY, r -> {
            String word = r.need("word");
            List<Object> list = new ArrayList<>();
            for (JsonElement e : db.list("rhymes")) {
                JsonObject g = e.getAsJsonObject();
                if (g.get("chars").getAsString().contains(word.substring(0, 1))) {
                    list.add(m("chart_name", g.get("chart").getAsString(), "name", g.get("name").getAsString(), "yun", g.get("tone").getAsString()));
                }
            }
            if (list.isEmpty()) throw new ApiError(204, "未查到该字的韵部");
            return ok(list);
        });
        s.on("study/analyze_sc", ANY, r -> {
            String content = r.need("content"), code = r.s("yun").isEmpty() ? "psy" : r.s("yun");
            List<String> lines = new ArrayList<>();
            for (String l : content.split("[，。？！；、,.?!;\\s]+")) if (!l.isEmpty()) lines.add(l);
            if (lines.isEmpty()) throw new ApiError(412, "内容不能为空");
            // type as CheckPoetryActivity sends it: 0 诗, 1 词, 2 楹联
            String form = r.i("type", 0) == 1 ? (r.s("ci_pai").isEmpty() ? "词" : r.s("ci_pai")) : r.i("type", 0) == 2 ? "楹联" : form(lines);
            JsonObject group = null;
            String chart = "";
            for (JsonElement e : db.list("rhymes")) {
                JsonObject g = e.getAsJsonObject();
                if (!g.get("code").getAsString().equals(code)) continue;
                chart = g.get("chart").getAsString();
                String end = lines.size() > 1 ? last(lines.get(1)) : last(lines.get(0));
                if (g.get("chars").getAsString().contains(end)) group = g;
            }
            if (chart.isEmpty()) throw new ApiError(412, "参数错误：yun");
            // each character's tone (○ level, ● oblique, ◎ either reading); the classical books count the entering tone oblique
            String entering = code.equals("psy") || code.equals("clzy") ? db.seed.get("entering").getAsString() : "";
            List<String> tones = new ArrayList<>();
            for (String l : lines) tones.add(tones(l, entering));
            List<String> rule = rule(db, r.i("type", 0), r.s("ci_pai"), lines, tones, group);
            List<String> out = new ArrayList<>();
            int off = 0, faults = 0;
            for (int i = 0; i < lines.size(); i++) {
                String end = last(lines.get(i));
                boolean rhymes = group != null && group.get("chars").getAsString().contains(end);
                String verdict = i % 2 == 1 ? (rhymes ? "押韵" : "出韵") : (rhymes ? "入韵" : "不入韵");
                if (i % 2 == 1 && !rhymes) off++;
                List<String> bad = faults(lines.get(i), tones.get(i), i < rule.size() ? rule.get(i) : null, r.s("nj"),
                        i % 2 == 0 && i + 1 < rule.size() && rule.get(i + 1).endsWith("◎○◎●○") ? tones.get(i + 1) : "");
                faults += bad.size();
                out.add("第" + (i + 1) + "句 " + lines.get(i) + "：韵脚「" + end + "」" + verdict + "<br/>"
                        + (i < rule.size() ? "格律：" + rule.get(i) + "<br/>" : "") + "字声：" + tones.get(i)
                        + (bad.isEmpty() ? "" : "　" + String.join("，", bad)) + "<br/>");
            }
            String ya = group == null ? "" : group.get("name").getAsString();
            String desc = form + "，" + (group == null ? "未在" + chart + "中查到韵部"
                    : "押" + ya + "韵，" + (off == 0 ? "偶句皆押韵" : off + "处出韵"))
                    + "；" + (rule.isEmpty() ? "不拘平仄" : faults == 0 ? "平仄合律" : "平仄" + faults + "处不合");
            return ok(m("name", chart, "res_desc", desc, "pz_check_res", m("class", m("ya", ya), "content", out)));
        });

        // ---- surveys ----
        s.on("study/query_survey_with_answer", ANY, r -> {
            JsonObject sv = db.find("surveys", r.i("id", 0));
            if (sv == null) throw new ApiError(204, "问卷不存在");
            String uid = !r.s("tagUid").isEmpty() ? r.s("tagUid") : r.user == null ? "" : r.user.uid;
            List<Object> reply = new ArrayList<>();
            for (Map<String, Object> a : db.surveyAnswers) {
                if (!a.get("uid").equals(uid) || !a.get("survey_id").equals(sv.get("id").getAsInt())) continue;
                String text = (String) a.get("reply");
                if (text.startsWith("[")) {
                    for (JsonElement e : JsonParser.parseString(text).getAsJsonArray()) reply.add(e);
                } else {
                    reply.add(m("code", a.get("code"), "val", a.get("val")));
                }
            }
            List<Object> questions = new ArrayList<>();
            for (JsonElement e : sv.getAsJsonArray("questions")) {
                JsonObject q = e.getAsJsonObject();
                Map<String, Object> row = PoemServer.copy(q);
                List<Object> options = new ArrayList<>();
                for (JsonElement o : q.getAsJsonArray("options")) {
                    JsonObject op = o.getAsJsonObject();
                    options.add(m("_sp_id", op.get("id").getAsInt(), "_sp_name", op.get("name").getAsString(),
                            "_sp_code", op.get("code").getAsString(), "_sp_desc", ""));
                }
                row.remove("options");
                row.put("survey_options", m("content", options));
                for (String k : new String[]{"hint", "tip", "default_val", "resVal"}) row.putIfAbsent(k, new com.google.gson.JsonPrimitive(""));
                row.putIfAbsent("type_next", new com.google.gson.JsonPrimitive(1));
                row.put("visible", true);
                row.put("readOnly", !reply.isEmpty());
                row.put("name", q.get("title").getAsString());
                questions.add(row);
            }
            return ok(m("id", sv.get("id").getAsInt(), "title", sv.get("title").getAsString(), "remind", sv.get("remind").getAsString(),
                    "survey_questions", questions,
                    "survey_answer", m("reply", reply)));
        });

        // ---- masterpieces and recitations ----
        s.on("study/query_all_masterpiece", ANY, r -> {
            List<JsonElement> books = new ArrayList<>();
            db.list("masterpieces").forEach(books::add);
            return ok(page(r, books, "book", e -> {
                Map<String, Object> row = PoemServer.copy(e);
                int mime = e.getAsJsonObject().has("mime") ? e.getAsJsonObject().get("mime").getAsInt() : 0;
                // a path on the app's fixed masterpiece files host
                row.put("url", "file/" + e.getAsJsonObject().get("gid").getAsString() + (mime == 1 ? ".pdf" : ".txt"));
                row.put("mime", mime);
                row.put("cover", "");
                row.put("downLoadState", 0);
                row.put("uploadTime", Store.time(Store.now()));
                return row;
            }));
        });
        s.on("study/query_listen_kind", ANY, r -> {
            List<Object> list = new ArrayList<>();
            for (JsonElement e : db.list("listenKinds")) {
                List<Object> children = new ArrayList<>();
                for (JsonElement c : e.getAsJsonObject().getAsJsonArray("children")) {
                    JsonObject g = c.getAsJsonObject();
                    children.add(m("id", g.get("id").getAsInt(), "name", g.get("name").getAsString(), "cover", g.get("cover").getAsString()));
                }
                list.add(m("id", e.getAsJsonObject().get("id").getAsInt(), "name", e.getAsJsonObject().get("name").getAsString(), "children", children));
            }
            return ok(list);
        });
        s.on("study/query_listen_list", ANY, r -> {
            JsonObject g = listenGroup(db, r.i("group_id", 0));
            int free = g.get("free_num").getAsInt();
            boolean vip = r.user != null && r.user.vip();
            List<Object> list = new ArrayList<>();
            JsonArray poems = g.getAsJsonArray("poems");
            for (int i = 0; i < poems.size(); i++) {
                Map<String, Object> p = db.poemBrief(poems.get(i).getAsInt());
                list.add(m("id", i + 1, "poem_id", p.get("id"), "title", p.get("title"), "poet_name", p.get("poetName"), "dynasty", p.get("dynasty"),
                        "content", p.get("content"), "lyric", "", "url", vip || i < free ? "file/listen/" + g.get("id").getAsInt() + "-" + (i + 1) + ".wav" : "", "md5", "", "size", 0, "cover", g.get("cover").getAsString(),
                        "kind", g.get("name").getAsString(), "group_id", g.get("id").getAsInt(), "group_name", g.get("name").getAsString(),
                        "group_cover", g.get("cover").getAsString(), "can_play", vip || i < free));
            }
            return ok(m("list", list, "extra", m("uid", r.user == null ? "" : r.user.uid, "group_id", g.get("id").getAsInt(), "free_num", free,
                    "w_price", g.get("w_price").getAsInt(), "m_price", g.get("m_price").getAsInt(), "s_time", "", "e_time", "")));
        });
        s.on("study/buy_listen", USER, r -> {
            listenGroup(db, r.i("group_id", 0));
            throw new ApiError(400, "支付未完成");
        });
    }

    static JsonObject template(Store db, int type) {
        for (JsonElement e : db.list("templates")) if (e.getAsJsonObject().get("type").getAsInt() == type) return e.getAsJsonObject();
        throw new ApiError(204, "暂无题库");
    }

    static boolean doneToday(Store db, String uid) {
        for (Map<String, Object> q : db.quizzes.values()) {
            if (q.get("uid").equals(uid) && Integer.valueOf(2).equals(q.get("type")) && Store.today().equals(q.get("date")) && (Boolean) q.get("done")) {
                return true;
            }
        }
        return false;
    }

    static JsonObject listenGroup(Store db, int id) {
        for (JsonElement e : db.list("listenKinds")) {
            for (JsonElement c : e.getAsJsonObject().getAsJsonArray("children")) {
                if (c.getAsJsonObject().get("id").getAsInt() == id) return c.getAsJsonObject();
            }
        }
        throw new ApiError(204, "课程不存在");
    }

    static String last(String line) {
        return line.substring(line.length() - 1);
    }

    /** A line's tones: ○ level (modern tones 1, 2), ● oblique (3, 4, or an entering-tone character), ◎ readings of both. */
    static String tones(String line, String entering) {
        StringBuilder sb = new StringBuilder();
        for (char c : line.toCharArray()) {
            String[] py = net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(c);
            boolean level = false, oblique = entering.indexOf(c) >= 0;
            for (String p : py == null || oblique ? new String[0] : py) {
                level |= p.endsWith("1") || p.endsWith("2");
                oblique |= p.endsWith("3") || p.endsWith("4");
            }
            sb.append(level && oblique ? '◎' : oblique ? '●' : level ? '○' : '◎');
        }
        return sb.toString();
    }

    /**
     * The tones each line must have: a regular poem of five or seven characters follows the four regulated line shapes, starting
     * from its first line's second character and ending on the rhyme's tone (its second line's last character) on the rhyming
     * lines and the other tone on the others, each couplet's lines opposed and the next couplet
     * joined to it; 词 follows its ci pai's pattern (中 either); a couplet ends oblique then level with its second line's even
     * characters opposed to the first's. Empty where the form sets no tones.
     */
    static List<String> rule(Store db, int type, String ciPai, List<String> lines, List<String> tones, JsonObject group) {
        List<String> rule = new ArrayList<>();
        int len = lines.get(0).length();
        if (type == 1) {
            for (JsonElement e : db.list("ciPai")) {
                JsonObject c = e.getAsJsonObject();
                if (!c.get("name").getAsString().equals(ciPai) || c.getAsJsonArray("demo").size() == 0) continue;
                String pz = c.getAsJsonArray("demo").get(0).getAsJsonObject().get("pz_g").getAsString().replaceAll("（[^）]*）", "");
                for (String l : pz.split("[，。、；？！]+")) if (!l.isEmpty()) rule.add(l.replace('中', '◎').replace('平', '○').replace('仄', '●'));
            }
        } else if (type == 2) {
            if (lines.size() == 2 && lines.get(1).length() == len) {
                StringBuilder second = new StringBuilder();
                for (int j = 0; j < len; j++) {
                    char t = tones.get(0).charAt(j);
                    second.append(j == len - 1 ? '○' : j % 2 == 1 && t != '◎' ? flip(t) : '◎');
                }
                rule.add("◎".repeat(len - 1) + "●");
                rule.add(second.toString());
            }
        } else if (form(lines).matches("[五七]言(绝句|律诗|排律)") && lines.size() % 2 == 0) {
            char start = tones.get(0).charAt(1);
            if (start == '◎') start = tones.get(1).charAt(1) == '◎' ? '●' : flip(tones.get(1).charAt(1));
            char rhyme = tones.get(1).charAt(len - 1);
            if (rhyme == '◎') rhyme = group == null || group.get("tone").getAsString().contains("平") ? '○' : '●';
            char first = tones.get(0).charAt(len - 1);
            if (first == '◎') first = group != null && group.get("chars").getAsString().contains(last(lines.get(0))) ? rhyme : flip(rhyme);
            for (int i = 0; i < lines.size(); i++) {
                char key = i % 4 == 0 || i % 4 == 3 ? start : flip(start);
                char end = i == 0 ? first : i % 2 == 1 ? rhyme : flip(rhyme);
                rule.add(len == 5 ? shape(key, end) : "◎" + key + shape(flip(key), end));
            }
        }
        return rule;
    }

    /** The five-character shape with the given second and last tones: 仄仄平平仄, 仄仄仄平平, 平平平仄仄, 平平仄仄平. */
    static String shape(char key, char end) {
        return key == '●' ? (end == '●' ? "◎●◎○●" : "◎●●○○") : (end == '●' ? "◎○◎●●" : "◎○◎●○");
    }

    static char flip(char tone) {
        return tone == '○' ? '●' : '○';
    }

    /**
     * The characters of a line whose tone breaks the rule, a wrong length, and in 平平仄仄平 the lone level tone (犯孤平: its first
     * and third characters oblique) and an oblique first character before a level third (应平; box "2", 孤平拗救, lets it pass).
     * With box "1" (出句拗救) 平平仄平仄 stands for 平平平仄仄: the fourth character's level tone is rescued by the third's oblique
     * (the one before them not oblique); with box "3" (对句拗救) an oblique fourth character in 仄仄平平仄 is rescued by a level
     * third character in the next line's 平平仄仄平 (next: that line's tones, else "").
     */
    static List<String> faults(String line, String tones, String rule, String nj, String next) {
        List<String> bad = new ArrayList<>();
        if (rule == null) return bad;
        if (rule.length() != line.length()) {
            bad.add("应为" + rule.length() + "字");
            return bad;
        }
        int n = line.length();
        for (int j = 0; j < line.length(); j++) {
            char want = j == n - 5 && rule.endsWith("◎○◎●○") && tones.charAt(n - 3) == '○' && !nj.contains("2") ? '○' : rule.charAt(j), got = tones.charAt(j);
            if (n >= 5 && j == n - 2 && (nj.contains("1") && rule.endsWith("◎○◎●●") && tones.charAt(n - 3) == '●' && tones.charAt(n - 5) != '●'
                    || nj.contains("3") && rule.endsWith("◎●◎○●") && next.length() >= 5 && next.charAt(next.length() - 3) == '○')) continue;
            if (want != '◎' && got != '◎' && want != got) bad.add("第" + (j + 1) + "字「" + line.charAt(j) + "」应" + (want == '○' ? "平" : "仄"));
        }
        if (n >= 5 && rule.endsWith("◎○◎●○") && tones.charAt(n - 5) == '●' && tones.charAt(n - 3) == '●') bad.add("犯孤平");
        return bad;
    }

    /** The form of a poem from its line count and length (五言绝句, 七言律诗 ...). */
    static String form(List<String> lines) {
        int len = lines.get(0).length();
        for (String l : lines) if (l.length() != len) return "古体诗";
        String words = len == 5 ? "五言" : len == 7 ? "七言" : len + "言";
        return words + (lines.size() == 4 ? "绝句" : lines.size() == 8 ? "律诗" : lines.size() > 8 ? "排律" : "诗");
    }
}
