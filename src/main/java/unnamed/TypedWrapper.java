/*
 * Generic final class that implements u4e28ii1iiI and declares no members of its own.
 */
package unnamed;

public final class TypedWrapper<T>
    implements u4e28ii1iiI {
}
