/*
 * Immutable key made of a required name plus an optional detail and tag, compared field by field.
 * Because equals and hashCode agree, it works as a key in hash-based collections.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class CompositeKey {

    public final String name;
    @Nullable
    public final String detail;
    @Nullable
    public final String tag;

    public CompositeKey(String name, @Nullable String detail, @Nullable String tag) {
        this.name = name;
        this.detail = detail;
        this.tag = tag;
    }

    @Override
    public boolean equals(@Nullable final Object obj) {
        boolean isEqual;
        if (this == obj) {
            isEqual = true;
        } else if (obj != null && CompositeKey.class == obj.getClass()) {
            CompositeKey key = (CompositeKey) obj;

            // The class is final, so the exact-class check above matches the same objects
            // instanceof would.
            isEqual = ObjectUtil.areEqual(this.name, key.name)
                    && ObjectUtil.areEqual(this.detail, key.detail)
                    && ObjectUtil.areEqual(this.tag, key.tag);
        } else {
            isEqual = false;
        }

        return isEqual;
    }

    @Override
    public int hashCode() {
        // name is dereferenced with no null check, so hashing a key with a null name throws
        // NullPointerException. A null detail or tag adds 0; for example, name "a" alone gives
        // 97*31*31 = 93217.
        int result = this.name.hashCode();
        result = 31 * result + (this.detail != null ? this.detail.hashCode() : 0);
        result = 31 * result + (this.tag != null ? this.tag.hashCode() : 0);
        return result;
    }

}
