/*
 * Wraps a block input as a shape container and reads its header into blockHeader. The second
 * constructor also fetches blocks of the input's size, converts them and hands them to the base
 * class. Both constructors leave children null.
 */
package unnamed;

import java.io.IOException;

import storage.block.data.convert.BlockConverter;

public final class DataBlockCollection extends BlockCollectionBase
        implements ShapeContainer {

    public PackedPosition blockHeader;
    public ShapeContainer[] children;

    public DataBlockCollection(BlockInput block) {
        super(block);
        blockHeader = block.readHeader();
        children = null;
    }

    public DataBlockCollection(BlockInput block, BlockFetcher fetcher)
            throws IOException {
        super(block, BlockConverter.convertBlocks(fetcher.fetchBlocks( block.getSize(), -1)));
        blockHeader = block.readHeader();
        children = null;
    }

}
