/*
 * Keeps a platform MediaCodec.CryptoInfo in step with public fields that describe how a sample is
 * encrypted. setEncryptionParams writes each value to both the fields and cryptoInfo. On API 24 or
 * later it also sets the encrypt/skip block pattern through PatternHolder. addClearBytes changes
 * the first clear-byte count in place, and because the field and cryptoInfo.numBytesOfClearData
 * hold the same array, one write updates both. getCryptoInfo returns the live platform object, so
 * a later setter call changes what earlier callers already hold.
 */
package unnamed;

import android.media.MediaCodec;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

public final class CryptoInfoHolder {

    public final MediaCodec.CryptoInfo cryptoInfo = new MediaCodec.CryptoInfo();
    /**
     * Created only when SDK_INT is at least 24, the same test setEncryptionParams uses, so the
     * checkNotNull there passes on those versions.
     */
    public final @Nullable PatternHolder patternHolder = Util.SDK_INT >= 24 ? new PatternHolder(cryptoInfo) : null;

    public int mode;
    @Nullable
    public byte[] iv;
    @Nullable
    public byte[] key;
    @Nullable
    public int[] clearByteCounts;
    @Nullable
    public int[] encryptedByteCounts;
    public int subSampleCount;
    public int skipBlocks;
    public int encryptBlocks;

    /**
     * @see MediaCodec.CryptoInfo#set(int, int[], int[], byte[], byte[], int)
     */
    public void setEncryptionParams(
            int subSampleCount,
            int[] clearByteCounts,
            int[] encryptedByteCounts,
            byte[] key,
            byte[] iv,
            int mode,
            int encryptBlocks,
            int skipBlocks) {
        this.subSampleCount = subSampleCount;
        // Arrays are stored by reference, not copied, so the caller, these fields and cryptoInfo
        // all share them.
        this.clearByteCounts = clearByteCounts;
        this.encryptedByteCounts = encryptedByteCounts;
        this.key = key;
        this.iv = iv;
        this.mode = mode;
        this.encryptBlocks = encryptBlocks;
        this.skipBlocks = skipBlocks;

        cryptoInfo.numSubSamples = subSampleCount;
        cryptoInfo.numBytesOfClearData = clearByteCounts;
        cryptoInfo.numBytesOfEncryptedData = encryptedByteCounts;
        cryptoInfo.key = key;
        cryptoInfo.iv = iv;
        cryptoInfo.mode = mode;
        if (Util.SDK_INT >= 24) {
            Assertions.checkNotNull(patternHolder).updatePattern(encryptBlocks, skipBlocks);
        }
    }

    /**
     * Adds {@code count} to the first entry of {@link MediaCodec.CryptoInfo#numBytesOfClearData},
     * creating a single-entry array if none is set.
     *
     * @param count The number of bytes to add.
     */
    public void addClearBytes(int count) {
        // A zero count leaves a null array null instead of creating {0}.
        if (count == 0) {
            return;
        }
        // With no array yet, a one-entry array is made and assigned to both fields so they stay
        // shared; for example, addClearBytes(5) on null gives {5}.
        if (clearByteCounts == null) {
            int[] clearByteCounts = new int[1];
            clearByteCounts[0] += count;
            this.clearByteCounts = clearByteCounts;
            cryptoInfo.numBytesOfClearData = this.clearByteCounts;
        } else {
            // Only entry 0 grows; for example, {10, 20} plus 3 becomes {13, 20}, which cryptoInfo
            // sees too because the array is shared.
            clearByteCounts[0] += count;
        }
    }

    /**
     * Returns the platform {@link MediaCodec.CryptoInfo} instance.
     */
    public MediaCodec.CryptoInfo getCryptoInfo() {
        return cryptoInfo;
    }

    @RequiresApi(24)
    public static final class PatternHolder {

        public final MediaCodec.CryptoInfo info;
        public final MediaCodec.CryptoInfo.Pattern pattern;

        public PatternHolder(MediaCodec.CryptoInfo info) {
            this.info = info;
            // Starts at 0/0; updatePattern overwrites it before each setPattern call, so one
            // instance is reused.
            this.pattern = new MediaCodec.CryptoInfo.Pattern(0, 0);
        }

        public final void updatePattern(int blocksToEncrypt, int blocksToSkip) {
            pattern.set(blocksToEncrypt, blocksToSkip);
            info.setPattern(pattern);
        }

    }

}
