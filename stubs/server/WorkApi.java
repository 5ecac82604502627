/*
 * Registers work/ handlers on the PoemServer that act on the shared in-memory Store, ending a
 * failed request by throwing ApiError. Publishing creates or edits a work, joins its picture paths
 * with "$$" and resets its state to 0 so it waits for review. The listing handlers filter works
 * through db.passed and build pages with works, which renders each item through db.workInfo.
 * Liking, collecting and commenting go through visible, which refuses any work that is not in
 * state 1; owner-only edits go through db.ownWork, or through literature with own set. Literature
 * collections map entry ids taken from db.next to work ids, and maxLiterature caps how many
 * collections each user may hold. The banner and splash handlers add generated one-colour PNGs to
 * db.uploads only when they are not already there.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static server.PoemServer.ANY;
import static server.PoemServer.ApiError;
import static server.PoemServer.USER;
import static server.PoemServer.done;
import static server.PoemServer.m;
import static server.PoemServer.ok;
import static server.PoemServer.page;

/**
 * Stands in for the app server's work/ paths: publishing works (they wait for review), lists by kind, user, topic,
 * follow and collection, detail, likes, collections, comments and replies, topics, literature collections, the
 * leaderboard, and the home page's banner, placards, FAQ and survey answers; the splash ad's picture and a banner's
 * picture under file/banner/ are plain one-colour placeholders.
 */
final class WorkApi {
    /** Literature collections a user may keep (VIP users more). */
    static final int LITERATURE_MAX = 5, LITERATURE_MAX_VIP = 20;

    private WorkApi() {
    }

