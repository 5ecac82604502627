package unnamed;

/**
 * A property whose value is obtained from two receivers, an outer object
 * and a key object, through a delegate.
 */
public interface PropertyAccessor<D,E,V> extends PropertyDescriptor<V>, BinaryFunction<D,E,V> {

    interface Getter<D,E,V> extends Accessor<V>, BinaryFunction<D,E,V> {

    }

    /**
     * Takes both receivers, the same pair the BinaryFunction side is applied to.
     */
    Object getDelegate(D outer, E kid);

    /** The getter of this property. */
    Getter<D,E,V> getGetter();

}
