/*
 * Declares a final class whose body holds no fields or methods.
 */
package unnamed;

public final class EmptyStubA {
}
