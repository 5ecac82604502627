/*
 * A final class with no members, holding no constants.
 */
package unnamed;

public final class EmptyConstants {
}
