/*
 * Passes a Drawable through the decoder pipeline unchanged, accepting every input and wrapping it
 * as a resource.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DrawableDecoder implements ResourceDecoder<Drawable, Drawable> {
    @Override
    public boolean handles(@NonNull Drawable drawable, @NonNull Options options) {
        // Accepts every drawable, whatever the options.
        return true;
    }

    @Nullable
    @Override
    public Resource<Drawable> decode(@NonNull Drawable drawable, int width, int height, @NonNull Options options)
            {
        // Width and height are ignored, so the drawable is wrapped at its own size.
        return DrawableResourceWrapper.obtain(drawable);
    }

}
