package unnamed;

import java.io.IOException;

/**
 * Represents a block of data.
 */
public interface DataBlock2 {
    /**
     * Returns the data stored within this block.
     *
     * @return the actual data held by this instance
     */
    byte[] getData() throws IOException;
}
