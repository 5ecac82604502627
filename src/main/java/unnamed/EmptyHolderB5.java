/*
 * Declares another empty final class, with no members at all.
 */
package unnamed;

public final class EmptyHolderB5 {
}
