/*
 * Abstract base for Map types that also implement Disposable3, with one shared Companion created
 * when the class loads.
 */
package unnamed;

import java.util.Map;

/**
 * A generic implementation of the [Map] interface.
 */
public abstract class MapBase<K, V> implements Map<K, V>, Disposable3 {
    public static final Companion companion = new Companion(null);

    public static final String entryToString(MapBase map, Map.Entry entry) {
        throw null;
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * The tag is unused; this only delegates to the no-argument constructor.
         */
        public Companion(ConstructorTag tag) {
            this();
        }
    }
}
