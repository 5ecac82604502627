/*
 * Encodes a BitmapDrawable resource by taking its Bitmap and passing it to a Bitmap encoder,
 * wrapped as a BitmapResource tied to the given pool. The encode strategy also comes from that
 * same encoder, so both methods delegate to one object.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.EncodeStrategy;

import java.io.File;

/** An {@link ResourceEncoder} for {@link BitmapDrawable}s. */
public class BitmapDrawableEncoder implements ResourceEncoder<BitmapDrawable> {
  public final BitmapPool bitmapPool;
  public final ResourceEncoder<Bitmap> encoder;

  public BitmapDrawableEncoder(BitmapPool bitmapPool, ResourceEncoder<Bitmap> encoder) {
    this.bitmapPool = bitmapPool;
    this.encoder = encoder;
  }

  @Override
  public boolean encode(
      @NonNull Resource<BitmapDrawable> resource, @NonNull File file, @NonNull Options options) {
    // The BitmapResource is created only for this call and is not recycled here; the encoder's
    // boolean result is returned unchanged.
    return encoder.encode(
        new BitmapResource(resource.get().getBitmap(), bitmapPool), file, options);
  }

  @NonNull
  @Override
  public EncodeStrategy getEncodeStrategy(@NonNull Options options) {
    return encoder.getEncodeStrategy(options);
  }
}
