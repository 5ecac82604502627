/*
 * Final generic class implementing TimedProducer for type R, declaring no members.
 */
package unnamed;

public final class GenericMarker2<R> implements TimedProducer<R> {
}
