/*
 * Declares an abstract class with no members; subclasses inherit only Object's behaviour.
 */
package unnamed;

public abstract class BaseEmptyHolder {}
