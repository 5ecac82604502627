package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A cache that holds strong references to a limited number of values. Each access moves a value
 * to the end of the access order; when the total size exceeds the maximum, the least recently
 * used values are evicted first.
 *
 * <p>Override {@link #entryRemoved(Object, Object)} to release values that leave the cache.
 *
 * <p>By default, the cache size is measured in the number of entries. Override {@link
 * #safeSizeOf(Object)} to size the cache in different units.
 */
public class LruCache<T, Y> {
  //近期最少被使用的算法，是缓存淘汰的算法
    public final Map<T, Entry<Y>> map = new LinkedHashMap<>(100, 0.75f, true);

  public long size;

  public final long initialSize;
    //缓存上限
  public long maxSize;

  /**
   * Constructor for LruCache.
   *
   * @param size The maximum size of the cache, the units must match the units used in {@link
   *             #safeSizeOf(Object)}.
   */
  public LruCache(long size) {
    // initialSize keeps the size given at construction, separate from maxSize.
    this.initialSize = size;
    this.maxSize = size;
  }

  /**
   * Returns the size of a single value; 1 by default.
   */
  public int safeSizeOf(@Nullable Y object) {
    return 1;
  }

  public void entryRemoved(@NonNull T key, @Nullable Y oldValue) {
    // optional override
  }


    @Nullable
    public synchronized Y put(@NonNull T key, @Nullable Y value) {
        final int itemSize = safeSizeOf(value);
        // A value whose size is at least maxSize is never stored; it is handed straight to
        // entryRemoved. For example, with the default size of 1 and a maxSize of 1, nothing is
        // ever cached. An existing entry for the key stays in place.
        if (itemSize >= maxSize) {
            entryRemoved(key, value);
            return null;
        }
        if (value != null) {
            size += itemSize;
        }
        Entry<Y> entry = value == null ? null : new Entry<>(value, itemSize);
        // Replacing a key subtracts the old entry's size. entryRemoved runs only when the new
        // value is not equal to the old one.
        Entry<Y> old = map.put(key, entry);
        if (old != null) {
            size -= old.size;

            if (!old.value.equals(value)) {
                entryRemoved(key, old.value);
            }
        }
        // Trimming runs after insertion; the new entry is the most recently used, so it is evicted
        // last.
        trimToMaxSize();
        return old != null ? old.value : null;
    }

  public synchronized long getMaxSize() {
    return maxSize;
  }

  @Nullable
  public synchronized Y remove(@NonNull T key) {
    // Unlike eviction, removal does not call entryRemoved.
    Entry<Y> entry = map.remove(key);
    if (entry == null) {
      return null;
    }

    size -= entry.size;
    return entry.value;
  }


  @Nullable
  public synchronized Y get(@NonNull T key) {
    // The map is in access order, so a get also marks the entry as most recently used.
    Entry<Y> entry = map.get(key);
    return entry != null ? entry.value : null;
  }
  //控制缓存的大小，如果超出指定大小的缓存就删除对应的数据
  public synchronized void trimToSize(long targetSize) {
        // Removes from the head of the access-ordered map, which holds the least recently used
        // entry, until the size fits. For example, with maxSize 3 and entries of size 1, a fourth
        // put evicts the oldest entry.
        while (size > targetSize) {
            Iterator<Map.Entry<T, Entry<Y>>> iterator = map.entrySet().iterator();
            Map.Entry<T, Entry<Y>> last = iterator.next();
            Entry<Y> toRemove = last.getValue();
            size -= toRemove.size;
            T key = last.getKey();
            iterator.remove();
            entryRemoved(key, toRemove.value);
        }
  }

  /** Clears all the values out of the cache. */
  public void evictAll() {
    // A target of 0 removes every entry, and each removal goes through entryRemoved.
    trimToSize(0);
  }

  public final void trimToMaxSize() {
    trimToSize(maxSize);
  }

  public static final class Entry<Y> {
    public final Y value;
    public final int size;

    public Entry(Y value, int size) {
      this.value = value;
      this.size = size;
    }
  }
}
