/*
 * Marker class implementing TypedComponent for Object; it declares no members of its own.
 */
package unnamed;

public final class EmptyObjectTranscoder implements TypedComponent<Object> {

}
