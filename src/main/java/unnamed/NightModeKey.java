/*
 * Cache key combining another key, obtained from AppVersionCache, with the night-mode bits of the
 * current UI configuration, so two keys differ when only the night mode differs.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class NightModeKey implements CacheKey {

    /**
     * Night mode bits of the UI mode
     */
    public final int nightMode;

    /**
     * Cache key
     */
    public final CacheKey wrapped;

    public NightModeKey(int nightMode, CacheKey wrapped) {
        this.nightMode = nightMode;
        this.wrapped = wrapped;
    }

    @NonNull
    public static CacheKey obtain(@NonNull Context context) {
        CacheKey keyCache = AppVersionCache.getCache(context);
        // Masking keeps only the night bits of uiMode and drops the other UI mode bits.
        int nightMode = context.getResources().getConfiguration().uiMode &
                Configuration.UI_MODE_NIGHT_MASK;
        return new NightModeKey(nightMode, keyCache);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        wrapped.updateDiskCacheKey(messageDigest);
        // The wrapped key is hashed first, then nightMode as four big-endian bytes; this order
        // must stay fixed or existing disk cache keys change.
        messageDigest.update(ByteBuffer.allocate(4).putInt(nightMode).array());
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof NightModeKey) {
            NightModeKey other = (NightModeKey) o;
            return nightMode == other.nightMode && wrapped.equals(other.wrapped);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return CommonUtils.hashObject(wrapped, nightMode);
    }
}
