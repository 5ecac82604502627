package unnamed;

/**
 * Key compared by the identity of its value and the equality of its tag.
 */
public final class IdentityKey<L> {

    public L value;
    public String tag;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IdentityKey)) {
            return false;
        }
        IdentityKey<?> other = (IdentityKey<?>) o;
        return this.value == other.value && this.tag.equals(other.tag);
    }

    @Override
    public final int hashCode() {
        int result = System.identityHashCode(value);
        return result * 31 + tag.hashCode();
    }
}
