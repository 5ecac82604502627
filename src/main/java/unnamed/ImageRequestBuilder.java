/*
 * Each factory method creates a builder and applies one setting through a chained BaseRequest
 * setter, returning the same builder for further chaining. Equality and hashing defer to
 * BaseRequest.
 */
package unnamed;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

public class ImageRequestBuilder extends BaseRequest<ImageRequestBuilder> {

  @CheckResult
  @NonNull
  public static ImageRequestBuilder ofSource(@NonNull ResourceSource mSource) {
    return new ImageRequestBuilder().source(mSource);
  }

  @CheckResult
  @NonNull
  public static ImageRequestBuilder ofClass(@NonNull Class<?> mClass) {
    return new ImageRequestBuilder().resourceClass(mClass);
  }

  @CheckResult
  @NonNull
  public static ImageRequestBuilder ofTarget(@NonNull RequestTarget mTarget) {
    return new ImageRequestBuilder().target(mTarget);
  }

  @Override
  public boolean equals(Object o) {
    // A BaseRequest of another type with the same settings is never equal to this builder.
    return o instanceof ImageRequestBuilder ?
      super.equals(o) : false;
  }

  @Override
  public int hashCode() {
    return super.hashCode();
  }
}
