package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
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
 * Stands in for the app server's user/ paths: codes, register, log in and out, profile, follows, fans, blacklist,
 * points, sign-in and tasks, level, VIP state, feedback, reports, account binding, the app's integrity check
 * (user/check_app), which always refuses, and the font check (a served font file passes when free or its user is VIP).
 */
final class UserApi {
    /** The answer of user/check_app: this replacement cannot vouch for any build, so the check never passes. */
    static final int CHECK_APP_REFUSED = 10020;

    private UserApi() {
    }

    static void register(PoemServer s) {
        Store db = s.db;
        s.on("user/code", ANY, r -> {
            String account = r.need("phone");
            if (!account.matches("1\\d{10}") && !account.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ApiError(412, "手机号或邮箱格式错误");
            Store.User u = db.findUser(account);
            if (r.i("exist", 0) == 0 && u != null) throw new ApiError(10004, "该账号已注册");
            if (r.i("exist", 0) == 1 && u == null) throw new ApiError(10003, "账号不存在");
            db.issueCode(account);
            return done("验证码已发送");
        });
        s.on("user/register", ANY, r -> {
            String phone = r.need("phone", "account"), password = r.need("password", "pw");
            if (db.findUser(phone) != null) throw new ApiError(10004, "该手机号已注册");
            db.useCode(phone, r.need("code"));
            db.newUser(phone).password = password;
            return done("注册成功");
        });
        s.on("user/login", ANY, r -> {
            Store.User u = db.findUser(r.need("phone"));
            if (u == null) throw new ApiError(10003, "账号不存在");
            if (u.password.isEmpty() || !u.password.equals(r.need("password"))) throw new ApiError(400, "账号或密码错误");
            return db.login(u, 0);
        });
        s.on("user/code_login", ANY, r -> {
            String phone = r.need("phone");
            Store.User u = db.findUser(phone);
            if (u == null) throw new ApiError(10003, "账号不存在");
            db.useCode(phone, r.need("code"));
            return db.login(u, 0);
        });
        s.on("user/third_login", ANY, r -> {
            int type = r.i("type", 0);
            String openId = r.need("openId");
            Store.User u = null;
            for (Store.User x : db.users.values()) if (openId.equals(type == 1 ? x.qqOpenId : x.wxOpenId)) u = x;
            if (u == null) {
                u = db.newUser("");
                u.nickName = r.s("nickName").isEmpty() ? u.nickName : r.s("nickName");
                u.avatar = r.s("avatar");
                bind(u, type, openId, u.nickName);
            }
            return db.login(u, type);
        });
        s.on("user/verify_user", ANY, r -> {
            String phone = r.need("phone");
            Store.User u = db.findUser(phone);
            if (u == null) throw new ApiError(10003, "账号不存在");
            db.useCode(phone, r.need("code"));
            u.verifiedUntil = String.valueOf(Store.now() + 600);
            return done("验证成功");
        });
        s.on("user/change_pw", ANY, r -> {
            Store.User u = db.findUser(r.need("phone"));
            if (u == null) throw new ApiError(10003, "账号不存在");
            boolean verified = !u.verifiedUntil.isEmpty() && Long.parseLong(u.verifiedUntil) > Store.now();
            if (!verified && r.user != u) throw new ApiError(400, "请先验证手机号");
            u.password = r.need("password");
            u.verifiedUntil = "";
            return done("密码修改成功");
        });
        s.on("user/login_out", USER, r -> {
            db.sessions.values().removeIf(x -> r.tokens.contains(x.token));
            return done("已退出登录");
        });
        s.on("user/logout", USER, r -> {
            Store.User u = r.user;
            db.endSessions(u.uid);
            db.users.remove(u.uid);
            db.logs.add(m("kind", "logout", "uid", u.uid, "time", Store.now()));
            db.works.values().removeIf(w -> w.uid.equals(u.uid));
            db.literature.values().removeIf(l -> l.uid.equals(u.uid));
            for (Store.User x : db.users.values()) {
                x.attention.remove(u.uid);
                x.black.remove(u.uid);
            }
            return done("账号已注销");
        });

        // ---- profile ----
        s.on("user/user_info", USER, r -> ok(userInfo(db, r.user)));
        s.on("user/show_user_home", ANY, r -> {
            Store.User u = r.s("tagUid").isEmpty() && r.user != null ? r.user : db.user(r.need("tagUid"));
            Store.User me = r.user;
            int fans = 0, count = 0;
            for (Store.User x : db.users.values()) if (x.attention.contains(u.uid)) fans++;
            for (Store.Work w : db.works.values()) if (w.uid.equals(u.uid) && w.state == 1) count++;
            Map<String, Object> d = m("id", u.id, "uid", u.uid, "nickName", u.nickName, "avatar", u.avatar, "sign", u.sign, "sex", u.sex,
                    "homeBg", u.homeBg, "integral", u.integral, "state", u.state, "createTime", Store.time(u.created), "ipLocate", u.address,
                    "roleNames", "reviewer".equals(u.role) ? "审核员" : "service".equals(u.role) ? "客服" : "", "worksCount", count,
                    "attentionCount", u.attention.size(), "fanCount", fans, "isVIP", u.vip(),
                    "hasAttention", me != null && me.attention.contains(u.uid) ? 1 : 0, "hasPullBlack", me != null && me.black.contains(u.uid) ? 1 : 0);
            return ok(d);
        });
        s.on("user/update_sign", USER, r -> {
            r.user.sign = r.s("sign");
            return done("修改成功");
        });
        s.on("user/update_sex", USER, r -> {
            int sex = r.i("sex", -2);
            if (sex < -1 || sex > 1) throw new ApiError(412, "参数错误：sex");
            r.user.sex = sex;
            return done("修改成功");
        });
        s.on("user/update_birth", USER, r -> {
            r.user.birth = r.need("birth");
            return done("修改成功");
        });
        s.on("user/update_address", USER, r -> {
            r.user.address = r.s("address");
            r.user.hometown = r.s("hometown");
            return done("修改成功");
        });
        s.on("user/update_nick_name", USER, r -> {
            String name = r.need("nickName");
            if (name.length() > 16) throw new ApiError(400, "昵称过长");
            for (Store.User x : db.users.values()) if (x != r.user && x.nickName.equals(name)) throw new ApiError(10004, "昵称已被使用");
            r.user.nickName = name;
            return done("修改成功");
        });
        s.on("user/update_avatar", USER, r -> {
            if (r.files.isEmpty()) throw new ApiError(412, "参数错误：缺少图片");
            r.user.avatar = db.upload(r.files.get(0));
            return ok(m("avatar", r.user.avatar));
        });
        s.on("user/update_home_bg", USER, r -> {
            String bg = r.files.isEmpty() ? r.need("path") : db.upload(r.files.get(0));
            r.user.homeBg = bg;
            return ok(bg);
        });

        // ---- follows, fans, blacklist ----
        s.on("user/user_attention", ANY, r -> {
            Store.User u = target(db, r);
            List<Store.User> list = new ArrayList<>();
            for (String uid : u.attention) if (db.users.containsKey(uid)) list.add(0, db.users.get(uid));
            return ok(page(r, list, "user", x -> db.userRow(x, r.user)));
        });
        s.on("user/user_fans", ANY, r -> {
            Store.User u = target(db, r);
            List<Store.User> list = new ArrayList<>();
            for (Store.User x : db.users.values()) if (x.attention.contains(u.uid)) list.add(x);
            return ok(page(r, list, "user", x -> db.userRow(x, r.user)));
        });
        s.on("user/recommend_attention", USER, r -> ok(page(r, authors(db, r.user, true), "list", x -> db.userRow(x, r.user))));
        s.on("user/good_author", ANY, r -> ok(page(r, authors(db, r.user, false), "list", x -> db.userRow(x, r.user))));
        s.on("user/add_attention", USER, r -> {
            Store.User u = db.user(r.need("tagUid"));
            if (u == r.user) throw new ApiError(400, "不能关注自己");
            if (u.black.contains(r.user.uid)) throw new ApiError(10004, "对方已将你拉黑");
            r.user.attention.add(u.uid);
            return done("关注成功");
        });
        s.on("user/cancel_attention", USER, r -> {
            r.user.attention.remove(r.need("tagUid"));
            return done("已取消关注");
        });
        s.on("user/add_blacklist", USER, r -> {
            Store.User u = db.user(r.need("tagUid"));
            if (u == r.user) throw new ApiError(400, "不能拉黑自己");
            r.user.black.add(u.uid);
            r.user.attention.remove(u.uid);
            u.attention.remove(r.user.uid);
            return done("已加入黑名单");
        });
        s.on("user/cancel_blacklist", USER, r -> {
            r.user.black.remove(r.need("tagUid"));
            return done("已移出黑名单");
        });
        s.on("user/black_list", USER, r -> {
            List<Store.User> list = new ArrayList<>();
            for (String uid : r.user.black) if (db.users.containsKey(uid)) list.add(db.users.get(uid));
            return ok(page(r, list, "poet", x -> db.userRow(x, r.user)));
        });

        // ---- points, tasks, level, VIP ----
        s.on("user/sign_in", USER, r -> {
            if (Store.today().equals(r.user.signDay)) throw new ApiError(10004, "今日已签到");
            r.user.signDay = Store.today();
            db.task(r.user, 1);
            return ok(m("integral", r.user.integral));
        });
        s.on("user/complete_integral_task", USER, r -> {
            if (!db.task(r.user, r.i("channelId", 0))) throw new ApiError(10004, "今日任务已完成");
            return ok(m("integral", r.user.integral));
        });
        s.on("user/game_integral_reward", USER, r -> {
            if (!db.task(r.user, 7)) throw new ApiError(10004, "今日任务已完成");
            return ok(m("integral", r.user.integral));
        });
        s.on("user/user_integral", USER, r -> {
            List<Object> all = new ArrayList<>(), todayDone = new ArrayList<>();
            for (JsonElement e : db.list("integralTasks")) {
                JsonObject t = e.getAsJsonObject();
                boolean finished = Store.today().equals(r.user.taskDay.get(t.get("id").getAsInt()));
                all.add(m("id", t.get("id").getAsInt(), "name", t.get("name").getAsString(), "desc", t.get("desc").getAsString(),
                        "points", t.get("points").getAsInt(), "link", t.get("link").getAsString(), "finish", finished));
                if (finished) todayDone.add(m("id", t.get("id").getAsInt()));
            }
            return ok(m("integral", r.user.integral, "allIntegral", all, "today_finish_integral", todayDone));
        });
        s.on("user/user_integral_note", USER, r -> {
            if (r.user.notes.isEmpty()) throw new ApiError(204, "暂无积分明细");
            return ok(m("note", r.user.notes));
        });
        s.on("user/user_level", USER, r -> {
            List<JsonElement> levels = new ArrayList<>();
            db.list("levels").forEach(levels::add);
            int lv = db.level(r.user) - 1;
            JsonObject cur = levels.get(lv).getAsJsonObject(), next = levels.get(Math.min(lv + 1, levels.size() - 1)).getAsJsonObject();
            List<Object> all = new ArrayList<>(), todayDone = new ArrayList<>();
            for (JsonElement e : db.list("integralTasks")) {
                JsonObject t = e.getAsJsonObject();
                boolean finished = Store.today().equals(r.user.taskDay.get(t.get("id").getAsInt()));
                all.add(m("id", t.get("id").getAsInt(), "name", t.get("name").getAsString(), "desc", t.get("desc").getAsString(),
                        "points", t.get("points").getAsInt(), "finish", finished));
                if (finished) todayDone.add(m("id", t.get("id").getAsInt()));
            }
            return ok(m("growth", r.user.growth, "cur_level", m("name", cur.get("name").getAsString(), "points", cur.get("points").getAsInt()),
                    "next_level", m("name", next.get("name").getAsString(), "points", next.get("points").getAsInt()),
                    "allGrowth", all, "today_finish_growth", todayDone));
        });
        s.on("user/user_vip", USER, r -> {
            if (!r.user.vip()) throw new ApiError(204, "未开通会员");
            return ok(m("s_time", r.user.vipStart, "e_time", r.user.vipEnd));
        });
        s.on("user/integral_exchange_list", ANY, r -> ok(m("exchange", db.list("gifts"))));
        s.on("user/exchange_integral_gift", USER, r -> {
            JsonObject g = db.find("gifts", r.i("channelId", 0));
            if (g == null) throw PoemServer.notFound("礼品");
            int cost = g.get("points").getAsInt();
            if (r.user.integral < cost) throw new ApiError(400, "积分不足");
            db.addPoints(r.user, -cost, "兑换" + g.get("name").getAsString(), "积分兑换");
            return done("兑换成功");
        });
        s.on("user/search_user", ANY, r -> {
            String key = r.need("key");
            List<Store.User> list = new ArrayList<>();
            for (Store.User u : db.users.values()) if (u.nickName.contains(key) || u.uid.equals(key)) list.add(u);
            return ok(page(r, list, "user", u -> db.userRow(u, r.user)));
        });
        s.on("user/people_vip", USER, r -> {
            if (!"reviewer".equals(r.user.role) && !"service".equals(r.user.role)) throw new ApiError(10143, "无操作权限");
            String key = r.s("key");
            List<Store.User> list = new ArrayList<>();
            for (Store.User u : db.users.values()) {
                if (key.isEmpty() || u.uid.equals(key) || u.phone.equals(key) || u.nickName.contains(key)) list.add(u);
            }
            return ok(page(r, list, "user", u -> m("uid", u.uid, "nickName", u.nickName, "avatar", u.avatar, "u_state", u.state,
                    "user_status", u.state == 1 ? "封禁" : "正常",
                    "vip_status", u.vip() ? "会员" : u.vipEnd > 0 ? "已过期" : "非会员", "vip_state", u.vip() ? 4 : u.vipEnd > 0 ? 5 : -1, "vip_time", Store.time(u.vipEnd), "s_time", u.vipStart, "e_time", u.vipEnd)));
        });

        // ---- app checks: integrity always refused, paid items unpaid ----
        s.on("user/check_app", ANY, r -> {
            throw new ApiError(CHECK_APP_REFUSED, "应用校验未通过");
        });
        s.on("user/check_app_font", ANY, r -> {
            JsonObject font = null;
            for (JsonElement e : db.list("fonts")) if (e.getAsJsonObject().get("gid").getAsString().equals(r.s("gid"))) font = e.getAsJsonObject();
            if (font == null) throw new ApiError(204, "字体不存在");
            if (!LibraryApi.fontMd5(font).equals(r.s("md5"))) throw new ApiError(400, "字体文件校验未通过");
            Store.User u = r.user != null ? r.user : db.users.get(r.s("uid"));
            if (font.get("price").getAsInt() > 0 && (u == null || !u.vip())) throw new ApiError(400, "字体未购买");
            return done("字体可用");
        });
        s.on("user/check_app_skin", ANY, r -> {
            throw new ApiError(204, "暂无皮肤");
        });

        // ---- feedback, reports, logs ----
        s.on("user/push_feed_back", USER, r -> {
            Store.Feedback f = new Store.Feedback();
            f.id = db.next();
            f.uid = r.user.uid;
            r.need("content");
            f.fields = new java.util.HashMap<>(r.f);
            db.feedback.put(f.id, f);
            return done("反馈已提交");
        });
        s.on("user/query_feedback", USER, r -> {
            List<Store.Feedback> list = new ArrayList<>();
            for (Store.Feedback f : db.feedback.values()) if (f.uid.equals(r.user.uid)) list.add(0, f);
            return ok(page(r, list, "feedback", f -> feedback(db, f)));
        });
        s.on("user/query_feedback_detail", USER, r -> ok(feedback(db, ownFeedback(db, r))));
        s.on("user/delete_feedback", USER, r -> {
            db.feedback.remove(ownFeedback(db, r).id);
            return done("删除成功");
        });
        s.on("user/report", USER, r -> {
            r.need("reason");
            db.reports.add(m("uid", r.user.uid, "type", r.s("type"), "tagId", r.s("tagId"), "reason", r.s("reason"), "desc", r.s("desc"),
                    "time", Store.time(Store.now())));
            return done("举报已提交");
        });
        s.on("user/error_log", ANY, r -> {
            db.logs.add(m("kind", "error", "fields", new java.util.HashMap<>(r.f), "files", r.files.size()));
            return done("已上传");
        });
        s.on("user/use_log", ANY, r -> {
            db.logs.add(m("kind", "use", "time", Store.now(), "fields", new java.util.HashMap<>(r.f)));
            return done("已上传");
        });

        // ---- account binding ----
        s.on("user/bind_third", USER, r -> {
            int type = r.i("type", 0);
            String openId = r.need("openId");
            for (Store.User x : db.users.values()) {
                if (x != r.user && openId.equals(type == 1 ? x.qqOpenId : x.wxOpenId)) throw new ApiError(10004, "该账号已被绑定");
            }
            bind(r.user, type, openId, r.s("nickName"));
            return done("绑定成功");
        });
        s.on("user/unbind_third", USER, r -> {
            Store.User u = r.user;
            if (u.phone.isEmpty() && u.email.isEmpty()) throw new ApiError(400, "请先绑定手机号");
            bind(u, r.i("type", 0), "", "");
            return done("解绑成功");
        });
        s.on("user/bind_phone", USER, r -> {
            String phone = r.need("phone");
            if (db.findUser(phone) != null) throw new ApiError(10004, "该手机号已注册");
            db.useCode(phone, r.need("code"));
            r.user.phone = phone;
            return ok(phone);
        });
        s.on("user/bind_email", USER, r -> {
            String email = r.need("email");
            if (db.findUser(email) != null) throw new ApiError(10004, "该邮箱已被绑定");
            db.useCode(email, r.need("code"));
            r.user.email = email;
            return ok(email);
        });
    }

    static Map<String, Object> userInfo(Store db, Store.User u) {
        Map<String, Object> d = m("uid", u.uid, "nickName", u.nickName, "avatar", u.avatar, "sign", u.sign, "sex", u.sex, "birth", u.birth,
                "address", u.address, "hometown", u.hometown, "homeBg", u.homeBg, "integral", u.integral, "phone", u.phone, "email", u.email,
                "qq_name", u.qqName, "wx_name", u.wxName, "signIn", Store.today().equals(u.signDay) ? 1 : 0, "vip_state", u.vip() ? 1 : 0,
                "level", db.level(u));
        Store.flags(d, u);
        return d;
    }

    static int num(String v) {
        try {
            return v == null || v.isEmpty() ? 0 : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static void bind(Store.User u, int type, String openId, String name) {
        if (type == 1) {
            u.qqOpenId = openId;
            u.qqName = name;
        } else if (type == 2) {
            u.wxOpenId = openId;
            u.wxName = name;
        } else {
            throw new ApiError(412, "参数错误：type");
        }
    }

    private static Store.User target(Store db, PoemServer.Req r) {
        if (r.s("tagUid").isEmpty()) {
            if (r.user == null) throw new ApiError(401, "请先登录");
            return r.user;
        }
        return db.user(r.s("tagUid"));
    }

    /** Authors with passed works, most works first; for recommendations, leaving out the viewer and whom they follow. */
    private static List<Store.User> authors(Store db, Store.User viewer, boolean recommend) {
        Map<String, Integer> count = new java.util.HashMap<>();
        for (Store.Work w : db.works.values()) if (w.state == 1) count.merge(w.uid, 1, Integer::sum);
        List<Store.User> list = new ArrayList<>();
        for (Store.User u : db.users.values()) {
            if (!count.containsKey(u.uid) || viewer != null && viewer.black.contains(u.uid)) continue;
            if (recommend && (u == viewer || viewer.attention.contains(u.uid))) continue;
            list.add(u);
        }
        list.sort((a, b) -> count.get(b.uid) - count.get(a.uid));
        return list;
    }

    static Store.Feedback ownFeedback(Store db, PoemServer.Req r) {
        Store.Feedback f = db.feedback.get(r.i("id", 0));
        if (f == null || !f.uid.equals(r.user.uid)) throw PoemServer.notFound("反馈");
        return f;
    }

    static Map<String, Object> feedback(Store db, Store.Feedback f) {
        Store.User u = db.users.get(f.uid);
        Map<String, String> x = f.fields;
        return m("id", f.id, "uid", f.uid, "nickName", u == null ? "" : u.nickName, "avatar", u == null ? "" : u.avatar,
                "content", x.getOrDefault("content", ""), "kind", num(x.get("kind")), "type", num(x.get("question")),
                "contact", x.getOrDefault("contact", ""), "model", x.getOrDefault("model", ""), "sys", num(x.get("sys")),
                "sysVersion", x.getOrDefault("sysVersion", ""), "appVersion", x.getOrDefault("appVersion", ""), "s_from", 1,
                "state", f.state, "reply", f.reply, "replyTime", Store.time(f.replied), "createTime", Store.time(f.created));
    }
}
