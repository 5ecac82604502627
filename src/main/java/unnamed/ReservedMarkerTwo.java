/*
 * Empty final class with nothing declared inside its body.
 */
package unnamed;

public final class ReservedMarkerTwo {
}
