/*
 * Contract for writing a data value to a file under given options, with the outcome reported as a
 * boolean.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;

import java.io.File;

public interface ResourceEncoder2<T> {
    boolean encode(@NonNull T data, @NonNull File file, @NonNull Options options);
}
