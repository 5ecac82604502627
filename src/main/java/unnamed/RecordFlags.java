package unnamed;

import android.annotation.SuppressLint;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;

public interface RecordFlags {
    /**
     * Bit 128 is always set. For example, combineFlags(1, 2, 4) = 135.
     */
    static int combineFlags(int v0, int v1, int v2) {
        return RecordFlags.orAllFlags(v0, v1, v2, 0, 128);
    }

    /**
     * Equals v0 | 128.
     */
    static int withDefaultFlags(int v0) {
        return RecordFlags.combineFlags(v0, 0, 0);
    }

    @SuppressLint("WrongConstant")
    static int getHighBits(int v0) {
        // 384 = 0x180 keeps bits 7 and 8. The other masks are 32, 64, 24 (bits 3 and 4) and 7
        // (bits 0 to 2).
        return v0 & 384;
    }

    @SuppressLint("WrongConstant")
    static int getLockedFlag(int v0) {
        return v0 & 32;
    }


    @SuppressLint("WrongConstant")
    static int getHiddenFlag(int v0) {
        return v0 & 64;
    }

    @SuppressLint("WrongConstant")
    static int getFillBits(int v0) {
        return v0 & 24;
    }

    @SuppressLint("WrongConstant")
    static int orAllFlags(int v0, int v1, int v2, int v3, int v4) {
        return v0 | v1 | v2 | v3 | v4;
    }

    @SuppressLint("WrongConstant")
    static int getAlignmentBits(int v0) {
        return v0 & 7;
    }

    int readFrom(Format format) throws ExoPlaybackException;

    int getOptions();

    String getName();

    int computeSize() throws ExoPlaybackException;
}
