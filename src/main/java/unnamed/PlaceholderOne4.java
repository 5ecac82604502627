/*
 * Final class with no members beyond Java's implicit default constructor.
 */
package unnamed;

public final class PlaceholderOne4 {

}
