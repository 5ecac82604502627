package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

/**
 * Adapts a {@link Call} with response type {@code R} into the
 * type of {@code T}.
 */
public interface CallAdapter<R, T> {
  /**
   * Returns the response type that this adapter handles.
   */
  Type getResponseType();

  /**
   * Returns an instance of {@code T} built from {@code call}.
   */
  T adapt(Call<R> call);

  /**
   * Creates {@link CallAdapter} instances.
   */
  abstract class Factory {
    /**
     * Returns a call adapter for {@code returnType}, or null if it
     * cannot be handled by this factory.
     */
    public abstract @Nullable
    CallAdapter<?, ?> get(Type returnType, Annotation[] annotations,
                          ConverterRegistry ConverterRegistry);

    /**
     * Static helpers let factories inspect return types without going through TypeUtils
     * themselves.
     */
    public static Class<?> getRawType(Type type) {
      return TypeUtils.getRawType(type);
    }

    /**
     * index selects the type argument. For example, 0 picks String in Map<String, Integer>.
     */
    public static Type getParameterUpperBound(int index, ParameterizedType type) {
      return TypeUtils.getParameterUpperBound(index, type);
    }
  }
}
