/*
 * Final class whose body is empty and declares no members at all.
 */
package unnamed;

public final class ReservedMarkerThree {
}
