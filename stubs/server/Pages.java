package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for the web pages the app opens on its server in WebDisplayActivity: the user agreement and the privacy
 * policy (public/upload/license/User_Protocol.html and Privacy_Policy.html, app/user_protocol/{version} and
 * app/privacy_policy/{version}), a placard's page (web/gongGao?params=id%3D..) and a notice's page
 * (app/notice?params=msgId%3D.. or the same fields as JSON). Each page is written from seed.json (agreements, placards, notices); every other
 * GET path goes on to Store.served.
 */
final class Pages {
    private Pages() {
    }

    static Object[] served(Store db, String path, String rawQuery) {
        Map<String, String> q = params(rawQuery);
        for (JsonElement e : db.list("agreements")) {
            JsonObject a = e.getAsJsonObject();
            String prefix = "app/" + a.get("key").getAsString() + "/";
            if (path.equals("public/upload/license/" + a.get("file").getAsString() + ".html")) return page(a.get("title").getAsString(), a, "");
            if (path.startsWith(prefix) && path.length() > prefix.length()) {
                return page(a.get("title").getAsString(), a, "适用版本：" + path.substring(prefix.length()));
            }
        }
        if (path.equals("web/gongGao") && q.getOrDefault("id", "").matches("\\d+")) {
            JsonObject p = db.find("placards", Integer.parseInt(q.get("id")));
            return p == null ? null : page(p.get("title").getAsString(), null, p.get("desc").getAsString());
        }
        if (path.equals("app/notice")) {
            for (JsonElement e : db.list("notices")) {
                JsonObject n = e.getAsJsonObject();
                if (n.has("msgId") && n.get("msgId").getAsString().equals(q.get("msgId"))) {
                    return page(n.get("title").getAsString(), null, n.getAsJsonObject("params").get("html").getAsString());
                }
            }
            return null;
        }
        return db.served(path);
    }

    /** The fields of the one query value params (itself a url-encoded query, as StringUtils.buildQuery writes it). */
    private static Map<String, String> params(String rawQuery) {
        Map<String, String> out = new HashMap<>();
        String params = "";
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            if (pair.startsWith("params=")) params = URLDecoder.decode(pair.substring(7), StandardCharsets.UTF_8);
        }
        if (params.startsWith("{")) {   // MainActivity's notice push sends the fields as JSON
            JsonParser.parseString(params).getAsJsonObject().entrySet().forEach(f -> out.put(f.getKey(), f.getValue().getAsString()));
            return out;
        }
        for (String pair : params.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) out.put(pair.substring(0, eq), pair.substring(eq + 1));
        }
        return out;
    }

    /** A page with the title, the paragraphs of an agreement's body (if any) and a closing line. */
    private static Object[] page(String title, JsonObject agreement, String line) {
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>").append(title)
                .append("</title></head><body><h3>").append(title).append("</h3>");
        if (agreement != null) for (JsonElement p : agreement.getAsJsonArray("body")) html.append("<p>").append(p.getAsString()).append("</p>");
        if (!line.isEmpty()) html.append("<p>").append(line).append("</p>");
        return new Object[]{"text/html; charset=utf-8", html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8)};
    }
}
