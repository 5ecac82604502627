/*
 * Empty generic final class that implements TypedMarker and declares no members.
 */
package unnamed;

public final class TypedHolder3<T> implements TypedMarker
{}
