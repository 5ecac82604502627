package unnamed;

/**
 * Calculates the weights of keys and values.
 */
public interface Weigher<K, V> {
    /**
     * Returns weight of given entry pair.
     *
     * @param key   the key
     * @param value the value
     * @return weight of given pair
     */
    int weigh(K key, V value);
}
