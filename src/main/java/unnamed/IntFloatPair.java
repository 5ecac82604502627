/*
 * Immutable pair of an int code and a float ratio, with equality and hashing over both.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class IntFloatPair {

    public final int code;
    public final float ratio;

    public IntFloatPair(int code, float ratio) {
        this.code = code;
        this.ratio = ratio;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || IntFloatPair.class != obj.getClass()) {
            return false;
        }
        IntFloatPair other = (IntFloatPair) obj;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f. This matches
        // floatToIntBits in hashCode, so equal pairs hash alike.
        return (this.code == other.code) && (Float.compare(other.ratio, ratio) == 0);
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + code;
        result = 31 * result + Float.floatToIntBits(ratio);
        return result;
    }
}
