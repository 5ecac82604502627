/*
 * Writes a String-to-String map into a StringBuilder as a JSON object. Each key is quoted, each
 * value is quoted or written as null, and entries follow HashMap iteration order.
 */
package unnamed;

import java.util.HashMap;
import java.util.Set;

public class JsonMapWriter {

    public static void appendMap(StringBuilder json, HashMap<String, String> map) {
        json.append("{");
        // The first flag suppresses the comma before the opening entry, so an empty map yields {}
        // and one entry yields {"k":"v"}.
        boolean first = true;
        final Set<String> keys = map.keySet();
        for (String k : keys) {
            if (!first) {
                json.append(",");
            } else {
                first = false;
            }
            String v = map.get(k);
            json.append("\"").append(k).append("\":");
            if (v == null) {
                json.append("null");
            } else {
                json.append("\"").append(v).append("\"");
            }
        }
        json.append("}");
    }
}
