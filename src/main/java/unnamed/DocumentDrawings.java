/*
 * Turns drawing placements from a placement table into OfficeDrawing objects backed by a list of
 * shape container records and a raw byte array. getDrawing wraps the placement found for a shape
 * id, and the wrapper then searches the shape list again through findShape on every property call,
 * reading integer properties and picture references from child records of the matching shape.
 * Picture bytes come from findPicture, which indexes the single blip store container and may parse
 * a record out of data at a stored offset; the wrapper caches the last picture it fetched.
 */
package unnamed;

import app.office.engine.drawing.BlipInfoReader;
import app.office.engine.drawing.model.BlipInfo;
import app.office.engine.host.DataSource;
import com.office.viewer.poi.hwpf.usermodel.OfficeDrawing;

import java.util.List;

public class DocumentDrawings implements DrawingProvider {
    public final EscherDocument context;
    public final DrawingTable store;
    public final byte[] data;

    @Override
    public OfficeDrawing getDrawing(int shapeId) {
        // Returns null when the table has no placement for the id; a new wrapper is built on each
        // call, so wrappers never share a picture cache.
        DrawingPlacement drawing = store.getDrawing(shapeId);
        if (drawing == null) {
            return null;
        } else {
            return new OfficeDrawingImpl(drawing, this);
        }
    }

    public DocumentDrawings(DrawingTable store, EscherDocument context, byte[] data) {
        this.store = store;
        this.context = context;
        this.data = data;
    }

    /**
     * Scans the top-level shapes in order and returns the first whose child with id -4086 is a
     * shape record carrying the id, or null. Containers with record id -4093 are checked through
     * matchesShape, which looks inside them instead of at their own children. The scan is linear
     * and is repeated by each wrapper method that needs the shape.
     */
    public static EscherContainer findShape(DocumentDrawings documentDrawings, int shapeId) {
        for (EscherContainer shape : documentDrawings.context.getShapes()) {
            if (shape.getRecordId() == -4093) {
                if (documentDrawings.matchesShape(shape, shapeId)) {
                    return shape;
                }
            } else {
                ShapeRecord spRecord = (ShapeRecord) shape.getChildById((short) -4086);
                if (spRecord != null && spRecord.getShapeId() == shapeId) {
                    return shape;
                }
            }
        }
        return null;
    }

