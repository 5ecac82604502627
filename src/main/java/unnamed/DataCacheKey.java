/*
 * Combines a source key and a signature key into one cache key. Both parts feed the disk digest,
 * and both decide equality and the hash.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

/**
 * 由原始数据key和签名组成的缓存key。
*/
public final class DataCacheKey implements CacheKey {
    /**
     * 原始数据
     */
    public final CacheKey sourceKey;
    /**
     * 签名
     */
    public final CacheKey signature;

    public DataCacheKey(CacheKey sourceKey, CacheKey signature) {
        this.sourceKey = sourceKey;
        this.signature = signature;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Digest order is fixed: source bytes first, then signature. Swapping them gives a
        // different digest for the same pair.
        sourceKey.updateDiskCacheKey(messageDigest);
        signature.updateDiskCacheKey(messageDigest);
    }

    @Override
    public boolean equals(Object o) {
        // Also returns false for null, since instanceof fails on null.
        if (!(o instanceof DataCacheKey)) {
            return false;
        }
        DataCacheKey other = (DataCacheKey) o;
        return sourceKey.equals(other.sourceKey)
                && signature.equals(other.signature);
    }

    @Override
    public int hashCode() {
        int result = sourceKey.hashCode();
        // Combines the two hashes as 31 * source + signature. For example, hashes 1 and 2 give 33.
        result = 31 * result + signature.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "DataCacheKey{"
                + "sourceKey=" + sourceKey
                + ", signature=" + signature
                + '}';
    }
}
