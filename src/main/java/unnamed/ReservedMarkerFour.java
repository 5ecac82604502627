/*
 * Final class with an empty body; it declares no fields or methods.
 */
package unnamed;

public final class ReservedMarkerFour {
}
