/*
 * Implements ValueSink for Object with an empty body, adding no members.
 */
package unnamed;

public final class NullObjectSink implements ValueSink<Object> {
}
