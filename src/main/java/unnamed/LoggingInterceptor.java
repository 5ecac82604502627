/*
 * Logs every HTTP exchange that passes through the client chain. It times the downstream call,
 * then writes one log entry with the request URL, the request body as text, the response body as
 * text, the elapsed milliseconds and the response headers. It returns the response it received,
 * and only a peeked copy of the body is read.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

public class LoggingInterceptor implements Interceptor {

    @NonNull
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The timer brackets only the proceed call, so the time spent reading bodies for the log
        // is not counted.
        long startTime = System.nanoTime();
        Response response = chain.proceed(chain.request());
        long endTime = System.nanoTime();

        // The peeked copy holds up to 1024 * 1024 * 1024 bytes, and reading it with string()
        // leaves the returned response's own body for the caller.
        ResponseBody responseBody = response.peekBody(1024 * 1024 * 1024);
        RequestBody requestBodyOb = request.body();
        String requestBody = "";

        if (requestBodyOb != null) {
            Buffer buffer = new Buffer();
            requestBodyOb.writeTo(buffer);
            // UTF-8 is used when the body has no content type, or when the content type names no
            // charset.
            Charset charset = StandardCharsets.UTF_8;
            MediaType contentType = requestBodyOb.contentType();
            if (contentType != null) {
                charset = contentType.charset(StandardCharsets.UTF_8);
            }
            requestBody = buffer.readString(charset);
        }

        // Nanoseconds divided by 1e6 give milliseconds with one decimal, for example 2,500,000 ns
        // is logged as 2.5ms.
        Logger.log("LoggingInterceptor", String.format(Locale.CHINA,
                "响应URL-------: %s\n响应Body-------: %s" +
                        " \n响应数据---%s\n" +
                        " 请求用时--------%.1fms%n%s",
                response.request().url(),
                requestBody,
                responseBody.string(),
                (endTime - startTime) / 1e6d,
                response.headers()));

        return response;
    }
}
