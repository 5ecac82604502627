/*
 * Keeps an ordered list of encoders, each keyed by a data class, and returns the first one whose
 * class equals or is a supertype of the requested class. Both methods lock the registry.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the {@link DataEncoder} registered for a given data class.
 */
public class EncoderRegistry {

  /**
   * List order decides among overlapping entries: if Object is added before String, String lookups
   * get the Object encoder.
   */
  public final List<Entry<?>> encoders = new ArrayList<>();

  public synchronized <Z> void add(@NonNull Class<Z> dataClass, @NonNull DataEncoder<Z> encoder) {
    encoders.add(new Entry<>(dataClass, encoder));
  }

  @Nullable
  @SuppressWarnings("unchecked")
  public synchronized <Z> DataEncoder<Z> getEncoder(@NonNull Class<Z> dataClass) {
    int size = encoders.size();
    for (int i = 0; i < size; i++) {
      Entry<?> entry = encoders.get(i);
      if (entry.handles(dataClass)) {
        return (DataEncoder<Z>) entry.encoder;
      }
    }
    // Null means no registered class is the requested class or one of its supertypes.
    return null;
  }

  public static final class Entry<T> {
    public final Class<T> dataClass;

    public final DataEncoder<T> encoder;

    public Entry(@NonNull Class<T> dataClass, @NonNull DataEncoder<T> encoder) {
      this.dataClass = dataClass;
      this.encoder = encoder;
    }

    public boolean handles(@NonNull Class<?> dataClass) {
      return this.dataClass.isAssignableFrom(dataClass);
    }
  }
}
