/*
 * Declares a final tag parser over Object that adds no members.
 */
package unnamed;

public final class EmptyTag2 implements TagParser<Object> {
}
