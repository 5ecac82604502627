/*
 * Decodes a Bitmap from a ParcelFileDescriptor by handing all decoding to the wrapped downsampler.
 * handles first applies a device-specific size limit, then asks the downsampler through Lil.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.io.IOException;

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
public final class FileDescriptorBitmapDecoder implements SourceDecoder<ParcelFileDescriptor, Bitmap> {
    /**
     * Supplied by the caller and used for both the handles check and the decode itself.
     */
    public final com.bumptech.glide.load.resource.bitmap.IL1Iii downsampler;

    public FileDescriptorBitmapDecoder(com.bumptech.glide.load.resource.bitmap.IL1Iii downsampler) {
        this.downsampler = downsampler;
    }

    @Override
    public boolean handles(
            @NonNull ParcelFileDescriptor source, @NonNull DecodeOptions options) {
        // The size check runs first, so for an oversized file Lil is never called.
        return isSizeSupported(source) && downsampler.Lil(source);
    }

    @Override
    public @Nullable DecodedResource<Bitmap> decode(
            @NonNull ParcelFileDescriptor source, int width, int height, @NonNull DecodeOptions options)
            throws IOException {
        // Returns whatever the downsampler produces, including null, and lets its IOException
        // through.
        return downsampler.I丨L(source, width, height, options);
    }

    /**
     * On HUAWEI and HONOR devices only files up to 512 MB are decoded.
     */
    public final boolean isSizeSupported(@NonNull ParcelFileDescriptor source) {
        final String manufacturer = Build.MANUFACTURER;
        if ("HUAWEI".equalsIgnoreCase(manufacturer) || "HONOR".equalsIgnoreCase(manufacturer)) {
            // 512 * 1024 * 1024 = 536,870,912 bytes fits in an int, and the long stat size is
            // compared against it. The manufacturer match ignores case, so "Honor" counts too.
            return source.getStatSize() <= 512 * 1024 * 1024;
        }
        return true;
    }
}
