package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.util.Preconditions;

/**
 * A resource that wraps a given {@link android.graphics.drawable.BitmapDrawable} and its associated
 * {@link android.graphics.Bitmap} resource.
 * <p>
 * 一个包装类，用于将{@link android.graphics.Bitmap}资源包装成{@link android.graphics.drawable.BitmapDrawable}资源。
 * </p>
 */
public final class BitmapDrawableResource implements Resource<BitmapDrawable>, Initializable {
    // 用于获取BitmapDrawable对象
    public final Resources resources;
    // 包装的Bitmap资源
    public final Resource<Bitmap> bitmapResource;

    /**
     * Constructs an {@link BitmapDrawableResource} that wraps {@link Resources} and
     * {@link Resource<Bitmap>} objects.
     *
     * @param resources       Resources used to create the new
     *                        {@link android.graphics.drawable.BitmapDrawable}.
     * @param bitmapResource Resource to wrap.
     */
    public BitmapDrawableResource(@NonNull Resources resources,
                           @NonNull Resource<Bitmap> bitmapResource) {
        this.resources = Preconditions.checkNotNull(resources);
        this.bitmapResource = Preconditions.checkNotNull(bitmapResource);
    }

    @Override
    public void initialize() {
        // Forwards only when the wrapped resource is itself Initializable; otherwise this does
        // nothing.
        if (bitmapResource instanceof Initializable) {
            ((Initializable) bitmapResource).initialize();
        }
    }

    /**
     * Returns a new {@link Resource} containing a {@link android.graphics.drawable.BitmapDrawable}
     * with the given {@link Resources} and {@link Resource<Bitmap>} if the given
     * {@link Resource<Bitmap>} is not null, or null if the given {@link Resource<Bitmap>} is null.
     */
    @Nullable
    public static Resource<BitmapDrawable> create(@NonNull Resources resources,
                                                  @Nullable Resource<Bitmap> bitmapResource) {
        // A null bitmap resource gives null instead of a wrapper, so this factory never throws for
        // a missing bitmap.
        if (bitmapResource == null) {
            return null;
        }

        return new BitmapDrawableResource(resources, bitmapResource);
    }

    @NonNull
    @Override
    public Class<BitmapDrawable> getResourceClass() {
        return BitmapDrawable.class;
    }

    @NonNull
    @Override
    public BitmapDrawable get() {
        // Builds a new BitmapDrawable on every call around the wrapped resource's bitmap, so no
        // two callers get the same drawable object.
        return new BitmapDrawable(resources, bitmapResource.get());
    }

    @Override
    public int getSize() {
        // The wrapper adds no size of its own; size and recycling both go to the wrapped bitmap
        // resource.
        return bitmapResource.getSize();
    }

    @Override
    public void recycle() {
        bitmapResource.recycle();
    }
}
