/*
 * A mutable pair of a public name string and an int count.
 */
package unnamed;

public class NameCountPair {
    public String name;
    public int count;
}
