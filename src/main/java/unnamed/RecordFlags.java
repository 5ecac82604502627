/*
 * Packs and reads bit fields of an int, and declares instance methods that read a Format, report
 * options and a name, and compute a size. combineFlags ORs three values with 128 through
 * orAllFlags, and the getters mask out fields: bits 0–2 (7), bits 3–4 (24), bit 5 (32), bit 6 (64)
 * and bits 7–8 (384). For example, withDefaultFlags(5) gives 133, and getHighBits(133) gives 128.
 */
package unnamed;

import android.annotation.SuppressLint;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;

public interface RecordFlags {
    static int combineFlags(int formatSupport, int adaptiveSupport, int tunnelingSupport) {
        return RecordFlags.orAllFlags(formatSupport, adaptiveSupport, tunnelingSupport, 0, 128);
    }

    /**
     * Equals formatSupport | 128.
     */
    static int withDefaultFlags(int formatSupport) {
        return RecordFlags.combineFlags(formatSupport, 0, 0);
    }

    @SuppressLint("WrongConstant")
    static int getHighBits(int supportFlags) {
        return supportFlags & 384;
    }

    @SuppressLint("WrongConstant")
    static int getLockedFlag(int supportFlags) {
        return supportFlags & 32;
    }


    @SuppressLint("WrongConstant")
    static int getHiddenFlag(int supportFlags) {
        return supportFlags & 64;
    }

    @SuppressLint("WrongConstant")
    static int getFillBits(int supportFlags) {
        return supportFlags & 24;
    }

    @SuppressLint("WrongConstant")
    static int orAllFlags(int formatSupport, int adaptiveSupport, int tunnelingSupport, int hardwareAccelerationSupport, int decoderSupport) {
        // Overlapping bits simply merge, so no argument is checked against another.
        return formatSupport | adaptiveSupport | tunnelingSupport | hardwareAccelerationSupport | decoderSupport;
    }

    @SuppressLint("WrongConstant")
    static int getAlignmentBits(int supportFlags) {
        return supportFlags & 7;
    }

    int readFrom(Format format) throws ExoPlaybackException;

    int getOptions();

    String getName();

    int computeSize() throws ExoPlaybackException;
}
