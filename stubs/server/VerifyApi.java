/*
 * Registers request handlers on the PoemServer that read and change the shared in-memory Store:
 * every verify/ path requires the reviewer role, while the chat/ paths require the user or staff
 * role passed to s.on. A review moves a waiting work (state 0) to passed (1) or rejected (2) and
 * stamps its check time; a pass also calls db.task for the author when that user exists. The
 * duplicate check splits the submitted content on punctuation and whitespace. For each piece of
 * four or more characters, similar then finds the closest line among the stored poems and the
 * other passed works, counting characters shared without reuse over the longer length and keeping
 * only the best match at 0.6 or above. Chat conversations and histories are built from the db.chat
 * records, matched on their uid and s_uid fields.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.PoemServer.ApiError;
import static server.PoemServer.REVIEWER;
import static server.PoemServer.STAFF;
import static server.PoemServer.USER;
import static server.PoemServer.done;
import static server.PoemServer.m;
import static server.PoemServer.ok;
import static server.PoemServer.page;

/**
 * Stands in for the app server's staff side: verify/ paths (review queues, pass or reject a work, duplicate check,
 * feedback handling, granting VIP, statistics), callable by reviewers only, and chat/ paths (the customer-service
 * account, conversations and history, chat file upload). The chat messages themselves travel over the chat socket;
 * its stand-in records them through PoemServer.chatMessage.
 */
final class VerifyApi {
    private VerifyApi() {
    }