    /**
     * Descends through nested -4093 containers by their first child until it reaches another
     * record, then compares that record's -4086 child. An empty container gives false, and a first
     * child that is not an EscherContainer makes the cast throw.
     */
    public final boolean matchesShape(EscherContainer shape, int shapeId) {
        if (shape.getRecordId() == -4093) {
            // only the first child record is examined
            for (Object childObj : shape.getChildRecords()) {
                return matchesShape((EscherContainer) childObj, shapeId);
            }
        } else {
            ShapeRecord spRecord = (ShapeRecord) shape.getChildById((short) -4086);
            if (spRecord != null && spRecord.getShapeId() == shapeId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads shape properties on demand rather than copying them; cachedPicture holds the last
     * picture fetched by getPictureData or getPictureDataAt and is shared with getDescription.
     */
    public static class OfficeDrawingImpl implements OfficeDrawing {
        public DrawingPlacement drawing;
        public BlipRecord cachedPicture;
        public DocumentDrawings owner;

        @Override
        public byte getWrapText() {
            // Defaults to 2 when the shape, its property record or the property itself is missing.
            return (byte) getIntProperty(914, 2);
        }

        @Override
        public byte getWrapSide() {
            return (byte) getIntProperty(912, 2);
        }

        @Override
        public BlipInfo getBlipInfo() {
            EscherContainer shape = findShape(owner, drawing.getShapeId());
            if (shape == null) {
                return null;
            } else {
                // The child with id -4085 may be absent; the possibly null record is passed to the
                // reader as is.
                SizedShortWriter opt = (SizedShortWriter) shape.getChildById((short) -4085);
                return BlipInfoReader.read(opt);
            }
        }

        @Override
        public boolean isAnchorLocked() {
            return drawing.isAnchorLocked();
        }

        @Override
        public boolean isHidden() {
            return drawing.isHidden();
        }

        @Override
        public int getShadowOffset() {
            return drawing.getShadowOffset();
        }

        @Override
        public int getBottomMargin() {
            return drawing.getBottomMargin();
        }

        @Override
        public int getRightMargin() {
            return drawing.getRightMargin();
        }

        @Override
        public byte getPosH() {
            // Defaults to 0 rather than 2 when the property is absent.
            return (byte) getIntProperty(911, 0);
        }

        @Override
        public byte getPosV() {
            return (byte) getIntProperty(913, 0);
        }

        @Override
        public ShapeAnchor getShapeAnchor() {
            EscherContainer shape = findShape(owner, drawing.getShapeId());

            if (shape != null)
                return StyleFactory.create(shape, null);
            else
                return null;
        }

        @Override
        public String getDescription(DataSource dataSource) {
            // Fills the cache as a side effect; the description comes from the cached record, not
            // from the shape, so it is null when no picture resolves.
            if (cachedPicture == null) {
                getPictureData(dataSource);
            }
            return cachedPicture != null ? cachedPicture.getDescription() : null;
        }

        /**
         * Returns dflt at the first missing link: no shape, no property record, or no entry for
         * propId. For example, getWrapText on a shape without a property record yields 2.
         */
        public final int getIntProperty(int propId, int dflt) {
            EscherContainer shape = findShape(owner, drawing.getShapeId());

            if (shape == null)
                return dflt;

            NoOpElementListener optRecord = (NoOpElementListener) shape.getChildById((short) (0xFFFF & -3806));
            if (optRecord == null)
                return dflt;
            ExtendedParameterEntry opt =
                    (ExtendedParameterEntry) optRecord.getProperty(propId);
            if (opt == null)
                return dflt;
            return opt.getPropertyValue();
        }

        @Override
        public int getTop() {
            return drawing.getTop();
        }

        @Override
        public int getLeft() {
            return drawing.getLeft();
        }

        public OfficeDrawingImpl(DrawingPlacement drawing, DocumentDrawings owner) {
            this.drawing = drawing;
            this.owner = owner;
        }

        @Override
        public byte[] getPictureData(DataSource dataSource) {
            // The cache is not keyed by dataSource, so once it is filled, later calls return the
            // same bytes whatever source is passed.
            if (cachedPicture != null) {
                return cachedPicture.getData();
            }

            EscherContainer shape = findShape(owner, drawing.getShapeId());

            if (shape == null)
                return null;

            ElementListener opt = (SizedShortWriter) shape.getChildById((short) -4085);
            if (opt == null)
                return null;
            // Property 256 | 4, that is 260, holds a 1-based index into the blip store; a value of
            // zero or less is treated as no picture.
            ExtendedParameterEntry invRecord = (ExtendedParameterEntry) opt.getProperty(256 | 4);
            if (invRecord == null)
                return null;
            int pictureIndex = invRecord.getPropertyValue();
            if (pictureIndex <= 0)
                return null;

            cachedPicture = owner.findPicture(dataSource, pictureIndex);
            if (cachedPicture == null) {
                return null;
            }

            return cachedPicture.getData();
        }

        @Override
        public byte[] getPictureDataAt(DataSource dataSource, int pictureIndex) {
            if (pictureIndex > 0) {
                // Replaces the cache, so later getPictureData and getDescription calls report this
                // picture rather than the shape's own; a failed lookup clears it.
                cachedPicture = owner.findPicture(dataSource, pictureIndex);
                if (cachedPicture != null) {
                    return cachedPicture.getData();
                }
            }
            return null;
        }

        @Override
        public String toString() {
            return "OfficeDrawingImpl: " + drawing.toString();
        }

    }

    /**
     * Resolves a 1-based picture index, so index 1 reads the first child of the blip store
     * container. Only a single store container is handled; none or more than one gives null, as
     * does an index past the child count. Store entries without an embedded blob are parsed from
     * data at their offset, and an offset of zero or less is treated as no picture.
     */
    public BlipRecord findPicture(DataSource dataSource, int pictureIndex) {
        List bstore_container = context.getBStoreContainers();
        if (bstore_container != null) {
            if (bstore_container.size() == 1) {
                List children = ((EscherContainer) bstore_container.get(0)).getChildRecords();
                if (children.size() < pictureIndex) {
                    return null;
                } else {
                    EscherEntry child = (EscherEntry) children.get(pictureIndex - 1);
                    if (child instanceof BlipRecord) {
                        return (BlipRecord) child;
                    } else if (child instanceof BlipStoreEntry) {
                        BlipStoreEntry blipStore = (BlipStoreEntry) child;
                        BlipRecord picture = blipStore.getBlob();

                        if (picture != null)
                            return picture;

                        // the picture is not embedded in the store entry; read it from the data at its offset
                        if (blipStore.getOffset() > 0) {
                            RecordFactory container = new DefaultRecordFactory();
                            // The factory picks the record type from the bytes at the offset; any
                            // result other than a BlipRecord falls through to null.
                            EscherEntry bliRecord = container.createRecord(data, blipStore.getOffset());
                            if (bliRecord instanceof BlipRecord) {
                                BlipRecord bli = (BlipRecord) bliRecord;

                                int size = 0;
                                String dsc = null;
                                if (bli instanceof MetafileBlipRecord) {
                                    // Metafile records read their own fields, and the description
                                    // is decoded from the resulting picture bytes.
                                    bli.readFieldsFromBytes(data, blipStore.getOffset(), container);
                                    dsc = dataSource.getSession().getTextDecoder().decode(bli.getData());
                                } else {
                                    // The header gives the size. The size - 17 bytes starting 25
                                    // (8 + 9 + 8) past the offset become the picture data, so a
                                    // size of 1000 keeps 983. The description decodes those same
                                    // bytes.
                                    size = bli.readHeader(data, blipStore.getOffset());
                                    int realSize = size - 17;
                                    byte[] pictureBytes = new byte[realSize];
                                    System.arraycopy(data, blipStore.getOffset() + 8 + 9 + 8, pictureBytes, 0, realSize);
                                    bli.setData(pictureBytes);
                                    dsc = dataSource.getSession().getTextDecoder().decode(data, blipStore.getOffset() + 8 + 9 + 8, size - 17);
                                }

                                bli.setDescription(dsc);
                                return bli;
                            }
                        }
                    }
                }
            }
        }
        return null;
    }
}
