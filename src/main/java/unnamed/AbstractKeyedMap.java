/*
 * Adapts AbstractMap so subclasses supply entries, size and keys through the abstract compute
 * methods, while the final entrySet, keySet, size and values methods forward to them.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public abstract class AbstractKeyedMap<K, V> extends AbstractMap<K, V> implements Map<K, V>, KeyedMapBase {

    public abstract Set computeEntries();

    public abstract int computeSize();

    public abstract Set<Object> computeKeys();

    public Collection<Object> computeValues() {
        // Uses AbstractMap's values view, which is built from entrySet and therefore from
        // computeEntries, unless a subclass overrides this method.
        return (Collection<Object>) super.values();
    }

    public final Set<Entry<K, V>> entrySet() {
        return this.computeEntries();
    }

    public final Set<K> keySet() {
        return (Set<K>) this.computeKeys();
    }

    public final int size() {
        return this.computeSize();
    }

    public final Collection<V> values() {
        return (Collection<V>) this.computeValues();
    }
}
