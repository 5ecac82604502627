/*
 * Implements Marker for the Object type and adds no fields or methods.
 */
package unnamed;

public final class ObjectSentinel implements Marker<Object> {

}
