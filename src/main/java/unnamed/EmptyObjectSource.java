/*
 * Final class with no members of its own, implementing TypedMarker of Object.
 */
package unnamed;

public final class EmptyObjectSource implements TypedMarker<Object> {
}
