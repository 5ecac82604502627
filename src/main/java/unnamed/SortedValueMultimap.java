package unnamed;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Comparator;
import java.util.SortedSet;

import javax.annotation.CheckForNull;

/**
 * Multimap whose values for a key are returned as a sorted set.
 *
 * @param <K> the type of keys stored in this multimap
 * @param <V> the type of values associated with each key
 */
public interface SortedValueMultimap<K, V> extends ValueMultimap<K, V> {

    /**
     * Retrieves the values associated with the given key.
     *
     * @param key the key to retrieve values for
     * @return a SortedSet containing the values for the key
     */
    SortedSet<V> get(K key);

    /**
     * Removes all values associated with the given key.
     *
     * @param key the key to remove values for
     */
    @CanIgnoreReturnValue
    SortedSet<V> removeAll(@CheckForNull Object key);

    /**
     * Replaces the values for a given key with new values.
     *
     * @param key the key to replace values for
     * @param values the new values to associate with the key
     */
    @CanIgnoreReturnValue
    SortedSet<V> replaceValues(K key, Iterable<? extends V> values);

    /**
     * Returns the comparator used to order values, or null.
     *
     * @return the comparator for values or null
     */
    @CheckForNull
    Comparator<? super V> valueComparator();
}
