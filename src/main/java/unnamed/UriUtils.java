/*
 * Static helpers that parse a URI's query string into a map, format stack traces and test text for
 * emptiness.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class UriUtils {
    /**
     * Splits the still-encoded query on '&' and each piece at its first '='; decoding only
     * afterwards keeps encoded delimiters inside names and values. Pieces without '=' get an empty
     * value, empty names are dropped, and a repeated name keeps its first position but takes its
     * last value, so "a=1&b&=x&a=2" gives {a=2, b=}.
     */
    public static Map<String, String> parseQueryParams(Uri uri) {
        String encodedQuery = uri.getEncodedQuery();
        if (encodedQuery == null) {
            return Collections.emptyMap();
        }
        Map<String, String> map = new LinkedHashMap<>();
        int start = 0;
        while (true) {
            int end = encodedQuery.indexOf('&', start);
            if (end == -1) {
                end = encodedQuery.length();
            }
            int equalsIndex = encodedQuery.indexOf('=', start);
            // The first '=' found may lie in a later piece, so it counts only if it falls before
            // this piece's end.
            if (equalsIndex > end || equalsIndex == -1) {
                equalsIndex = end;
            }
            String name = encodedQuery.substring(start, equalsIndex);
            if (!TextUtils.isEmpty(name)) {
                String value = equalsIndex == end ? "" : encodedQuery.substring(equalsIndex + 1, end);
                map.put(Uri.decode(name), Uri.decode(value));
            }
            int next = end + 1;
            if (next < encodedQuery.length()) {
                start = next;
            } else {
                return Collections.unmodifiableMap(map);
            }
        }
    }

    public static String stackTraceToString(StackTraceElement[] stackTrace) {
        StringBuilder sb = new StringBuilder();
        for (StackTraceElement stackTraceElement : stackTrace) {
            sb.append("    at ");
            sb.append(stackTraceElement.toString());
            sb.append("\n");
        }
        return sb.toString();
    }
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }


}
