/*
 * Empty final class with no fields or methods, so it carries no behavior.
 */
package unnamed;

public final class ParcelWriterStub {}
