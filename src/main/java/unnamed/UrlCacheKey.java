/*
 * Identifies a cached resource by its URL text plus request headers, built from either a URL or a
 * non-empty string, with the other form left null. The string form drives equality, hashing and
 * the digest bytes, while a percent-escaped form is built lazily when a URL object is needed. Each
 * derived value is computed on first request and then kept in a mutable field.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Map;

/**
 * A {@link CacheKey} for a string url and {@link Headers}.
 */
public class UrlCacheKey implements CacheKey {
    @Nullable
    public final URL url;
    @Nullable
    public final String stringUrl;
    public final Headers headers;

    @Nullable
    public String escapedUrl;
    @Nullable
    public URL cachedUrl;
    @Nullable
    public volatile byte[] cachedBytes;
    /**
     * Zero means not yet computed, so a key whose computed hash happens to be 0 recomputes it on
     * every call.
     */
    public int cachedHash;

    public UrlCacheKey(URL url) {
        this(url, Headers.DEFAULT);
    }

    public UrlCacheKey(String url) {
        this(url, Headers.DEFAULT);
    }

    public UrlCacheKey(URL url, Headers headers) {
        this.url = Preconditions.checkNotNull(url);
        this.stringUrl = null;
        this.headers = Preconditions.checkNotNull(headers);
    }

    public UrlCacheKey(String url, Headers headers) {
        this.url = null;
        this.stringUrl = Preconditions.checkNotEmpty(url);
        this.headers = Preconditions.checkNotNull(headers);
    }

    public String getStringUrl() {
        // A key built from a URL and one built from that URL's exact text give the same string
        // here, so equals treats them as equal.
        return stringUrl != null ? stringUrl : Preconditions.checkNotNull(url).toString();
    }

    public final byte[] getUtf8Bytes() {
        if (cachedBytes == null) {
            // Encoded with CacheKey.CHARSET once and reused by every later digest update.
            cachedBytes = getStringUrl().getBytes(CacheKey.CHARSET);
        }
        return cachedBytes;
    }

    @Override
    public void updateDigest(@NonNull MessageDigest messageDigest) {
        messageDigest.update(getUtf8Bytes());
    }

    public Map<String, String> getHeaders() {
        return headers.getHeaders();
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof UrlCacheKey) {
            UrlCacheKey other = (UrlCacheKey) o;
            return getStringUrl().equals(other.getStringUrl())
                    && headers.equals(other.headers);
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (cachedHash == 0) {
            // Combines the URL text hash and the headers hash with the usual multiplier of 31,
            // covering the same two fields that equals compares.
            cachedHash = getStringUrl().hashCode();
            cachedHash = 31 * cachedHash + headers.hashCode();
        }
        return cachedHash;
    }

    public URL getUrl() throws MalformedURLException {
        return getCachedUrl();
    }

    public final URL getCachedUrl() throws MalformedURLException {
        if (cachedUrl == null) {
            cachedUrl = new URL(getEscapedUrl());
        }
        return cachedUrl;
    }

    public final String getEscapedUrl() {
        if (TextUtils.isEmpty(escapedUrl)) {
            String unescapedUrl = stringUrl;
            if (TextUtils.isEmpty(unescapedUrl)) {
                unescapedUrl = Preconditions.checkNotNull(url).toString();
            }
            // Letters, digits and the listed characters are kept and everything else is
            // percent-encoded, so a space becomes %20 while an existing %20 stays as it is because
            // % is in the allowed set.
            escapedUrl = Uri.encode(unescapedUrl, "@#&=*+-_.,:!?()/~'%;$");
        }
        return escapedUrl;
    }

    @Override
    public String toString() {
        return getStringUrl();
    }
}
