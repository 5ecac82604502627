/*
 * Subclass of HolderBase that adds nothing and inherits every member unchanged.
 */
package unnamed;

public class BaseAdapterHolder extends HolderBase {

}
