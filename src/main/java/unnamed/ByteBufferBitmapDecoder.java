/*
 * Adapts the downsampler to the ResourceDecoder contract for ByteBuffer sources. handles defers to
 * its ll丨L1ii check. decode passes the buffer, requested width and height, and options to iI丨LLL1,
 * and returns that Resource as is.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.nio.ByteBuffer;

public class ByteBufferBitmapDecoder
  implements ResourceDecoder<ByteBuffer, Bitmap>
{
  public final com.bumptech.glide.load.resource.bitmap.IL1Iii downsampler;

  public ByteBufferBitmapDecoder(com.bumptech.glide.load.resource.bitmap.IL1Iii downsampler)
  {
    this.downsampler = downsampler;
  }

  @Override
  public boolean handles(@NonNull ByteBuffer source, @NonNull Options options) {
    return this.downsampler.ll丨L1ii(source);
  }

  @Override
  public Resource<Bitmap> decode(@NonNull ByteBuffer source, int width, int height, @NonNull Options options) throws IOException {
    return this.downsampler.iI丨LLL1(source, width, height, options);
  }
}
