package unnamed;

import java.util.ArrayList;

/**
 * Accumulates values into a single object, or into an ArrayList once there is more than one.
 */
public final class ListAccumulator<E> {

  public static Object normalizeMasked(Object item, int mask, ConstructorTag constructor) {
    // Bit 0 of mask replaces the item with null; other bits and the constructor are ignored.
    return asObject((mask & 1) != 0 ? null : item);
  }

  public static <E> Object asObject(Object container) {
    return container;
  }

  /**
   * A null container becomes the value itself. A single item becomes a two-element list. An
   * existing list is appended to in place.
   */
  public static final Object append(Object container, Object value) {
    Object result;
    if (container == null) {
      result = asObject(value);
    } else if (container instanceof ArrayList) {
      ((ArrayList) container).add(value);
      result = asObject(container);
    } else {
      ArrayList list = new ArrayList<>(4);
      list.add(container);
      list.add(value);
      result = asObject(list);
    }
    return result;
  }
}
