/*
 * Pairs a matched string with its Lliu4e28iiiL range, each passed with its field name to
 * L1LIlLiL.l丨Li1LL on construction; toString, hashCode and equals all use both fields.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class MatchGroup {
    public final String value;
    public final Lliu4e28iiiL range;

    public MatchGroup(@NonNull String value, @NonNull Lliu4e28iiiL range) {
        L1LIlLiL.l丨Li1LL(value, "value");
        L1LIlLiL.l丨Li1LL(range, "range");
        this.value = value;
        this.range = range;
    }

    @NonNull
    public String toString() {
        return "MatchGroup(value=" + this.value + ", range=" + this.range + ")";
    }

    public int hashCode() {
        return this.value.hashCode() * 31 + this.range.hashCode();
    }

    public boolean equals(Object o) {
        // The same instance matches at once; otherwise o must be a MatchGroup whose value and
        // range each pass L1LIlLiL.IL1Iii against this one's.
        if (this != o) {
            if (o instanceof MatchGroup) {
                MatchGroup other = (MatchGroup)o;
                if (L1LIlLiL.IL1Iii(this.value, other.value) && L1LIlLiL.IL1Iii(this.range, other.range)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
