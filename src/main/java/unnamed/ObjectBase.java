/*
 * Fixes GenericBase's type parameter to Object and adds no members.
 */
package unnamed;

public class ObjectBase extends GenericBase<Object> {
}
