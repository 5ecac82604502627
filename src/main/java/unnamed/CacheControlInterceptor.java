/*
 * OkHttp interceptor that forwards the request unchanged, then rewrites the response's caching
 * headers. The max-age it sets comes from the request path, not from what the server sent.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 替换服务器返回的 Cache-Control 信息为自定义缓存时间
 */
public class CacheControlInterceptor implements Interceptor {

    @NonNull
    @Override
    public Response intercept(@NonNull Interceptor.Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());

        //设置缓存时间
        int maxAge = 60 * 60;
        //不同的接口设置不同的缓存时间
        if (chain.request().url().encodedPath().contains("poetry/")) {//诗词数据时间长一点
            // The checks use contains on the encoded path and run in order, so the first match
            // wins; for example, a path containing both poetry/ and user/ gets 86400 seconds.
            maxAge = 60 * 60 * 24;
        } else if (chain.request().url().encodedPath().contains("user/")) {//个人信息不缓存
            maxAge = 0;
        } else if (chain.request().url().encodedPath().contains("audio/")) {//音频库时间长一点
            maxAge = 60 * 60 * 24 * 7;
        }

        return response
                .newBuilder()
                .removeHeader("Pragma")
                .header("Cache-Control", "public, max-age=" + maxAge)//缓存最大保存maxAge秒
                .build();
    }

}
