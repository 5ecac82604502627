/*
 * Funnels every higher-level HashSink write down to two abstract primitives, putChar and putBytes
 * with offset and length, so a subclass only implements those. Funnels write back into this same
 * sink, and each method returns this for chaining.
 */
package unnamed;

import com.google.common.hash.Funnel;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.nio.charset.Charset;

@CanIgnoreReturnValue
public abstract class AbstractHasher implements HashSink {
    @Override
    public HashSink putUnencodedChars(CharSequence charSequence) {
        int l = charSequence.length();

        for(int i = 0; i < l; ++i) {
            // Chars go in one at a time with no charset encoding, so the same text hashes
            // differently here than through putString.
            this.putChar(charSequence.charAt(i));
        }

        return this;
    }

    @Override
    public HashSink putString(CharSequence charSequence, Charset charset) {
        return this.putBytes(charSequence.toString().getBytes(charset));
    }

    public abstract HashSink putChar(char c);

    @Override
    public <T> HashSink put(T instance, Funnel<? super T> funnel) {
        funnel.funnel(instance, this);
        return this;
    }

    @Override
    public HashSink putBytes(byte[] bytes) {
        return this.putBytes(bytes, 0, bytes.length);
    }

    @Override
    public abstract HashSink putBytes(byte[] bytes, int off, int len);
}
