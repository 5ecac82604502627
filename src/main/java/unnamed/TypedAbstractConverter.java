/*
 * Abstract BaseBinder over U that adds type parameter T and no members.
 */
package unnamed;

public abstract class TypedAbstractConverter<T, U> extends BaseBinder<U> {

}