    static void register(PoemServer s) {
        Store db = s.db;
        s.on("work/publish_work", USER, r -> {
            JsonObject j = r.obj("work");
            int workId = num(j, "workId");
            Store.Work w = workId > 0 ? db.ownWork(r.user, workId) : new Store.Work();
            w.genreId = num(j, "genreId");
            if (db.find("genres", w.genreId) == null) throw new ApiError(412, "参数错误：genreId");
            w.styleId = num(j, "styleId");
            w.title = str(j, "title");
            w.content = str(j, "content");
            List<String> imgs = new ArrayList<>(), thumbs = new ArrayList<>();
            for (String p : (str(j, "imgStr") + "$$" + str(j, "img")).split("\\$\\$")) if (!p.isEmpty()) imgs.add(p);
            for (String p : str(j, "thumbImgStr").split("\\$\\$")) if (!p.isEmpty()) thumbs.add(p);
            for (PoemServer.Part p : r.files) {
                String url = db.upload(p);
                imgs.add(url);
                thumbs.add(url);
            }
            if (w.title.isEmpty() && w.genreId != 4 && w.genreId != 3 && w.styleId != 14) throw new ApiError(400, "请输入标题");
            if (w.content.isEmpty() && imgs.isEmpty()) throw new ApiError(400, "请输入内容");
            w.imgList = String.join("$$", imgs);
            w.thumbImgList = String.join("$$", thumbs);
            w.note = str(j, "note");
            w.cpName = str(j, "cp_name");
            w.ybPy = str(j, "yb_py");
            w.location = str(j, "location");
            w.lonLat = str(j, "lonLat").isEmpty() ? str(j, "latLon") : str(j, "lonLat");
            w.topicId = num(j, "topicId");
            Store.Topic t = db.topics.get(w.topicId);
            w.topicTitle = t != null ? t.title : str(j, "topicTitle");
            w.applyBoutique = num(j, "apply_boutique");
            w.boutiqueSpend = num(j, "boutique_spend");
            w.linkPoemId = num(j, "linkAPId");
            w.state = 0;
            if (workId == 0) {
                w.id = db.next();
                w.uid = r.user.uid;
                db.works.put(w.id, w);
            }
            return done("发布成功，请等待审核");
        });
        s.on("work/show_work", ANY, r -> {
            Store.Work w = db.work(r.i("workId", 0));
            if (w.state != 1 && (r.user == null || !r.user.uid.equals(w.uid) && !"reviewer".equals(r.user.role))) {
                throw new ApiError(204, "作品不存在");
            }
            w.look++;
            return ok(db.workInfo(w, r.user));
        });
        s.on("work/work_info", USER, r -> {
            Store.Work w = db.ownWork(r.user, r.i("workId", 0));
            Map<String, Object> d = db.workInfo(w, r.user);
            d.put("check_time", Store.time(w.checked));
            d.put("failure_reason", w.failReason);
            d.put("latLon", w.lonLat);
            return ok(d);
        });
        s.on("work/delete_work", USER, r -> {
            Store.Work w = db.ownWork(r.user, r.i("workId", 0));
            db.works.remove(w.id);
            db.comments.values().removeIf(c -> c.workId == w.id);
            for (Store.Literature l : db.literature.values()) l.entries.values().removeIf(id -> id == w.id);
            return done("删除成功");
        });
        s.on("work/delete_work_img", USER, r -> {
            Store.Work w = db.ownWork(r.user, r.i("workId", 0));
            String img = r.need("imgPath"), thumb = r.s("thumbImgPath");
            List<String> imgs = new ArrayList<>(List.of(w.imgList.split("\\$\\$"))), thumbs = new ArrayList<>(List.of(w.thumbImgList.split("\\$\\$")));
            int at = imgs.indexOf(img);
            if (at < 0) throw PoemServer.notFound("图片");
            imgs.remove(at);
            if (!thumbs.remove(thumb) && at < thumbs.size()) thumbs.remove(at);
            w.imgList = String.join("$$", imgs);
            w.thumbImgList = String.join("$$", thumbs);
            return done("删除成功");
        });

        // ---- lists ----
        s.on("work/query_work_by_style", ANY, r -> {
            int id = r.i("styleId", 100);
            // 101: the Home "latest" tab (every passed work); 100: Home's and RecommendActivity's recommended works
            return ok(works(db, r, db.passed(r.user, w -> id == 101 || id == 100 && (w.good == 1 || w.top == 1) || id == w.genreId)));
        });
        s.on("work/search_work", ANY, r -> {
            String key = r.need("key");
            return ok(page(r, db.passed(r.user, w -> w.title.contains(key) || w.content.contains(key)
                    || db.users.containsKey(w.uid) && db.users.get(w.uid).nickName.contains(key)), "work", w -> m("id", w.id, "title", w.title,
                    "userNickName", db.users.containsKey(w.uid) ? db.users.get(w.uid).nickName : "", "createTime", Store.time(w.created))));
        });
        s.on("work/show_user_works", ANY, r -> {
            String uid = r.s("tagUid").isEmpty() && r.user != null ? r.user.uid : r.need("tagUid");
            return ok(works(db, r, db.passed(r.user, w -> w.uid.equals(uid))));
        });
        s.on("work/query_attention_works", USER, r -> ok(works(db, r, db.passed(r.user, w -> r.user.attention.contains(w.uid)))));
        s.on("work/collection_list", USER, r -> ok(works(db, r, db.passed(r.user, w -> w.collects.contains(r.user.uid)))));
        s.on("work/query_checking_works", USER, r -> ok(works(db, r, mine(db, r.user, 0))));
        s.on("work/query_fail_works", USER, r -> ok(works(db, r, mine(db, r.user, 2))));
        s.on("work/query_new_work_by_topicId", ANY, r -> {
            int topic = r.i("topicId", 0);
            return ok(works(db, r, db.passed(r.user, w -> w.topicId == topic)));
        });
        s.on("work/query_hot_work_by_topicId", ANY, r -> {
            int topic = r.i("topicId", 0);
            List<Store.Work> list = db.passed(r.user, w -> w.topicId == topic);
            list.sort(Comparator.comparingInt((Store.Work w) -> w.likes.size() + db.commentCount(w.id)).reversed());
            return ok(works(db, r, list));
        });

        // ---- likes, collections ----
        s.on("work/do_like", USER, r -> {
            Store.Work w = visible(db, r);
            if (w.likes.add(r.user.uid)) db.task(r.user, 4);
            return ok(w.likes.size());
        });
        s.on("work/do_dislike", USER, r -> {
            Store.Work w = visible(db, r);
            w.likes.remove(r.user.uid);
            return ok(w.likes.size());
        });
        s.on("work/do_collection", USER, r -> {
            visible(db, r).collects.add(r.user.uid);
            return done("收藏成功");
        });
        s.on("work/cancel_collection", USER, r -> {
            db.work(r.i("workId", 0)).collects.remove(r.user.uid);
            return done("已取消收藏");
        });

        // ---- comments and replies ----
        s.on("work/comment_work", USER, r -> {
            Store.Work w = visible(db, r);
            if (db.users.containsKey(w.uid) && db.users.get(w.uid).black.contains(r.user.uid)) throw new ApiError(10004, "对方已将你拉黑");
            Store.Comment c = new Store.Comment();
            c.id = db.next();
            c.workId = w.id;
            c.uid = r.user.uid;
            c.content = r.need("content");
            db.comments.put(c.id, c);
            db.task(r.user, 3);
            return ok(db.commentCount(w.id));
        });
        s.on("work/show_work_comment", ANY, r -> {
            int workId = r.i("workId", 0);
            db.work(workId);
            List<Store.Comment> list = new ArrayList<>();
            for (Store.Comment c : db.comments.values()) if (c.workId == workId) list.add(0, c);
            list.sort(Comparator.comparingInt((Store.Comment c) -> c.top).reversed());
            if (r.i("type", 0) == 1) list.sort(Comparator.comparingInt((Store.Comment c) -> replies(db, c.id).size()).reversed());
            return ok(page(r, list, "comment", c -> comment(db, c)));
        });
        s.on("work/show_work_reply", ANY, r -> {
            Store.Comment c = db.comments.get(r.i("commentId", 0));
            if (c == null) throw new ApiError(204, "评论不存在");
            List<Store.Reply> list = replies(db, c.id);
            Map<String, Object> d = page(r, list, "reply", x -> reply(db, x));
            d.put("replyCount", list.size());
            return ok(d);
        });
        s.on("work/reply_comment", USER, r -> {
            Store.Comment c = db.comments.get(r.i("commentId", 0));
            if (c == null) throw PoemServer.notFound("评论");
            Store.Reply x = new Store.Reply();
            x.id = db.next();
            x.commentId = c.id;
            x.pid = r.i("pid", 0);
            x.toUid = r.s("to_uid").isEmpty() ? c.uid : r.s("to_uid");
            x.uid = r.user.uid;
            x.content = r.need("content");
            db.replies.put(x.id, x);
            return done("回复成功");
        });
        s.on("work/delete_comment", USER, r -> {
            Store.Comment c = db.comments.get(r.i("commentId", 0));
            if (c == null) throw PoemServer.notFound("评论");
            Store.Work w = db.works.get(c.workId);
            if (!c.uid.equals(r.user.uid) && (w == null || !w.uid.equals(r.user.uid))) throw new ApiError(10143, "无操作权限");
            db.comments.remove(c.id);
            db.replies.values().removeIf(x -> x.commentId == c.id);
            return ok(db.commentCount(c.workId));
        });
        s.on("work/delete_reply", USER, r -> {
            Store.Reply x = db.replies.get(r.i("replyId", 0));
            if (x == null) throw PoemServer.notFound("回复");
            Store.Comment c = db.comments.get(x.commentId);
            Store.Work w = c == null ? null : db.works.get(c.workId);
            if (!x.uid.equals(r.user.uid) && (c == null || !c.uid.equals(r.user.uid)) && (w == null || !w.uid.equals(r.user.uid))) {
                throw new ApiError(10143, "无操作权限");
            }
            db.replies.remove(x.id);
            return done("删除成功");
        });

        // ---- topics ----
        s.on("work/enable_topic_list", ANY, r -> {
            String key = r.s("key");
            List<Store.Topic> list = new ArrayList<>();
            for (Store.Topic t : db.topics.values()) if (t.title.contains(key) || t.desc.contains(key)) list.add(0, t);
            return ok(page(r, list, "topic", t -> topic(db, t)));
        });
        s.on("work/publish_topic", USER, r -> {
            String title = r.need("title");
            for (Store.Topic t : db.topics.values()) if (t.title.equals(title)) throw new ApiError(10004, "话题已存在");
            Store.Topic t = new Store.Topic();
            t.id = db.next();
            t.uid = r.user.uid;
            t.title = title;
            t.desc = r.s("desc");
            db.topics.put(t.id, t);
            return ok(topic(db, t));
        });
        s.on("work/query_topic_detail", ANY, r -> {
            Store.Topic t = db.topics.get(r.i("topicId", 0));
            if (t == null) throw new ApiError(204, "话题不存在");
            return ok(topic(db, t));
        });

        // ---- literature collections ----
        s.on("work/query_literature_list", ANY, r -> {
            String uid = r.s("tagUid").isEmpty() && r.user != null ? r.user.uid : r.need("tagUid");
            boolean self = r.user != null && r.user.uid.equals(uid);
            List<Object> list = new ArrayList<>();
            for (Store.Literature l : db.literature.values()) {
                if (l.uid.equals(uid) && (self || l.privacy == 0)) list.add(m("id", l.id, "uid", l.uid, "name", l.name, "desc", l.desc,
                        "cover", l.cover, "privacy", l.privacy, "create_time", Store.time(l.created), "num", l.entries.size()));
            }
            int max = maxLiterature(db.users.get(uid));
            return ok(m("literature", list, "extra", m("max", max, "state", self && list.size() >= max ? 1 : 0)));
        });
        s.on("work/query_literature", ANY, r -> {
            Store.Literature l = literature(db, r, r.i("literatureId", 0), false);
            List<Map.Entry<Integer, Integer>> list = new ArrayList<>(l.entries.entrySet());
            return ok(page(r, list, "literature", e -> {
                Store.Work w = db.works.get(e.getValue());
                return m("id", e.getKey(), "workId", w.id, "title", w.title, "genreName", db.title("genres", w.genreId),
                        "createTime", Store.time(w.created));
            }));
        });
        s.on("work/create_literature", USER, r -> {
            int count = 0;
            for (Store.Literature l : db.literature.values()) if (l.uid.equals(r.user.uid)) count++;
            if (count >= maxLiterature(r.user)) throw new ApiError(10004, "作品集数量已达上限");
            Store.Literature l = new Store.Literature();
            l.id = db.next();
            l.uid = r.user.uid;
            editLiterature(db, r, l);
            db.literature.put(l.id, l);
            return done("创建成功");
        });
        s.on("work/update_literature", USER, r -> {
            editLiterature(db, r, literature(db, r, r.i("id", 0), true));
            return done("修改成功");
        });
        s.on("work/delete_literature", USER, r -> {
            db.literature.remove(literature(db, r, r.i("id", 0), true).id);
            return done("删除成功");
        });
        s.on("work/add_literature", USER, r -> {
            Store.Literature l = literature(db, r, r.i("id", 0), true);
            Store.Work w = db.ownWork(r.user, r.i("workId", 0));
            if (l.entries.containsValue(w.id)) throw new ApiError(10004, "作品已在作品集中");
            l.entries.put(db.next(), w.id);
            return done("添加成功");
        });
        s.on("work/move_literature", USER, r -> {
            int entry = r.i("id", 0);
            Store.Literature to = literature(db, r, r.i("literatureId", 0), true);
            for (Store.Literature l : db.literature.values()) {
                if (l.uid.equals(r.user.uid) && l.entries.containsKey(entry)) {
                    Integer workId = l.entries.remove(entry);
                    if (!to.entries.containsValue(workId)) to.entries.put(entry, workId);
                    return ok(l.entries.size());
                }
            }
            throw PoemServer.notFound("作品");
        });
        s.on("work/literature_preview", ANY, r -> {
            Store.Literature l = literature(db, r, r.i("literatureId", 0), false);
            Store.User u = db.users.get(l.uid);
            List<Object> dir = new ArrayList<>(), items = new ArrayList<>();
            int index = 0;
            for (Map.Entry<Integer, Integer> e : l.entries.entrySet()) {
                Store.Work w = db.works.get(e.getValue());
                dir.add(m("workId", w.id, "title", w.title, "index", ++index));
                Map<String, Object> poem = w.linkPoemId == 0 ? null : db.poemBrief(w.linkPoemId);
                items.add(m("id", e.getKey(), "workId", w.id, "literatureId", l.id, "title", w.title, "genreId", w.genreId,
                        "genreName", db.title("genres", w.genreId), "createTime", Store.time(w.created), "imgList", w.imgList,
                        "thumbImgList", w.thumbImgList, "topicTitle", w.topicTitle, "content", w.content,
                        "poetryName", poem == null ? "" : poem.get("title"), "poetryId", w.linkPoemId));
            }
            return ok(m("cover", m("tittle", l.name, "desc", l.desc, "cover", l.cover, "author", u.nickName, "avatar", u.avatar,
                    "isVip", u.vip(), "bg", u.homeBg, "create_time", Store.time(l.created)), "directory", dir, "literature", items,
                    "font", m("default_c_gid", "", "default_c_name", "", "default_c_url", "", "default_t_gid", "", "default_t_name", "", "default_t_url", ""),
                    "total", items.size()));
        });

        // ---- home page content ----
        s.on("work/banner", ANY, r -> {
            List<Object> list = new ArrayList<>();
            for (JsonElement e : db.list("banners")) {
                Map<String, Object> row = PoemServer.copy(e);
                String img = e.getAsJsonObject().get("img").getAsString();
                if (img.startsWith("file/banner/")) db.uploads.putIfAbsent(img, new Object[]{"image/png", png(640, 300, 0xCFDCE6)});
                row.put("startTime", Store.time(Store.now() - 86400));
                row.put("endTime", Store.time(Store.now() + 365L * 86400));
                list.add(row);
            }
            return ok(list);
        });
        s.on("work/splash", ANY, r -> {
            if (db.list("splashes").size() == 0) throw new ApiError(204, "暂无开屏");
            Map<String, Object> row = PoemServer.copy(db.list("splashes").get(db.list("splashes").size() - 1));
            String img = "file/splash/" + db.list("splashes").size() + ".png";
            db.uploads.putIfAbsent(img, new Object[]{"image/png", png(360, 640, 0xE8DCC4)});
            row.put("img", db.base + img);
            row.put("startTime", Store.time(Store.now() - 86400));
            row.put("endTime", Store.time(Store.now() + 30L * 86400));
            return ok(row);
        });
        s.on("work/query_tip", ANY, r -> {
            List<Object> list = new ArrayList<>();
            for (JsonElement e : db.list("tips")) {
                Map<String, Object> row = PoemServer.copy(e);
                row.put("expires", Store.time(Store.now() + 30L * 86400));
                row.put("create_time", Store.time(Store.now()));
                list.add(row);
            }
            if (list.isEmpty()) throw new ApiError(204, "暂无提示");
            return ok(list);
        });
        s.on("work/query_placard", ANY, r -> ok(m("placard", db.list("placards"), "total", db.list("placards").size())));
        s.on("work/simple_question", ANY, r -> {
            List<JsonElement> list = new ArrayList<>();
            db.list("questionsHelp").forEach(list::add);
            return ok(page(r, list, "question", e -> m("id", e.getAsJsonObject().get("id").getAsInt(), "title", e.getAsJsonObject().get("title").getAsString(),
                    "url", db.base + "help/" + e.getAsJsonObject().get("id").getAsInt())));
        });
        s.on("work/query_create_set", ANY, r -> {
            List<Object> styles = new ArrayList<>();
            for (JsonElement e : db.list("styles")) if (e.getAsJsonObject().get("genre").getAsInt() == r.i("genreId", 0)) styles.add(e);
            return ok(m("poetic_style", styles));
        });
        s.on("work/show_leader_board", ANY, r -> {
            Map<String, Integer> likes = new java.util.HashMap<>();
            for (Store.Work w : db.works.values()) if (w.state == 1) likes.merge(w.uid, w.likes.size() + (r.i("type", 0) == 1 ? 0 : 1), Integer::sum);
            List<String> ranked = new ArrayList<>(likes.keySet());
            ranked.removeIf(uid -> !db.users.containsKey(uid));
            ranked.sort((a, b) -> likes.get(b) - likes.get(a));
            List<Object> list = new ArrayList<>();
            for (String uid : ranked.subList(0, Math.min(20, ranked.size()))) {
                Store.User u = db.users.get(uid);
                list.add(m("uid", uid, "nickName", u.nickName, "avatar", u.avatar, "isVIP", u.vip(), "score", likes.get(uid),
                        "attention", r.user != null && r.user.attention.contains(uid)));
            }
            if (list.isEmpty()) throw new ApiError(204, "暂无排行");
            return ok(m("excellent", list, "selfRank", r.user == null ? -1 : ranked.indexOf(r.user.uid)));
        });
        s.on("work/up_survey", USER, r -> {
            if (db.find("surveys", r.i("survey_id", 0)) == null) throw PoemServer.notFound("问卷");
            db.surveyAnswers.removeIf(a -> a.get("uid").equals(r.user.uid) && a.get("survey_id").equals(r.i("survey_id", 0)));
            db.surveyAnswers.add(m("uid", r.user.uid, "survey_id", r.i("survey_id", 0), "reply", r.s("reply"), "code", r.s("code"), "val", r.s("val")));
            return done("提交成功");
        });
    }

