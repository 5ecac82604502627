package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

/**
 * A transformation that returns the given resource without modification.
 *
 * @param <T> The type of {@link Resource} to transform.
 */
public final class IdentityTransformation<T> implements ResourceTransformer<T> {
    /**
     * One shared instance serves every T. The unchecked cast holds because transform never reads
     * or builds a T.
     */
    public static final ResourceTransformer<?> INSTANCE = new IdentityTransformation<>();

    @SuppressWarnings("unchecked")
    @NonNull
    public static <T> IdentityTransformation<T> getInstance() {
        return (IdentityTransformation<T>) INSTANCE;
    }

    @NonNull
    @Override
    public Resource<T> transform(@NonNull Context context,
            @NonNull Resource<T> resource,
            int outWidth,
            int outHeight) {
        return resource;
    }

    /**
     * Nothing is added, so the digest is the same for every type.
     */
    @Override
    public void updateDigest(@NonNull MessageDigest messageDigest) {
        // Do nothing.
    }
}
