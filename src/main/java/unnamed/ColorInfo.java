/*
 * Value type holding three integer color codes and optional HDR static metadata bytes. It
 * round-trips through a Bundle under four generated keys, and CREATOR delegates to fromBundle.
 * Equality and hashing compare the byte array by content, and the hash is cached after the first
 * computation. Two pure static helpers map transfer and primaries codes to color space codes, with
 * -1 for unknown codes.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.Nullable;

import java.util.Arrays;

import org.checkerframework.dataflow.qual.Pure;

public final class ColorInfo implements com.google.android.exoplayer2.Bundleable {

    /**
     * Shared default of space 1, range 2 and transfer 3, with no HDR metadata.
     */
    public static final ColorInfo DEFAULT =
            new ColorInfo(1, 2, 3, /* hdrStaticInfo= */ null);

    public static ColorInfo fromBundle(Bundle bundle) {
        // Missing int keys read back as -1 and a missing array stays null, so a Bundle from
        // toBundle restores an equal instance.
        @Nullable byte[] hdrStaticInfo = bundle.getByteArray(FIELD_HDR_STATIC_INFO);
        return new ColorInfo(
                bundle.getInt(FIELD_COLOR_SPACE, -1),
                bundle.getInt(FIELD_COLOR_RANGE, -1),
                bundle.getInt(FIELD_COLOR_TRANSFER, -1),
                hdrStaticInfo);
    }

    /**
     * Keys come from indexes 0 to 3; changing an index makes fromBundle miss values written under
     * the old key.
     */
    public static final String FIELD_COLOR_SPACE = BundleKeys.forField(0);
    public static final String FIELD_COLOR_RANGE = BundleKeys.forField(1);
    public static final String FIELD_COLOR_TRANSFER = BundleKeys.forField(2);
    public static final String FIELD_HDR_STATIC_INFO = BundleKeys.forField(3);

    public static final com.google.android.exoplayer2.Bundleable.Creator<ColorInfo> CREATOR =
            bundle -> fromBundle(bundle);

    public final int colorSpace;
    public final int colorRange;
    public final int colorTransfer;
    @Nullable
    public final byte[] hdrStaticInfo;

    // Lazily initialized hashcode.
    public int hashCodeCache;

    public ColorInfo(
            int colorSpace, int colorRange, int colorTransfer, @Nullable byte[] hdrStaticInfo) {
        this.colorSpace = colorSpace;
        this.colorRange = colorRange;
        this.colorTransfer = colorTransfer;
        this.hdrStaticInfo = hdrStaticInfo;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ColorInfo.class != obj.getClass()) {
            return false;
        }
        ColorInfo other = (ColorInfo) obj;
        return colorSpace == other.colorSpace
                && colorRange == other.colorRange
                && colorTransfer == other.colorTransfer
                && Arrays.equals(hdrStaticInfo, other.hdrStaticInfo);
    }

    @Override
    public int hashCode() {
        // Zero means not yet computed, so an instance whose real hash is 0 recomputes it on every
        // call, with the same result each time.
        if (hashCodeCache == 0) {
            int result = 17;
            result = 31 * result + colorSpace;
            result = 31 * result + colorRange;
            result = 31 * result + colorTransfer;
            // For DEFAULT: 17*31+1=528, 528*31+2=16370, 16370*31+3=507473, then
            // 507473*31+0=15731663, because Arrays.hashCode(null) is 0.
            result = 31 * result + Arrays.hashCode(hdrStaticInfo);
            hashCodeCache = result;
        }
        return hashCodeCache;
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt(FIELD_COLOR_SPACE, colorSpace);
        bundle.putInt(FIELD_COLOR_RANGE, colorRange);
        bundle.putInt(FIELD_COLOR_TRANSFER, colorTransfer);
        bundle.putByteArray(FIELD_HDR_STATIC_INFO, hdrStaticInfo);
        return bundle;
    }

    @Pure
    public static int mapTransferToColorSpace(int colorTransfer) {
        switch (colorTransfer) {
            case 1:
            case 6:
            case 7:
                return 3;
            case 16:
                return 6;
            case 18:
                return 7;
            default:
                return -1;
        }
    }

    /**
     * Maps a primaries code to a color space code, or -1 if the code is not known.
     */
    @Pure
    public static int mapPrimariesToColorSpace(int primaries) {
        switch (primaries) {
            case 9: {
                return 6;
            }
            case 1:
                return 1;
            case 4:
            case 5:
            case 6:
            case 7:
                return 2;
            default:
                return -1;
        }
    }

    @Override
    public String toString() {
        // Prints only whether HDR bytes are present, so DEFAULT reads ColorInfo(1, 2, 3, false).
        return "ColorInfo("
                + colorSpace
                + ", "
                + colorRange
                + ", "
                + colorTransfer
                + ", "
                + (hdrStaticInfo != null)
                + ")";
    }
}
