/*
 * Combines a getter and property description with a setter converting values to Unit.
 */
package unnamed;

public interface Bindable<V> extends Getter<V>, PropertyDescriptor {

    PropertySetter<V> getSetter();

    interface PropertySetter<V> extends Setter<V>, Converter<V, Unit>{

    }

}
