/*
 * Declares HTTP operations that return a ContentSource2: a request with string parameters and file
 * bytes, a fetch with a referer, and a fetch with headers, plus a progress callback.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;

public interface HttpTransport {
    ContentSource2 request(String url, Map<String, String> params, Map<String, byte[]> files) throws IOException;
    ContentSource2 fetch(String url, String referer) throws IOException;
    ContentSource2 fetchWithHeaders(String url, Map<String, String> headers) throws IOException;
    void onProgress(long current, long total);
}
