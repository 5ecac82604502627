/*
 * Pairs an EntryKey with a value of any type; both fields are final.
 */
package unnamed;

public final class KeyValuePair {

    public final EntryKey key;
    public final Object value;

    public KeyValuePair(EntryKey key, Object value) {
        this.key = key;
        this.value = value;
    }
}
