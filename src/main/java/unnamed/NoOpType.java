/*
 * Empty final class; it has no members and cannot be extended.
 */
package unnamed;

public final class NoOpType {
}
