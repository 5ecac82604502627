/*
 * An empty final class: it declares no fields or methods and cannot be subclassed.
 */
package unnamed;

public final class UtilityHolder2 {

}
