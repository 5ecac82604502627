package unnamed;

import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheEvictor;
import com.google.android.exoplayer2.upstream.cache.CacheSpan;

import java.util.TreeSet;

/**
 * A {@link CacheEvictor} that evicts media using a Least-Recently-Used (LRU)
 * algorithm.
 */
public final class LruCacheEvictor implements CacheEvictor {

    public final TreeSet<CacheSpan> lruSpans;

    //最大值
    public final long maxBytes;
    //当前值
    public long currentSize;

    /**
     * @param maxBytes The maximum number of bytes to which the cache should evict.
     */
    public LruCacheEvictor(long maxBytes) {
        this.maxBytes = maxBytes;
        // Spans are kept in compareSpans order, so first() is always the least recently touched
        // span.
        this.lruSpans = new TreeSet<>(LruCacheEvictor::compareSpans);
    }

    //按 lastTouchTimestamp 升序排列，越早使用的越先被回收
    public static int compareSpans(CacheSpan lhs, CacheSpan rhs) {
        // Ties fall back to compareTo, because the TreeSet treats a zero compare as a duplicate
        // and would drop one of two spans touched at the same time.
        long lhsTimestamp = lhs.lastTouchTimestamp;
        long rhsTimestamp = rhs.lastTouchTimestamp;
        //最后一次使用时间相同时，交给 CacheSpan 自身的 compareTo 决定顺序
        return lhsTimestamp - rhsTimestamp == 0 ? lhs.compareTo(rhs) : lhsTimestamp < rhsTimestamp ? -1 : 1;
    }

    @Override
    public void onSpanRemoved(Cache cache, CacheSpan cacheSpan) {
        lruSpans.remove(cacheSpan);
        currentSize -= cacheSpan.length;
    }

    @Override
    public void onSpanTouched(Cache cache, CacheSpan oldSpan, CacheSpan newSpan) {
        // Remove then add re-sorts the span by its new timestamp, which keeps the TreeSet order
        // and currentSize in step.
        onSpanRemoved(cache, oldSpan);
        onSpanAdded(cache, newSpan);
    }

    /**
     * 回收策略
     *
     * @param cache    回收的缓存
     * @param requiredSpace 需要额外腾出的空间
     */
    public final void evict(Cache cache, long requiredSpace) {
        // Relies on removeSpan reporting back through onSpanRemoved; otherwise neither currentSize
        // nor lruSpans would shrink. Example: maxBytes 100, currentSize 80, requiredSpace 30
        // evicts oldest spans until currentSize is at most 70.
        while (this.currentSize + requiredSpace > this.maxBytes && !this.lruSpans.isEmpty()) {
            cache.removeSpan(this.lruSpans.first());
        }
    }

    /*
      其实在维护 TreeSet的过程中，就是一种最少使用调度算法。
     */
    @Override
    public void onSpanAdded(Cache cache, CacheSpan cacheSpan) {
        this.lruSpans.add(cacheSpan);
        this.currentSize += cacheSpan.length;
        evict(cache, 0);
    }

    @Override
    public void onCacheInitialized() {
    }

    @Override
    public boolean requiresCacheSpanTouches() {
        // True so onSpanTouched fires and a read span moves to the newest end.
        return true;
    }

    @Override
    public void onStartFile(Cache cache, String key, long position, long length) {
        if (length != -1) {
            //长度已知时，预先为新文件腾出空间
            evict(cache, length);
        }
    }
}
