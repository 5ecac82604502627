package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Plain GET of an outside service (the map service's POI search) off the main thread. The body
 * reaches the handler as the "result" string of the message data; a failed request sends the
 * message without it. When the system property poem.map.url is set, the request goes to that
 * host instead of the service's own (the server replacement answers the same path).
 */
public class HttpHelper {
    public static final OkHttpClient client = new OkHttpClient();

    public static void get(Handler handler, String url) {
        new Thread(() -> {
            Message message = handler.obtainMessage();
            Request request = new Request.Builder().url(mapUrl(url)).build();
            try (Response response = client.newCall(request).execute()) {
                Bundle data = new Bundle();
                data.putString("result", response.body() == null ? null : response.body().string());
                message.setData(data);
            } catch (IOException e) {
                Logger.e("HttpHelper", "get failed: " + e.getMessage());
            }
            handler.sendMessage(message);
        }).start();
    }

    public static HttpUrl mapUrl(String url) {
        HttpUrl target = HttpUrl.get(url);
        String map = System.getProperty("poem.map.url");
        if (map == null || map.isEmpty()) {
            return target;
        }
        HttpUrl host = HttpUrl.get(map);
        // the replacement (the JDK's HTTP server) takes no raw braces in a query: they go percent-encoded
        String query = target.encodedQuery() == null ? null : target.encodedQuery().replace("{", "%7B").replace("}", "%7D");
        return target.newBuilder().scheme(host.scheme()).host(host.host()).port(host.port()).encodedQuery(query).build();
    }
}
