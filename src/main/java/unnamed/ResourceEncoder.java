/*
 * Defines an encoder that is given a sink through init, encodes inputs and can be reset.
 */
package unnamed;

import java.io.IOException;

public interface ResourceEncoder {
    boolean encode(EncoderInput input) throws IOException;

    void init(EncoderSink sink);

    void reset();
}
