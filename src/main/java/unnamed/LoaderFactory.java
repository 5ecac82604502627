/*
 * Declares one factory method that builds a Loader from a non-null Context and Loader.Listener.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface LoaderFactory {
  
  @NonNull
  Loader createLoader(@NonNull Context context, @NonNull Loader.Listener listener);
}
