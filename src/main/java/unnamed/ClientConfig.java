/*
 * Read-only client settings exposed as getters: boolean switches, numeric limits, timeouts and
 * sizes, endpoint and identity strings, headers, a date format, a boxed Long seed, a proxy and
 * three directories. Only getStorageDir takes a Context, so that directory is resolved from the
 * caller's context on each call, while the cache and log directories take no argument.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.net.Proxy;
import java.text.SimpleDateFormat;
import java.util.Map;

public interface ClientConfig {
    boolean isLoggingEnabled();
    boolean isUploadEnabled();
    boolean isCrashReportingEnabled();
    boolean isAnonymous();
    boolean isDebugMode();
    boolean isSecure();
    boolean isNetworkAvailable();
    boolean isRooted();
    int getLogLevel();
    int getQueueSize();
    long getMinUploadInterval();
    long getMaxAge();
    long getMaxFileSize();
    long getRetryDelay();
    long getConnectTimeout();
    short getBatchSize();
    short getMaxRetries();
    short getMaxBreadcrumbs();
    short getErrorCode();
    short getThreadPoolSize();
    short getPriority();
    int getCompressionLevel();
    String getEndpoint();
    String getAppId();
    String getUserAgent();
    Map<String, String> getHeaders();
    SimpleDateFormat getDateFormat();
    Long getSeed();
    Proxy getProxy();
    File getStorageDir(Context context);
    File getCacheDir();
    File getLogDir();
}
