/*
 * Final class adding no members to TypedParent and its interfaces.
 */
package unnamed;

public final class TypedHolder<T> extends TypedParent<T> implements TypedContract<T>, HolderMarker {
}
