/*
 * Final, empty generic class whose only shown role is implementing Marker.
 */
package unnamed;

public final class EmptyHolder6<T> implements Marker{}
