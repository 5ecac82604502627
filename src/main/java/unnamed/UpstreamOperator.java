/*
 * Base for stream operators producing R from an upstream source of T, which must be non-null or
 * construction throws.
 */
package unnamed;

import java.util.Objects;

public abstract class UpstreamOperator<T, R> extends StreamSource<R> {
    public final StreamSource<T> source;

    public UpstreamOperator(StreamSource<T> source) {
        this.source = Objects.requireNonNull(source, "source is null");
    }
}
