/*
 * Adds the stored access_token as a query parameter to every outgoing request while one is saved.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.mmkv.MMKV;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 公共请求参数: 已登录(oauth_tb 存有 access_token)时, 请求地址上带上 access_token
 */
public class RequestInterceptor implements Interceptor {
    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        String token = MMKV.mmkvWithID("oauth_tb").decodeString("access_token", "");
        // With no token, or with the parameter already on the URL, the request goes unchanged, so
        // the token is never added twice; otherwise /a?x=1 becomes /a?x=1&access_token=<token>.
        if (TextUtils.isEmpty(token) || request.url().queryParameter("access_token") != null) {
            return chain.proceed(request);
        }
        return chain.proceed(request.newBuilder()
                .url(request.url().newBuilder().addQueryParameter("access_token", token).build())
                .build());
    }
}
