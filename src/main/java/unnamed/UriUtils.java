package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class UriUtils {
    /**
     * Splits on '&' and on the first '=' in each pair, and decodes only afterwards, so an encoded
     * & or = stays inside a value. "a=1&b&=x" gives {a=1, b=""}.
     */
    public static Map<String, String> parseQueryParams(Uri uri) {
        String encodedQuery = uri.getEncodedQuery();
        // With no query the result is an empty map, never null.
        if (encodedQuery == null) {
            return Collections.emptyMap();
        }
        Map<String, String> map = new LinkedHashMap<>();
        int i = 0;
        while (true) {
            int indexOf = encodedQuery.indexOf('&', i);
            if (indexOf == -1) {
                indexOf = encodedQuery.length();
            }
            int indexOf2 = encodedQuery.indexOf('=', i);
            if (indexOf2 > indexOf || indexOf2 == -1) {
                indexOf2 = indexOf;
            }
            String substring = encodedQuery.substring(i, indexOf2);
            // Pairs with an empty name are skipped, such as "=x" or the gap in "a&&b".
            if (!TextUtils.isEmpty(substring)) {
                String str = indexOf2 == indexOf ? "" : encodedQuery.substring(indexOf2 + 1, indexOf);
                // A repeated name overwrites the earlier value but keeps its first position in the
                // map.
                map.put(Uri.decode(substring), Uri.decode(str));
            }
            int i2 = indexOf + 1;
            // A trailing '&' ends the loop without adding an empty entry.
            if (i2 < encodedQuery.length()) {
                i = i2;
            } else {
                return Collections.unmodifiableMap(map);
            }
        }
    }

    public static String stackTraceToString(StackTraceElement[] stackTraceElementArr) {
        StringBuilder sb = new StringBuilder();
        for (StackTraceElement stackTraceElement : stackTraceElementArr) {
            // Each frame becomes one line: four spaces, "at", the frame text, then a newline.
            sb.append("    at ");
            sb.append(stackTraceElement.toString());
            sb.append("\n");
        }
        return sb.toString();
    }
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }


}
