/*
 * Empty final class; only the implicit constructor exists.
 */
package unnamed;

public final class PlaceholderTwo4 {

}