    static int num(JsonObject j, String k) {
        try {
            return j.has(k) && !j.get(k).isJsonNull() && !j.get(k).getAsString().isEmpty() ? (int) j.get(k).getAsDouble() : 0;
        } catch (NumberFormatException e) {
            throw new ApiError(412, "参数错误：" + k);
        }
    }

    static String str(JsonObject j, String k) {
        return j.has(k) && !j.get(k).isJsonNull() ? j.get(k).getAsString().trim() : "";
    }

    /** A placeholder picture: a PNG of the given size in one colour (RGB). */
    static byte[] png(int width, int height, int rgb) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < height; y++) for (int x = 0; x < width; x++) image.setRGB(x, y, rgb);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    static Map<String, Object> works(Store db, PoemServer.Req r, List<Store.Work> list) {
        Map<String, Object> d = page(r, list, "works", w -> db.workInfo(w, r.user));
        return d;
    }

    static List<Store.Work> mine(Store db, Store.User me, int state) {
        List<Store.Work> list = new ArrayList<>();
        for (Store.Work w : db.works.values()) if (w.uid.equals(me.uid) && w.state == state) list.add(0, w);
        return list;
    }

    /** A passed work the caller may act on. */
    static Store.Work visible(Store db, PoemServer.Req r) {
        Store.Work w = db.work(r.i("workId", 0));
        if (w.state != 1) throw new ApiError(10004, "作品未通过审核");
        return w;
    }

    static List<Store.Reply> replies(Store db, int commentId) {
        List<Store.Reply> list = new ArrayList<>();
        for (Store.Reply x : db.replies.values()) if (x.commentId == commentId) list.add(x);
        return list;
    }

    static Map<String, Object> comment(Store db, Store.Comment c) {
        Store.User u = db.users.get(c.uid);
        List<Store.Reply> replies = replies(db, c.id);
        List<Object> child = new ArrayList<>();
        for (Store.Reply x : replies.subList(0, Math.min(3, replies.size()))) child.add(reply(db, x));
        return m("id", c.id, "uid", c.uid, "content", c.content, "create_time", Store.time(c.created), "is_top", c.top,
                "userNickName", u == null ? "" : u.nickName, "userAvatar", u == null ? "" : u.avatar, "isVIP", u != null && u.vip(),
                "childCount", replies.size(), "child", child);
    }

    static Map<String, Object> reply(Store db, Store.Reply x) {
        Store.User u = db.users.get(x.uid), to = db.users.get(x.toUid);
        return m("id", x.id, "commentId", x.commentId, "pid", x.pid, "uid", x.uid, "to_uid", x.toUid, "content", x.content,
                "create_time", Store.time(x.created), "nickName", u == null ? "" : u.nickName, "avatar", u == null ? "" : u.avatar,
                "isVIP", u != null && u.vip(), "toNName", to == null ? "" : to.nickName);
    }

    static Map<String, Object> topic(Store db, Store.Topic t) {
        Store.User u = db.users.get(t.uid);
        int n = 0;
        for (Store.Work w : db.works.values()) if (w.topicId == t.id && w.state == 1) n++;
        return m("id", t.id, "title", t.title, "desc", t.desc, "uid", t.uid, "userNickName", u == null ? "" : u.nickName,
                "userAvatar", u == null ? "" : u.avatar, "workNum", n, "createTime", Store.time(t.created));
    }

    static int maxLiterature(Store.User u) {
        return u != null && u.vip() ? LITERATURE_MAX_VIP : LITERATURE_MAX;
    }

    static Store.Literature literature(Store db, PoemServer.Req r, int id, boolean own) {
        Store.Literature l = db.literature.get(id);
        boolean mine = l != null && r.user != null && l.uid.equals(r.user.uid);
        if (l == null || !mine && (own || l.privacy != 0)) throw PoemServer.notFound("作品集");
        return l;
    }

    static void editLiterature(Store db, PoemServer.Req r, Store.Literature l) {
        l.name = r.need("name");
        l.desc = r.s("desc");
        l.privacy = r.i("privacy", 0);
        if (!r.files.isEmpty()) l.cover = db.upload(r.files.get(0));
        else if (l.cover == null) l.cover = "";
    }
}
