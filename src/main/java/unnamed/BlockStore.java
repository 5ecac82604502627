/*
 * Declares a store of indexed data blocks that can be counted, fetched from a start block,
 * removed, zapped and given a BlockAllocationTable.
 */
package unnamed;

import java.io.IOException;

public interface BlockStore {
    int blockCount();

    DataBlock2[] fetchBlocks(int startBlock, int headerStartBlock) throws IOException;

    DataBlock2 remove(int index) throws IOException;

    void setBAT(BlockAllocationTable bat) throws IOException;

    void zap(int index);
}
