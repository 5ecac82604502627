package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The app's string and url helper. A resource path from the server ("upload/a.png") becomes a
 * full url on the server the app talks to (system property poem.server.url); image lists come
 * from the server as comma separated paths. The call sites name the same helper otherwise:
 * toImageUrl, getImageUrl, getFullUrl, fullUrl, toFullUrl, formatUrl, normalizeUrl, toUrl,
 * getUrl, decode and normalizePath all give the full url of encodeUrl.
 */
public class StringUtils {
    public static final String DEFAULT_SERVER = "http://127.0.0.1:8080/";

    public static String getServer() {
        String server = System.getProperty("poem.server.url", DEFAULT_SERVER);
        return server.endsWith("/") ? server : server + "/";
    }

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    /**
     * A full url: empty stays empty, an absolute url (http, https, file, content, data) stays as
     * it is, a server path gets the server in front.
     */
    public static String encodeUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (url.startsWith("/") && new File(url).exists()) {
            return url;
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

    public static String toImageUrl(String path) {
        return encodeUrl(path);
    }

    public static String getImageUrl(String path) {
        return encodeUrl(path);
    }

    public static String getFullUrl(String path) {
        return encodeUrl(path);
    }

    public static String fullUrl(String path) {
        return encodeUrl(path);
    }

    public static String toFullUrl(String path) {
        return encodeUrl(path);
    }

    public static String formatUrl(String path) {
        return encodeUrl(path);
    }

    public static String normalizeUrl(String path) {
        return encodeUrl(path);
    }

    public static String toUrl(String path) {
        return encodeUrl(path);
    }

    public static String getUrl(String path) {
        return encodeUrl(path);
    }

    public static String decode(String path) {
        return encodeUrl(path);
    }

    public static String normalizePath(String path) {
        return encodeUrl(path);
    }

    public static String toGlideUrl(String path) {
        return encodeUrl(path);
    }

    /**
     * A uri string: a local file path as a file uri, anything else as its full url.
     */
    public static String toUriString(String path) {
        if (!TextUtils.isEmpty(path) && path.startsWith("/") && new File(path).exists()) {
            return Uri.fromFile(new File(path)).toString();
        }
        return encodeUrl(path);
    }

    public static String toFileUri(String path) {
        return toUriString(path);
    }

    public static Uri toUri(String path) {
        return Uri.parse(toUriString(path));
    }

    /**
     * The non-empty items of a comma separated list, trimmed.
     */
    public static List<String> splitToList(String csv) {
        List<String> list = new ArrayList<>();
        if (TextUtils.isEmpty(csv)) {
            return list;
        }
        for (String item : csv.split(",")) {
            if (!item.trim().isEmpty()) {
                list.add(item.trim());
            }
        }
        return list;
    }

    public static List<String> splitPaths(String csv) {
        return splitToList(csv);
    }

    public static List<String> splitImages(String csv) {
        return splitToList(csv);
    }

    public static List<String> toList(String csv) {
        return splitToList(csv);
    }

    /**
     * The items of a comma separated list as uris of their full urls.
     */
    public static List<Uri> toUriList(String csv) {
        List<Uri> uris = new ArrayList<>();
        for (String item : splitToList(csv)) {
            uris.add(toUri(item));
        }
        return uris;
    }

    public static List<Uri> toUris(String csv) {
        return toUriList(csv);
    }

    public static List<Uri> parseUris(String csv) {
        return toUriList(csv);
    }

    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    /**
     * Texts sent to the server: null becomes "", the text itself is sent as it is.
     */
    public static String encode(String text) {
        return text == null ? "" : text;
    }

    public static String encodeString(String text) {
        return encode(text);
    }

    public static String safeString(String text) {
        return text == null ? "" : text;
    }

    public static String toSafeString(String text) {
        return safeString(text);
    }

    public static String toSearchKey(String keyword) {
        return keyword == null ? "" : keyword.trim();
    }

    public static String normalize(String text) {
        return text == null ? "" : text.trim();
    }

    public static String formatContent(String text) {
        return text == null ? "" : text.replace("\r\n", "\n").trim();
    }

    /**
     * Only the letters (Chinese characters included); spaces, digits and punctuation go.
     */
    public static String clean(String text) {
        StringBuilder sb = new StringBuilder();
        if (text != null) {
            text.codePoints().filter(Character::isLetter).forEach(sb::appendCodePoint);
        }
        return sb.toString();
    }

    /**
     * The number of letters (Chinese characters included), not counting punctuation or spaces.
     */
    public static int countChars(String text) {
        return text == null ? 0 : (int) text.codePoints().filter(Character::isLetter).count();
    }

    public static String[] splitChars(String text) {
        return text.codePoints().mapToObj(c -> new String(Character.toChars(c))).toArray(String[]::new);
    }

    public static void shuffle(String[] items) {
        Collections.shuffle(Arrays.asList(items));
    }

    public static boolean isDigits(String text) {
        return !TextUtils.isEmpty(text) && text.matches("\\d+");
    }

    /**
     * A mainland mobile number: 11 digits starting with 13 to 19.
     */
    public static boolean isMobileNumber(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    public static boolean isValidPhone(String phone) {
        return isMobileNumber(phone);
    }

    public static boolean isPhone(String phone) {
        return isMobileNumber(phone);
    }

    public static boolean isMobile(String phone) {
        return isMobileNumber(phone);
    }

    public static boolean isEmail(String email) {
        return email != null && email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
    }

    public static boolean isHttpUrl(String url) {
        return url != null && url.toLowerCase(Locale.ROOT).matches("https?://.+");
    }

    public static boolean isUrl(String url) {
        return isHttpUrl(url);
    }

    /**
     * True for emoji and other symbols outside the writing the app accepts (characters beyond the
     * basic plane, and the symbol blocks emoji use).
     */
    public static boolean containsSensitive(String text) {
        if (text == null) {
            return false;
        }
        return text.codePoints().anyMatch(c -> c > 0xFFFF || (c >= 0x2600 && c <= 0x27BF) || (c >= 0xFE00 && c <= 0xFE0F) || c == 0x200D);
    }

    public static boolean isIllegalInput(String text) {
        return containsSensitive(text);
    }

    /**
     * Ten thousand and more as "1.2万", else the number.
     */
    public static String formatCount(int count) {
        if (count >= 10000) {
            return String.format(Locale.CHINA, "%.1f万", count / 10000f);
        }
        return String.valueOf(count);
    }

    public static String formatLookCount(int count) {
        return formatCount(count);
    }

    /**
     * A title in the script of the device's language: traditional characters when the locale is
     * traditional Chinese (script Hant, or Taiwan, Hong Kong, Macao), else as given.
     */
    public static String formatTitle(String title, Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        boolean traditional = "Hant".equals(locale.getScript())
                || Arrays.asList("TW", "HK", "MO").contains(locale.getCountry());
        return traditional ? ChineseConverter.toTraditional(title) : title;
    }

    public static boolean copyToClipboard(Context context, CharSequence text) {
        try {
            ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            manager.setPrimaryClip(ClipData.newPlainText("text", text));
            return true;
        } catch (Exception e) {
            Logger.e("StringUtils", "copyToClipboard failed", e);
            return false;
        }
    }

    public static boolean copyText(Context context, CharSequence text) {
        return copyToClipboard(context, text);
    }

    public static String getJsonString(String data, String key) {
        return getQueryParam(data, key);
    }

    public static int getJsonInt(String data, String key) {
        return getQueryInt(data, key);
    }

    /**
     * "key=value&key2=value2" in the map's order.
     */
    public static String buildQuery(Map<String, ?> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return sb.toString();
    }

    public static String toQueryString(Map<String, ?> params) {
        return buildQuery(params);
    }

    /**
     * A css color "rgb(r, g, b)" or "rgba(r, g, b, a)" as "#rrggbb" or "#aarrggbb".
     */
    public static String rgbToHex(String rgb) {
        Matcher matcher = Pattern.compile("[\\d.]+").matcher(rgb);
        List<Float> values = new ArrayList<>();
        while (matcher.find()) {
            values.add(Float.parseFloat(matcher.group()));
        }
        if (values.size() < 3) {
            return rgb;
        }
        String hex = String.format(Locale.ROOT, "%02x%02x%02x", values.get(0).intValue(), values.get(1).intValue(), values.get(2).intValue());
        if (values.size() > 3) {
            return String.format(Locale.ROOT, "#%02x", Math.round(values.get(3) * 255)) + hex;
        }
        return "#" + hex;
    }

    /**
     * The first charset in which the text's bytes read back unchanged.
     */
    public static String detectCharset(String text) {
        for (String charset : new String[]{"GB2312", "ISO-8859-1", "UTF-8", "GBK"}) {
            if (Charset.isSupported(charset) && text.equals(new String(text.getBytes(Charset.forName(charset)), Charset.forName(charset)))) {
                return charset;
            }
        }
        return "UTF-8";
    }
}
