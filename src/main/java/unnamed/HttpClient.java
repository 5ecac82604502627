/*
 * Builds service proxies from a lazily built, cached Retrofit. Every public factory method funnels
 * into create and then getRetrofit, so all services share one OkHttp client until the base url
 * changes.
 */
package unnamed;

import com.google.gson.Gson;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

/**
 * 接口服务入口: Retrofit + OkHttp, 方法返回 Observable, 响应体由 ApiResponseConverter 按状态码转换.
 * 服务器地址取系统属性 poem.server.url, 未设置时为 http://127.0.0.1:8080/
 * TokenInterceptor 不装: 它的隐藏字符串没有对应的表, 类初始化时解码就会抛异常, 装上后所有请求都会失败.
 */
public final class HttpClient {
    public static final String DEFAULT_URL = "http://127.0.0.1:8080/";
    private static Retrofit retrofit;

    /**
     * Synchronized so concurrent first calls build one instance. The property is read on each
     * call, and a changed url rebuilds the client; proxies made earlier keep the old instance.
     */
    public static synchronized Retrofit getRetrofit() {
        String baseUrl = System.getProperty("poem.server.url", DEFAULT_URL);
        // 地址变了(测试换了端口)就重新构建
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            // NO_PROXY bypasses any system proxy. Interceptors run in the order added, so
            // LoggingInterceptor sees the request after RequestInterceptor has handled it.
            OkHttpClient client = new OkHttpClient.Builder()
                    .proxy(Proxy.NO_PROXY)
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(new RequestInterceptor())
                    .addInterceptor(new LoggingInterceptor())
                    .build();
            // Retrofit tries converter factories in the order added, so UploadConverterFactory
            // gets the first chance at each type and the Gson factory handles what it declines.
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(new UploadConverterFactory())
                    .addConverterFactory(GsonConverterFactory.create(new Gson()))
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    public static <T> T create(Class<T> service) {
        return getRetrofit().create(service);
    }

    public static <T> T createService(Class<T> service) {
        return create(service);
    }

    public static <T> T createClient(Class<T> service) {
        return create(service);
    }

    public static <T> T getService(Class<T> service) {
        return create(service);
    }

    public static <T> T build(Class<T> service) {
        return create(service);
    }
}
