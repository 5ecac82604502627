package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * GETs a URL off the main thread and hands the body to the handler as data "result", with what.
 */
public class UrlFetcher {

    public static void fetch(Handler handler, String url, int what) {
        new Thread(() -> {
            String result = "";
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                if (response.body() != null) {
                    result = response.body().string();
                }
            } catch (Exception e) {
                Logger.e("UrlFetcher", "fetch: " + e.getMessage());
            }
            Message message = handler.obtainMessage(what);
            Bundle bundle = new Bundle();
            bundle.putString("result", result);
            message.setData(bundle);
            handler.sendMessage(message);
        }).start();
    }
}
