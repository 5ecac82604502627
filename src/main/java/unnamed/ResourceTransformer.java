package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Transformation;

/**
 * An interface for manipulating {@link Resource}s.
 *
 * @param <T> The type of the resource contained.
 */
public interface ResourceTransformer<T> extends Transformation {
    /**
     * Returns a resource for the requested outWidth and outHeight; the annotations mark neither
     * the argument nor the result as null.
     */
    @NonNull
    Resource<T> transform(@NonNull Context context, @NonNull Resource<T> resource, int outWidth, int outHeight);
}
