/*
 * Decodes an InputStream into a Bitmap resource on API 28 and later by reading the whole stream
 * into a direct ByteBuffer, wrapping it as an ImageDecoder source and handing size and options to
 * ImageSourceDecoder.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

@RequiresApi(Build.VERSION_CODES.P)
public final class StreamBitmapDecoder implements ResourceDecoder<InputStream, Bitmap> {
    public final ImageSourceDecoder imageDecoder = new ImageSourceDecoder();

    @Override
    public Resource<Bitmap> decode(@NonNull InputStream source,
                                   int width,
                                   int height,
                                   @NonNull Options options) throws IOException {
        ByteBuffer byteBuffer = ByteBufferUtil.readToDirectBuffer(source);
        ImageDecoder.Source imageSource = ImageDecoder.createSource(byteBuffer);
        return imageDecoder.decode(imageSource, width, height, options);
    }

    @Override
    public boolean handles(@NonNull InputStream source, @NonNull Options options)
            throws IOException {
        // Claims every stream, so a format it cannot read is only found out when decode runs.
        return true;
    }
}
