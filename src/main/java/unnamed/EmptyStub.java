/*
 * Defines an empty final class that cannot be subclassed or hold data.
 */
package unnamed;

public final class EmptyStub {
}
