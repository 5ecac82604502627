/*
 * Glide ImageHeaderParser that never identifies an image type, returning UNKNOWN for both inputs,
 * and only reads the EXIF orientation tag through ExifInterface. The ByteBuffer overload wraps the
 * buffer as a stream and delegates to the stream overload, so both paths share the same
 * orientation logic.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.exifinterface.media.ExifInterface;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

@RequiresApi(27)
public final class ExifImageHeaderParser implements ImageHeaderParser {

    @NonNull
    @Override
    public ImageType getType(@NonNull InputStream is) {
        return ImageType.UNKNOWN;
    }

    @NonNull
    @Override
    public ImageType getType(@NonNull ByteBuffer byteBuffer) {
        return ImageType.UNKNOWN;
    }

    @Override
    public int getOrientation(@NonNull InputStream is, @NonNull ByteArrayPool byteArrayPool)
            throws IOException {
        // A missing tag yields ORIENTATION_NORMAL, so -1 is returned only for an explicitly stored
        // 0.
        int exifOrientation = new ExifInterface(is).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL);
        // 0 means the orientation is undefined
        if (exifOrientation == 0) {
            return -1;
        } else {
            return exifOrientation;
        }
    }

    @Override
    public int getOrientation(@NonNull ByteBuffer byteBuffer, @NonNull ByteArrayPool byteArrayPool)
            throws IOException {
        return getOrientation(ByteBufferUtil.asInputStream(byteBuffer), byteArrayPool);
    }
}
