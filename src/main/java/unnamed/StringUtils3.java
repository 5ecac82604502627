package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;
import java.util.Map;

/**
 * The app's string and url helper. A resource path from the server ("upload/a.png") becomes a
 * full url on the server the app talks to (system property poem.server.url).
 */
public class StringUtils3 {
    public static final String DEFAULT_SERVER = "http://127.0.0.1:8080/";

    public static String getServer() {
        String server = System.getProperty("poem.server.url", DEFAULT_SERVER);
        return server.endsWith("/") ? server : server + "/";
    }

    public static boolean isEmpty(CharSequence str) {
        return TextUtils.isEmpty(str);
    }

    /**
     * A full url: empty stays empty, an absolute url (http, https, file, content, data) stays as
     * it is, a server path gets the server in front.
     */
    public static String encodeUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String scheme = Uri.parse(url).getScheme();
        if (scheme != null && scheme.matches("(?i)https?|file|content|data|android\\.resource")) {
            return url;
        }
        return getServer() + (url.startsWith("/") ? url.substring(1) : url);
    }

    /**
     * The value of key in a JSON object string ("{'routerPath':'/a','id':3}") or, failing that,
     * in the query of a url; null when there is none.
     */
    public static String getQueryParam(String data, String key) {
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(data);
            return json.has(key) && !json.isNull(key) ? json.get(key).toString() : null;
        } catch (JSONException e) {
            return Uri.parse(data).getQueryParameter(key);
        }
    }

    /**
     * Like getQueryParam for a number; -1 when it is missing or not an integer.
     */
    public static int getQueryInt(String data, String key) {
        String value = getQueryParam(data, key);
        try {
            return value == null ? -1 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public static String getString(String data, String key) {
        return getQueryParam(data, key);
    }

    public static int getInt(String data, String key) {
        return getQueryInt(data, key);
    }

    public static String toJson(Map<String, ?> map) {
        return new Gson().toJson(map);
    }

    public static String toHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format(Locale.ROOT, "%02x", b & 0xff));
        }
        return sb.toString();
    }
}
