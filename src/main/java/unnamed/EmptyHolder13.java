/*
 * Final class with no fields or methods, holding no state.
 */
package unnamed;

public final class EmptyHolder13 {
}
