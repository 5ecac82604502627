/*
 * Builds, at construction, the two record trees for a shape from its container and shape id: a
 * drawing container and an object record group. The getters return these stored trees. The drawing
 * container gets four children in this order: a FormatRecord with the id and flip flags, a
 * SizedShortWriter property table starting with the blip index, a formatter built from the shape's
 * context, and a RawEscherRecord with options 0.
 */
package unnamed;

public class ObjectRecordSet extends ShapeFactory {
    public BoxContainer msoDrawing;
    public BoxGroup objRecord;

    public ObjectRecordSet(EscherContainer escherContainer, int i) {
        this.msoDrawing = buildMsoDrawing(escherContainer, i);
        this.objRecord = buildObjRecord(escherContainer, i);
    }

    @Override
    public BoxGroup getObjRecord() {
        return this.objRecord;
    }

    @Override
    public BoxContainer getShapeProperties() {
        return this.msoDrawing;
    }

    public final BoxContainer buildMsoDrawing(EscherContainer escherContainer, int i) {
        // The container must really be a ShapeRecord, or this cast throws ClassCastException.
        ShapeRecord shapeRecord = (ShapeRecord) escherContainer;
        BoxContainer boxContainer = new BoxContainer();
        FormatRecord formatRecord = new FormatRecord();
        SizedShortWriter sizedShortWriter = new SizedShortWriter();
        EscherRecord rawEscherRecord = new RawEscherRecord();
        boxContainer.setRecordId((short) -4092);
        boxContainer.setOptions((short) 15);
        formatRecord.setRecordId((short) -4086);
        formatRecord.setOptions((short) 1202);
        formatRecord.setShapeId(i);
        // Flags start at 2560 and the flip bits are ORed in below; a shape flipped only
        // horizontally ends at 2560|64 = 2624, and one flipped both ways at 2752.
        formatRecord.setFlags(2560);
        sizedShortWriter.setRecordId((short) -4085);
        // The blip index entry is added before writeShapeProperties is called with the same table.
        sizedShortWriter.addEntry(new ExtendedParameterEntry((short) 260, false, true, shapeRecord.getBlipIndex()));
        writeShapeProperties(shapeRecord, sizedShortWriter);
        LayerContext context = shapeRecord.getContext();
        // flag bits for horizontal and vertical flipping
        if (context.isFlipHorizontal()) {
            formatRecord.setFlags(formatRecord.getFlags() | 64);
        }
        if (context.isFlipVertical()) {
            formatRecord.setFlags(formatRecord.getFlags() | 128);
        }
        EscherRecord createFormatter = createFormatter(context);
        rawEscherRecord.setRecordId((short) -4079);
        rawEscherRecord.setOptions((short) 0);
        // The children are added in a fixed order, which sets their order in the container.
        boxContainer.addChild(formatRecord);
        boxContainer.addChild(sizedShortWriter);
        boxContainer.addChild(createFormatter);
        boxContainer.addChild(rawEscherRecord);
        return boxContainer;
    }

    public final BoxGroup buildObjRecord(ShapeLayer shapeLayer, int i) {
        BoxGroup boxGroup = new BoxGroup();
        AxisRecord axisRecord = new AxisRecord();
        // The shape id comes from the container and is narrowed to short, while the offset below
        // uses the id passed in.
        axisRecord.setShapeId((short) ((EscherContainer) shapeLayer).getShapeId());
        // Offset is the id minus 1024; for example, id 1025 gives 1.
        axisRecord.setIdOffset(i - 1024);
        axisRecord.setLocked(true);
        axisRecord.setAnchored(true);
        axisRecord.setFlipped(true);
        axisRecord.setFilled(true);
        axisRecord.setRotation(0);
        FontEndRecord fontEndRecord = new FontEndRecord();
        boxGroup.addChild(axisRecord);
        boxGroup.addChild(fontEndRecord);
        return boxGroup;
    }
}
