/*
 * ArrayMap whose hashCode result is memoized in cachedHash, with each overridden mutator zeroing
 * the cache before delegating, so the next hashCode call recomputes from the current contents.
 */
package unnamed;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

/**
 * An {@link ArrayMap} that caches its hash code until the map is modified.
 */
public final class CachedHashArrayMap<K, V> extends ArrayMap<K, V>
{
    /**
     * Zero means not yet computed; a map whose real hash is zero, such as an empty one, recomputes
     * on every call.
     */
    public int cachedHash;

    @Override
    public void clear()
    {
        this.cachedHash = 0;
        super.clear();
    }

    @Override
    public int hashCode()
    {
        if (this.cachedHash == 0)
        {
            this.cachedHash = super.hashCode();
        }

        return this.cachedHash;
    }

    @Override
    public V put(K key, V value)
    {
        // Cleared before the write so a later hashCode reflects the new entry.
        this.cachedHash = 0;
        return super.put(key, value);
    }

    @Override
    public void putAll(SimpleArrayMap<? extends K, ? extends V> map)
    {
        this.cachedHash = 0;
        super.putAll(map);
    }

    @Override
    public V removeAt(int index)
    {
        this.cachedHash = 0;
        return super.removeAt(index);
    }

    @Override
    public V setValueAt(int index, V value)
    {
        this.cachedHash = 0;
        return super.setValueAt(index, value);
    }
}
