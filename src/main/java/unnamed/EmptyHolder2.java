/*
 * Final class with no members, usable only as a type name.
 */
package unnamed;

public final class EmptyHolder2 {
}
