/*
 * Empty abstract type with no members, so subclasses inherit no state or behavior.
 */
package unnamed;

public abstract class AbstractBase {
}
