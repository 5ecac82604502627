/*
 * Callback contract for image loads with Glide types: one method reports a failure and its
 * GlideException, the other delivers the loaded resource and its DataSource.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

public interface ImageRequestListener<R> {
  boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model,
      @NonNull ImageTarget<R> target, boolean isFirstResource);

  boolean onResourceReady(@NonNull R resource, @NonNull Object model,
      ImageTarget<R> target, @NonNull DataSource dataSource, boolean isFirstResource);
}
