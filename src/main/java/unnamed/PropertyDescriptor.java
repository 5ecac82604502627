package unnamed;

/**
 * A property that can report whether it is const or lateinit.
 */
public interface PropertyDescriptor<V>
        extends CallableReference<V> {
    boolean isConst();

    boolean isLateinit();

    /**
     * Adds nothing beyond FunctionDescriptor; it only names accessors of a property.
     */
    interface Accessor<V> extends FunctionDescriptor<V> {

    }
}
