/*
 * Converts response bodies into Optional values. It finds the converter that the registry holds
 * for the wrapped type and wraps that converter's result, so a non-null result becomes a present
 * Optional and a null result becomes an empty one.
 */
package unnamed;

import android.annotation.TargetApi;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Optional;

import javax.annotation.Nullable;

import okhttp3.ResponseBody;

import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement;

@TargetApi(24)
@IgnoreJRERequirement
public final class OptionalConverterFactory extends BodyConverter.Factory {
  @Override
  @Nullable
  public BodyConverter<ResponseBody, ?> responseBodyConverter(Type type,
                                                                    Annotation[] annotations, ConverterRegistry registry) {
    // Any type whose raw class is not Optional gets null, so this factory supplies no converter
    // for it.
    if (getRawType(type) != Optional.class) {
      return null;
    }

    // For Optional<String>, innerType is String, and the registry's next converter for String does
    // the real parsing.
    Type innerType = getParameterUpperBound(0, (ParameterizedType) type);
    BodyConverter<ResponseBody, Object> delegate =
      registry.nextResponseBodyConverter(innerType, annotations);
    return new OptionalBodyConverter<>(delegate);
  }

  @IgnoreJRERequirement
  public static final class OptionalBodyConverter<T> implements BodyConverter<ResponseBody, Optional<T>> {
    public final BodyConverter<ResponseBody, T> delegate;

    public OptionalBodyConverter(BodyConverter<ResponseBody, T> delegate) {
      this.delegate = delegate;
    }

    @Override
    public Optional<T> convert(ResponseBody value) throws IOException {
      // ofNullable turns a null from the delegate into Optional.empty() instead of throwing.
      return Optional.ofNullable(delegate.convert(value));
    }
  }
}
