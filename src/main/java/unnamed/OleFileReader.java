/*
 * Builds an in-memory tree of folders and documents from a block-structured compound file. The
 * stream constructor reads the file header, keeps its block size, loads the raw blocks and closes
 * the stream. It then builds the property table and a small-block store from those blocks.
 * readEntries walks the root property's children depth-first, adding a sub-folder for each
 * directory property and a document for each other property. The root folder comes from getRoot,
 * which creates it lazily, so the no-argument constructor must have run first; the stream
 * constructor ensures this through this().
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class OleFileReader {
    public static final AbstractLogger LOGGER =
            LoggerFactory.getLogger(OleFileReader.class);

    /**
     * Created in the no-argument constructor; getRoot takes the root folder's property from it.
     */
    public DataBlockCollection reader;


    /**
     * Starts as the default block size and is replaced by the block size read from a stream's
     * header.
     */
    public PackedPosition header = DefaultDrawingContext.DEFAULT;

    public List entries;

    /**
     * Null until getRoot first runs, and the single root folder after that.
     */
    public FolderNode root;

    public OleFileReader() {
        FileHeader headerBlock = new FileHeader(header);
        reader = new DataBlockCollection(headerBlock);
        entries = new ArrayList();
        root = null;
    }

    public OleFileReader( InputStream stream )
            throws IOException {
        // Sets up reader, entries and a null root before any bytes are parsed.
        this();

        boolean closeInput = true;
        FileHeader headerBlock;
        RawBlockList rawBlocks;
        // If reading the header or the blocks fails, the stream is closed with closeInput false,
        // so a failure while closing is only printed. The original throwable is then rethrown.
        try {
            headerBlock = new FileHeader(stream);
            // store header info.
            header = headerBlock.getBlockSize();
            rawBlocks = new RawBlockList(stream, header);
        } catch( Throwable throwable) {
            closeStream(stream, false);
            throw throwable;
        }
        // After a successful read the stream is closed with closeInput true, so an IOException
        // from close becomes a RuntimeException.
        closeStream(stream, closeInput);

        new AllocationTableReader(
                headerBlock.getBlockSize(),
                headerBlock.getAllocationCount(),
                headerBlock.getAllocationIndexes(),
                headerBlock.getExtensionCount(),
                headerBlock.getExtensionStart(),
                rawBlocks);
        // The property table is built from the parsed header and the raw blocks. Its root property
        // is the starting point for both the small-block store and the entry walk.
        BlockCollectionBase properties = new DataBlockCollection(headerBlock, rawBlocks);

        BlockStore smallBlocks = SmallBlockStoreReader.readBlocks(header, rawBlocks,
                properties.getRootProperty(), headerBlock.getSmallBlockStart());

        // Top-level entries are passed with a null folder, which readEntries maps to the root
        // folder.
        readEntries(smallBlocks, rawBlocks, properties.getRootProperty().getChildren(),
                null, headerBlock.getPropertyStart());

        FolderNode rootNode = getRoot();

        // The root folder takes the storage class id of the parsed root property.
        rootNode.setStorageClassId(properties.getRootProperty().getStorageClassId());
    }

    public FolderNode getRoot() {
        // Created only once; later calls return the same folder, so the entries that readEntries
        // attaches stay reachable from it.
        if (root == null) {
            root = new FolderNode(
                reader.getRootProperty(),
                null,
                this,
                null
            );
        }
        return root;
    }

    /**
     * Recurses once per directory level. Each directory property is turned into a sub-folder, and
     * its children are read into that sub-folder before the loop moves on to the next sibling.
     */
    public final void readEntries(BlockStore mainBlocks, BlockStore miniBlocks,
                                  Iterator entriesIter, FolderNode dirEntry,
                                  int _property_table_start)
            throws IOException {
        while (entriesIter.hasNext()) {
            EntryProperty property =
                    (EntryProperty)entriesIter.next();
            String name = property.getName();
            FolderNode parent;
            // A null folder means the entries are top-level and belong under the root.
            if (dirEntry == null) {
                parent = getRoot();
            } else {
                parent = dirEntry;
            }
            if (property.isDirectory()) {
                FolderNode newDir
                        = (FolderNode)parent.createSubFolder(name);
                newDir.setStorageClassId(property.getStorageClassId());
                // Relies on every property that reports isDirectory being a DirectoryProperty; any
                // other type would throw ClassCastException here.
                Iterator childIter = ((DirectoryProperty) property)
                        .getChildren();
                readEntries(mainBlocks, miniBlocks, childIter,
                        newDir, _property_table_start);
            } else {
                int startBlock = property.getStartBlock();
                int size = property.getSize();
                RecordContainer2 iwfs;

                // Properties flagged as using small blocks take their blocks from the first store
                // argument and all others from the second. The start block, the property table
                // start and the size are passed the same way in both cases.
                if (property.usesSmallBlocks()) {
                    iwfs = new RecordContainer2(
                            name,
                            mainBlocks.fetchBlocks( startBlock, _property_table_start) ,
                            size);
                } else {
                    iwfs = new RecordContainer2(
                            name,
                            miniBlocks.fetchBlocks( startBlock, _property_table_start),
                            size);
                }
                parent.addDocument(iwfs);
            } // end if (property.isDirectory())
        }     // end while (entriesIter.hasNext())
    }


    public final void closeStream(InputStream stream, boolean closeInput) {
        // Gives a warning before closing a stream that supports mark/reset, unless it is a
        // ByteArrayInputStream, because the caller may still expect to use it.
        if (stream.markSupported() && !(stream instanceof ByteArrayInputStream)) {
            LOGGER.print(AbstractLogger.LEVEL_WARN, "POIFS is closing the supplied input stream of type ("
                    + stream.getClass().getName()
                    + ") which supports mark/reset.  This will be a problem for the caller if the stream will still be used.  "
                    + "If that is the case the caller should wrap the input stream to avoid this close logic.  "
                    + "This warning is only temporary and will not be present in future versions of POI."
            );
        }

        try {
            stream.close();
        } catch (IOException exc) {
            // closeInput decides whether a close failure is rethrown as an unchecked exception or
            // only printed.
            if( closeInput ) {
                throw new RuntimeException(exc);
            } else {
                exc.printStackTrace();
            }
        }
    }
}
