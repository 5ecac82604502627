/*
 * Declares no members and is not final, so it can be extended.
 */
package unnamed;

public class PlaceholderBase
 {
}
