/*
 * Empty final class without members, so it carries no behavior at all.
 */
package unnamed;

public final class ReservedMarkerD {
}
