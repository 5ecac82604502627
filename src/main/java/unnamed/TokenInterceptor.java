/*
 * OkHttp interceptor that reads each response body and, when the body reports code 430, treats the
 * access token as expired. It then refreshes the token, or picks up one another thread already
 * stored, and retries the request with new token and timestamp query parameters. Token state lives
 * in MMKV storage; refreshToken posts the stored refresh token on a separate client and stores the
 * returned access token on success. A static lock serializes the compare-and-refresh step so
 * concurrent expired calls do not each refresh. Every key, URL and media type comes from
 * StringDecoder.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.galdevex.poem.data.bean.RefreshOauthInfo;
import com.galdevex.poem.data.bean.SimpleInfo;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.mmkv.MMKV;

import java.io.IOException;
import java.net.Proxy;
import java.util.Calendar;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public class TokenInterceptor implements Interceptor {
    /**
     * A single static monitor, so refresh is serialized across all interceptor instances.
     */
    public final static Object object = new Object();

    public static final String encodedKey = StringDecoder.decode(-1704880079554L);

    public final boolean refreshToken() {
        String mRefreshToken = MMKV.mmkvWithID(StringDecoder.decode(-631138255554L))
                .decodeString(StringDecoder.decode(-669792961218L), StringDecoder.decode(-729922503362L));
        // Seconds since the epoch, appended to the request URL.
        long timeStamp = Calendar.getInstance().getTimeInMillis() / 1000;
        HashMap<String, Object> mapParams = new HashMap<>();
        mapParams.put(StringDecoder.decode(-734217470658L), StringDecoder.decode(-781462110914L));
        mapParams.put(StringDecoder.decode(-841591653058L), StringDecoder.decode(-884541326018L));
        mapParams.put(StringDecoder.decode(-918901064386L), StringDecoder.decode(-979030606530L));
        mapParams.put(StringDecoder.decode(-1052045050562L), mRefreshToken);
        JSONObject mJSONObject = new JSONObject(mapParams);
        RequestBody requestBody = RequestBody.Companion.create(
                mJSONObject.toString(),
                MediaType.parse(StringDecoder.decode(-1112174592706L))
        );

        // Built with its own interceptors rather than this one, so a refresh response cannot start
        // another refresh; it uses no proxy and 30 s timeouts.
        OkHttpClient okHttp = new OkHttpClient.Builder()
                .proxy(Proxy.NO_PROXY)
                .readTimeout(30000, TimeUnit.MILLISECONDS)
                .connectTimeout(30000, TimeUnit.MILLISECONDS)
                .writeTimeout(30000, TimeUnit.MILLISECONDS)
                .addInterceptor(new RequestInterceptor())
                .addInterceptor(new LoggingInterceptor())
                .build();
        Request request = new Request.Builder()
                .url(StringDecoder.decode(-1245318578882L) + timeStamp)
                .post(requestBody)
                .build();
        Call call = okHttp.newCall(request);
        // try-with-resources closes the response on every path.
        try (Response response = call.execute()) {
            if (response.code() == 200) {
                String mInfo = response.body().string();
                Logger.info(StringDecoder.decode(-1442887074498L), StringDecoder.decode(-1515901518530L));
                Gson gson = new Gson();
                SimpleInfo simpleInfo = gson.fromJson(mInfo,SimpleInfo.class);

                MMKV mmkv = MMKV.mmkvWithID(StringDecoder.decode(-1610390799042L));
                // Success needs both HTTP 200 and code 200 in the body; the body is then parsed
                // again as RefreshOauthInfo to reach the access token.
                if(simpleInfo != null && simpleInfo.getCode() == 200) {
                    RefreshOauthInfo refreshOauthInfo = gson.fromJson(mInfo,RefreshOauthInfo.class);
                    mmkv.encode(StringDecoder.decode(-1649045504706L),refreshOauthInfo.getData().getAccess_token());
                    return true;
                }
            }
        } catch (IOException | JsonSyntaxException e) {
            e.printStackTrace();
        }
        // Any other status, body code, or IO or JSON failure leaves storage untouched and returns
        // false.
        return false;
    }

    /**
     * 判断是否为过期token接口
     */
    public final boolean isExpiredResponse(String body) {
        // Only a parsed body whose code is 430 counts as expired; an empty body giving null, or
        // malformed JSON, yields false.
        boolean exp = false;
        try {
            Gson gson = new Gson();
            SimpleInfo info = gson.fromJson(body, SimpleInfo.class);
            if (null != info) {
                if (info.getCode() == 430) {
                    exp = true;
                }
            }

        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return exp;
    }

    /**
     * 拦截任何需要请求的接口 然后判断是否需要重新刷新token
     */
    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        okhttp3.ResponseBody responseBody = response.body();
        // Reading string() consumes the body stream, so every path that does not retry must return
        // a rebuilt response.
        String bodyString = responseBody.string();
        if (isExpiredResponse(bodyString)) {
            // The token the failed request carried, read from its query.
            String tk = request.url().queryParameter(StringDecoder.decode(-4073030338L));
            Request newRequest;

            synchronized (object) {
                boolean isRefresh = false;
                // 对比本地保存的token和请求中的token 相等再去刷新
                String modifyToken = MMKV.mmkvWithID(StringDecoder.decode(-59907605186L))
                        .decodeString(StringDecoder.decode(-98562310850L), StringDecoder.decode(-154396885698L));
                // If the stored token differs from the one the request used, another call has
                // already refreshed it, so it is reused without a new refresh.
                if (tk != null && !tk.isEmpty() && !modifyToken.equals(tk)) {
                    isRefresh = true;
                }
                // refreshToken runs only when no newer token is stored, and only while the lock is
                // held.
                if (isRefresh ||refreshToken()) {
                    //用新的token重新组装请求
                    String token = isRefresh ? modifyToken : MMKV.mmkvWithID(StringDecoder.decode(-429274792642L))
                            .decodeString(StringDecoder.decode(-467929498306L), StringDecoder.decode(-523764073154L));
                    long timeStamp = Calendar.getInstance().getTimeInMillis() / 1000;
                    // Rewrites the timestamp and token query parameters, replacing any existing
                    // values.
                    HttpUrl newURL = request.url().newBuilder()
                            .setQueryParameter(StringDecoder.decode(-528059040450L), String.valueOf(timeStamp))
                            .setQueryParameter(StringDecoder.decode(-549533876930L),token)
                            .build();
                    //最终得到一个新的请求对象
                    newRequest = request.newBuilder()
                            .url(newURL)
                            .build();
                } else {
                    // When refresh fails, the original expired response is returned with a
                    // substitute body.
                    return response.newBuilder()
                            .body(okhttp3.ResponseBody.create(MediaType.parse(StringDecoder.decode(-403504988866L)), StringDecoder.decode(-158691852994L)))
                            .build();
                }
            }
            // The retry runs outside the lock, so other threads can proceed meanwhile; its
            // response is not checked for expiry again here.
            return chain.proceed(newRequest);
        } else {
            //保证流被消费之后 重新组装一个不变内容的 返回对象
            return response.newBuilder()
                    .body(okhttp3.ResponseBody.create(MediaType.parse(StringDecoder.decode(-605368451778L)), bodyString))
                    .build();
        }
    }
}
