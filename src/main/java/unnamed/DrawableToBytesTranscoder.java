/*
 * Converts a Drawable resource to bytes by its runtime type. A BitmapDrawable's bitmap is wrapped
 * with the pool into a bitmap resource for the bitmap transcoder, a GifDrawable resource goes as
 * is to the GIF transcoder, and any other drawable yields null.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DrawableToBytesTranscoder implements Transcoder<Drawable, byte[]> {
  /**
   * Holds the BitmapPool given to the constructor, which goes to BitmapResources.obtain when a
   * bitmap is wrapped.
   */
  public final BitmapPool drawableToBitmapTranscoder;
  public final Transcoder<Bitmap, byte[]> bitmapTranscoder;
  public final Transcoder<GifDrawable, byte[]> gifTranscoder;

  public DrawableToBytesTranscoder(
      @NonNull BitmapPool bitmapPool,
      @NonNull Transcoder<Bitmap, byte[]> bitmapTranscoder,
      @NonNull Transcoder<GifDrawable, byte[]> gifTranscoder) {
    this.drawableToBitmapTranscoder = bitmapPool;
    this.bitmapTranscoder = bitmapTranscoder;
    this.gifTranscoder = gifTranscoder;
  }

  @Nullable
  @Override
  public Resource<byte[]> transcode(
      @NonNull Resource<Drawable> resource, @NonNull Options options) {
    Drawable drawable = resource.get();
    if (drawable instanceof BitmapDrawable) {
      return bitmapTranscoder.transcode(
          BitmapResources.obtain(((BitmapDrawable) drawable).getBitmap(), drawableToBitmapTranscoder),
          options);
    } else if (drawable instanceof GifDrawable) {
      return gifTranscoder.transcode(castToGifResource(resource), options);
    } else {
      // Callers must handle a null result for drawables of any other type.
      return null;
    }
  }

  @NonNull
  public static Resource<GifDrawable> castToGifResource(@NonNull Resource<Drawable> resource) {
    // Raw cast; transcode only calls this after checking that the drawable is a GifDrawable.
    return (Resource<GifDrawable>) (Resource) resource;
  }
}
