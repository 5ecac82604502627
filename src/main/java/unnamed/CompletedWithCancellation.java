/*
 * Pairs a result with the handler to run on cancellation; equality, hashing and the text form all
 * use both fields.
 */
package unnamed;

import kotlin.Unit;

public final class CompletedWithCancellation {

    public final Converter<Throwable, Unit> onCancellation;

    public final Object result;

    public CompletedWithCancellation(Object result, Converter<? super Throwable, Unit> onCancellation) {
        this.result = result;
        // Unchecked cast: a converter that accepts any supertype of Throwable also accepts a
        // Throwable, so it can be stored with the narrower parameter type.
        this.onCancellation = (Converter<Throwable, Unit>) onCancellation;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CompletedWithCancellation)) {
            return false;
        }
        CompletedWithCancellation other = (CompletedWithCancellation) o;
        if (!Intrinsics.areEqual(this.result, other.result)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onCancellation, other.onCancellation)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Object obj = this.result;
        // result may be null and then hashes as 0, but onCancellation is dereferenced, so it must
        // be non-null.
        return (obj == null ? 0 : obj.hashCode()) * 31 + this.onCancellation.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("CompletedWithCancellation(result=");
        builder.append(this.result);
        builder.append(", onCancellation=");
        builder.append(this.onCancellation);
        builder.append(')');
        return builder.toString();
    }
}
