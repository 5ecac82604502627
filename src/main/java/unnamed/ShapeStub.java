/*
 * Declares a subclass of BaseShape that adds no members of its own.
 */
package unnamed;

public class ShapeStub extends BaseShape {
}
