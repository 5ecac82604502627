/*
 * Applies a Bitmap transformation to a Drawable by converting the Drawable into a pooled Bitmap
 * resource, running the wrapped transformation on it, and wrapping any new result back into a
 * drawable resource. When the conversion fails, the isRequired flag decides between throwing and
 * returning the input unchanged. Equality, hash code and the disk cache key all come only from the
 * wrapped transformation, so two instances that differ only in isRequired compare equal and share
 * cache keys.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public class DrawableBitmapTransform implements ResourceTransformer<Drawable> {

    public final ResourceTransformer<Bitmap> wrapped;
    public final boolean isRequired;

    public DrawableBitmapTransform(
            ResourceTransformer<Bitmap> transformation, boolean isRequired) {
        this.wrapped = transformation;
        this.isRequired = isRequired;
    }

    @NonNull
    @Override
    public Resource<Drawable> transform(
            @NonNull Context context,
            @NonNull Resource<Drawable> resource,
            int outWidth,
            int outHeight) {
        final BitmapPool bitmapPool = com.bumptech.glide.Glide.get(context).getBitmapPool();

        final Drawable drawable = resource.get();
        Resource<Bitmap> bitmapResourceToTransform =
                DrawableConverter.toBitmapResource(bitmapPool, drawable, outWidth, outHeight);
        // A null result means no Bitmap could be obtained from the drawable.
        if (bitmapResourceToTransform == null) {
            if (isRequired) {
                throw new IllegalArgumentException(
                        "Unable to convert " + drawable + " to a Bitmap");
            } else {
                return resource;
            }
        }

        Resource<Bitmap> transformed =
                wrapped.transform(context, bitmapResourceToTransform, outWidth, outHeight);

        // If the wrapped transformation returned the same resource it was given, nothing changed;
        // the intermediate Bitmap resource is recycled and the original drawable resource is
        // returned instead.
        if (transformed.equals(bitmapResourceToTransform)) {
            transformed.recycle();
            return resource;
        }

        return wrapBitmapResource(context, transformed);
    }

    /**
     * The double cast goes through Resource<?> because a BitmapDrawable resource is not a
     * Resource<Drawable> by generics, even though the object it holds is a Drawable.
     */
    @SuppressWarnings("unchecked")
    public final Resource<Drawable> wrapBitmapResource(
            Context context, Resource<Bitmap> bitmapResource) {
        return (Resource<Drawable>)
                (Resource<?>) BitmapDrawableResource.obtain(context.getResources(), bitmapResource);
    }

    /**
     * The unchecked cast reuses this same instance for BitmapDrawable inputs, which are also
     * Drawables.
     */
    @SuppressWarnings("unchecked")
    public ResourceTransformer<BitmapDrawable> asBitmapDrawable() {
        return (ResourceTransformer) this;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        wrapped.updateDiskCacheKey(messageDigest);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof DrawableBitmapTransform) {
            DrawableBitmapTransform other = (DrawableBitmapTransform) o;
            return wrapped.equals(other.wrapped);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return wrapped.hashCode();
    }
}