    static void register(PoemServer s) {
        Store db = s.db;
        s.on("verify/list_verify", REVIEWER, r -> {
            List<Object> list = new ArrayList<>();
            for (JsonElement e : db.list("genres")) {
                int genre = e.getAsJsonObject().get("id").getAsInt(), n = 0;
                for (Store.Work w : db.works.values()) if (w.state == 0 && w.genreId == genre) n++;
                if (n > 0) list.add(m("code", String.valueOf(genre), "name", e.getAsJsonObject().get("title").getAsString() + "审核", "count", n));
            }
            if (list.isEmpty()) throw new ApiError(204, "暂无待审核作品");
            return ok(list);
        });
        s.on("verify/list_verify_works", REVIEWER, r -> {
            int genre = r.i("code", 0);
            List<Store.Work> list = new ArrayList<>();
            for (Store.Work w : db.works.values()) if (w.state == 0 && (genre == 0 || w.genreId == genre)) list.add(w);
            return ok(WorkApi.works(db, r, list));
        });
        s.on("verify/show_verify_work_detail", REVIEWER, r -> {
            Map<String, Object> d = db.workInfo(db.work(r.i("workId", 0)), r.user);
            return ok(d);
        });
        s.on("verify/verify_work", REVIEWER, r -> {
            Store.Work w = db.work(r.i("workId", 0));
            if (w.uid.equals(r.user.uid)) throw new ApiError(10143, "不能审核自己的作品");
            if (w.state != 0) throw new ApiError(10004, "作品已审核");
            int result = r.i("result", 0);
            if (result == 1) {
                w.state = 1;
                w.good = r.i("agree_boutique", 0) == 1 ? 1 : 0;
                w.top = r.i("agree_topping", 0) == 1 ? 1 : 0;
                w.failReason = "";
                Store.User author = db.users.get(w.uid);
                if (author != null) db.task(author, 2);
            } else if (result == 2) {
                w.state = 2;
                w.failReason = r.need("reason");
                w.failHistory.add(m("note", w.failReason, "operate_time", Store.time(Store.now()), "operator", r.user.nickName));
            } else {
                throw new ApiError(412, "参数错误：result");
            }
            w.checked = Store.now();
            return ok(w.state);
        });
        s.on("verify/duplicate_check", REVIEWER, r -> {
            int self = r.i("workId", 0), type = r.i("type", 0);
            List<Object> ancient = new ArrayList<>(), modern = new ArrayList<>();
            for (String line : r.need("content").split("[，。？！；、,.?!;\\s]+")) {
                if (line.length() < 4) continue;
                List<Object> a = new ArrayList<>(), b = new ArrayList<>();
                for (JsonElement e : db.list("poems")) {
                    JsonObject p = e.getAsJsonObject();
                    String hit = similar(line, p.get("content").getAsString());
                    if (hit != null) a.add(m("id", p.get("id").getAsInt(), "title", p.get("title").getAsString(), "content", hit,
                            "author", db.find("poets", p.get("poetId").getAsInt()).get("name").getAsString()));
                }
                for (Store.Work w : db.works.values()) {
                    String hit = w.id == self || w.state != 1 ? null : similar(line, w.content);
                    Store.User u = db.users.get(w.uid);
                    if (hit != null) b.add(m("id", w.id, "title", w.title, "content", hit, "author", u == null ? "" : u.nickName));
                }
                if (type != 2 && !a.isEmpty()) ancient.add(m("content", line, "similarity", a));
                if (type != 1 && !b.isEmpty()) modern.add(m("content", line, "similarity", b));
            }
            return ok(m("ancient", ancient, "modern", modern));
        });
        s.on("verify/feedback_list", REVIEWER, r -> {
            List<Store.Feedback> list = new ArrayList<>(db.feedback.values());
            java.util.Collections.reverse(list);
            return ok(page(r, list, "feedback", f -> UserApi.feedback(db, f)));
        });
        s.on("verify/feedback_detail", REVIEWER, r -> ok(UserApi.feedback(db, feedback(db, r))));
        s.on("verify/deal_feedback", REVIEWER, r -> {
            Store.Feedback f = feedback(db, r);
            f.reply = r.need("reply");
            f.state = r.i("state", 1);
            f.replied = Store.now();
            return done("处理成功");
        });
        s.on("verify/open_vip", REVIEWER, r -> {
            Store.User u = db.user(r.need("tag_uid"));
            long start = r.l("s_time"), end = r.l("e_time");
            if (r.i("type", -1) < 0 || end <= start) throw new ApiError(412, "参数错误：会员时间");
            u.vipStart = start;
            u.vipEnd = end;
            return done("开通成功");
        });
        s.on("verify/use_info", REVIEWER, r -> {
            String today = Store.today(), yesterday = day(1);
            int newUsers = 0, yesterdayUsers = 0, newWorks = 0, waiting = 0, passed = 0, feedback = 0;
            for (Store.User u : db.users.values()) {
                if (Store.time(u.created).startsWith(today)) newUsers++;
                if (Store.time(u.created).startsWith(yesterday)) yesterdayUsers++;
            }
            for (Store.Work w : db.works.values()) {
                if (Store.time(w.created).startsWith(today)) newWorks++;
                if (w.state == 0) waiting++;
                if (w.state == 1) passed++;
            }
            for (Store.Feedback f : db.feedback.values()) if (f.state == 0) feedback++;
            long online = db.sessions.values().stream().filter(x -> !x.replaced && x.expires > Store.now()).map(x -> x.uid).distinct().count();
            Runtime rt = Runtime.getRuntime();
            File disk = new File(".");
            return ok(m("statistics", m("allUserCount", db.users.size(), "newRegister", newUsers, "newPublish", newWorks, "workCount", passed,
                    "userInline", online, "t_start", starts(db, 0), "y_start", starts(db, 1),
                    "b_y_start", starts(db, 2), "y_add", yesterdayUsers),
                    "system", m("taskRun", Thread.activeCount(), "cpuState", String.valueOf(rt.availableProcessors()),
                            "memoryState", (rt.totalMemory() - rt.freeMemory()) / 1048576 + "M/" + rt.maxMemory() / 1048576 + "M",
                            "totalSpace", disk.getTotalSpace() / 1073741824 + "G", "freeSpace", disk.getFreeSpace() / 1073741824 + "G"),
                    // topics and comments show at once and no path of the app passes them: each one held waits
                    "waitWorks", m("waitWork", waiting, "waitTopic", db.topics.size(), "waitComment", db.comments.size(), "waitCorrection", db.corrections.size(),
                            "waitFeedBack", feedback, "waitReport", db.reports.size(), "logout", db.logs.stream().filter(l -> "logout".equals(l.get("kind"))).count())));
        });

        // ---- chat/ ----
        s.on("chat/query_waiters", USER, r -> {
            for (Store.User u : db.users.values()) {
                if ("service".equals(u.role)) {
                    boolean online = db.sessions.values().stream().anyMatch(x -> x.uid.equals(u.uid) && !x.replaced && x.expires > Store.now());
                    return ok(m("uid", u.uid, "nickName", u.nickName, "avatar", u.avatar, "roomId", u.id, "server", true, "server_online", online));
                }
            }
            throw new ApiError(400, "暂无客服");
        });
        s.on("chat/query_server_custom", STAFF, r -> {
            Map<String, JsonObject> last = new java.util.LinkedHashMap<>();
            for (JsonObject c : db.chat) if (str(c, "s_uid").equals(r.user.uid)) last.put(str(c, "uid"), c);
            List<Object> list = new ArrayList<>();
            for (JsonObject c : last.values()) {
                Store.User u = db.users.get(str(c, "uid"));
                list.add(0, m("id", list.size() + 1, "unread", 0, "uid", str(c, "uid"), "name", u == null ? "" : u.nickName,
                        "avatar", u == null ? "" : u.avatar, "owner", r.user.uid, "last_msg", str(c, "content"),
                        "msg_type", c.has("msg_type") ? c.get("msg_type").getAsInt() : 1, "time", str(c, "create_time")));
            }
            if (list.isEmpty()) throw new ApiError(204, "暂无会话");
            return ok(m("custom", list));
        });
        s.on("chat/query_server_history", USER, r -> {
            String custom = r.need("custom"), me = r.user.uid;
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : db.chat) {
                String uid = str(c, "uid"), staff = str(c, "s_uid");
                if (uid.equals(custom) && staff.equals(me) || uid.equals(me) && staff.equals(custom)) list.add(0, c);
            }
            return ok(page(r, list, "message", c -> c));
        });
        s.on("chat/upload_chat_file", USER, r -> {
            if (r.files.isEmpty()) throw new ApiError(412, "参数错误：缺少文件");
            String url = db.upload(r.files.get(0));
            return ok(m("url", url, "thumbUrl", url, "extra", List.of(r.s("params"))));
        });
    }

    static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    /** The date (yyyy-MM-dd) the given number of days back. */
    static String day(int daysAgo) {
        return Store.time(Store.now() - daysAgo * 86400L).substring(0, 10);
    }

    /** The app's starts of that day: the use logs UpUseLogTask, queued at each start, sends (user/use_log). */
    static long starts(Store db, int daysAgo) {
        return db.logs.stream().filter(l -> "use".equals(l.get("kind")) && Store.time((Long) l.get("time")).startsWith(day(daysAgo))).count();
    }

    static Store.Feedback feedback(Store db, PoemServer.Req r) {
        Store.Feedback f = db.feedback.get(r.i("id", 0));
        if (f == null) throw PoemServer.notFound("反馈");
        return f;
    }

    /** The line of a text most like the given line, when at least 60% of its characters recur in it. */
    static String similar(String line, String text) {
        String best = null;
        double bestRate = 0.6;
        for (String other : text.split("[，。？！；、,.?!;\\s]+")) {
            if (other.isEmpty()) continue;
            int common = 0;
            StringBuilder rest = new StringBuilder(other);
            for (char ch : line.toCharArray()) {
                int at = rest.indexOf(String.valueOf(ch));
                if (at >= 0) {
                    common++;
                    rest.deleteCharAt(at);
                }
            }
            double rate = (double) common / Math.max(line.length(), other.length());
            if (rate >= bestRate) {
                best = other;
                bestRate = rate;
            }
        }
        return best;
    }
}
