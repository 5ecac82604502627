package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Objects used to map primitives to wrappers and back.
 * 基本包装类工具类
 */
public final class PrimitiveWrappers {

    /**
     * Obtains the primitive representation of the specified class,
     * for example, 'boolean.class' if the specified class is 'Boolean.class'
     * or 'int.class' if the specified class is 'Integer.class'.
     * Returns the given type if it does not represent a primitive class.
     * 转换为基本类型
     */
    @SuppressWarnings("unchecked")
    public static <T> Class<T> toPrimitive(Class<T> type) {
        ArgumentChecks.requireNonNull(type);
        // Lookup by wrapper key: Integer.class gives int.class, while int.class or String.class
        // come back unchanged.
        Class<?> primitive = wrapperToPrimitive.get(type);
        return (primitive != null) ? (Class<T>) primitive : type;
    }

    // Map primitive<->wrapper classes
    public static final Map<Class<?>, Class<?>> primitiveToWrapper;
    public static final Map<Class<?>, Class<?>> wrapperToPrimitive;

    static {
        // This map is for bijective mapping between primitives and wrappers.
        Map<Class<?>, Class<?>> primToWrap = new LinkedHashMap<Class<?>, Class<?>>(16);
        // LinkedHashMap keeps insertion order, so wrapperTypes() iterates in the order of the
        // addPair calls below.
        Map<Class<?>, Class<?>> wrapToPrim = new LinkedHashMap<Class<?>, Class<?>>(16);
        addPair(primToWrap, wrapToPrim, Boolean.TYPE, Boolean.class);
        addPair(primToWrap, wrapToPrim, Byte.TYPE, Byte.class);
        addPair(primToWrap, wrapToPrim, Character.TYPE, Character.class);
        addPair(primToWrap, wrapToPrim, Double.TYPE, Double.class);
        addPair(primToWrap, wrapToPrim, Float.TYPE, Float.class);
        addPair(primToWrap, wrapToPrim, Integer.TYPE, Integer.class);
        addPair(primToWrap, wrapToPrim, Long.TYPE, Long.class);
        addPair(primToWrap, wrapToPrim, Short.TYPE, Short.class);
        // void pairs with Void, so toWrapper(void.class) returns Void.class.
        addPair(primToWrap, wrapToPrim, Void.TYPE, Void.class);
        // Both maps are read-only once built; passing them to addPair would throw
        // UnsupportedOperationException.
        primitiveToWrapper = Collections.unmodifiableMap(primToWrap);
        wrapperToPrimitive = Collections.unmodifiableMap(wrapToPrim);
    }

    public static void addPair(
            Map<Class<?>, Class<?>> primToWrap,
            Map<Class<?>, Class<?>> wrapToPrim,
            Class<?> primitive, Class<?> wrapper)
    {
        primToWrap.put(primitive, wrapper);
        wrapToPrim.put(wrapper, primitive);
    }

    /**
     * Mirror of toPrimitive: int.class gives Integer.class, and any non-primitive type is returned
     * as is.
     */
    @SuppressWarnings("unchecked")
    public static <T> Class<T> toWrapper(Class<T> type) {
        ArgumentChecks.requireNonNull(type);
        Class<?> wrapper = primitiveToWrapper.get(type);
        return (wrapper != null) ? (Class<T>) wrapper : type;
    }

    public static Set<Class<?>> wrapperTypes() {
        return wrapperToPrimitive.keySet();
    }
}
