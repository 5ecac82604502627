/*
 * Copies optional media parameters into an Android MediaFormat, skipping sentinel values so that
 * unset fields leave the format's keys absent.
 */
package unnamed;

import android.media.MediaFormat;

import androidx.annotation.Nullable;

import java.nio.ByteBuffer;
import java.util.List;

public final class MediaFormatUtil {

    public static void setColorInfo(MediaFormat format, @Nullable ColorInfo colorInfo) {
        // A null ColorInfo adds nothing; otherwise each color field is written only if it is not
        // -1, and HDR info only if non-null.
        if (colorInfo != null) {
            setOptionalInteger(format, MediaFormat.KEY_COLOR_TRANSFER, colorInfo.colorTransfer);
            setOptionalInteger(format, MediaFormat.KEY_COLOR_STANDARD, colorInfo.colorSpace);
            setOptionalInteger(format, MediaFormat.KEY_COLOR_RANGE, colorInfo.colorRange);
            setOptionalByteBuffer(format, MediaFormat.KEY_HDR_STATIC_INFO, colorInfo.hdrStaticInfo);
        }
    }

    public static void setCodecSpecificData(MediaFormat format, List<byte[]> initializationData) {
        for (int i = 0; i < initializationData.size(); i++) {
            // Each buffer goes under csd-0, csd-1 and so on in list order; wrap shares the array
            // rather than copying it.
            format.setByteBuffer("csd-" + i, ByteBuffer.wrap(initializationData.get(i)));
        }
    }

    public static void setOptionalFloat(MediaFormat format, String key, float value) {
        // -1.0f marks an unset value and leaves the key absent.
        if (value != -1.0f) {
            format.setFloat(key, value);
        }
    }

    public static void setOptionalByteBuffer(MediaFormat format, String key, @Nullable byte[] value) {
        if (value != null) {
            format.setByteBuffer(key, ByteBuffer.wrap(value));
        }
    }

    public static void setOptionalInteger(MediaFormat format, String key, int value) {
        if (value != -1) {
            format.setInteger(key, value);
        }
    }
}
